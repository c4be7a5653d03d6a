/*
 * Each of the five tabs has one slot in the tabs array and one in pages, both in the order of
 * SELECT, so an index from a name, a click or newPage means the same tab everywhere.
 * initEventAndData registers the message receiver and opens the first tab. showTab does all page
 * switching in one fragment transaction. The unread badge is counted again on each broadcast and
 * on each resume, and the receiver is dropped in onDestroy.
 */
package com.net.mashangjian.moduleMain.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Chat_main;
import com.net.mashangjian.moduleB.ui.Appointment_main;
import com.net.mashangjian.moduleC.ui.RobOrderHall;
import com.net.mashangjian.moduleD.ui.Message_page;
import com.net.mashangjian.moduleE.ui.Personal_center;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.ChatMsgDao;

import java.util.Arrays;

/**
 * The main screen: a bottom bar of five tabs over a frame that shows the chosen tab's page. The
 * "select" extra names the tab to open on (聊场, 求撩, 约单, 消息, 我的); no name opens 聊场.
 */
public class Aipeng_fragement extends BaseActivity {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.chat_free_photo)
    ImageView chat_free_photo;
    @BindView(R.id.chat_free)
    TextView chat_free;
    @BindView(R.id.talk_freely)
    LinearLayout talk_freely;
    @BindView(R.id.ask_chat_photo)
    ImageView ask_chat_photo;
    @BindView(R.id.ask_talk)
    TextView ask_talk;
    @BindView(R.id.ask_chat)
    LinearLayout ask_chat;
    @BindView(R.id.select_chat_photo)
    ImageView select_chat_photo;
    @BindView(R.id.select_chat)
    TextView select_chat;
    @BindView(R.id.choose_chat)
    LinearLayout choose_chat;
    @BindView(R.id.message_photo)
    ImageView message_photo;
    @BindView(R.id.tv_noread)
    TextView hd;
    @BindView(R.id.messages)
    TextView messages;
    @BindView(R.id.news)
    RelativeLayout news;
    @BindView(R.id.my_center_photo)
    ImageView my_center_photo;
    @BindView(R.id.my_center)
    TextView my_center;
    @BindView(R.id.personal_center)
    LinearLayout personal_center;
    @BindView(R.id.navigation_bar)
    RelativeLayout navigation_bar;

    /**
     * Order matters: index i names SELECT[i], tabs[i], pages[i] and case i of newPage, so a new
     * tab has to be added in the same place in SELECT, tabs and newPage.
     */
    private static final String[] SELECT = {"聊场", "求撩", "约单", "消息", "我的"};
    /**
     * Every slot starts null. It is filled the first time its tab is shown and then kept, so a
     * page's state survives tab switches.
     */
    private final Fragment[] pages = new Fragment[SELECT.length];
    private View[] tabs;

    @Override
    protected int onLayout() {
        return R.layout.activity_aipeng_fragement;
    }

    /** A message came in or was read: the unread count on the 消息 tab changes. */
    private final BroadcastReceiver msgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showUnread();
        }
    };

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(msgReceiver, new IntentFilter("com.android.qq.msgoper"));
        // Built after the views are bound so that none of its entries is null. Its order must
        // follow SELECT.
        tabs = new View[]{talk_freely, ask_chat, choose_chat, news, personal_center};
        // indexOf gives -1 for a missing or unknown name, and max turns that into 0. For example,
        // "消息" opens tab 3, and no extra opens tab 0.
        showTab(Math.max(0, Arrays.asList(SELECT).indexOf(getIntent().getStringExtra("select"))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts again each time the screen comes back, as well as on each broadcast.
        showUnread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgReceiver);
    }

    private void showUnread() {
        // Counts for the signed-in user, whose id is turned into text for the lookup. The query
        // runs on the main thread on every call.
        int unread = new ChatMsgDao(this).hasnoread(UserManage.userid + "");
        hd.setText(String.valueOf(unread));
        // A count of 0 hides the badge instead of showing "0".
        hd.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.talk_freely, R.id.ask_chat, R.id.choose_chat, R.id.news, R.id.personal_center})
    public void onClick(View v) {
        // Matches the clicked view by identity against tabs. A view that is not in the array
        // changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /** Marks the tab and shows its page, made once and then kept. */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // Every other page that has been made is hidden, not removed, so it keeps its views.
            // Pages that were never made are skipped.
            if (pages[i] != null && i != index) {
                ft.hide(pages[i]);
            }
        }
        if (pages[index] == null) {
            pages[index] = newPage(index);
            // When newPage gives null, nothing is added and the frame shows nothing for this tab.
            // The slot stays null, so the next visit tries again.
            if (pages[index] != null) {
                ft.add(R.id.frame, pages[index]);
            }
        } else {
            ft.show(pages[index]);
        }
        // All the hides plus the single show or add are committed together, so the switch happens
        // in one step.
        ft.commit();
    }

    /** The page of each tab; a tab whose page is not in the app yet stays empty. */
    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new Chat_main();
            case 1:
                return new Appointment_main();
            case 2:
                return new RobOrderHall();
            case 3:
                return new Message_page();
            case 4:
                return new Personal_center();
            default:
                return null;
        }
    }
}
