/*
 * Supplies one InternshipOutlineChildFragment per tab of a view pager. Page titles come from
 * tagList, and each fragment's type comes from the matching entry of tagTypeList. The page count
 * comes from tagList alone, so a non-null tagTypeList needs at least as many entries.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jalnezo.medical.newwork.InternshipOutlineChildFragment;

import java.util.List;

public class InternshipOutlineTagPageAdapter extends FragmentStatePagerAdapter {

    private List<String> tagList ;
    private List<Integer> tagTypeList;

    public InternshipOutlineTagPageAdapter(FragmentManager fm, List<String> tagList,List<Integer> tagTypeList) {
        super(fm);
        this.tagList = tagList;
        this.tagTypeList = tagTypeList;
    }

    @Override
    public Fragment getItem(int position) {
        // Without a type list, every page is created with type 1.
        return InternshipOutlineChildFragment.newInstance(tagTypeList == null ? 1: tagTypeList.get(position));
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
        super.destroyItem(container, position,object);
    }
}
