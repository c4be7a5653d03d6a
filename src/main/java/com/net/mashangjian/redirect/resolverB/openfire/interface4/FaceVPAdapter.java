package com.net.mashangjian.redirect.resolverB.openfire.interface4;

import android.view.View;

import com.net.mashangjian.redirect.resolverA.uiface.ViewPagerAdapter;

import java.util.List;

/**
 * Pages of the emoji panel: one ready-made grid view per page, as ViewPagerAdapter shows them.
 */
public class FaceVPAdapter extends ViewPagerAdapter {

    public FaceVPAdapter(List<View> views) {
        super(views, null);
    }
}
