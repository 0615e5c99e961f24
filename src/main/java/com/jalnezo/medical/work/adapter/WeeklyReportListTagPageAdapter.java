/*
 * Pages through one WeeklyReportChildFragment per tag for a single fixed year. getCount is the
 * size of the tag list, and getItem creates the fragment for the tag at that position.
 * getPageTitle shows the tag with a month suffix; for example, tag 3 becomes 3月.
 */
package com.jalnezo.medical.work.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jalnezo.medical.work.weekly.WeeklyReportChildFragment;

import java.util.List;

public class WeeklyReportListTagPageAdapter extends FragmentStatePagerAdapter {

    private List<String> tagList;
    /**
     * Starts empty, and the constructor replaces it with the year shared by every page.
     */
    private String mYear = "";

    public WeeklyReportListTagPageAdapter(FragmentManager fm, String year, List<String> tagList) {
        super(fm);
        this.tagList = tagList;
        mYear = year;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call, with the same year and the tag at this position. The
        // pager calls this whenever it needs a page it does not hold.
        return WeeklyReportChildFragment.newInstance(mYear ,tagList.get(position));
    }

    @Override
    public int getCount() {
        return tagList.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position)+"月";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
