/*
 * Presents the activity's junkGroups as an expandable list: each CacheGroup is a header row with
 * its formatted total size, and each CacheItem in its children is a detail row. Counts and views
 * are read live from the activity's list, so groups filled by the scan listeners show on the next
 * refresh. Ids are all 0 and declared unstable.
 */
package app.ui;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import clean.master.cleanmaster.R;
import clean.master.cleanmaster.activities.JunkCleanActivity;

import app.ui.adapter.holder.TitleSubtitleViews;
import app.model.CacheGroup;
import app.model.CacheItem;

public class JunkCleanExpandableAdapter extends BaseExpandableListAdapter {
    public final JunkCleanActivity activity;

    public JunkCleanExpandableAdapter(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return activity.junkGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null children list counts as empty, so it can still be shown as a header.
        if (activity.junkGroups.get(groupPosition).children != null)
            return activity.junkGroups.get(groupPosition).children.size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return activity.junkGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.junkGroups.get(groupPosition).children.get(childPosition);
    }

    /**
     * Every group and child reports id 0; hasStableIds returning false tells the list not to rely
     * on these ids.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TitleSubtitleViews holder;
        // Group rows reuse recycled views: the title and subtitle views are found once and cached
        // in the tag, then read back on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.cust_expandable_listview_group_item, null);
            holder = new TitleSubtitleViews();
            holder.titleView = convertView.findViewById(R.id.titleView);
            holder.subtitleView = convertView.findViewById(R.id.subTitle);
            convertView.setTag(holder);
        }
        else {
            holder = (TitleSubtitleViews)convertView.getTag();
        }
        CacheGroup group = activity.junkGroups.get(groupPosition);
        holder.titleView.setText(group.name);
        // The total is rendered as a readable size string, for example 1536 bytes as about 1.5 kB.
        holder.subtitleView.setText(Formatter.formatFileSize(activity, group.size));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Unlike group rows, child rows ignore convertView and inflate a fresh layout every time,
        // because the layout depends on the item.
        CacheItem child = activity.junkGroups.get(groupPosition).children.get(childPosition);
        // Items flagged isGroup get the checked or unchecked detail layout with name and formatted
        // size. Any other item gets the sub-item layout with no text set.
        if (child.isGroup) {
            if (child.checked)
                convertView = LayoutInflater.from(activity).inflate(R.layout.cust_expandable_listview_detail_item_checked, null);
            else
                convertView = LayoutInflater.from(activity).inflate(R.layout.cust_expandable_listview_detail_item, null);
            TextView title = convertView.findViewById(R.id.activityTitleView);
            TextView subtitle = convertView.findViewById(R.id.activitySubTitle);
            title.setText(child.name);
            subtitle.setText(Formatter.formatFileSize(activity, child.size));
        }
        else
            convertView = LayoutInflater.from(activity).inflate(R.layout.cust_expandable_listview_detail_item_sub, null);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
