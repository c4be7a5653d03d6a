/*
 * Pages a ViewPager through a caller-supplied list of Fragment instances that can be replaced as a
 * whole. setFragments removes the old fragments from the FragmentManager in one committed
 * transaction, then installs the new list and tells the pager to refresh. getItemPosition and
 * destroyItem both test membership in the current list to decide which pages to drop.
 */
package com.net.mashangjian.moduleA.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.net.mashangjian.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class MyViewPageAdapter_01178 extends FragmentStatePagerAdapter {
    private String weekNow;
    private int userType;
    private ArrayList<Fragment> views;
    FragmentManager fm;

    public MyViewPageAdapter_01178(FragmentManager fm, ArrayList<Fragment> views) {
        super(fm);
        this.views = views;
        this.fm = fm;
    }

    /**
     * 切换fragment集合
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.views != null) {
            // executePendingTransactions runs the removal right away, so the old fragments are
            // gone before the pager rebuilds its pages.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.views) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.views = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        LogDetect.send(LogDetect.DataType.specialType, "fragment---------", views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments still in the list skip the parent's destroy, so they are not torn down while
        // they remain pages.
        if (!views.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment missing from the current list returns POSITION_NONE, so the pager destroys it
        // and calls getItem again for that slot.
        return views.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
