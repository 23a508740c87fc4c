/*
 * Generic RecyclerView adapter base that keeps its items in an ArrayList and leaves the view
 * holders to subclasses. Clicks arrive at onClick, which does nothing here, and
 * OnItemClickListener is the callback that subclasses report item taps to.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener
{
    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener listener;
    public List<T> items;
    
    public BaseAdapter(final Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<T>();
        context.getResources().getDisplayMetrics();
    }
    
    /**
     * A position at or past the item count gives null instead of an exception.
     */
    public T getItem(final int position) {
        if (position < this.getItemCount()) {
            return this.items.get(position);
        }
        return null;
    }
    
    /**
     * clear, add and addAll change only the list and make no notify call, so the view shows the
     * change only once the caller notifies the adapter.
     */
    public void clear() {
        this.items.clear();
    }
    
    public boolean add(final T item) {
        return this.items.add(item);
    }
    
    public boolean addAll(final Collection<T> collection) {
        if (collection == null) {
            return false;
        }
        return this.items.addAll(collection);
    }
    
    @Override
    public int getItemCount() {
        final List<T> items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }
    
    @Override
    public long getItemId(final int position) {
        // The ID is the item's hashCode, so equal items get the same ID.
        this.setHasStableIds(true);
        return this.getItem(position).hashCode();
    }
    
    @Override
    public void onClick(final View view) {
    }
    
    public interface OnItemClickListener
	{
        void onItemClick(RecyclerView.Adapter<?> adapter, int position);
    }
}
