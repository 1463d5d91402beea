/*
 * Shows a list of NamePair entries in a RecyclerView, one row per pair. Each row's holder caches a
 * title and a subtitle TextView, filled from the pair's label and value.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.NamePair;
import clean.master.cleanmaster.R;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor keeps the caller's list itself, not a copy, and getItemCount reads its size
     * directly.
     */
    public List<NamePair> items;
    /**
     * Set during every bind to the item just shown, so it tracks the last row RecyclerView bound
     * rather than a user choice.
     */
    public NamePair selectedItem;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row is not attached here, because RecyclerView attaches it once the holder
        // is returned.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        selectedItem = items.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.titleView.setText(selectedItem.label);
        // The pair's value goes into the subtitle view, under the label.
        itemHolder.subtitleView.setText(selectedItem.value);
    }

    public ItemListAdapter(List<NamePair> items) {
        this.items = items;
    }

    /**
     * The two TextViews are found once at creation and reused on every rebind of the holder.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public ItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.adapterListItemTitleView);
            subtitleView = view.findViewById(R.id.adapterListItemSubTitleView);
        }
    }
}
