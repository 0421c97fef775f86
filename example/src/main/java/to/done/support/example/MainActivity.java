/*
 * Launches a single screen holding a vertical list built in code, then fills it with four items
 * through the sorting insert.
 */
package to.done.support.example;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItemAdapter adapter = new ItemAdapter(this);
        // A RecyclerView lays out no rows until it has a layout manager.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);

        // Out of uid order: insert(T) keeps the rows sorted
        adapter.insert(new Item(3L, "Carrots"));
        adapter.insert(new Item(1L, "Apples"));
        adapter.insert(new Item(4L, "Dates"));
        adapter.insert(new Item(2L, "Bread"));
    }
}
