/*
 * Shows a list of DetailItem entries in a RecyclerView. Each row is inflated from the detail list
 * layout. Its holder looks up four TextViews once, and onBindViewHolder copies the item's title,
 * subtitle, detail and value into them.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clean.master.cleanmaster.R;
import shared.model.DetailItem;

import java.util.List;

public class DetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list directly, so later changes to that list show up
     * here once the adapter is notified. A null list makes getItemCount throw.
     */
    public List<DetailItem> items;
    /**
     * This holds whichever item was bound most recently, not one the user picked. RecyclerView
     * binds rows as they scroll in, so its value follows scrolling.
     */
    public DetailItem selectedItem;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is used only
        // to resolve layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_detail_list_item, parent, false);
        return new DetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        selectedItem = items.get(position);
        DetailHolder itemHolder = (DetailHolder) holder;
        itemHolder.titleView.setText(selectedItem.title);
        itemHolder.subtitleView.setText(selectedItem.subtitle);
        itemHolder.detailView.setText(selectedItem.detail);
        // String.valueOf turns value into text first. A bare int passed to setText would be looked
        // up as a string resource id instead.
        itemHolder.valueView.setText(String.valueOf(selectedItem.value));
    }

    public DetailListAdapter(List<DetailItem> items) {
        this.items = items;
    }

    /**
     * Looking up the views once when the holder is created spares each bind a findViewById search.
     */
    public class DetailHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView detailView;
        public TextView valueView;

        public DetailHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.adapterDetailListItemTitleView);
            subtitleView = view.findViewById(R.id.adapterDetailListItemSubTitleView);
            detailView = view.findViewById(R.id.adapterDetailListItemDetailView);
            valueView = view.findViewById(R.id.adapterDetailListItemValueView);
        }
    }
}
