/*
 * Shows Items in two-line platform rows, with the title on top and the uid below.
 */
package to.done.support.example;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import to.done.support.EnhancedRecyclerAdapter;

public class ItemAdapter extends EnhancedRecyclerAdapter<Item, ItemAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView uid;

        public Holder(View view) {
            super(view);
            // Both ids belong to the platform two-line layout that getItemViewType returns.
            title = view.findViewById(android.R.id.text1);
            uid = view.findViewById(android.R.id.text2);
        }
    }

    public ItemAdapter(Context context) {
        // Starts holding no list, so rows come only from later inserts.
        super(context, null, Holder.class);
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter inflates the view type as a layout
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position comes from the RecyclerView, so it lies within the current item count.
        Item item = getItem(position);
        holder.title.setText(item.getTitle());
        holder.uid.setText("uid " + item.getUid());
    }
}
