/*
 * Shows a bottom popup panel of gifts spread over paged grids, lets the user pick one and pay for
 * it to a target user, and passes the outcome on as a chat gift message. Either ShowGiftPannel
 * overload stores the caller's activity, anchor view and target fields, then starts background
 * requests whose replies return to the shared NetworkHandler. HandleMessage chains the balance
 * reply into the gift-list request and opens the panel once the list arrives. The grid click
 * listeners, the pay button and the reply handlers all share the selected index pos, the page
 * index current and shangList. One instance is kept in sInstance; it may be shown once and is
 * replaced by a fresh one when its panel is dismissed, while SendGift and the static search
 * methods send their replies to a handler the caller supplies.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;
import com.net.mashangjian.moduleE.ui.MyWallet_Recharge_Zuanshi;
import com.net.mashangjian.redirect.resolverA.getset.Gift_01162;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.GridViewAdapter_01196;
import com.net.mashangjian.redirect.resolverB.openfire.Model.ChatModel.ChatModelImpl;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.net.mashangjian.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义弹窗
 */
public class GiftPannelManager_01205 {
    public static final int item_grid_num = 8;//一个GridView中最多有多少个项目
    /**
     * Created eagerly at class load; when the constructor runs here sInstance is still null, so
     * the shown-once check passes.
     */
    private static GiftPannelManager_01205 sInstance = new GiftPannelManager_01205();
    private PopupWindow mGiftWindow;//礼物面板
    /**
     * Number of grid pages, computed in setGridView from the list size; setOvalLayout adds one
     * indicator dot per page.
     */
    private int pageSize = 0;
    /**
     * Holds one inflated GridView per page, handed to the ViewPager adapter.
     */
    private List<View> gridList = new ArrayList<>();
    private ViewPager viewpager;
    private LinearLayout idotLayout;
    /**
     * Page whose dot is currently highlighted, so setOvalLayout can reset it when another page is
     * selected.
     */
    private int curIndex = 0;
    /**
     * Gift list taken from reply 8; indexed by pos when paying and when building chat messages.
     */
    private List<Gift_01162> shangList;
    private Activity mGiftPanelActivity;
    private TextView yue;
    private View popRoot;
    private PopupWindow chargeWindow;
    private Intent intent;
    /**
     * Receives every reply of the requests started with it: balance, gift list and payment. A
     * Handler built with the no-argument constructor binds to the looper of the thread that
     * constructs the instance.
     */
    private Handler handler = new NetworkHandler();
    private String userid, targetid, targetname, targetphoto;
    /**
     * Balance text from reply 1, shown in the panel and passed to the recharge screen; on a fresh
     * instance it stays empty if only the seven-argument overload is used.
     */
    private String revenue = "";
    /**
     * When false the panel hides the syli section; the six-argument overload always sets it true.
     */
    private boolean send = false;

    private GiftPannelManager_01205() {
        // Throws if the current instance has already shown its panel, so a new instance can only
        // be built once sInstance has been cleared or while it is still unshown; the dismiss
        // listener nulls sInstance before constructing for this reason.
        if (null != sInstance && sInstance.showed) {
            throw new RuntimeException("每个GiftPannelManager_01205的实例都只能显示一次！请使用GiftPannelManager_01205.getInstance()获得安全的实例！");
        }
        sInstance = this;
    }

    /**
     * Returns the current instance; after a dismissal this is the fresh replacement, so an old
     * reference no longer matches it.
     */
    public static GiftPannelManager_01205 getInstance() {
        return sInstance;
    }

    /**
     * 送出礼物
     */
    public void ShowGiftPannel(Activity activity, View parent, String userid, final String targetid, String name, String photo) {
        // Sending entry point: stores the target fields that the pay and chat steps read later,
        // then asks for the balance first; the gift list is requested only when the balance reply
        // (message 1) arrives.
        this.mGiftPanelActivity = activity;
        popRoot = parent;
        this.userid = userid;
        this.targetid = targetid;
        this.targetname = name;
        this.targetphoto = photo;
        send = true;

        //请求参数
        String str_refer_balance = SpUtils.getString(activity, "openid");
        //封装数据
        Map<String, Object> data = new HashMap<>();
        // The balance request is keyed by the openid saved in SpUtils, not by the userid argument.
        data.put("wx_id", str_refer_balance);

        //创建线程实例
        UsersThread_chat thread = new UsersThread_chat("refer_balance", data, handler);
        //开启线程
        Thread thread_start = new Thread(thread.runnable);
        thread_start.start();

    }

