/*
 * Pager adapter serving fragments from a list it holds by reference, plus optional titles. Adding
 * to or removing from the caller's list changes getCount and getItem after the next pager refresh.
 */
package com.gardavo.zhuxinsuan.ui.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，可设置页面标题
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    //页面标题
    private String[] pageTitle;

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setPageTitle(String[] pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Requires setPageTitle to have been called with an array at least as long as the fragment
        // list; otherwise this throws.
        return pageTitle[position];
    }
}
