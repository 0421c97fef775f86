/*
 * Pins down the Core contract for a subclass that reports its own uid. Equality, hashing and
 * ordering follow the uid and the exact class, toString emits Gson JSON, and the Parcel helpers
 * round-trip values with fixed null rules. Item carries a plain field, a transient one and an
 * @Exclude one, so toString's output shows which kinds reach the JSON.
 */
package to.done.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import to.done.support.annotation.Exclude;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    static class Item extends Core<Long, Item> {
        Long uid;
        String name = "plain";
        transient String cached = "transient";
        @Exclude
        String hidden = "excluded";

        Item(Long uid) {
            this.uid = uid;
        }

        @Override
        public Long getUid() {
            return uid;
        }
    }

    static class Other extends Core<Long, Other> {
        @Override
        public Long getUid() {
            return 1L;
        }
    }

    @Test
    public void identityFollowsUidAndExactClass() {
        assertEquals(new Item(1L), new Item(1L));
        assertEquals(new Item(1L).hashCode(), new Item(1L).hashCode());
        assertNotEquals(new Item(1L), new Item(2L));
        // Other also answers uid 1, so this inequality comes from the class differing, not the
        // uid.
        assertNotEquals(new Item(1L), new Other());
        // Two null uids still count as equal.
        assertEquals(new Item(null), new Item(null));
        assertTrue(new Item(1L).compareTo(new Item(2L)) < 0);
        assertEquals(0, new Item(2L).compareTo(new Item(2L)));
    }

    @Test
    public void toStringLeavesTransientAndExcludedFieldsOut() {
        Item item = new Item(1L);
        assertEquals("{\"uid\":1,\"name\":\"plain\"}", item.toString());
        // Called twice, so a second call must give the same text as the first.
        assertEquals("{\"uid\":1,\"name\":\"plain\"}", item.toString());
    }

    @Test
    public void parcelHelpersRoundTripWithTheirNullConventions() {
        Item item = new Item(1L);
        Parcel parcel = Parcel.obtain();
        item.writeString(parcel, null);
        item.writeString(parcel, "text");
        item.writeDate(parcel, null);
        item.writeDate(parcel, new Date(5000));
        // Null boxed numbers read back as 0, unlike null strings and dates, which read back as
        // null.
        item.writeLong(parcel, null);
        item.writeLong(parcel, 7L);
        item.writeInt(parcel, null);
        item.writeInt(parcel, 8);
        item.writeDouble(parcel, null);
        item.writeDouble(parcel, 1.5);
        item.writeBoolean(parcel, true);
        item.writeBoolean(parcel, false);
        // Rewinds before reading. Reads must come in the same order, and use the same helpers, as
        // the writes.
        parcel.setDataPosition(0);

        assertNull(item.readString(parcel));
        assertEquals("text", item.readString(parcel));
        assertNull(item.readDate(parcel));
        assertEquals(new Date(5000), item.readDate(parcel));
        assertEquals(Long.valueOf(0), item.readLong(parcel));
        assertEquals(Long.valueOf(7), item.readLong(parcel));
        assertEquals(Integer.valueOf(0), item.readInt(parcel));
        assertEquals(Integer.valueOf(8), item.readInt(parcel));
        assertEquals(Double.valueOf(0), item.readDouble(parcel));
        assertEquals(Double.valueOf(1.5), item.readDouble(parcel));
        assertTrue(item.readBoolean(parcel));
        assertFalse(item.readBoolean(parcel));
        // Returns the parcel to Android's pool; it must not be used after this.
        parcel.recycle();
    }
}
