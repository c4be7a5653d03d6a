/*
 * Hands a fixed list of ready views to a ViewPager: each page view is added to the container when
 * instantiated, removed when destroyed, and serves as its own page key.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over ready-made page views, as the gift panel's pages of gift grids.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    /**
     * The context is not kept and the list is not copied, so its size at each call is the page
     * count.
     */
    public ViewPagerAdapter(List<View> views, Context context) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
