/*
 * A generic RecyclerView adapter that keeps a list of items and applies each edit to it, followed
 * by the matching fine-grained change notification. View holders are built reflectively from the
 * class passed to the constructor, and the item view type is used as the layout resource to
 * inflate. A null list reads as empty, and most mutators create an empty list on first use.
 * insert(T) re-sorts by the items' natural ordering, while positional inserts, moves, replaces and
 * swapAll keep the order they are given.
 */
package to.done.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class EnhancedRecyclerAdapter<T extends Core<?, ?>, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements RecyclerExtension<T> {

    private final String TAG = getClass().getSimpleName();

    private Context context;
    private List<T> mObjectList;
    /**
     * Must have a public constructor taking a single View, or view holder creation fails at
     * runtime.
     */
    private Class<VH> mViewHolderClass;

    public EnhancedRecyclerAdapter(Context context, List<T> entityList, Class<VH> viewHolderClass) {
        this.context = context;
        this.mObjectList = entityList;
        this.mViewHolderClass = viewHolderClass;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed straight to inflate as a layout id, so getItemViewType must return
        // layout resources, and the layout root must be a ViewGroup or this cast throws.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        try {
            // View holders are created reflectively through their (View) constructor
            Constructor<VH> constructor = mViewHolderClass.getConstructor(View.class);
            return constructor.newInstance(view);
        } catch (NoSuchMethodException e) {
            // onCreateViewHolder cannot declare checked exceptions, so each reflective failure is
            // rethrown unchecked.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public Context getContext() {
        return context;
    }

    public List<T> getObjects() {
        return mObjectList;
    }

    @Override
    @Nullable
    public T getItem(int position) {
        return mObjectList != null ? mObjectList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so items with equal hashes share an id.
        return mObjectList != null ? mObjectList.get(position).hashCode() : 0;
    }

    @Override
    public int getItemCount() {
        return mObjectList != null ? mObjectList.size() : 0;
    }

    @Override
    public void insert(T item) {
        if (mObjectList == null) {
            mObjectList = new ArrayList<>();
        }

        mObjectList.add(item);

        // Sorting moves the new item to its ordered slot, so its index must be looked up
        // afterwards: inserting B into [A, C] gives [A, B, C], and indexOf returns 1.
        Collections.sort(mObjectList);

        int position = mObjectList.indexOf(item);
        if (position >= 0) {
            notifyItemInserted(position);
        }
    }

    @Override
    public void insert(T item, int atPosition) {
        if (mObjectList == null) {
            mObjectList = new ArrayList<>();
        }

        mObjectList.add(atPosition, item);
        notifyItemInserted(atPosition);
    }

    @Override
    public void removed(@Nullable T item) {
        if (mObjectList == null) {
            mObjectList = new ArrayList<>();
        }

        if (item != null && mObjectList.contains(item)) {
            // The index is read before removal because remove(Object) shifts later items down and
            // drops only the first equal element.
            int position = mObjectList.indexOf(item);
            mObjectList.remove(item);
            notifyItemRemoved(position);
        } else {
            Log.e(TAG, "Unable to remove null item from list. Item not found.");
        }
    }

    @Override
    public void removed(int itemPositionToDelete) {
        if (mObjectList == null) {
            mObjectList = new ArrayList<>();
        }

        if (itemPositionToDelete >= 0 && itemPositionToDelete < mObjectList.size()
                && mObjectList.get(itemPositionToDelete) != null) {
            mObjectList.remove(itemPositionToDelete);
            notifyItemRemoved(itemPositionToDelete);
        } else {
            Log.e(TAG, "Unable to remove null item from list. Item not found.");
        }
    }

    @Override
    public void moveTo(int fromPosition, int toPosition) {
        // toPosition indexes the list after the removal: for [A, B, C, D], moveTo(0, 2) gives [B,
        // C, D] and then [B, C, A, D], which matches notifyItemMoved(0, 2).
        mObjectList.add(toPosition, mObjectList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void replace(T item, int atPosition) {
        if (atPosition >= 0 && mObjectList != null) {
            // set keeps the size unchanged, so atPosition must be below the current size.
            mObjectList.set(atPosition, item);
            notifyItemChanged(atPosition);
        } else {
            if (mObjectList == null) {
                mObjectList = new ArrayList<>();
            }
            mObjectList.set(atPosition, item);
            notifyItemChanged(atPosition);
        }
    }

    @Override
    public void swapAll(List<T> items) {
        if (mObjectList != null) {
            mObjectList.clear();
            mObjectList.addAll(items);
        } else {
            // Without an existing list, the caller's list is adopted by reference, so later edits
            // here also change that list.
            mObjectList = items;
        }

        notifyDataSetChanged();
    }
}
