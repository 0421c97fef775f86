/*
 * Starts MainActivity under Robolectric and reads back the text of each row the list lays out. It
 * expects the uids in ascending order despite the order in which they were inserted.
 */
package to.done.support.example;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheItemsSortedByUid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The RecyclerView is the only child of the content frame, because the activity set it as
        // the whole content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The list is measured and laid out by hand at a fixed 480 by 800 so that it creates and
        // binds its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemAdapter.Holder holder = (ItemAdapter.Holder) list.getChildViewHolder(list.getChildAt(i));
            rows.add(holder.uid.getText() + ": " + holder.title.getText());
            System.out.println(rows.get(i));
        }
        assertEquals(Arrays.asList("uid 1: Apples", "uid 2: Bread", "uid 3: Carrots", "uid 4: Dates"), rows);
    }
}
