/*
 * Stores eight views into a Personal_infor_edit and sends four clicks (iv_photo, ll_album,
 * iv_back, tv_save) to its onClick. These are the same four ids the activity's @OnClick lists and
 * that its switch handles. unbind nulls those fields and detaches the listeners, and any later
 * view access in the activity would then see null.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Binds the views and clicks of Personal_infor_edit; a view missing from the layout makes
 * binding throw.
 */
public class Personal_infor_edit_ViewBinding<T extends Personal_infor_edit> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener. target.ivPhoto refers to the same view.
   */
  private View ivPhotoView;

  private View llAlbumView;

  private View ivBackView;

  private View tvSaveView;

  public Personal_infor_edit_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    // Re-checks the view found above as an ImageView without searching again, throwing with the
    // field name if the layout uses another type.
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four text views are found and type-checked as EditText or TextView but get no listener.
    // onClick never sees them, and the activity reads them directly.
    target.etNickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.etAge = finder.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etCity = finder.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etSignature = finder.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_album, "field 'llAlbum' and method 'onClick'");
    target.llAlbum = finder.castView(view, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAlbum = finder.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    // iv_back and tv_save are bound only for clicks, so the activity has no field for them and
    // only this binding holds a reference.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second call throws here instead of nulling anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled before the listeners are removed. Handler messages that
    // arrive later would find these views null.
    target.ivPhoto = null;
    target.etNickname = null;
    target.tvGender = null;
    target.etAge = null;
    target.etCity = null;
    target.etSignature = null;
    target.llAlbum = null;
    target.tvAlbum = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // listener captured.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    llAlbumView.setOnClickListener(null);
    llAlbumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
