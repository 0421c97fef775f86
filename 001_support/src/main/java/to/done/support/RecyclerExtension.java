package to.done.support;

import java.util.List;

/**
 * Mutations of the list behind a recycler adapter. In EnhancedRecyclerAdapter each change is
 * followed by the matching RecyclerView notification, so positions passed here are the adapter
 * positions of the rows that change. Only insert(T) sorts; the positional insert, replace, moveTo
 * and swapAll keep the order they are given.
 */
public interface RecyclerExtension<T> {

    /**
     * Insert a new {@link T} to the list and sort the list accordingly.
     *
     * @param item    {@link T} to place in the list.
     */
    public void insert(T item);

    /**
     * Insert a new {@link T} to the list at a specific position. This does not sort
     * the list accordingly.
     *
     * @param item       {@link T} to place in the list.
     * @param atPosition The position where to put the new object.
     */
    public void insert(T item, int atPosition);

    /**
     * Removed an {@link T} from the list.
     *
     * @param item {@link T} to remove from the list.
     */
    public void removed(T item);

    /**
     * Removed an {@link T} from the list.
     *
     * @param itemPositionToDelete position of the item to remove from the list.
     */
    public void removed(int itemPositionToDelete);

    /**
     * Move an {@link T} within the list.
     *
     * @param fromPosition From position of the {@link T} to move.
     * @param toPosition   To position of the {@link T} to move.
     */
    public void moveTo(int fromPosition, int toPosition);

    /**
     * Replace a {@link T} in the list.
     *
     * @param item       {@link T} to place in the list.
     * @param atPosition The position where to put the new object.
     */
    public void replace(T item, int atPosition);

    /**
     * Get an {@link T} from list
     * @param position position where to get the item.
     * @return The {@link T} of the applicable list.
     */
    public T getItem(int position);

    /**
     * Swap all the entries of the managed {@link T} type list with new ones.
     * Does not perform sort operations and notifies the underlying adapter.
     *
     * @param items The new list of {@link T} to replace all currently managed items.
     */
    public void swapAll(List<T> items);

}
