/*
 * Binds Chat_main_RankingList to its layout. The constructor looks up each annotated view by id in
 * source and stores it in the fragment's field. Each of the three avatars also gets a click
 * listener that forwards to target.onClick. unbind undoes this: it nulls the fields, detaches the
 * listeners and drops target. A second call to unbind throws, so each binding can be unbound only
 * once.
 */
package com.net.mashangjian.moduleA.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class Chat_main_RankingList_ViewBinding<T extends Chat_main_RankingList> implements Unbinder {
    protected T target;

    /**
     * The three view fields hold the clickable avatars (touxiang2, touxiang1 and touxiang3 in this
     * order) only so that unbind can remove their listeners.
     */
    private View view2131297428;

    private View view2131297427;

    private View view2131297429;

    public Chat_main_RankingList_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The untyped View is fetched first and then cast, rather than using
        // findRequiredViewAsType, because the plain view is also needed to attach the click
        // listener. A missing id makes the required lookup fail immediately.
        view = finder.findRequiredView(source, R.id.touxiang2, "field 'touxiang2' and method 'onClick'");
        target.touxiang2 = finder.castView(view, R.id.touxiang2, "field 'touxiang2'", ImageView.class);
        view2131297428 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens Personal_details
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text21 = finder.findRequiredViewAsType(source, R.id.text21, "field 'text21'", TextView.class);
        target.text22 = finder.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
        view = finder.findRequiredView(source, R.id.touxiang1, "field 'touxiang1' and method 'onClick'");
        target.touxiang1 = finder.castView(view, R.id.touxiang1, "field 'touxiang1'", ImageView.class);
        view2131297427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text11 = finder.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
        target.text12 = finder.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
        view = finder.findRequiredView(source, R.id.touxiang3, "field 'touxiang3' and method 'onClick'");
        target.touxiang3 = finder.castView(view, R.id.touxiang3, "field 'touxiang3'", ImageView.class);
        view2131297429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text31 = finder.findRequiredViewAsType(source, R.id.text31, "field 'text31'", TextView.class);
        target.text32 = finder.findRequiredViewAsType(source, R.id.text32, "field 'text32'", TextView.class);
        target.l1 = finder.findRequiredViewAsType(source, R.id.l1, "field 'l1'", ListView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Guards against a second unbind, where the fields and listeners have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.touxiang2 = null;
        target.text21 = null;
        target.text22 = null;
        target.touxiang1 = null;
        target.text11 = null;
        target.text12 = null;
        target.touxiang3 = null;
        target.text31 = null;
        target.text32 = null;
        target.l1 = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // fragment reachable after unbind.
        view2131297428.setOnClickListener(null);
        view2131297428 = null;
        view2131297427.setOnClickListener(null);
        view2131297427 = null;
        view2131297429.setOnClickListener(null);
        view2131297429 = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
