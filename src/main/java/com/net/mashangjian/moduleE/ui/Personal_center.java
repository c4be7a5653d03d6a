/*
 * Fragment that shows the signed-in user's profile, earnings, appointment and skill counts, and
 * the on/off state and price of voice, video and text chat. Each onResume starts five requests,
 * each on its own thread, and every request is handed requestHandler, which reads the replies by
 * message code and writes them into views and fields. Click handling reads those fields to choose
 * a screen or to build a setSwitch or setPrice request. The reply codes 3, 4 and 212 to 214 call
 * search_info again, so the screen is refreshed after a change. One popupWindow field is shared by
 * the three price pickers.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface4.PickView;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.net.mashangjian.redirect.resolverC.interface3.UserThread_01192;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01198C;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.MyDialog_01198;
import com.net.mashangjian.utils.StrUtils;
import com.net.mashangjian.utils.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Personal_center extends BaseFragment {
    @BindView(R.id.personmsg)
    LinearLayout personmsg;
    @BindView(R.id.mwallet)
    LinearLayout mwallet;
    @BindView(R.id.promot)
    LinearLayout promot;
    @BindView(R.id.xitongshezhi)
    LinearLayout xitongshezhi;
    @BindView(R.id.income_today)
    TextView income_today;
    /**
     * Holds the raw string of a 204 or 220 reply. Both cases write it, so it only reflects the
     * most recent of the two.
     */
    private String money_today;
    /**
     * Shared by the 206 and 211 reply cases. Each one replaces the list with the object carried by
     * its own message.
     */
    private ArrayList<Member_aipeng_01192> list;
    private DisplayImageOptions options;
    private ArrayList<User_01196> list1;
    private String money;
    private Intent intent;
    @BindView(R.id.idnum)
    TextView idnum;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.headphoto)
    ImageView headphoto;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.missed_call_text)
    TextView missed_call_text;
    @BindView(R.id.miss_num)
    TextView miss_num;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_switchbtn_voice)
    ImageView ivSwitchbtnVoice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_switchbtn_video)
    ImageView ivSwitchbtnVideo;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_switchbtn_chat)
    ImageView ivSwitchbtnChat;
    @BindView(R.id.tv_appointment_stay_true)
    TextView tvAppointmentStayTrue;
    @BindView(R.id.tv_appointment_doing)
    TextView tvAppointmentDoing;
    @BindView(R.id.tv_appointment_finish)
    TextView tvAppointmentFinish;
    @BindView(R.id.tv_skill_browse_num)
    TextView tvSkillBrowseNum;
    @BindView(R.id.tv_myskill)
    TextView tvMyskill;
    @BindView(R.id.tv_skill_make)
    TextView tvSkillMake;
    /**
     * Switch state from the last 206 reply: 1 when the server reports "1", otherwise 0. The click
     * handler sends the opposite value, so this must be current before the switch is tapped.
     */
    private int voiceStatus = 0;
    /**
     * Same 0/1 rule as voiceStatus, for the video switch and setSwitch type 1.
     */
    private int videoStatus = 0;
    /**
     * Same 0/1 rule as voiceStatus, for the chat switch and setSwitch type 2.
     */
    private int chatStatus = 0;

    /**
     * Scratch fields that reply cases 110 and 212 to 214 overwrite before parsing. Nothing carries
     * over between messages.
     */
    private JSONObject jsonObject;
    private String json;
    /**
     * Prices copied from a non-empty 211 reply, set only for channels whose label is not showing
     * the closed text.
     */
    private String v_price;
    private String i_price;
    private String m_price;

    /**
     * Parsed with StrUtils.StrToInt from the 206 reply's total-minutes string.
     */
    private int totle_min = 0;
    private String myphoto = "";
    /**
     * Filled from the 206 reply: revenue goes to the balance label and wallet to the income_today
     * label. Both start as "" and are passed unchanged to MyWallet.
     */
    private String revenue = "";
    private String wallet = "";
    /**
     * Created again each time a price picker opens. The confirm, cancel and touch listeners read
     * this field when they fire, so they act on the window opened most recently.
     */
    private PopupWindow popupWindow;
    /**
     * Picker selections, reset to the first item each time their popup opens. The confirm buttons
     * parse them with StrUtils.StrToInt.
     */
    private String chooseVoice = "0";
    private String chooseVideo = "0";
    private String mitem = "0";
    /**
     * From reply 5. It stays 0 until that reply arrives, and 0 sends the order-auth tap to
     * OrderAuth rather than the status screen.
     */
    private int is_authenticated;
    /**
     * Reply 5 stores "" here when the JSON field is null. The value is passed to OrderAuth_status.
     */
    private String refusal;
    private String realName;
    /**
     * From reply 6. Only 1 opens AutonymAuth_status; 0, the default, opens AutonymAuth.
     */
    private int is_autonymAuth;

    /**
     * Supplies the layout resource for the fragment's view.
     */
    @Override
    protected int onLayout() {
        return R.layout.activity_personal_center;
    }

    /**
     * Builds the progress dialog. The switch clicks show it, and reply cases 3 and 220 dismiss it,
     * so it must exist before any of those run.
     */
    @Override
    protected void initEventAndData() {
        myDialog_01198 = new MyDialog_01198(mContext);

    }

    /**
     * Runs on every return to the screen, so all data is reloaded each time. The five requests
     * start on separate threads, and their replies can reach requestHandler in any order.
     */
    @Override
    public void onResume() {
        search_info();
        myAppointment_info();
        mySkill_info();
        realname_status();
        accept_order_detail();
        // The requests are started before the superclass's onResume runs.
        super.onResume();
    }

    /**
     * Starts the profile lookup on a new thread through UserThread_01192, using mode "search_info"
     * and the user id as its only string parameter. Reply cases 3, 4, 212 to 214 and 220 all call
     * this again to refresh the screen.
     */
    public void search_info() {
        String mode = "search_info";
        // The numeric user id is turned into a string, because this thread class takes a String
        // array.
        String[] params = {UserManage.userid + ""};
        UserThread_01192 task = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }

    /**
     * Asks for appointment counts with a map holding user_id, on its own thread. The handler
     * comments label case 1 as the appointment list.
     */
    public void myAppointment_info() {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", UserManage.userid);
        UsersThread_self task = new UsersThread_self("myAppointment_info", param, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }

    /**
     * Asks for skill statistics keyed by user_id, on its own thread. The handler comments label
     * case 2 as the skill data.
     */
    public void mySkill_info() {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", UserManage.userid);
        UsersThread_self task = new UsersThread_self("mySkill_info", param, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }

    /**
     * Sends "accept_order_detail" with user_id through UsersThread_self, on its own thread, like
     * the other map-based requests.
     */
    private void accept_order_detail() {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", UserManage.userid);
        UsersThread_self task = new UsersThread_self("accept_order_detail", param, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }

    /**
     * Sends "realname_status" with user_id on its own thread. Reply cases 5 and 6 fill the
     * authentication fields that onViewClicked reads.
     */
    private void realname_status() {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", UserManage.userid);
        UsersThread_self task = new UsersThread_self("realname_status", param, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }


    /**
     * Asks the server to change one switch. The type is 0 for voice, 1 for video and 2 for chat,
     * as onViewClicked passes them. The status is the target state, 1 for open and 0 for closed.
     */
    public void setSwitch(int type, int status) {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", UserManage.userid);
        param.put("type", type);
        param.put("status", status);
        UsersThread_self task = new UsersThread_self("setSwitch", param, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }

    /**
     * Asks the server to store a new price. The type uses the same 0/1/2 mapping as setSwitch, and
     * the price is the picker value already parsed to an int.
     */
    public void setPrice(int type, int price) {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", UserManage.userid);
        param.put("type", type);
        param.put("price", price);
        UsersThread_self task = new UsersThread_self("setPrice", param, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }

    /**
     * Same pattern as search_info, with mode "search_income_today". Reply 204 writes the result
     * into income_today.
     */
    public void search_income_today() {
        String mode = "search_income_today";
        String[] params = {UserManage.userid + ""};
        UserThread_01192 task = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }

    /**
     * Requests the balance with mode "sum_balance". Reply 205 shows "0" when the result is "" or
     * "null".
     */
    public void search_balance() {
        String mode = "sum_balance";
        String[] params = {UserManage.userid + ""};
        UserThread_01192 task = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();

    }

    /**
     * Sends the request through UsersThread_01198C with the user id. Reply case 110, labelled by
     * its comment as the missed-call count, sets the miss_num badge.
     */
    public void miss_call_num() {
        String mode = "//未接听数量";
        String[] params = {UserManage.userid + ""};
        UsersThread_01198C task = new UsersThread_01198C(mode, params, requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
    }


    /**
     * Builds and shows a centred, focusable picker for the voice price. Confirm dismisses it and
     * sends setPrice type 0; cancel only dismisses. The activity window is dimmed while the picker
     * is open and restored on any dismissal.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public void showPopupspWindowVoice(View parent) {
        //获取布局渲染起对象
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取PopuwindowView对象
        View layout = inflater.inflate(R.layout.price_tanchuang_01192, null);
        PickView pickView = (PickView) layout.findViewById(R.id.pickview);
        List<String> item = new ArrayList<>();
        // Eleven choices from 10 to 60 in steps of 5.
        item.add(0, "10");
        item.add(1, "15");
        item.add(2, "20");
        item.add(3, "25");
        item.add(4, "30");
        item.add(5, "35");
        item.add(6, "40");
        item.add(7, "45");
        item.add(8, "50");
        item.add(9, "55");
        item.add(10, "60");
        // The list is given to the picker before the selection is set, so index 0 refers to "10".
        pickView.setData(item);
        pickView.setSelected(0);
        // Kept in step with setSelected(0). Confirming without scrolling therefore sends 10 and
        // not a value left over from an earlier popup.
        chooseVoice = item.get(0);
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                chooseVoice = text;
            }
        });
        TextView shanchu = (TextView) layout.findViewById(R.id.confirm);
        shanchu.setOnClickListener(new View.OnClickListener() { //确定按钮

            @Override
            public void onClick(View view) {
                // Dismissing first runs the onDismiss listener, which restores the window alpha
                // before the request is sent.
                popupWindow.dismiss();
                // StrToInt turns the selection into an int. For example "25" becomes setPrice(0,
                // 25).
                setPrice(0, StrUtils.StrToInt(chooseVoice));

            }
        });
        TextView quxiao = (TextView) layout.findViewById(R.id.cancel);
        quxiao.setOnClickListener(new View.OnClickListener() { //取消按钮

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();

            }
        });

        //            创建PopupWindow实例
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Focus lets the popup take key and touch input, including dismissal with the back key.
        popupWindow.setFocusable(true);
        //背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Lowers the opacity of the whole activity window so the popup stands out. The onDismiss
        // listener sets it back to 1.
        lp.alpha = 0.6f;   //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        // A non-null background drawable lets PopupWindow close on touches outside it. Every
        // dismissal path then reaches onDismiss and restores the alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取当前Activity的WindowsManager对象
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int window_half_width = manager.getDefaultDisplay().getWidth() / 2;//屏幕二分之一的宽度
        int x = window_half_width - popupWindow.getWidth() / 2;
        //在指定位置显示popupwindow
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Registered after showAtLocation. It resets the window alpha to 1 whichever way the popup
        // closes: confirm, cancel, outside touch or a touch on the layout.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //此处需要设置回原来的不透明度
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;   //0.0-1.0
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        //触摸弹窗布局时关闭弹窗
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The isShowing check keeps a touch from dismissing a window that is already
                // closing.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Returning false leaves the touch unconsumed, so normal dispatch continues after
                // the dismiss call.
                return false;
            }
        });
    }

    /**
     * Same picker flow as the voice popup, but for the video price. Its choices fill chooseVideo,
     * and confirm sends setPrice type 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public void showPopupspWindowVideo(View parent) {
        //获取布局渲染起对象
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取PopuwindowView对象
        View layout = inflater.inflate(R.layout.price_tanchuang_01192, null);
        PickView pickView = (PickView) layout.findViewById(R.id.pickview);
        List<String> data = new ArrayList<>();
        // Nine choices from 20 to 100 in steps of 10.
        data.add(0, "20");
        data.add(1, "30");
        data.add(2, "40");
        data.add(3, "50");
        data.add(4, "60");
        data.add(5, "70");
        data.add(6, "80");
        data.add(7, "90");
        data.add(8, "100");
        pickView.setData(data);
        pickView.setSelected(0);
        // Resets chooseVideo to "20", the same item setSelected(0) shows.
        chooseVideo = data.get(0);
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                chooseVideo = text;

            }
        });
        TextView shanchu = (TextView) layout.findViewById(R.id.confirm);
        shanchu.setOnClickListener(new View.OnClickListener() { //确定按钮

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // For example, choosing "70" sends setPrice(1, 70).
                setPrice(1, StrUtils.StrToInt(chooseVideo));

            }
        });
        TextView quxiao = (TextView) layout.findViewById(R.id.cancel);
        quxiao.setOnClickListener(new View.OnClickListener() { //取消按钮

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();

            }
        });

        //            创建PopupWindow实例
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        //背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;   //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取当前Activity的WindowsManager对象
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int window_half_width = manager.getDefaultDisplay().getWidth() / 2;//屏幕二分之一的宽度
        int x = window_half_width - popupWindow.getWidth() / 2;
        //在指定位置显示popupwindow
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //此处需要设置回原来的不透明度
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;   //0.0-1.0
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        //触摸弹窗布局时关闭弹窗
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Picker for the text-chat price. Its selection is stored in mitem, and confirm sends setPrice
     * type 2. The rest of the window set-up matches the voice popup.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public void showPopupspWindowChat(View parent) {
        //获取布局渲染起对象
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取PopuwindowView对象
        View layout = inflater.inflate(R.layout.price_tanchuang_01192, null);
        PickView pickView = (PickView) layout.findViewById(R.id.pickview);
        List<String> data = new ArrayList<>();
        // UserManage.gender must be non-null here. When it equals "男" the list is "0" to "5";
        // otherwise it is "1" to "5". Only the first list offers 0, which reply 206 shows as "免费".
        if (UserManage.gender.equals("男")) {
            data.add(0, "0");
            data.add(1, "1");
            data.add(2, "2");
            data.add(3, "3");
            data.add(4, "4");
            data.add(5, "5");
        } else {
            data.add(0, "1");
            data.add(1, "2");
            data.add(2, "3");
            data.add(3, "4");
            data.add(4, "5");
        }

        pickView.setData(data);
        pickView.setSelected(0);
        // Matches setSelected(0), so an unchanged confirm sends the first value: 0 or 1, depending
        // on the gender branch.
        mitem = data.get(0);
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mitem = text;
            }
        });
        TextView shanchu = (TextView) layout.findViewById(R.id.confirm);
        shanchu.setOnClickListener(new View.OnClickListener() { //确定按钮

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // mitem holds the picked text. For example "3" becomes setPrice(2, 3).
                setPrice(2, StrUtils.StrToInt(mitem));

            }
        });
        TextView quxiao = (TextView) layout.findViewById(R.id.cancel);
        quxiao.setOnClickListener(new View.OnClickListener() { //取消按钮

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();

            }
        });

        //            创建PopupWindow实例
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        //背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;   //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取当前Activity的WindowsManager对象
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int window_half_width = manager.getDefaultDisplay().getWidth() / 2;//屏幕二分之一的宽度
        int x = window_half_width - popupWindow.getWidth() / 2;
        //在指定位置显示popupwindow
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //此处需要设置回原来的不透明度
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;   //0.0-1.0
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        //触摸弹窗布局时关闭弹窗
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * fragment. handleMessage runs there, which is where the views can be updated. The worker
     * threads started above send their replies here by message code.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes not listed fall through the switch and change nothing.
            switch (msg.what) {
                // Closes the dialog a switch click opened, then reloads the profile.
                case 3:
                    myDialog_01198.dismiss();
                    search_info();
                    break;
                // Reloads the profile and does nothing else.
                case 4:
                    search_info();
                    break;
                // Codes 212, 213 and 214 run the same steps: refresh the profile, parse the reply,
                // then toast according to the "success" field.
                case 212:
                    search_info();
                    json = (String) msg.obj;
                    jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "删除成功_____： ", jsonObject.getString("success"));
                        // Only the exact string "1" counts as success. Any other value shows the
                        // busy message.
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(mContext, "设置成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON only prints the stack trace. No toast
                        // appears, but the refresh above has already been started.
                        e.printStackTrace();
                    }
                    break;
                // Same handling as 212.
                case 213:
                    search_info();
                    json = (String) msg.obj;
                    jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "删除成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(mContext, "设置成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Same handling as 212.
                case 214:
                    search_info();
                    json = (String) msg.obj;
                    jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "删除成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(mContext, "设置成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The reply string "0" means failure and any other value means success. The
                // profile refresh is started before the toast either way.
                case 220:
                    money_today = (String) msg.obj;
                    search_info();
                    if (money_today.equals("0")) {
                        ToastUtil.show("设置失败，请稍后重试");
                    } else {
                        ToastUtil.show("设置成功");
                    }
                    // Dismissed on both outcomes, so the dialog shown by a switch click does not
                    // stay open.
                    myDialog_01198.dismiss();
                    break;
                // Writes the income figure to income_today. An empty string is shown as "0".
                case 204:
                    money_today = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "今日收入总额", "返回数据");
                    if (!money_today.equals("")) {
                        income_today.setText(money_today);
                    } else {
                        income_today.setText("0");
                    }
                    break;
                // Writes the balance label. Both the empty string and the literal text "null" are
                // shown as "0".
                case 205:
                    money = (String) msg.obj;
                    // The constant is placed first in each equals call.
                    if ("".equals(money) || "null".equals(money)) {
                        balance.setText("0");
                    } else {
                        balance.setText(money);
                    }
                    break;
                // Shows the first element of the user list. An empty list leaves every view and
                // field unchanged.
                case 206: //用户信息
                    list = (ArrayList<Member_aipeng_01192>) msg.obj;
                    // The empty test is the size check; an empty list takes the empty branch.
                    if (list.equals("") || list.size() == 0) {
                    } else {
                        Member_aipeng_01192 userInfor = list.get(0);
                        nickname.setText(userInfor.getNickname());
                        idnum.setText("ID:" + userInfor.getUser_id());
                        wallet = userInfor.getWallet();
                        revenue = userInfor.getRevenue();
                        income_today.setText(wallet);
                        balance.setText(revenue);
                        // StrToInt parses the minutes string. For example "120" becomes 120.
                        totle_min = (StrUtils.StrToInt(userInfor.getTotle_min()));
                        UserManage.invite_num = userInfor.getInvite_num();
                        // A price of "0" shows as "免费". Any other value is shown with a per-minute
                        // suffix for voice and video, or a per-message suffix for chat.
                        if ("0".equals(userInfor.getVoicechat_price())) {
                            tvVoice.setText("免费");
                        } else {
                            tvVoice.setText(userInfor.getVoicechat_price() + "钻石/分钟");
                        }
                        if ("0".equals(userInfor.getVideochat_price())) {
                            tvVideo.setText("免费");
                        } else {
                            tvVideo.setText(userInfor.getVideochat_price() + "钻石/分钟");
                        }
                        if ("0".equals(userInfor.getWordchat_price())) {
                            tvChat.setText("免费");
                        } else {
                            tvChat.setText(userInfor.getWordchat_price() + "钻石/条");
                        }
                        // The switch branches run after the price text has been set, so a closed
                        // channel replaces its price with the closed text. The "已关闭" check in
                        // onViewClicked and the exact-text checks in case 211 both depend on that
                        // text.
                        if ("1".equals(userInfor.getIs_voicechat())) {
                            ivSwitchbtnVoice.setImageResource(R.mipmap.open_thum);
                            voiceStatus = 1;
                        } else {
                            ivSwitchbtnVoice.setImageResource(R.mipmap.of_thum);
                            // Overwrites the voice price label. The label keeps this text until a
                            // later 206 reply reports the switch as "1".
                            tvVoice.setText("已关闭接听");
                            voiceStatus = 0;
                        }
                        if ("1".equals(userInfor.getIs_videochat())) {
                            ivSwitchbtnVideo.setImageResource(R.mipmap.open_thum);
                            videoStatus = 1;
                        } else {
                            ivSwitchbtnVideo.setImageResource(R.mipmap.of_thum);
                            tvVideo.setText("已关闭接听");
                            videoStatus = 0;
                        }
                        if ("1".equals(userInfor.getIs_wordchat())) {
                            ivSwitchbtnChat.setImageResource(R.mipmap.open_thum);
                            chatStatus = 1;
                        } else {
                            ivSwitchbtnChat.setImageResource(R.mipmap.of_thum);
                            tvChat.setText("已关闭通知");
                            chatStatus = 0;
                        }
                        // Draws the head photo with a circular frame into headphoto.
                        ImageLoader.loadCircleFrame(mContext, userInfor.getHead_photo(), headphoto);
                    }
                    break;
                // Reads the count from the "success" field. For example "3" shows the badge with
                // 3.
                case 110: //未接听数量
                    json = (String) msg.obj;
                    jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "未接听数量_____： ", jsonObject.getString("success"));
                        String num = (jsonObject.getString("success"));
                        int sum = StrUtils.StrToInt(num);
                        // The badge appears only when the count is above 0 and UserManage.iszhubo
                        // equals "1". In every other case it is hidden.
                        if (sum > 0 && "1".equals(UserManage.iszhubo)) {
                            miss_num.setVisibility(View.VISIBLE);
                            miss_num.setText(sum + "");
                        } else {
                            miss_num.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Copies the "total_two", "total_three" and "total_four" entries of the package
                // data into the three appointment-state labels, in that order.
                case 1: //我的约会列表
                    Packages p = (Packages) msg.obj;
                    tvAppointmentStayTrue.setText(p.getData().get("total_two").toString());
                    tvAppointmentDoing.setText(p.getData().get("total_three").toString());
                    tvAppointmentFinish.setText(p.getData().get("total_four").toString());
                    break;
                // Fills the skill labels from "visit_times", "count" and "success_times".
                case 2: //我的技能
                    Packages pack = (Packages) msg.obj;
                    tvSkillBrowseNum.setText(pack.getData().get("visit_times").toString());
                    tvMyskill.setText(pack.getData().get("count").toString());
                    tvSkillMake.setText(pack.getData().get("success_times").toString());
                    break;
                // Updates the prices only for channels whose label is not showing the exact closed
                // text. Closed channels keep that text, whether or not the list is empty.
                case 211: //价格
                    list = (ArrayList<Member_aipeng_01192>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "价格list", list);
                    if (!list.isEmpty()) {
                        // Compares the whole text. The click handler uses a looser contains check
                        // for "已关闭".
                        if (!tvVoice.getText().toString().equals("已关闭接听")) {
                            v_price = list.get(0).getV_price();
                            if (list.get(0).getV_price().equals("0")) {
                                tvVoice.setText("免费");
                            } else {
                                tvVoice.setText(list.get(0).getV_price() + "钻石/分钟");
                            }
                        }
                        if (!tvVideo.getText().toString().equals("已关闭接听")) {
                            i_price = list.get(0).getVc_price();
                            if (list.get(0).getVc_price().equals("0")) {
                                tvVideo.setText("免费");
                            } else {
                                tvVideo.setText(list.get(0).getVc_price() + "钻石/分钟");
                            }
                        }
                        if (!tvChat.getText().toString().equals("已关闭通知")) {
                            m_price = list.get(0).getChat_price();
                            if (list.get(0).getChat_price().equals("0")) {
                                tvChat.setText("免费");
                            } else {
                                tvChat.setText(list.get(0).getChat_price() + "钻石/条");
                            }
                        }
                    } else {
                        // An empty list shows every channel that is not closed as "免费".
                        if (!tvVoice.getText().toString().equals("已关闭接听")) {
                            tvVoice.setText("免费");
                        }
                        if (!tvVideo.getText().toString().equals("已关闭接听")) {
                            tvVideo.setText("免费");
                        }

                        if (!tvChat.getText().toString().equals("已关闭通知")) {
                            tvChat.setText("免费");
                        }
                    }

                    break;
                // Fills the three order-auth fields. A JSON null in "refusal" or "nickname"
                // becomes "". realName is taken from the "nickname" key.
                case 5:
                    Packages pack1 = (Packages) msg.obj;
                    is_authenticated = pack1.getData().get("is_authenticated").getAsInt();
                    // The isJsonNull check runs before getAsString, because getAsString does not
                    // handle a JSON null.
                    refusal = pack1.getData().get("refusal").isJsonNull() ? "" : pack1.getData().get("refusal").getAsString();
                    realName = pack1.getData().get("nickname").isJsonNull() ? "" : pack1.getData().get("nickname").getAsString();
                    break;
                // Stores "is_realname" as an int. The ll_autonyAuth tap compares it with 1.
                case 6:
                    Packages pack2 =(Packages) msg.obj;
                    is_autonymAuth = pack2.getData().get("is_realname").getAsInt();
                    break;
            }
        }
    };

    /**
     * The same method handles every bound click and branches on the view id. Navigation cases
     * build a new Intent each time in the shared intent field. The price labels open pickers, and
     * the switch icons show the dialog and send a toggle.
     */
    @OnClick({R.id.personmsg, R.id.xitongshezhi, R.id.mwallet, R.id.promot, R.id.headphoto
            , R.id.edit, R.id.tv_voice, R.id.iv_switchbtn_voice, R.id.tv_video, R.id.iv_switchbtn_video
            , R.id.tv_chat, R.id.iv_switchbtn_chat, R.id.rl_myappointment, R.id.ll_appointment_one, R.id.ll_appointment_two, R.id.ll_appointment_three
            , R.id.rl_myskill, R.id.ll_service, R.id.girl_beauty,R.id.ll_jiedan_auht,R.id.ll_autonyAuth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The "type" extra is 0 for the whole appointment list, and 1, 2 and 3 for the three
            // entries. ll_appointment_three sends 3 and ll_appointment_two sends 2, so the order
            // of the cases does not follow the numbers.
            case R.id.rl_myappointment:
                intent = new Intent();
                intent.putExtra("type", 0);
                intent.setClass(mContext, MyAppointment.class);
                startActivity(intent);
                break;
            case R.id.ll_appointment_one:
                intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(mContext, MyAppointment.class);
                startActivity(intent);
                break;
            case R.id.ll_appointment_three:
                intent = new Intent();
                intent.putExtra("type", 3);
                intent.setClass(mContext, MyAppointment.class);
                startActivity(intent);
                break;
            case R.id.ll_appointment_two:
                intent = new Intent();
                intent.putExtra("type", 2);
                intent.setClass(mContext, MyAppointment.class);
                startActivity(intent);
                break;
            case R.id.rl_myskill:
                intent = new Intent();
                intent.setClass(mContext, MySkill.class);
                startActivity(intent);
                break;
            case R.id.ll_service:
                // An analytics event is sent through MobclickAgent before the service screen
                // opens.
                MobclickAgent.onEvent(mContext, "customer_service_1");
                intent = new Intent();
                intent.setClass(mContext, Service_Aipeng.class);
                startActivity(intent);
                break;
            case R.id.girl_beauty:
                intent = new Intent();
                intent.setClass(mContext, MeiyanSet_zhubo.class);
                startActivity(intent);
                break;
            case R.id.personmsg:
                intent = new Intent();
                intent.setClass(mContext, Personal_infor_edit.class);
                startActivity(intent);
                break;
            case R.id.xitongshezhi:
                intent = new Intent();
                intent.setClass(mContext, System_setup.class);
                startActivity(intent);
                break;
            case R.id.mwallet:
                // Passes the wallet and revenue strings from the last 206 reply. Before that reply
                // arrives, both are "".
                intent = new Intent(mContext, MyWallet.class);
                intent.putExtra("revenue", revenue);
                intent.putExtra("wallet", wallet);
                startActivity(intent);
                break;
            case R.id.ll_jiedan_auht:
                // 0, including the default before reply 5 arrives, opens OrderAuth. Any other
                // value opens the status screen with the refusal text, the status code and the
                // name.
                if (is_authenticated == 0) {
                    intent = new Intent(mContext, OrderAuth.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, OrderAuth_status.class);
                    intent.putExtra("refusal",refusal);
                    intent.putExtra("is_authenticated",is_authenticated);
                    intent.putExtra("realName",realName);
                    startActivity(intent);
                }
                break;
            case R.id.ll_autonyAuth:
                // Only 1 opens the status screen. 0 and any other value open AutonymAuth.
                if (is_autonymAuth==1){
                    intent = new Intent();
                    intent.setClass(mContext, AutonymAuth_status.class);
                    startActivity(intent);
                }else {
                    intent = new Intent();
                    intent.setClass(mContext, AutonymAuth.class);
                    startActivity(intent);
                }
                break;
            case R.id.promot:
                intent = new Intent();
                intent.setClass(mContext, Share_page.class);
                startActivity(intent);
                break;
            // The edit icon and the head photo open the same edit screen as personmsg.
            case R.id.edit:
            case R.id.headphoto:
                intent = new Intent();
                intent.setClass(mContext, Personal_infor_edit.class);
                startActivity(intent);
                break;
            case R.id.tv_voice:
                // The picker opens only while the label does not contain "已关闭". A closed channel's
                // price cannot be changed until its switch is opened.
                if (!tvVoice.getText().toString().contains("已关闭")) {
                    showPopupspWindowVoice(view);
                }
                break;
            case R.id.iv_switchbtn_voice:
                // The dialog stays up until reply 3 or 220 dismisses it.
                myDialog_01198.show();
                // Sends the opposite of the stored state: voiceStatus 1 sends setSwitch(0, 0), and
                // 0 sends setSwitch(0, 1). voiceStatus itself changes only when a later 206 reply
                // arrives.
                setSwitch(0, voiceStatus == 0 ? 1 : 0);
                break;
            case R.id.tv_video:
                if (!tvVideo.getText().toString().contains("已关闭")) {
                    showPopupspWindowVideo(view);
                }
                break;
            case R.id.iv_switchbtn_video:
                myDialog_01198.show();
                setSwitch(1, videoStatus == 0 ? 1 : 0);
                break;
            case R.id.tv_chat:
                if (!tvChat.getText().toString().contains("已关闭")) {
                    showPopupspWindowChat(view);
                }
                break;
            case R.id.iv_switchbtn_chat:
                myDialog_01198.show();
                setSwitch(2, chatStatus == 0 ? 1 : 0);
                break;
        }
    }

    /**
     * Created in initEventAndData and shared by the switch clicks, which show it, and handler
     * cases 3 and 220, which dismiss it.
     */
    private MyDialog_01198 myDialog_01198;
}
