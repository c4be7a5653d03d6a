package com.net.mashangjian.moduleE.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.net.mashangjian.classroot.interface4.LogDetect;

import java.util.ArrayList;

/**
 * Pages are fragments handed in from outside; the adapter keeps them instead of creating new ones.
 */
public class MyWalletPageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> views;
    FragmentManager fm;

    public MyWalletPageAdapter(FragmentManager fm, ArrayList<Fragment> views) {
        super(fm);
        this.views = views;
        this.fm = fm;
    }

    /**
     * Removes the current fragments from the manager and replaces them.
     *
     * @param fragments
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        // Old fragments are removed and the removal is executed at once so the manager holds none
        // of them before the new list is shown.
        if (this.views != null) {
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

    /**
     * Fragments in the current list are never removed when paged out of range and stay in the manager;
     * only pages no longer in the list are released.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!views.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        if (!views.contains(object)) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        LogDetect.send(LogDetect.DataType.specialType,"fragment---------",views.get(position));
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }


}
