/*
 * Serves a list of fragments to a ViewPager and lets the whole list be replaced. setFragments
 * removes the old fragments in one transaction, runs it at once, then swaps in the new list and
 * notifies the pager.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.net.mashangjian.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class vipcenter_Adapter_01178 extends FragmentStatePagerAdapter {
	
	private int userType;
	private ArrayList<Fragment> views;
	FragmentManager fm;
	private String weekNow;
	
	public vipcenter_Adapter_01178(FragmentManager fm,
			ArrayList<Fragment> views) {
		super(fm);
		this.views = views;
		this.fm = fm;
	}

	public void setFragments (ArrayList<Fragment> fragments) {
		if (this.views != null ){
			FragmentTransaction ft = fm.beginTransaction ();
			for (Fragment f : this.views ){
				ft.remove (f );
			}
			ft.commit ();
			fm.executePendingTransactions ();
		}
		this.views = fragments;
		notifyDataSetChanged ();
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
		// Returning POSITION_NONE marks every page as stale, so after notifyDataSetChanged the
		// pager rebuilds each page from the new list.
		return POSITION_NONE;
	}

}
