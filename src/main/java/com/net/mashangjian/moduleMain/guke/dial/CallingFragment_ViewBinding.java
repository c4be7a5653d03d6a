/*
 * Connects CallingFragment's annotated fields to views found in the source and routes clicks on
 * the exit view to the fragment's onClick. unbind undoes this, and the instance cannot be reused
 * afterwards. The findRequired calls throw if a view is missing, so the constructor fails unless
 * the layout contains every id listed.
 */
package com.net.mashangjian.moduleMain.guke.dial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.RoundImageView;

// Generated code from Butter Knife. Do not modify!
public class CallingFragment_ViewBinding<T extends CallingFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the exit view so unbind can detach its listener after the fragment's field has been
   * cleared.
   */
  private View view2131296602;

  public CallingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.target_wait = finder.findRequiredViewAsType(source, R.id.target_wait, "field 'target_wait'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.text1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'text1'", LinearLayout.class);
    // Looked up once as a plain View so the same instance serves both the field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.exit_tuichu, "field 'exit_tuichu' and method 'onClick'");
    target.exit_tuichu = finder.castView(view, R.id.exit_tuichu, "field 'exit_tuichu'", LinearLayout.class);
    view2131296602 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remoteContainer = finder.findRequiredViewAsType(source, R.id.remote_video, "field 'remoteContainer'", FrameLayout.class);
    target.localContainer = finder.findRequiredViewAsType(source, R.id.local_video, "field 'localContainer'", FrameLayout.class);
    target.lay_guke = finder.findRequiredViewAsType(source, R.id.lay_guke, "field 'lay_guke'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo = null;
    target.nickname = null;
    target.target_wait = null;
    target.price = null;
    target.text1 = null;
    target.exit_tuichu = null;
    target.remoteContainer = null;
    target.localContainer = null;
    target.lay_guke = null;

    // Removing the listener means the view no longer holds a reference to the fragment through
    // this binding.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;

    this.target = null;
  }
}
