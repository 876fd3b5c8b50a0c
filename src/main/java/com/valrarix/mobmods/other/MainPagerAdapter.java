package com.valrarix.mobmods.other;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The main screen's pages, in the order MainActivity adds them. */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList fragments) {
        // Only the shown page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /** After a recreation the pager shows the restored pages: they take their places in the list. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After recreation this returns the restored fragment rather than getItem's. Storing it
        // keeps fragments.get(position) pointing at the page on screen.
        Object fragment = super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
