/*
 * Attaches a Personal_center screen to its layout: twenty-four views are stored into the target's
 * fields, and twenty-one views get a debounced click listener that forwards to the target's single
 * onViewClicked. Twelve views are both stored and clickable, twelve are display-only, and nine are
 * clickable but never held by the target. The binding keeps its own reference to every clickable
 * view so that unbind can detach each listener. Then it nulls the target's fields and finally its
 * own target, after which a second unbind throws.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * The fields and the onViewClicked method written to here must stay visible to this package on
 * Personal_center, because the binding assigns and calls them directly.
 */
public class Personal_center_ViewBinding<T extends Personal_center> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-unbound marker.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener. The target's personmsg field points to
   * the same view object.
   */
  private View personmsgView;

  private View mwalletView;

  private View promotView;

  private View xitongshezhiView;

  private View headphotoView;

  private View editView;

  private View tvVoiceView;

  private View ivSwitchbtnVoiceView;

  private View tvVideoView;

  private View ivSwitchbtnVideoView;

  private View tvChatView;

  private View ivSwitchbtnChatView;

  private View rlMyappointmentView;

  private View llAppointmentOneView;

  private View llAppointmentTwoView;

  private View llAppointmentThreeView;

  private View rlMyskillView;

  private View llServiceView;

  private View girlBeautyView;

  private View llJiedanAuhtView;

  private View llAutonyAuthView;

  /**
   * All lookups run eagerly here, so a layout missing any of the thirty-three ids throws during
   * construction. Fields assigned before the failing lookup stay set on the target.
   */
  public Personal_center_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. Each value is copied into its own
    // field before being overwritten, and unbind relies on those copies.
    View view;
    // The description names both a field and a method because this one view serves both roles. It
    // appears only in the exception text when the id is missing.
    view = finder.findRequiredView(source, R.id.personmsg, "field 'personmsg' and method 'onViewClicked'");
    // castView does not search again. It only checks that the view found above is a LinearLayout,
    // throwing with the field name otherwise, and returns that same object.
    target.personmsg = finder.castView(view, R.id.personmsg, "field 'personmsg'", LinearLayout.class);
    personmsgView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked with the clicked view, so the
        // target must branch on the view id to tell the twenty-one sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mwallet, "field 'mwallet' and method 'onViewClicked'");
    target.mwallet = finder.castView(view, R.id.mwallet, "field 'mwallet'", LinearLayout.class);
    mwalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.promot, "field 'promot' and method 'onViewClicked'");
    target.promot = finder.castView(view, R.id.promot, "field 'promot'", LinearLayout.class);
    promotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xitongshezhi, "field 'xitongshezhi' and method 'onViewClicked'");
    target.xitongshezhi = finder.castView(view, R.id.xitongshezhi, "field 'xitongshezhi'", LinearLayout.class);
    xitongshezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: they are found and checked as TextView and stored on the
    // target, but get no listener and no private reference, so unbind only has to null them.
    target.income_today = finder.findRequiredViewAsType(source, R.id.income_today, "field 'income_today'", TextView.class);
    target.idnum = finder.findRequiredViewAsType(source, R.id.idnum, "field 'idnum'", TextView.class);
    target.balance = finder.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // headphoto is checked as an ImageView rather than a LinearLayout. A layout that declares
    // another widget type for this id fails binding here.
    view = finder.findRequiredView(source, R.id.headphoto, "field 'headphoto' and method 'onViewClicked'");
    target.headphoto = finder.castView(view, R.id.headphoto, "field 'headphoto'", ImageView.class);
    headphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.missed_call_text = finder.findRequiredViewAsType(source, R.id.missed_call_text, "field 'missed_call_text'", TextView.class);
    target.miss_num = finder.findRequiredViewAsType(source, R.id.miss_num, "field 'miss_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Voice, video and chat each bind a TextView and an ImageView under separate ids. Both views
    // are clickable, so onViewClicked may receive either id for the same pair and has to handle
    // both.
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = finder.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switchbtn_voice, "field 'ivSwitchbtnVoice' and method 'onViewClicked'");
    target.ivSwitchbtnVoice = finder.castView(view, R.id.iv_switchbtn_voice, "field 'ivSwitchbtnVoice'", ImageView.class);
    ivSwitchbtnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switchbtn_video, "field 'ivSwitchbtnVideo' and method 'onViewClicked'");
    target.ivSwitchbtnVideo = finder.castView(view, R.id.iv_switchbtn_video, "field 'ivSwitchbtnVideo'", ImageView.class);
    ivSwitchbtnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switchbtn_chat, "field 'ivSwitchbtnChat' and method 'onViewClicked'");
    target.ivSwitchbtnChat = finder.castView(view, R.id.iv_switchbtn_chat, "field 'ivSwitchbtnChat'", ImageView.class);
    ivSwitchbtnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six more display-only TextViews; none of them gets a listener.
    target.tvAppointmentStayTrue = finder.findRequiredViewAsType(source, R.id.tv_appointment_stay_true, "field 'tvAppointmentStayTrue'", TextView.class);
    target.tvAppointmentDoing = finder.findRequiredViewAsType(source, R.id.tv_appointment_doing, "field 'tvAppointmentDoing'", TextView.class);
    target.tvAppointmentFinish = finder.findRequiredViewAsType(source, R.id.tv_appointment_finish, "field 'tvAppointmentFinish'", TextView.class);
    target.tvSkillBrowseNum = finder.findRequiredViewAsType(source, R.id.tv_skill_browse_num, "field 'tvSkillBrowseNum'", TextView.class);
    target.tvMyskill = finder.findRequiredViewAsType(source, R.id.tv_myskill, "field 'tvMyskill'", TextView.class);
    target.tvSkillMake = finder.findRequiredViewAsType(source, R.id.tv_skill_make, "field 'tvSkillMake'", TextView.class);
    // From here on, views are bound only for clicks. The target has no field for them, so the
    // description names just the method, and the view lives only in this binding's private field.
    view = finder.findRequiredView(source, R.id.rl_myappointment, "method 'onViewClicked'");
    rlMyappointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ll_appointment views are wired identically, so onViewClicked can tell which one
    // was tapped only from their distinct ids.
    view = finder.findRequiredView(source, R.id.ll_appointment_one, "method 'onViewClicked'");
    llAppointmentOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_appointment_two, "method 'onViewClicked'");
    llAppointmentTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_appointment_three, "method 'onViewClicked'");
    llAppointmentThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myskill, "method 'onViewClicked'");
    rlMyskillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.girl_beauty, "method 'onViewClicked'");
    girlBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jiedan_auht, "method 'onViewClicked'");
    llJiedanAuhtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_autonyAuth, "method 'onViewClicked'");
    llAutonyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Without detaching the listeners, each view would keep the target reachable through the
   * reference its listener captured, even after the fields below are nulled.
   */
  @Override
  public void unbind() {
    // This.target is copied to a local so that the null check and all the field writes below use a
    // single read.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are nulled first. Any code in the target that runs after unbind and
    // reads one of these twenty-four fields sees null.
    target.personmsg = null;
    target.mwallet = null;
    target.promot = null;
    target.xitongshezhi = null;
    target.income_today = null;
    target.idnum = null;
    target.balance = null;
    target.headphoto = null;
    target.nickname = null;
    target.missed_call_text = null;
    target.miss_num = null;
    target.edit = null;
    target.tvVoice = null;
    target.ivSwitchbtnVoice = null;
    target.tvVideo = null;
    target.ivSwitchbtnVideo = null;
    target.tvChat = null;
    target.ivSwitchbtnChat = null;
    target.tvAppointmentStayTrue = null;
    target.tvAppointmentDoing = null;
    target.tvAppointmentFinish = null;
    target.tvSkillBrowseNum = null;
    target.tvMyskill = null;
    target.tvSkillMake = null;

    // Each clickable view gets its listener removed before the binding drops its own reference,
    // since the field is the only handle to the view for these nine click-only ids.
    personmsgView.setOnClickListener(null);
    personmsgView = null;
    mwalletView.setOnClickListener(null);
    mwalletView = null;
    promotView.setOnClickListener(null);
    promotView = null;
    xitongshezhiView.setOnClickListener(null);
    xitongshezhiView = null;
    headphotoView.setOnClickListener(null);
    headphotoView = null;
    editView.setOnClickListener(null);
    editView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    ivSwitchbtnVoiceView.setOnClickListener(null);
    ivSwitchbtnVoiceView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    ivSwitchbtnVideoView.setOnClickListener(null);
    ivSwitchbtnVideoView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    ivSwitchbtnChatView.setOnClickListener(null);
    ivSwitchbtnChatView = null;
    rlMyappointmentView.setOnClickListener(null);
    rlMyappointmentView = null;
    llAppointmentOneView.setOnClickListener(null);
    llAppointmentOneView = null;
    llAppointmentTwoView.setOnClickListener(null);
    llAppointmentTwoView = null;
    llAppointmentThreeView.setOnClickListener(null);
    llAppointmentThreeView = null;
    rlMyskillView.setOnClickListener(null);
    rlMyskillView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    girlBeautyView.setOnClickListener(null);
    girlBeautyView = null;
    llJiedanAuhtView.setOnClickListener(null);
    llJiedanAuhtView = null;
    llAutonyAuthView.setOnClickListener(null);
    llAutonyAuthView = null;

    // Cleared last, so the already-cleared check at the top only trips once every step above has
    // run.
    this.target = null;
  }
}
