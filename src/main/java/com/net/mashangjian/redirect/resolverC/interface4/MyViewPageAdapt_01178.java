/*
 * Pages a ViewPager through a list of fragments that can be swapped as a whole. setFragments
 * removes every old fragment from the FragmentManager, then installs the new list and notifies the
 * pager. The pager then recreates all pages, because getItemPosition reports each one as gone.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.net.mashangjian.classroot.interface4.LogDetect;

import java.util.ArrayList;

/**
 * desc: ViewPager 适配器
 */
public class MyViewPageAdapt_01178 extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> views;
    private int userType;
    FragmentManager fm;
    private String weekNow;

    public MyViewPageAdapt_01178(FragmentManager fm, ArrayList<Fragment> views) {
        super(fm);
        this.views = views;
        this.fm = fm;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.views != null){
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.views){
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal now rather than later, so the old fragments are out of the manager
            // before notifyDataSetChanged asks for new ones.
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
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, which forces every
        // page to be rebuilt from the current list.
        return POSITION_NONE;
    }

}
