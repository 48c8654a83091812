/*
 * Supplies the pager's pages straight from a list of fragments given at construction.
 */
package com.dallatec.comic.ui.login_register.half.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一页一个Fragment，顺序与传入的列表一致
 */
public class ViewPagerAdapterFragment extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ViewPagerAdapterFragment(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, not a copy.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never reached with it.
        return fragments == null ? 0 : fragments.size();
    }
}
