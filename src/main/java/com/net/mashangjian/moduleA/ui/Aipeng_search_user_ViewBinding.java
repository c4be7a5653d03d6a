/*
 * Binds an Aipeng_search_user screen to its layout. The constructor finds the search box, the two
 * RecyclerViews and the no-result panel by id and stores them in the target. It then gives the
 * back, search, shanchu and bt_exchange views listeners that all pass the tapped view to
 * target.onClick, which must tell them apart. unbind reverses both steps and may run only once.
 */
package com.net.mashangjian.moduleA.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Fills the search box, the two grids and the no-result panel of Aipeng_search_user, and sends
 * taps on back, search, clear and "another batch" to its onClick.
 */
public class Aipeng_search_user_ViewBinding<T extends Aipeng_search_user> implements Unbinder {
    protected T target;

    private View backView;

    private View searchUserView;

    private View shanchuView;

    private View exchangeView;

    /**
     * Every lookup here is required: Finder throws IllegalStateException, quoting the description
     * string, when the id is missing or the view has another type. A layout change therefore shows
     * up here instead of later as a null field.
     */
    public Aipeng_search_user_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvRecyclerRecommen = finder.findRequiredViewAsType(source, R.id.rv_recycler_recommen, "field 'rvRecyclerRecommen'", RecyclerView.class);
        target.rvRecyclerMain = finder.findRequiredViewAsType(source, R.id.rv_recycler_main, "field 'rvRecyclerMain'", RecyclerView.class);
        target.llNoSerach = finder.findRequiredViewAsType(source, R.id.ll_no_serach, "field 'llNoSerach'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables it, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_user, "method 'onClick'");
        searchUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shanchu, "method 'onClick'");
        shanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_exchange, "method 'onClick'");
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        // target is nulled only at the very end, so this check makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearch = null;
        target.rvRecyclerRecommen = null;
        target.rvRecyclerMain = null;
        target.llNoSerach = null;

        // The four tapped views are kept privately because the binding assigns no target field for
        // them. Dropping their listeners releases the anonymous classes that hold target.
        backView.setOnClickListener(null);
        backView = null;
        searchUserView.setOnClickListener(null);
        searchUserView = null;
        shanchuView.setOnClickListener(null);
        shanchuView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;

        this.target = null;
    }
}