    /**
     * 查看赏礼或求赏
     */
    public void ShowGiftPannel(Activity activity, View parent, String userid, final String targetid, String name, String photo, boolean send) {
        // Skips the balance request and goes straight to the gift list for UserManage.userid; send
        // decides whether the syli section stays visible.
        this.mGiftPanelActivity = activity;
        popRoot = parent;
        this.userid = userid;
        this.targetid = targetid;
        this.targetname = name;
        this.targetphoto = photo;
        this.send = send;

        //请求参数
        String mode_reward_gift = "reward_gift";
        String[] params_reward_gift = new String[]{"" + UserManage.userid};

        //创建线程实例
        UsersThread_01196 thread = new UsersThread_01196(mode_reward_gift, params_reward_gift, handler);

        //开启线程
        Thread thread_start = new Thread(thread.runnable);
        thread_start.start();
    }

    /**
     * 当前用户给其他人送礼物
     *
     * @param senduserid  发送方用户id
     * @param acceptuerid 接收方用户id
     * @param money       礼物价钱
     * @param productid   数据库礼物id
     * @param handlerx    请求线程结果回调
     */
    public void SendGift(Activity activity, String senduserid, String acceptuerid, String money, String productid, Handler handlerx) {

        // Needs an activity from either the argument or an earlier ShowGiftPannel call; a stored
        // activity is kept, and the argument is used only when none is stored.
        if ((activity == null) && (mGiftPanelActivity == null)) {
            throw new NullPointerException("这条请求需要activity");
        }
        if (mGiftPanelActivity == null) {
            mGiftPanelActivity = activity;
        }
        //请求参数
        String mode_zhongchou_list = "give_gift";
        // Parameter order for give_gift: sender, receiver, price, gift id. The reply goes to
        // handlerx, not NetworkHandler, so this call does not trigger the chat message or the
        // charge dialog.
        String[] params_zhongchou_list = new String[]{senduserid, acceptuerid, money, productid};

        LogDetect.send("01205", "赠送礼物， 参数：" + params_zhongchou_list[0] + "   " + params_zhongchou_list[1] + "   " + params_zhongchou_list[2] + "    " + params_zhongchou_list[3]);

        //创建线程实例
        UsersThread_01196 thread = new UsersThread_01196(mode_zhongchou_list, params_zhongchou_list, handlerx);
        //开启线程
        Thread thread_start = new Thread(thread.runnable);
        thread_start.start();
    }

    /**
     * 当前用户给其他用户求打赏，发送当前选中的礼物
     */
    public void SendAskGift(String senduserid, String acceptuerid, String productid, Handler handlerx) {
        //消息对象
        ChatModelImpl sendExchangeTextM = new ChatModelImpl(mGiftPanelActivity, targetid, targetphoto, targetname);

        // Requires a panel to have loaded shangList and set the target fields; the message carries
        // the selected gift as id, name, price and photo joined by commas, tagged msg_apply_gift.
        sendExchangeTextM.sendGiftM(shangList.get(pos).getGift_ID() + "," + shangList.get(pos).getGift_name()
                + "," + shangList.get(pos).getGift_price() + "," + shangList.get(pos).getGift_photo(), "msg_apply_gift");

        Toast.makeText(mGiftPanelActivity, "求赏已发出！", Toast.LENGTH_LONG).show();
    }

    /**
     * 查询求赏记录或赏礼记录
     *
     * @param userid       用户ID
     * @param send         是否为发送方
     * @param handlerInput 请求线程结果回调
     */
    public static void SearchUserGiftRecord(String userid, boolean send, Handler handlerInput) {
        //请求参数
        String mode_searchbyphone_list = "gift_record";//查询赏赠记录
        // The third parameter marks the side: send true gives "0", false gives "1"; the first slot
        // is left empty.
        String[] params_state_list = new String[]{"", userid, send ? "0" : "1"};
        //创建线程实例
        UsersThread_01196 thread = new UsersThread_01196(mode_searchbyphone_list, params_state_list, handlerInput);
        //开启线程
        Thread thread_start = new Thread(thread.runnable);
        thread_start.start();
    }

