/*
 * Builds the pages for a circle pager that always uses three fragment types, while the number of
 * pages and their titles come from the tag list passed to the constructor.
 * FragmentStatePagerAdapter calls getItem to make each page and can destroy and remake pages as
 * the user swipes.
 */
package com.jalnezo.medical.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jalnezo.medical.circle.CircleLogFragment;
import com.jalnezo.medical.circle.CircleSummaryFragment;
import com.jalnezo.medical.circle.CircleWeeklyFragment;

import java.util.List;

public class CircleTagPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference: its size is the page count, and the entry at each index is that page's
     * title.
     */
    private List<String> tagList;
    public CircleTagPageAdapter(FragmentManager fm, List<String> tagList) {
        super(fm);
        this.tagList = tagList;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return CircleLogFragment.newInstance();
            case 1:
                return CircleWeeklyFragment.newInstance();
            case 2:
                return CircleSummaryFragment.newInstance();
        }
        // Any position other than 0, 1 or 2 falls back to a new log fragment, so with four tags
        // the page at index 3 is another log page.
        return CircleLogFragment.newInstance();
    }

    @Override
    public int getCount() {
        return tagList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
