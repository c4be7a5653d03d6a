/*
 * Binds a Personal_details screen to its layout and wires its taps. The constructor finds every
 * view by id and stores it in the target field named in its description. For the fifteen tappable
 * views it also sets a debounced listener that passes the tapped view to target.onClick, so
 * onClick must tell them apart by the view it gets. Those fifteen views are also copied into
 * private fields, because unbind nulls the target fields first and still needs the views
 * afterwards to remove the listeners. Every lookup is required, so the layout must hold each id
 * before binding, and unbind may run only once.
 */
package com.net.mashangjian.moduleA.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverA.interface3.AutoScrollViewPager;
import com.net.mashangjian.redirect.resolverA.interface3.MyGridView;

/**
 * Fills Personal_details' profile, contact, price, skill and gift views and routes the clicks of
 * its buttons to onClick; unbind clears them.
 */
public class Personal_details_ViewBinding<T extends Personal_details> implements Unbinder {
  /**
   * The bound screen; it is set to null as the last step of unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each private view below is the same object stored in a target field, kept so unbind can still
   * reach it after the target fields are nulled.
   */
  private View userPhotoView;

  private View returnLinearView;

  private View moreView;

  private View messageSelectView;

  private View videoSelectView;

  private View voiceSelectView;

  private View tipSelectView;

  private View isAttentionView;

  private View seeWechatView;

  private View seeQqView;

  private View seePhoneView;

  private View rlSkill1View;

  private View rlSkill2View;

  private View rlSkill3View;

  private View llTipView;