    /**
     * 查询求赏赠礼数量
     *
     * @param userid       用户ID
     * @param send         是否为发送方
     * @param handlerInput 请求线程结果回调
     */
    public static void SearchUserGiftCount(String userid, boolean send, Handler handlerInput) {
        //请求参数
        String mode_searchbyphone_list = "gift_count";
        // Uses the same parameter layout as SearchUserGiftRecord, under the gift_count mode.
        String[] params_state_list = new String[]{"", userid, send ? "0" : "1"};
        //创建线程实例
        UsersThread_01196 thread = new UsersThread_01196(mode_searchbyphone_list, params_state_list, handlerInput);
        //开启线程
        Thread thread_start = new Thread(thread.runnable);
        thread_start.start();
    }

    private void setGridView() {
        //根据数据源设置多少页
        pageSize = shangList.size() % item_grid_num == 0 ? shangList.size() / item_grid_num : shangList.size() / item_grid_num + 1;
        LogDetect.send(LogDetect.DataType.basicType, "01162------数组size", shangList.size());
        LogDetect.send(LogDetect.DataType.basicType, "01162------页数", pageSize);
        arr = new GridViewAdapter_01196[pageSize];
        for (int i = 0; i < pageSize; i++) {
            GridView gridview = (GridView) LayoutInflater.from(mGiftPanelActivity).inflate(R.layout.gridview_01162, viewpager, false);
            // Each page's adapter receives the whole list plus its page index i, and is kept in
            // arr so selection changes can refresh it.
            adapter = new GridViewAdapter_01196(mGiftPanelActivity.getApplicationContext(), shangList, i);
            gridview.setAdapter(adapter);
            arr[i] = adapter;
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection index comes from the item id rather than the in-page position
                    // and is used as an index into the full shangList, so this depends on the
                    // adapter returning list-wide ids.
                    pos = Integer.parseInt(String.valueOf(id));
                    shangList.get(Integer.parseInt(String.valueOf(id))).getGift_ID();

                    // Clearing every flag before setting one keeps at most one gift selected
                    // across all pages.
                    for (int j = 0; j < shangList.size(); j++) {
                        shangList.get(j).setIsselect(false);
                    }
                    shangList.get(Integer.parseInt(String.valueOf(id))).setIsselect(true);
                    // Only the visible page is redrawn here; the other pages show the cleared flag
                    // once setOvalLayout's listener refreshes all adapters on a page change.
                    arr[current].notifyDataSetChanged();
                }
            });
            gridList.add(gridview);
        }
        viewpager.setAdapter(new ViewPagerAdapter(gridList, mGiftPanelActivity));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so that a click refreshes the matching adapter in arr.
                current = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private GridViewAdapter_01196 adapter;
    private GridViewAdapter_01196[] arr;
    private int current = 0;
    /**
     * Starts at 0, so paying without tapping any grid item uses the first gift.
     */
    private int pos = 0; //当前选中的GridView项目

    private void showPopupspWindow(View parent) {
        //设置contentView
        LayoutInflater layoutInflater = (LayoutInflater) mGiftPanelActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.a1_onetoonegift, null);

        viewpager = (ViewPager) contentView.findViewById(R.id.viewpager);
        idotLayout = (LinearLayout) contentView.findViewById(R.id.idotlayout);
        TextView tvcancel = (TextView) contentView.findViewById(R.id.cancel);
        RelativeLayout rlpreferential = (RelativeLayout) contentView.findViewById(R.id.syli);
        LinearLayout llRecharge = (LinearLayout) contentView.findViewById(R.id.ll_recharge);//钻石充值
        // The balance from reply 1 is set when the panel is built; it is not updated while the
        // panel is open.
        yue = (TextView) contentView.findViewById(R.id.yue);
        //余额
        yue.setText(revenue);

        if (send == false) {
            rlpreferential.setVisibility(View.GONE);
        }

        //赏他
        tvcancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Pays for the gift at pos to the stored target. Dismissing replaces sInstance,
                // but the reply still reaches this instance's handler, which still holds
                // shangList, pos and the target fields.
                pay_gift(UserManage.userid, targetid, shangList.get(pos).getGift_ID());
                mGiftWindow.dismiss();
            }
        });
        //充值
        llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(mGiftPanelActivity, MyWallet_Recharge_Zuanshi.class);
                // The recharge screen receives the balance text under the key money.
                intent.putExtra("money", revenue);
                mGiftPanelActivity.startActivity(intent);
                mGiftWindow.dismiss();
            }
        });


        // Grid pages must exist before setOvalLayout runs, because it adds one dot per page and
        // its listener reads arr.
        setGridView();
        setOvalLayout();
        LogDetect.send(LogDetect.DataType.basicType, "01205", "点击了");

        // Full width and content height, focusable; shown at the bottom centre of the anchor's
        // window.
        mGiftWindow = new PopupWindow(contentView, ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mGiftWindow.setFocusable(true);
        mGiftWindow.setOutsideTouchable(true);
        // A background is set together with outside-touchable so that a touch outside the panel
        // dismisses it.
        mGiftWindow.setBackgroundDrawable(new BitmapDrawable());
        mGiftWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        LogDetect.send(LogDetect.DataType.basicType, "01205", "点击了");

        mGiftWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cleared first because the constructor throws while sInstance is an instance that
                // has already been shown; the new instance starts with empty fields and showed
                // false.
                sInstance = null;
                sInstance = new GiftPannelManager_01205();//关闭面板后，重新创建实例
            }
        });
        LogDetect.send(LogDetect.DataType.basicType, "01205", "点击了");
        // Marks this instance as shown, so building another instance while this one is still in
        // sInstance throws.
        this.showed = true;
    }

    private void setOvalLayout() {
        for (int i = 0; i < pageSize; i++) {
            // Dots are added in page order, so each child index equals its page index.
            idotLayout.addView(LayoutInflater.from(mGiftPanelActivity).inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        idotLayout.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Refreshes every page so that selection flags changed on another page are drawn.
                for (int i = 0; i < arr.length; i++) {
                    arr[i].notifyDataSetChanged();
                }

                // 取消圆点选中
                idotLayout.getChildAt(curIndex)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                // 圆点选中
                idotLayout.getChildAt(position)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                // Remembered so the next page selection can reset this dot.
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Insufficient-balance dialog opened from reply 9 with success "0"; the activity window stays
     * dimmed while it is open.
     */
    private void showPopupspWindow_charge(View parent) {
        //设置contentView
        LayoutInflater layoutInflater = (LayoutInflater) mGiftPanelActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.showpopupspwindow_charge_01201, null);
        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
        TextView tt = (TextView) contentView.findViewById(R.id.tt);
        TextView charge = (TextView) contentView.findViewById(R.id.charge);
        TextView earn = (TextView) contentView.findViewById(R.id.earn);
        tt.setText("余额不足，请充值哦~");
        earn.setVisibility(View.VISIBLE);
        charge.setVisibility(View.VISIBLE);
        // Only the charge and earn buttons are shown; confirm is hidden.
        confirm.setVisibility(View.GONE);
        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which restores window opacity before
                // the wallet screen opens with style set to 钱包.
                chargeWindow.dismiss();
                //跳转到钱包界面
                intent = new Intent();
                intent.setClass(mGiftPanelActivity, my_wallet_01182.class);
                intent.putExtra("style", "钱包");
                mGiftPanelActivity.startActivity(intent);
            }
        });
        earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chargeWindow.dismiss();
            }
        });
        //创建实例
        chargeWindow = new PopupWindow(contentView, ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        chargeWindow.setFocusable(true);
        //获取当前窗口属性
        WindowManager.LayoutParams lp = mGiftPanelActivity.getWindow().getAttributes();
        //设置窗口透明度
        lp.alpha = 0.4f;
        //应用窗口透明度
        mGiftPanelActivity.getWindow().setAttributes(lp);
        //设置背景
        chargeWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //设置显示位置
        WindowManager manager = (WindowManager) mGiftPanelActivity.getSystemService(Context.WINDOW_SERVICE);
        int xPos = manager.getDefaultDisplay().getWidth() / 2 - chargeWindow.getWidth() / 2;
        // Centred in the anchor's window; the activity window was dimmed to alpha 0.4 just before
        // this.
        chargeWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        chargeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whenever the dialog closes, whichever way it was closed.
                WindowManager.LayoutParams lp = mGiftPanelActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mGiftPanelActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mGiftPanelActivity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 从服务器获取到了数据
     */
    private class NetworkHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Hands off to the outer method so that every reply goes through one switch on
            // msg.what.
            HandleMessage(msg);
        }
    }

    /**
     * 子线程回调回来的数据
     *
     * @param msg 回调消息
     */
    private void HandleMessage(Message msg) {
        // Replies handled: 1 balance, 8 gift list, 9 payment result JSON, 2 send success; any
        // other code is ignored.
        switch (msg.what) {
            case 1:
                // Stores the balance and then requests the gift list, so the panel opens only
                // after both replies have arrived.
                revenue = (String) msg.obj;

                //请求参数
                String mode_zhongchou_list = "reward_gift";
                String[] params_zhongchou_list = new String[]{"" + UserManage.userid};

                //创建线程实例
                UsersThread_01196 thread = new UsersThread_01196(mode_zhongchou_list, params_zhongchou_list, handler);
                //开启线程
                Thread thread_start = new Thread(thread.runnable);
                thread_start.start();


                break;
            case 8://获取列表的回调
                // Logs an analytics event each time a gift list arrives.
                MobclickAgent.onEvent(mGiftPanelActivity, "give_reward");
                shangList = (List<Gift_01162>) msg.obj;

                // The panel opens only when at least one gift arrives. With a null or empty list
                // nothing is shown. This also guarantees pageSize is at least 1 for
                // setOvalLayout.
                if (shangList != null && shangList.size() >= 1) {
                    showPopupspWindow(popRoot);
                }
                break;
            case 9:
                String backCheckGift = (String) msg.obj;
                try {
                    // A malformed body or a missing success key throws JSONException, which is
                    // only printed, so no toast or dialog appears.
                    JSONObject jsonObject = new JSONObject(backCheckGift);
                    String str_success = jsonObject.getString("success");
                    // Outcome by success value: "0" opens the charge dialog, "1" sends the gift
                    // chat message, "2" reports an error; any other value does nothing.
                    switch (str_success) {
                        case "0":
                            // runOnUiThread runs the block on the activity's UI thread, directly
                            // if the call is already on that thread, so the views are touched
                            // there.
                            mGiftPanelActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPopupspWindow_charge(popRoot);
                                    Toast.makeText(mGiftPanelActivity, "余额不足，请充值！", Toast.LENGTH_LONG).show();
                                }
                            });

                            break;
                        case "1":
                            mGiftPanelActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //消息对象
                                    ChatModelImpl sendExchangeTextM = new ChatModelImpl(mGiftPanelActivity, targetid, targetphoto, targetname);

                                    // Tells the target in chat which gift was sent, as
                                    // id,name,price,photo tagged msg_send_gift; the selection at
                                    // pos is read when the block runs.
                                    sendExchangeTextM.sendGiftM(shangList.get(pos).getGift_ID() + "," + shangList.get(pos).getGift_name()
                                            + "," + shangList.get(pos).getGift_price() + "," + shangList.get(pos).getGift_photo(), "msg_send_gift");

                                    Toast.makeText(mGiftPanelActivity, "赠送成功！", Toast.LENGTH_LONG).show();
                                }
                            });

                            break;
                        case "2":
                            mGiftPanelActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mGiftPanelActivity, "赠送异常！", Toast.LENGTH_LONG).show();
                                }
                            });


                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Sends the same chat message and toast as success "1" in reply 9.
                MobclickAgent.onEvent(mGiftPanelActivity, "give_reward_success");

                mGiftPanelActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //消息对象
                        ChatModelImpl sendExchangeTextM = new ChatModelImpl(mGiftPanelActivity, targetid, targetphoto, targetname);

                        sendExchangeTextM.sendGiftM(shangList.get(pos).getGift_ID() + "," + shangList.get(pos).getGift_name()
                                + "," + shangList.get(pos).getGift_price() + "," + shangList.get(pos).getGift_photo(), "msg_send_gift");

                        Toast.makeText(mGiftPanelActivity, "赠送成功！", Toast.LENGTH_LONG).show();
                    }
                });
                break;
        }
    }

    /**
     * 点对点礼物检查并执行是否赠送
     */
    private void pay_gift(int user_id, String target_id, String gift_id) {
        //封装数据
        Map<String, Object> data = new HashMap<>();
        // user_id is the numeric UserManage.userid; the result returns through the shared handler
        // of this instance.
        data.put("user_id", user_id);
        data.put("target_id", target_id);
        data.put("gift_id", gift_id);

        //创建实例
        UsersThread_chat thread = new UsersThread_chat("pay_gift", data, handler);
        //开启子线程
        Thread thread_start = new Thread(thread.runnable);
        thread_start.start();
    }

    /**
     * Set once the panel is shown; the constructor checks it on the current sInstance.
     */
    private boolean showed = false;
}
