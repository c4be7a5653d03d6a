/*
 * Butter Knife binding for Aipeng_fragement. The constructor looks up every bound view in source,
 * stores each one in the matching field of the target, and attaches click listeners that forward
 * to target.onClick. The five clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind nulls the target's view fields, removes the listeners,
 * and then drops the target, so it can run only once.
 */
package com.net.mashangjian.moduleMain.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Set in the constructor and cleared by unbind; a null value marks the bindings as already
 * released.
 */
public class Aipeng_fragement_ViewBinding<T extends Aipeng_fragement> implements Unbinder {
  protected T target;

  /**
   * This field and the four below hold the views that got click listeners, so unbind can find them
   * again without going through the target.
   */
  private View talkFreelyView;

  private View askChatView;

  private View chooseChatView;

  private View newsView;

  private View personalCenterView;

  /**
   * Each lookup is a required one, so a missing id in the inflated layout makes Butter Knife throw
   * here rather than leave a field null. The lookups fill the target's fields in layout order.
   */
  public Aipeng_fragement_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.chat_free_photo = finder.findRequiredViewAsType(source, R.id.chat_free_photo, "field 'chat_free_photo'", ImageView.class);
    target.chat_free = finder.findRequiredViewAsType(source, R.id.chat_free, "field 'chat_free'", TextView.class);
    // For clickable views the view is fetched once, cast into the typed field, and then reused as
    // the listener host. The field and the listener therefore refer to the same object.
    view = finder.findRequiredView(source, R.id.talk_freely, "field 'talk_freely' and method 'onClick'");
    target.talk_freely = finder.castView(view, R.id.talk_freely, "field 'talk_freely'", LinearLayout.class);
    talkFreelyView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. All five
    // listeners call the same target.onClick, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ask_chat_photo = finder.findRequiredViewAsType(source, R.id.ask_chat_photo, "field 'ask_chat_photo'", ImageView.class);
    target.ask_talk = finder.findRequiredViewAsType(source, R.id.ask_talk, "field 'ask_talk'", TextView.class);
    view = finder.findRequiredView(source, R.id.ask_chat, "field 'ask_chat' and method 'onClick'");
    target.ask_chat = finder.castView(view, R.id.ask_chat, "field 'ask_chat'", LinearLayout.class);
    askChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.select_chat_photo = finder.findRequiredViewAsType(source, R.id.select_chat_photo, "field 'select_chat_photo'", ImageView.class);
    target.select_chat = finder.findRequiredViewAsType(source, R.id.select_chat, "field 'select_chat'", TextView.class);
    view = finder.findRequiredView(source, R.id.choose_chat, "field 'choose_chat' and method 'onClick'");
    target.choose_chat = finder.castView(view, R.id.choose_chat, "field 'choose_chat'", LinearLayout.class);
    chooseChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.message_photo = finder.findRequiredViewAsType(source, R.id.message_photo, "field 'message_photo'", ImageView.class);
    // The field name hd does not match the layout id it is bound to, tv_noread.
    target.hd = finder.findRequiredViewAsType(source, R.id.tv_noread, "field 'hd'", TextView.class);
    target.messages = finder.findRequiredViewAsType(source, R.id.messages, "field 'messages'", TextView.class);
    view = finder.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
    target.news = finder.castView(view, R.id.news, "field 'news'", RelativeLayout.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_center_photo = finder.findRequiredViewAsType(source, R.id.my_center_photo, "field 'my_center_photo'", ImageView.class);
    target.my_center = finder.findRequiredViewAsType(source, R.id.my_center, "field 'my_center'", TextView.class);
    view = finder.findRequiredView(source, R.id.personal_center, "field 'personal_center' and method 'onClick'");
    target.personal_center = finder.castView(view, R.id.personal_center, "field 'personal_center'", LinearLayout.class);
    personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // navigation_bar is bound as a field only and gets no listener, so unbind has nothing to
    // detach for it.
    target.navigation_bar = finder.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigation_bar'", RelativeLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frame = null;
    target.chat_free_photo = null;
    target.chat_free = null;
    target.talk_freely = null;
    target.ask_chat_photo = null;
    target.ask_talk = null;
    target.ask_chat = null;
    target.select_chat_photo = null;
    target.select_chat = null;
    target.choose_chat = null;
    target.message_photo = null;
    target.hd = null;
    target.messages = null;
    target.news = null;
    target.my_center_photo = null;
    target.my_center = null;
    target.personal_center = null;
    target.navigation_bar = null;

    // Listeners are removed only after the fields are cleared; removing them stops the views from
    // keeping the target reachable through the anonymous listeners.
    talkFreelyView.setOnClickListener(null);
    talkFreelyView = null;
    askChatView.setOnClickListener(null);
    askChatView = null;
    chooseChatView.setOnClickListener(null);
    chooseChatView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;

    this.target = null;
  }
}
