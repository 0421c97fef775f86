/*
 * Checks EnhancedRecyclerAdapter's edits against both the rows that result and the change notices
 * it sends. The adapter helper registers an observer that logs each callback as a short string in
 * events, so each test can compare the order and positions of notices exactly.
 */
package to.done.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnhancedRecyclerAdapterTest {

    /**
     * Core subclass whose identity is the uid fixed at construction.
     */
    static class Row extends Core<Long, Row> {
        final Long uid;

        Row(long uid) {
            this.uid = uid;
        }

        @Override
        public Long getUid() {
            return uid;
        }
    }

    private final List<String> events = new ArrayList<>();

    /**
     * A null context is enough because no test inflates views. The observer logs positions but not
     * counts.
     */
    private EnhancedRecyclerAdapter<Row, RecyclerView.ViewHolder> adapter(List<Row> rows) {
        EnhancedRecyclerAdapter<Row, RecyclerView.ViewHolder> adapter =
                new EnhancedRecyclerAdapter<Row, RecyclerView.ViewHolder>(null, rows, RecyclerView.ViewHolder.class) {
                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    }
                };
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("all changed");
            }

            @Override
            public void onItemRangeChanged(int position, int count) {
                events.add("changed " + position);
            }

            @Override
            public void onItemRangeInserted(int position, int count) {
                events.add("inserted " + position);
            }

            @Override
            public void onItemRangeRemoved(int position, int count) {
                events.add("removed " + position);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                events.add("moved " + from + " to " + to);
            }
        });
        return adapter;
    }

    private static List<Row> rows(long... uids) {
        List<Row> rows = new ArrayList<>();
        for (long uid : uids) {
            rows.add(new Row(uid));
        }
        return rows;
    }

    @Test
    public void insertSortsByUidAndNotifiesTheRowWhereTheItemLanded() {
        EnhancedRecyclerAdapter<Row, RecyclerView.ViewHolder> adapter = adapter(null);
        // Uid order places 3 at 0, then 1 at 0 ahead of it, then 2 at 1. The explicit index on the
        // last call puts 9 at 1 regardless of uid, giving 1,9,2,3.
        adapter.insert(new Row(3));
        adapter.insert(new Row(1));
        adapter.insert(new Row(2));
        adapter.insert(new Row(9), 1);

        assertEquals(rows(1, 9, 2, 3), adapter.getObjects());
        assertEquals(Arrays.asList("inserted 0", "inserted 0", "inserted 1", "inserted 1"), events);
    }

    @Test
    public void removedTakesTheItemOutAndLeavesTheListAloneOnBadInput() {
        EnhancedRecyclerAdapter<Row, RecyclerView.ViewHolder> adapter = adapter(rows(1, 2, 3, 4));
        // A fresh Row with uid 2 matches the listed one by uid, so index 1 is removed.
        adapter.removed(new Row(2));
        // The list is now 1,3,4, so index 2 drops row 4.
        adapter.removed(2);
        // Null, an absent uid and the now out-of-range index 2 change nothing and send no notice.
        adapter.removed((Row) null);
        adapter.removed(new Row(7));
        adapter.removed(2);

        assertEquals(rows(1, 3), adapter.getObjects());
        assertEquals(Arrays.asList("removed 1", "removed 2"), events);
    }

    @Test
    public void moveToReplaceAndSwapAllKeepTheGivenOrder() {
        List<Row> rows = rows(1, 2, 3);
        EnhancedRecyclerAdapter<Row, RecyclerView.ViewHolder> adapter = adapter(rows);
        // Edits the caller's list in place, so 1,2,3 becomes 2,3,1.
        adapter.moveTo(0, 2);
        adapter.replace(new Row(5), 1);
        assertEquals(rows(2, 5, 1), rows);
        // Copies into the list already held, so getObjects stays the same instance, and sends one
        // full change notice.
        adapter.swapAll(rows(8, 7));

        assertSame(rows, adapter.getObjects());
        assertEquals(rows(8, 7), rows);
        assertEquals(Arrays.asList("moved 0 to 2", "changed 1", "all changed"), events);

        EnhancedRecyclerAdapter<Row, RecyclerView.ViewHolder> empty = adapter(null);
        // With no list, lookups give null, a count of zero and an id of zero instead of throwing.
        assertNull(empty.getItem(0));
        assertEquals(0, empty.getItemCount());
        assertEquals(0, empty.getItemId(0));
        List<Row> given = Collections.singletonList(new Row(4));
        // Holding no list, swapAll keeps the given list itself rather than copying into it, which
        // is why an immutable list works here.
        empty.swapAll(given);
        assertSame(given, empty.getObjects());
    }
}
