/*
 * Generated-style view binder for ChatActivity_KF_new: the constructor looks up every required
 * view in the layout through the Finder, casts it into the matching field of the target, and for
 * clickable views attaches a debouncing listener that forwards to the target's single onClick. The
 * raw clickable views are also kept in this object's own fields, because unbind needs them after
 * the target's fields are cleared. The expected order is construct once, then unbind once: unbind
 * nulls the target's view fields, detaches every listener it attached, and drops the target, so a
 * second unbind throws.
 */
package com.net.mashangjian.moduleA.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.view.DropdownListView;

public class ChatActivity_KF_new_ViewBinding<T extends ChatActivity_KF_new> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here is how unbind detects that it already
   * ran.
   */
  protected T target;

  /**
   * Private View fields like this one keep the clicked view so unbind can remove its listener; the
   * target's typed field for the same view may already be null by then.
   */
  private View shareView;

  private View videoInvitationView;

  private View voiceInvitationView;

  private View llGiftView;

  private View tvVocView;

  private View tvVoc1View;

  private View inputView;

  private View imageFaceView;

  private View tvSendSmsView;

  private View tvCameraView;

  private View tvPicView;

  private View ivBackView;

  /**
   * Butter Knife's findRequiredView family throws if an ID is not in the source layout, so a
   * layout missing any of these views fails here rather than leaving a null field. The String
   * argument only feeds that error message.
   */
  public ChatActivity_KF_new_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast, so one lookup serves both
    // the typed target field and the listener kept here.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener from Butter Knife drops a repeat tap that arrives before the
    // previous click has been handled, so doClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, which must tell the
        // views apart by the passed view's id.
        target.onClick(p0);
      }
    });
    target.mListView = finder.findRequiredViewAsType(source, R.id.message_chat_listview, "field 'mListView'", DropdownListView.class);
    target.yy_js = finder.findRequiredViewAsType(source, R.id.yy_js, "field 'yy_js'", Chronometer.class);
    target.yy_tips = finder.findRequiredViewAsType(source, R.id.yy_tips, "field 'yy_tips'", TextView.class);
    target.l1 = finder.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.videoInvitation, "field 'videoInvitation' and method 'onClick'");
    target.videoInvitation = finder.castView(view, R.id.videoInvitation, "field 'videoInvitation'", LinearLayout.class);
    videoInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voiceInvitation, "field 'voiceInvitation' and method 'onClick'");
    target.voiceInvitation = finder.castView(view, R.id.voiceInvitation, "field 'voiceInvitation'", LinearLayout.class);
    voiceInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftTitle = finder.findRequiredViewAsType(source, R.id.gift_title, "field 'giftTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onClick'");
    target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chat_face_container = finder.findRequiredViewAsType(source, R.id.chat_face_container, "field 'chat_face_container'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_voc, "field 'tv_voc' and method 'onClick'");
    target.tv_voc = finder.castView(view, R.id.tv_voc, "field 'tv_voc'", TextView.class);
    tvVocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voc1, "field 'tv_voc1' and method 'onClick'");
    target.tv_voc1 = finder.castView(view, R.id.tv_voc1, "field 'tv_voc1'", TextView.class);
    tvVoc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText is also wired to onClick, so tapping the input field goes through the same
    // handler as the buttons.
    view = finder.findRequiredView(source, R.id.input_sms, "field 'input' and method 'onClick'");
    target.input = finder.castView(view, R.id.input_sms, "field 'input'", EditText.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuohua = finder.findRequiredViewAsType(source, R.id.shuohua, "field 'shuohua'", TextView.class);
    view = finder.findRequiredView(source, R.id.image_face, "field 'image_face' and method 'onClick'");
    target.image_face = finder.castView(view, R.id.image_face, "field 'image_face'", ImageView.class);
    imageFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onClick'");
    target.tvSendSms = finder.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.face_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mDotsLayout = finder.findRequiredViewAsType(source, R.id.face_dots_container, "field 'mDotsLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tv_camera' and method 'onClick'");
    target.tv_camera = finder.castView(view, R.id.tv_camera, "field 'tv_camera'", LinearLayout.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tv_pic' and method 'onClick'");
    target.tv_pic = finder.castView(view, R.id.tv_pic, "field 'tv_pic'", LinearLayout.class);
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.chat_main = finder.findRequiredViewAsType(source, R.id.chat_main, "field 'chat_main'", RelativeLayout.class);
    // The back button has no field on the target and is bound only for its click, so unbind
    // detaches its listener without nulling a target field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // Guards against a second unbind, since the fields below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields stops the activity from holding on to the view hierarchy after
    // unbinding.
    target.tv_title = null;
    target.share = null;
    target.mListView = null;
    target.yy_js = null;
    target.yy_tips = null;
    target.l1 = null;
    target.videoInvitation = null;
    target.voiceInvitation = null;
    target.giftTitle = null;
    target.llGift = null;
    target.chat_face_container = null;
    target.tv_voc = null;
    target.tv_voc1 = null;
    target.input = null;
    target.shuohua = null;
    target.image_face = null;
    target.tvSendSms = null;
    target.mViewPager = null;
    target.mDotsLayout = null;
    target.tv_camera = null;
    target.tv_pic = null;
    target.bottom = null;
    target.chat_main = null;

    // Each anonymous listener captures target, so removing it from the view keeps the view from
    // keeping the activity alive.
    shareView.setOnClickListener(null);
    shareView = null;
    videoInvitationView.setOnClickListener(null);
    videoInvitationView = null;
    voiceInvitationView.setOnClickListener(null);
    voiceInvitationView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    tvVocView.setOnClickListener(null);
    tvVocView = null;
    tvVoc1View.setOnClickListener(null);
    tvVoc1View = null;
    inputView.setOnClickListener(null);
    inputView = null;
    imageFaceView.setOnClickListener(null);
    imageFaceView = null;
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Clearing target last arms the check above for any later call.
    this.target = null;
  }
}