  /**
   * A missing id or a wrong view type throws IllegalStateException at that lookup, quoting the
   * description string. Binding then stops at the first failure and later fields stay unset.
   */
  public Personal_details_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.carousel_photo = finder.findRequiredViewAsType(source, R.id.carousel_photo, "field 'carousel_photo'", RelativeLayout.class);
    // One lookup serves both the field and the click: findRequiredView fetches the view, castView
    // checks that it is an ImageView, and that same object gets the listener, so field and
    // listener always refer to one view.
    view = finder.findRequiredView(source, R.id.user_photo, "field 'user_photo' and method 'onClick'");
    target.user_photo = finder.castView(view, R.id.user_photo, "field 'user_photo'", ImageView.class);
    userPhotoView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
    // re-enables it after the first, so a quick double tap on the photo calls onClick once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.return_linear, "field 'return_linear' and method 'onClick'");
    // return_linear is cast to RelativeLayout, so its layout element must stay a RelativeLayout or
    // a subclass, or castView throws.
    target.return_linear = finder.castView(view, R.id.return_linear, "field 'return_linear'", RelativeLayout.class);
    returnLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields such as gender use findRequiredViewAsType, which looks up and casts in one call
    // and sets no listener.
    target.gender = finder.findRequiredViewAsType(source, R.id.gender, "field 'gender'", ImageView.class);
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'", RelativeLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.age = finder.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    // The four select rows (message, video, voice, tip) each get a listener that calls the same
    // onClick, told apart only by the view passed in.
    view = finder.findRequiredView(source, R.id.message_select, "field 'message_select' and method 'onClick'");
    target.message_select = finder.castView(view, R.id.message_select, "field 'message_select'", LinearLayout.class);
    messageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_select, "field 'video_select' and method 'onClick'");
    target.video_select = finder.castView(view, R.id.video_select, "field 'video_select'", LinearLayout.class);
    videoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_select, "field 'voice_select' and method 'onClick'");
    target.voice_select = finder.castView(view, R.id.voice_select, "field 'voice_select'", LinearLayout.class);
    voiceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_select, "field 'tip_select' and method 'onClick'");
    target.tip_select = finder.castView(view, R.id.tip_select, "field 'tip_select'", LinearLayout.class);
    tipSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // uid is bound as a TextView and user_id as a RelativeLayout; neither gets a listener.
    target.uid = finder.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
    target.user_id = finder.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", RelativeLayout.class);
    // is_attention is the only tappable ImageView besides user_photo; its taps reach onClick like
    // the rows.
    view = finder.findRequiredView(source, R.id.is_attention, "field 'is_attention' and method 'onClick'");
    target.is_attention = finder.castView(view, R.id.is_attention, "field 'is_attention'", ImageView.class);
    isAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chat, chat_price and reward_input are bound for display and get no listener here.
    target.chat = finder.findRequiredViewAsType(source, R.id.chat, "field 'chat'", LinearLayout.class);
    target.chat_price = finder.findRequiredViewAsType(source, R.id.chat_price, "field 'chat_price'", TextView.class);
    target.reward_input = finder.findRequiredViewAsType(source, R.id.reward_input, "field 'reward_input'", TextView.class);
    // The field auto is filled from R.id.personal_carousel and must be an AutoScrollViewPager, the
    // app's own pager class, or the type check throws.
    target.auto = finder.findRequiredViewAsType(source, R.id.personal_carousel, "field 'auto'", AutoScrollViewPager.class);
    target.tip_sum = finder.findRequiredViewAsType(source, R.id.tip_sum, "field 'tip_sum'", TextView.class);
    target.get_tip = finder.findRequiredViewAsType(source, R.id.get_tip, "field 'get_tip'", TextView.class);
    // The wechat, qq and phone groups bind the same four views in the same order: icon,
    // RelativeLayout container, number text and a see button, the only one of the four with a
    // listener.
    target.wechat_photo = finder.findRequiredViewAsType(source, R.id.wechat_photo, "field 'wechat_photo'", ImageView.class);
    target.wechat = finder.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", RelativeLayout.class);
    target.wechat_num = finder.findRequiredViewAsType(source, R.id.wechat_num, "field 'wechat_num'", TextView.class);
    // see_wechat is found once and used for both the field and the listener, like every tappable
    // view here.
    view = finder.findRequiredView(source, R.id.see_wechat, "field 'see_wechat' and method 'onClick'");
    target.see_wechat = finder.castView(view, R.id.see_wechat, "field 'see_wechat'", RelativeLayout.class);
    seeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The qq group repeats the wechat pattern; only see_qq is tappable.
    target.qq_photo = finder.findRequiredViewAsType(source, R.id.qq_photo, "field 'qq_photo'", ImageView.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", RelativeLayout.class);
    target.qq_num = finder.findRequiredViewAsType(source, R.id.qq_num, "field 'qq_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.see_qq, "field 'see_qq' and method 'onClick'");
    target.see_qq = finder.castView(view, R.id.see_qq, "field 'see_qq'", RelativeLayout.class);
    seeQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone group follows the same pattern, with see_phone as its only tappable view.
    target.phone_photo = finder.findRequiredViewAsType(source, R.id.phone_photo, "field 'phone_photo'", ImageView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RelativeLayout.class);
    target.phone_num = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.see_phone, "field 'see_phone' and method 'onClick'");
    target.see_phone = finder.castView(view, R.id.see_phone, "field 'see_phone'", RelativeLayout.class);
    seePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video, voice and message groups each bind an ImageView, a RelativeLayout container and a
    // price TextView, none with a listener; the field videoPhoto is filled from R.id.video_photo.
    target.videoPhoto = finder.findRequiredViewAsType(source, R.id.video_photo, "field 'videoPhoto'", ImageView.class);
    target.video = finder.findRequiredViewAsType(source, R.id.video, "field 'video'", RelativeLayout.class);
    target.video_price = finder.findRequiredViewAsType(source, R.id.video_price, "field 'video_price'", TextView.class);
    target.voice_photo = finder.findRequiredViewAsType(source, R.id.voice_photo, "field 'voice_photo'", ImageView.class);
    target.voice = finder.findRequiredViewAsType(source, R.id.voice, "field 'voice'", RelativeLayout.class);
    target.voice_price = finder.findRequiredViewAsType(source, R.id.voice_price, "field 'voice_price'", TextView.class);
    target.message_photo = finder.findRequiredViewAsType(source, R.id.message_photo, "field 'message_photo'", ImageView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", RelativeLayout.class);
    target.message_price = finder.findRequiredViewAsType(source, R.id.message_price, "field 'message_price'", TextView.class);
    // contact, signature, address and address_photo are bound for display only.
    target.contact = finder.findRequiredViewAsType(source, R.id.contact, "field 'contact'", LinearLayout.class);
    target.signature = finder.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address_photo = finder.findRequiredViewAsType(source, R.id.address_photo, "field 'address_photo'", ImageView.class);
    // gridView must be the app's MyGridView; a stock GridView under this id fails the type check.
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // connect and evaluate are RelativeLayout containers, each paired with a count and a label
    // TextView bound just below.
    target.connect = finder.findRequiredViewAsType(source, R.id.connect, "field 'connect'", RelativeLayout.class);
    target.evaluate = finder.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", RelativeLayout.class);
    target.connect_num = finder.findRequiredViewAsType(source, R.id.connect_num, "field 'connect_num'", TextView.class);
    target.connect_text = finder.findRequiredViewAsType(source, R.id.connect_text, "field 'connect_text'", TextView.class);
    target.evaluate_num = finder.findRequiredViewAsType(source, R.id.evaluate_num, "field 'evaluate_num'", TextView.class);
    target.evaluate_text = finder.findRequiredViewAsType(source, R.id.evaluate_text, "field 'evaluate_text'", TextView.class);
    // contact_type, shouji, qq1 and weixin are TextViews separate from the contact groups above
    // and are likewise display only.
    target.contact_type = finder.findRequiredViewAsType(source, R.id.contact_type, "field 'contact_type'", TextView.class);
    target.shouji = finder.findRequiredViewAsType(source, R.id.shouji, "field 'shouji'", TextView.class);
    target.qq1 = finder.findRequiredViewAsType(source, R.id.qq1, "field 'qq1'", TextView.class);
    target.weixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.gender_age = finder.findRequiredViewAsType(source, R.id.gender_age, "field 'gender_age'", LinearLayout.class);
    // llTip is a second tip-related tappable view after tip_select; both go to onClick, so onClick
    // has to tell them apart by the view it gets.
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onClick'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    llTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three fixed skill rows follow, each a tappable RelativeLayout with an ImageView, a name
    // TextView and a money TextView, matching the at most three skills a Skill_list shows.
    view = finder.findRequiredView(source, R.id.rl_skill_1, "field 'rlSkill1' and method 'onClick'");
    target.rlSkill1 = finder.castView(view, R.id.rl_skill_1, "field 'rlSkill1'", RelativeLayout.class);
    rlSkill1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTimeSkill1 = finder.findRequiredViewAsType(source, R.id.iv_time_skill_1, "field 'ivTimeSkill1'", ImageView.class);
    target.tvSkill1 = finder.findRequiredViewAsType(source, R.id.tv_skill_1, "field 'tvSkill1'", TextView.class);
    target.tvMoneySkill1 = finder.findRequiredViewAsType(source, R.id.tv_money_skill_1, "field 'tvMoneySkill1'", TextView.class);
    // Skill row 2 is wired exactly like row 1; onClick receives the row view itself, which is what
    // tells which row was tapped.
    view = finder.findRequiredView(source, R.id.rl_skill_2, "field 'rlSkill2' and method 'onClick'");
    target.rlSkill2 = finder.castView(view, R.id.rl_skill_2, "field 'rlSkill2'", RelativeLayout.class);
    rlSkill2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTimeSkill2 = finder.findRequiredViewAsType(source, R.id.iv_time_skill_2, "field 'ivTimeSkill2'", ImageView.class);
    target.tvSkill2 = finder.findRequiredViewAsType(source, R.id.tv_skill_2, "field 'tvSkill2'", TextView.class);
    target.tvMoneySkill2 = finder.findRequiredViewAsType(source, R.id.tv_money_skill_2, "field 'tvMoneySkill2'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_skill_3, "field 'rlSkill3' and method 'onClick'");
    target.rlSkill3 = finder.castView(view, R.id.rl_skill_3, "field 'rlSkill3'", RelativeLayout.class);
    rlSkill3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTimeSkill3 = finder.findRequiredViewAsType(source, R.id.iv_time_skill_3, "field 'ivTimeSkill3'", ImageView.class);
    target.tvSkill3 = finder.findRequiredViewAsType(source, R.id.tv_skill_3, "field 'tvSkill3'", TextView.class);
    target.tvMoneySkill3 = finder.findRequiredViewAsType(source, R.id.tv_money_skill_3, "field 'tvMoneySkill3'", TextView.class);
    // llSkill is bound last, as a LinearLayout with no listener.
    target.llSkill = finder.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target turns null only as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field keeps the screen from holding this layout's views after unbind;
    // the target's code must not use these fields after unbind, or it will hit null.
    target.carousel_photo = null;
    target.user_photo = null;
    target.return_linear = null;
    target.gender = null;
    target.more = null;
    target.nickname = null;
    target.age = null;
    target.message_select = null;
    target.video_select = null;
    target.voice_select = null;
    target.tip_select = null;
    target.uid = null;
    target.user_id = null;
    target.is_attention = null;
    target.chat = null;
    target.chat_price = null;
    target.reward_input = null;
    target.auto = null;
    target.tip_sum = null;
    target.get_tip = null;
    target.wechat_photo = null;
    target.wechat = null;
    target.wechat_num = null;
    target.see_wechat = null;
    target.qq_photo = null;
    target.qq = null;
    target.qq_num = null;
    target.see_qq = null;
    target.phone_photo = null;
    target.phone = null;
    target.phone_num = null;
    target.see_phone = null;
    target.videoPhoto = null;
    target.video = null;
    target.video_price = null;
    target.voice_photo = null;
    target.voice = null;
    target.voice_price = null;
    target.message_photo = null;
    target.message = null;
    target.message_price = null;
    target.contact = null;
    target.signature = null;
    target.address = null;
    target.address_photo = null;
    target.gridView = null;
    target.connect = null;
    target.evaluate = null;
    target.connect_num = null;
    target.connect_text = null;
    target.evaluate_num = null;
    target.evaluate_text = null;
    target.contact_type = null;
    target.shouji = null;
    target.qq1 = null;
    target.weixin = null;
    target.gender_age = null;
    target.llTip = null;
    target.rlSkill1 = null;
    target.ivTimeSkill1 = null;
    target.tvSkill1 = null;
    target.tvMoneySkill1 = null;
    target.rlSkill2 = null;
    target.ivTimeSkill2 = null;
    target.tvSkill2 = null;
    target.tvMoneySkill2 = null;
    target.rlSkill3 = null;
    target.ivTimeSkill3 = null;
    target.tvSkill3 = null;
    target.tvMoneySkill3 = null;
    target.llSkill = null;

    // Listeners are removed through the private copies, since the target fields were nulled above.
    // This frees the anonymous classes that capture target, so a late tap on these views no longer
    // reaches onClick.
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    returnLinearView.setOnClickListener(null);
    returnLinearView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    messageSelectView.setOnClickListener(null);
    messageSelectView = null;
    videoSelectView.setOnClickListener(null);
    videoSelectView = null;
    voiceSelectView.setOnClickListener(null);
    voiceSelectView = null;
    tipSelectView.setOnClickListener(null);
    tipSelectView = null;
    isAttentionView.setOnClickListener(null);
    isAttentionView = null;
    seeWechatView.setOnClickListener(null);
    seeWechatView = null;
    seeQqView.setOnClickListener(null);
    seeQqView = null;
    seePhoneView.setOnClickListener(null);
    seePhoneView = null;
    rlSkill1View.setOnClickListener(null);
    rlSkill1View = null;
    rlSkill2View.setOnClickListener(null);
    rlSkill2View = null;
    rlSkill3View.setOnClickListener(null);
    rlSkill3View = null;
    // llTipView is cleared last though it was bound before the skill rows; the order of these
    // pairs does not matter, as each touches only its own view.
    llTipView.setOnClickListener(null);
    llTipView = null;

    // Clearing target last makes the check at the top of unbind reject any further call.
    this.target = null;
  }
}
