/*
 * Feeds a view pager with two pages. The tag list gives the page count and the tab titles, while
 * getItem builds the fragment for a position: the system list at 0 and the template list at 1.
 * FragmentStatePagerAdapter creates pages on demand and may destroy them, so getItem returns a new
 * fragment on each call.
 */
package com.jalnezo.medical.work.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jalnezo.medical.work.SystemListFragment;
import com.jalnezo.medical.work.TemplateListFragment;

import java.util.List;

public class SystemTemplateTagPageAdapter extends FragmentStatePagerAdapter {
    private List<String> tagList;

    public SystemTemplateTagPageAdapter(FragmentManager fm, List<String> mList) {
        super(fm);
        tagList = mList;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SystemListFragment.newInstance();
            case 1:
                return TemplateListFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // getItem builds fragments only for positions 0 and 1, so the titles are read in that same
        // order.
        return tagList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tagList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates to FragmentStatePagerAdapter, which saves the page's state and removes
        // its fragment.
        super.destroyItem(container, position, object);
    }
}
