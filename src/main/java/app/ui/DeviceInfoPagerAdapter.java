/*
 * Serves the device-info pager with seven pages that all use one generic layout, each filled by
 * its own static populatePage method on the activity. The pager adds each page view to the
 * container itself and hands the same view back as its key object. Those views are later matched
 * by equality and removed on destroy.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import clean.master.cleanmaster.R;
import clean.master.cleanmaster.activities.DeviceInfoActivity;

public class DeviceInfoPagerAdapter extends PagerAdapter {
    public final DeviceInfoActivity activity;

    public DeviceInfoPagerAdapter(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // The cast assumes the container is a ViewPager; any other parent type throws
        // ClassCastException here.
        ViewPager mViewPager = (ViewPager) container;
        View view = (View) object;
        mViewPager.removeView(view);
    }

    @Override
    public int getCount() {
        // This must match the branches below: positions 0 to 5 have their own filler, and anything
        // from 6 up goes to populatePage6.
        return 7;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view;
        // Inflating with a null root returns the layout's own root view. Layout params declared on
        // that root are not applied until addView below gives it a parent.
        if (position == 0) {
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.page_generic_device_info, null, false);
            DeviceInfoActivity.populatePage0(this.activity, view);
        } else if (position == 1) {
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.page_generic_device_info, null, false);
            DeviceInfoActivity.populatePage1(this.activity, view);
        } else if (position == 2) {
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.page_generic_device_info, null, false);
            DeviceInfoActivity.populatePage2(this.activity, view);
        } else if (position == 3) {
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.page_generic_device_info, null, false);
            DeviceInfoActivity.populatePage3(this.activity, view);
        } else if (position == 4) {
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.page_generic_device_info, null, false);
            DeviceInfoActivity.populatePage4(this.activity, view);
        } else if (position == 5) {
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.page_generic_device_info, null, false);
            DeviceInfoActivity.populatePage5(this.activity, view);
        } else {
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.page_generic_device_info, null, false);
            DeviceInfoActivity.populatePage6(this.activity, view);
        }

        // The view must be attached here, because the pager only keeps the returned object and
        // calls destroyItem to detach it.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Equality works because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

}
