/*
 * Builds and shows the popups of one activity: confirm dialogs, bottom lists, a filter sheet, a
 * share sheet, an update dialog and a multi-step form for posting a chat or 约会 request. Each init
 * method inflates a layout, wires its listeners and stores a new PopupWindow in the static
 * mPopupWindow. show then places it and dims the activity window, and the popup's dismiss listener
 * restores full opacity. The form is spread over several popups that share the instance fields for
 * task, sex, skill, address, time, duration, amount and head count. Each sub-picker dismisses
 * itself, calls initAddChat to rebuild the form from those fields, and shows it again. Sending the
 * form packs the fields into a map and broadcasts it locally instead of making the request here.
 */
package com.net.mashangjian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DateTimePicker;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.base.MyApp;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.moduleC.ui.NewMapActivity;
import com.net.mashangjian.moduleE.ui.AutonymAuth;
import com.net.mashangjian.moduleMain.adapter.PopAdapter;
import com.net.mashangjian.moduleMain.adapter.PopHorizontalAdapter;
import com.zyyoona7.wheel.WheelView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers get an instance with getInstance, call one init method, then call show with a Gravity.
 * For list popups, setData must come after initBottom, because it notifies the adapter that
 * initBottom creates.
 */
public class PopViewUtils {

    /**
     * Content view of the popup built last; show also passes it to showAtLocation as the parent
     * view, so it must belong to the popup being shown.
     */
    private View view;
    /**
     * Cached instance returned by getInstance. dismiss sets it back to null on every call, so
     * after any popup closes, the next getInstance builds a fresh instance whose form fields hold
     * their defaults.
     */
    private static PopViewUtils popViewUtils = null;
    /**
     * Static, so only one popup is tracked across all instances. Each init method replaces it
     * without closing the one it held, which is why every hand-off below dismisses before building
     * the next popup.
     */
    private static PopupWindow mPopupWindow;
    /**
     * Adapter of the vertical list built by initBottom; setData notifies it after refilling mList.
     */
    private PopAdapter mAdater;
    /**
     * Adapter of the horizontal skill list; initAddChatAppointmen reads the chosen key and value
     * from it on confirm.
     */
    private PopHorizontalAdapter hAdater;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * List handed to each PopAdapter. setData clears and refills this same object rather than
     * replacing it, so an adapter holding this reference sees the new items once notified.
     */
    private List<Map<String, String>> mList = new ArrayList<>();

    /**
     * Only initFiltrate uses this. It is reset to 全部 there and changed by the chat type radio
     * group before being passed out on save.
     */
    private String typeStr = "约会";
    /**
     * The placeholder doubles as an unset marker. initAddChat replaces it with the sex opposite
     * the user's gender, and initFiltrate overwrites it with 全部.
     */
    private String sexStr = "请选择约会对象性别";
    /**
     * Selected task. 约会 shows the extra skill, address, time and head-count rows in the form and
     * switches the amount unit from 钻石 to 元/小时.
     */
    private String taskStr = "视频聊天";
    /**
     * The placeholder text is the unset marker that blocks sending a 约会 request until a skill is
     * confirmed.
     */
    private String appointmentStr = "请选择技能";
    /**
     * Key of the chosen skill, sent as the sub type of a 约会 request; stays empty until the skill
     * picker is confirmed.
     */
    private String appointmentStrKey = "";
    /**
     * Shown in the form and sent as both the location name and the location address. The
     * placeholder blocks sending a 约会 until setAddChat_addressStr replaces it.
     */
    private String addressStr = "请选择约会地址";
    /**
     * Start time text. The placeholder blocks sending a 约会; after a pick it holds the day, hour
     * and minute text built by the time picker's confirm handler.
     */
    private String timeStr = "请选择开始约会时间";
    /**
     * Duration. The default keeps its 小时 suffix while picks store only the number; the send step
     * strips the suffix again, so the default sends 2.
     */
    private String timeLongStr = "2小时";
    /**
     * Amount kept as an int; 0 means no amount is chosen and blocks sending. initAddChat resets it
     * whenever the task has changed.
     */
    private int moneyStr = 200;
    /**
     * Task for which moneyStr was last defaulted. Starting at null makes the first initAddChat
     * always apply the task's default amount.
     */
    private String moneyTaskStr = null;
    /**
     * Head count, kept and sent as text for a 约会 request.
     */
    private String numPeopleStr = "1";
    WindowManager windowManager;
    Window window;
    /**
     * The activity window's own attribute object. Changes to alpha and dimAmount on it take effect
     * only when passed back through window.setAttributes.
     */
    WindowManager.LayoutParams params;
    /**
     * Created in initAddChatTask on the thread that calls it, so the real-name result sent from
     * the worker thread is handled on that thread.
     */
    private Handler handler;

    /**
     * Needs an Activity, not just a Context, for its window; onYearMonthDayTimePicker also casts
     * mContext back to Activity.
     */
    public PopViewUtils(Activity context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        windowManager = context.getWindowManager();
        window = context.getWindow();
        params = context.getWindow().getAttributes();
    }

    /**
     * If a popup is showing, it is closed first, and dismiss clears the cached instance. In that
     * case a new PopViewUtils is returned, and the previous instance's form state no longer
     * reaches callers.
     */
    public static PopViewUtils getInstance(Activity context) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            dismiss();
        }
        if (popViewUtils == null) {
            popViewUtils = new PopViewUtils(context);
        }
        return popViewUtils;
    }

    /**
     * Confirm dialog with optional buttons. Both button texts must be non-null: an empty one hides
     * that button, so two empty strings leave only outside touches and back to close it. The body
     * goes through Html.fromHtml, so tags are rendered and literal angle brackets need escaping.
     */
    public void initCenter(final String popTitle, final String centerTextDesc, final String leftText, final String rightText, final onCenterPopBack centerPopBack) {
        view = mInflater.inflate(R.layout.pop_center_window_common, null);
        // dimAmount and FLAG_DIM_BEHIND go onto the activity window's attributes; the attribute
        // changes reach the window only when show passes params back through setAttributes.
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tvContent = (TextView) view.findViewById(R.id.dialog_content);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        Button btLeft = (Button) view.findViewById(R.id.dialog_button_cancel);
        Button btRight = (Button) view.findViewById(R.id.dialog_button_ok);
        if (leftText.isEmpty())
            btLeft.setVisibility(View.GONE);
        else
            btLeft.setText(leftText);
        if (rightText.isEmpty())
            btRight.setVisibility(View.GONE);
        else
            btRight.setText(rightText);
        tvTitle.setText(popTitle);
        tvContent.setText(Html.fromHtml(centerTextDesc));
        // Each button dismisses before calling back. dismiss acts on the static mPopupWindow, so
        // dismissing after the callback would close any popup the callback had just shown.
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                centerPopBack.onLeftClick();
            }
        });
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                centerPopBack.onRightClick();
            }
        });
        // The width given here is replaced right after by MATCH_PARENT; only the WRAP_CONTENT
        // height carries through.
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Restores the activity window to full opacity, undoing the 0.5 alpha set by show,
        // whichever way the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older Android versions, PopupWindow needs a background drawable, even an empty one,
        // before outside touches and the back key close it. The same setup repeats in every init
        // method below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        // Focusable, so the popup takes the back key and closes on it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popCenter_Animation);
    }

    /**
     * Bottom list: tapping an item closes the popup and reports that item's key and value, and
     * Cancel only closes. Call setData after this method, since this method creates the adapter
     * that setData notifies.
     */
    public void initBottom(final OnItemClick onItem) {
        view = mInflater.inflate(R.layout.pop_bottom_list, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_pop_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // PopAdapter calls onClickItem on a tap. Dismissing first, through the static method, lets
        // the callback open the next popup without it being closed.
        mAdater = new PopAdapter(mContext, mList) {
            @Override
            protected void onClickItem(String key, String value) {
                PopViewUtils.dismiss();
                onItem.onClick(key, value);
            }
        };
        mRecyclerView.setAdapter(mAdater);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Same list as the other initBottom, but Cancel also calls onCancel so the caller can return
     * to an earlier popup. Closing by an outside touch or the back key calls neither callback.
     */
    public void initBottom(final OnListItemClick onItem) {
        view = mInflater.inflate(R.layout.pop_bottom_list, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_pop_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mAdater = new PopAdapter(mContext, mList) {
            @Override
            protected void onClickItem(String key, String value) {
                PopViewUtils.dismiss();
                onItem.onClick(key, value);
            }
        };
        mRecyclerView.setAdapter(mAdater);
        // Dismiss runs before onCancel for the same reason as in the item handler: onCancel may
        // show a new popup.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onItem.onCancel();
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Builds the date and time wheels: day, hour from 1 to 24, minute from 0 to 59, and duration
     * from 1 to 6 hours. Cancel and confirm both return to the form, and only confirm changes
     * timeStr and timeLongStr.
     */
    public void initBottomSelectTime() {
        view = mInflater.inflate(R.layout.pop_bottom_select_time, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvTrue = (TextView) view.findViewById(R.id.tv_true);
        WheelView wvYear = (WheelView) view.findViewById(R.id.wv_year);
        WheelView wvTime = (WheelView) view.findViewById(R.id.wv_time);
        WheelView wvMinune = (WheelView) view.findViewById(R.id.wv_minute);
        WheelView wvTimeLong = (WheelView) view.findViewById(R.id.wv_time_long);
        wvYear.setLineSpacing(10, true);
        wvTime.setLineSpacing(10, true);
        wvMinune.setLineSpacing(10, true);
        wvTimeLong.setLineSpacing(10, true);
        wvYear.setAutoFitTextSize(true);
        wvTime.setAutoFitTextSize(true);
        wvMinune.setAutoFitTextSize(true);
        wvTimeLong.setAutoFitTextSize(true);
        wvYear.setCyclic(true);
        wvTime.setCyclic(true);
        wvMinune.setCyclic(true);
        wvTimeLong.setCyclic(true);
        wvYear.setCurved(false);
        wvTime.setCurved(false);
        wvMinune.setCurved(false);
        wvTimeLong.setCurved(false);
        wvYear.setVisibleItems(3);
        wvTime.setVisibleItems(3);
        wvMinune.setVisibleItems(3);
        wvTimeLong.setVisibleItems(3);
        wvYear.setNormalItemTextColor(mContext.getResources().getColor(R.color.colorGrey9));
        wvTime.setNormalItemTextColor(mContext.getResources().getColor(R.color.colorGrey9));
        wvMinune.setNormalItemTextColor(mContext.getResources().getColor(R.color.colorGrey9));
        wvTimeLong.setNormalItemTextColor(mContext.getResources().getColor(R.color.colorGrey9));
        // Choosing a day rebuilds the hour wheel. For 今天 it starts at the hour after now; for any
        // other day it runs from 1时 to 24时. At 14:20, 今天 gives 15时 to 24时, ten items; during the
        // 23rd hour it gives only 24时.
        wvYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                List<String> listTime = new ArrayList<>();
                if (data.equals("今天")) {
                    Calendar cal = Calendar.getInstance();
                    int curHour = cal.get(Calendar.HOUR_OF_DAY);
                    listTime.clear();
                    for (int i = curHour + 1; i < 25; i++) {
                        listTime.add(i + "时");
                    }
                } else {
                    listTime.clear();
                    for (int i = 1; i < 25; i++) {
                        listTime.add(i + "时");
                    }
                }
                wvTime.setData(listTime);
            }
        });
        // The initial hour list is built from the current hour, like the 今天 branch of the listener
        // above.
        Calendar cal = Calendar.getInstance();
        int curHour = cal.get(Calendar.HOUR_OF_DAY);
        List<String> listTime = new ArrayList<>();
        for (int i = curHour + 1; i < 25; i++) {
            listTime.add(i + "时");
        }
        List<String> listMinune = new ArrayList<>();
        // Minutes run from 0分 to 59分 and durations from 1小时 to 6小时; neither list depends on the
        // chosen day or hour.
        for (int i = 0; i < 60; i++) {
            listMinune.add(i + "分");
        }
        List<String> listTimeLong = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            listTimeLong.add(i + "小时");
        }
        // The day labels come from TimeUtils.timeInterval(7). The confirm handler below handles
        // 今天, 明天 and 后天 itself and uses any other label as it stands.
        wvYear.setData(TimeUtils.timeInterval(7));
        wvTime.setData(listTime);
        wvMinune.setData(listMinune);
        wvTimeLong.setData(listTimeLong);
        // Cancel drops the wheel choices and rebuilds the form from the unchanged fields.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initAddChat();
                show(Gravity.BOTTOM);
            }
        });
        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three relative labels become 年月日 text taken from the calendar; MONTH is
                // zero-based, hence the +1. The hour and minute items are appended as shown, so
                // 15时 and 30分 on day 5 of month 3 give the year, then 年3月5日15时30分.
                if (wvYear.getSelectedItemData().equals("今天")) {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    timeStr = year + "年" + month + "月" + day + "日" + wvTime.getSelectedItemData() + wvMinune.getSelectedItemData();
                } else if (wvYear.getSelectedItemData().equals("明天")) {
                    Calendar cal = Calendar.getInstance();
                    // Setting DAY_OF_YEAR past the year's last day relies on Calendar's default
                    // lenient mode, which rolls over. So 明天 on the last day of a year gives day 1
                    // of month 1 of the next year.
                    cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    timeStr = year + "年" + month + "月" + day + "日" + wvTime.getSelectedItemData() + wvMinune.getSelectedItemData();
                } else if (wvYear.getSelectedItemData().equals("后天")) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 2);
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    timeStr = year + "年" + month + "月" + day + "日" + wvTime.getSelectedItemData() + wvMinune.getSelectedItemData();
                } else {
                    // Any other label is copied verbatim in front of the hour and minute, with no
                    // year, month or day added.
                    timeStr = wvYear.getSelectedItemData() + "" + wvTime.getSelectedItemData() + wvMinune.getSelectedItemData();
                }
                // Stores only the number: 3小时 becomes 3.
                timeLongStr = wvTimeLong.getSelectedItemData().toString().replaceAll("小时", "");
                // Dismiss must come before initAddChat, which overwrites the static mPopupWindow.
                // Called afterwards, dismiss would close the new form instead of the time picker;
                // the same order is kept in every hand-off below.
                dismiss();
                initAddChat();
                show(Gravity.BOTTOM);
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Filter sheet. Both values reset to 全部 on each build and then follow the radio groups; Save
     * passes sex as the first argument and type as the second. It writes the same sexStr the post
     * form reads, so a form built afterwards on this instance shows 全部 instead of a gender-based
     * default.
     */
    public void initFiltrate(final OnItemClick onSave) {
        sexStr = "全部";
        typeStr = "全部";
        view = mInflater.inflate(R.layout.pop_bottom_filtrate, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btSave = (Button) view.findViewById(R.id.bt_sava);
        RadioGroup rgSex = (RadioGroup) view.findViewById(R.id.rg_sex);
        RadioGroup rgTypeChat = (RadioGroup) view.findViewById(R.id.rg_type_chat);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave.onClick(sexStr, typeStr);
                dismiss();
            }
        });
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is looked up in the popup's view and that button's label is
                // stored, so the saved values are whatever text the layout's radio buttons carry.
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = (RadioButton) view.findViewById(id);
                sexStr = choise.getText().toString();
            }
        });
        rgTypeChat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = (RadioButton) view.findViewById(id);
                typeStr = choise.getText().toString();
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Post form, rebuilt from the instance fields each time a sub-picker closes; each row opens a
     * picker that writes one field and then calls back here. The anonymous checkbox is not stored
     * in a field, so after every rebuild it starts in its layout state.
     */
    public void initAddChat() {
        view = mInflater.inflate(R.layout.pop_bottom_add_chat, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btSend = (Button) view.findViewById(R.id.bt_send);
        CheckBox cbAnonymous = (CheckBox) view.findViewById(R.id.cb_anonymous);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_appointment);
        RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.rl_sex);
        RelativeLayout rlAppointment = (RelativeLayout) view.findViewById(R.id.rl_appointment);
        RelativeLayout rlAddress = (RelativeLayout) view.findViewById(R.id.rl_address);
        RelativeLayout rlTime = (RelativeLayout) view.findViewById(R.id.rl_time);
        RelativeLayout layout2 = (RelativeLayout) view.findViewById(R.id.rl_money);
        RelativeLayout rlNumPeople = (RelativeLayout) view.findViewById(R.id.rl_num_people);
        TextView tvTask = (TextView) view.findViewById(R.id.tv_task);
        TextView tvAppointment = (TextView) view.findViewById(R.id.tv_appointment);
        TextView tvSex = (TextView) view.findViewById(R.id.tv_sex);
        // Kept in a field so setAddChat_addressStr can write the address row while the map
        // activity is open.
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
        TextView tvNumPeople = (TextView) view.findViewById(R.id.tv_num_people);
        // The amount is reset from the task whenever the task has changed since the last rebuild.
        // 约会 gives 200, 语音聊天 gives 10, and any other task gives 20.
        if (!taskStr.equals(moneyTaskStr)) {
            moneyTaskStr = taskStr;
            if (taskStr.equals("约会")) {
                moneyStr = 200;
            } else {
                if (taskStr.equals("语音聊天")) {
                    moneyStr = 10;
                } else {
                    moneyStr = 20;
                }
            }
        }
        // The first build picks the opposite sex: a gender of 男 gives 女, and anything else gives
        // 男.
        if (sexStr.equals("请选择约会对象性别")) {
            sexStr = UserManage.gender.equals("男") ? "女" : "男";
        }
        // Only 约会 shows the skill, address, time and head-count rows. The amount is labelled per
        // hour for 约会 and in 钻石 otherwise; with moneyStr at 0, the layout's own amount text is
        // left in place.
        if (taskStr.equals("约会")) {
            rlAppointment.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
            rlNumPeople.setVisibility(View.VISIBLE);
            tvAppointment.setText(appointmentStr);
            tvAddress.setText(addressStr);
            tvTime.setText(timeStr);
            tvNumPeople.setText(numPeopleStr);
            if (moneyStr != 0) {
                tvMoney.setText(moneyStr + "元/小时");
            }
        } else {
            rlAppointment.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
            rlNumPeople.setVisibility(View.GONE);
            if (moneyStr != 0) {
                tvMoney.setText(moneyStr + "钻石");
            }
        }
        tvTask.setText(taskStr);
        tvSex.setText(sexStr);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The checks run in order, and the first failure only shows a toast and leaves the form
        // open. The amount check applies to every task; skill, address and time apply only to 约会.
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moneyStr == 0) {
                    ToastUtil.show("请选择金额");
                } else if (taskStr.equals("约会") && appointmentStr.equals("请选择技能")) {
                    ToastUtil.show("请选择技能");
                } else if (taskStr.equals("约会") && addressStr.equals("请选择约会地址")) {
                    ToastUtil.show("请选择约会地址");
                } else if (taskStr.equals("约会") && timeStr.equals("请选择开始约会时间")) {
                    ToastUtil.show("请选择开始约会时间");
                } else {
                    dismiss();
                    // sub_type is 1 only for 视频聊天; for 约会 the skill key is sent in its place. Sex
                    // maps 不限 to 0, 男 to 1, and any other text, such as 女, to 2.
                    int sub_type = taskStr.equals("视频聊天") ? 1 : 0;
                    int sex_request = 0;
                    if (sexStr.equals("不限")) {
                        sex_request = 0;
                    } else if (sexStr.equals("男")) {
                        sex_request = 1;
                    } else {
                        sex_request = 2;
                    }
                    int is_anonymous = cbAnonymous.isChecked() ? 1 : 0;
                    // Whoever reads this map must use each key exactly as written below, character
                    // for character.
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("user_id", UserManage.userid);
                    // Non-约会 posts are type 0 with the amount in 钻石. 约会 posts are type 1 and add
                    // the time, head count, location and the user's own coordinates.
                    if (!taskStr.equals("约会")) {
                        paramsMap.put("type", "0");
                        paramsMap.put("sub_type ", sub_type);//聊天子类型 0:语音1:视频
                        paramsMap.put("sex_request ", sex_request);//ChatSex: 0:不限 1:男 2:女
                        paramsMap.put("amount ", moneyStr);//金额 约会时为元/小时，语音和视频时为钻石
                        paramsMap.put("is_anonymous ", is_anonymous); //是否匿名 1:是 0:否
                    } else {
                        paramsMap.put("type", "1");
                        paramsMap.put("sub_type ", appointmentStrKey);//约会类型
                        paramsMap.put("sex_request ", sex_request);//ChatSex: 0:不限 1:男 2:女
                        paramsMap.put("amount ", moneyStr);//金额 约会时为元/小时，语音和视频时为钻石
                        paramsMap.put("is_anonymous ", is_anonymous); //是否匿名 1:是 0:否
                        // The location coordinates come from setAddChat_addressStr and stay 0.0 if
                        // it has not run on this instance.
                        paramsMap.put("activity_time ", TimeUtils.data(timeStr));//时间
                        paramsMap.put("person_num ", numPeopleStr);//人数
                        paramsMap.put("activity_longitude ", lontitude);
                        paramsMap.put("activity_latitude ", latitude);
                        paramsMap.put("activity_location_name ", addressStr);
                        paramsMap.put("activity_location_address ", addressStr);
                        paramsMap.put("user_longitude ", UserManage.lontitude);
                        paramsMap.put("user_latitude ", UserManage.latitude);
                        // Strips 小时, so the default 2小时 and a picked 3 both send plain numbers.
                        paramsMap.put("activity_hour ", timeLongStr.replaceAll("小时", ""));
                    }
                    // The request is not sent from here. The map is broadcast locally on the
                    // mapaddress_receiver action with typeIn 2, and whichever receiver is
                    // registered for that action handles it. The cast works because HashMap is
                    // Serializable.
                    Intent intentq = new Intent("mapaddress_receiver");
                    intentq.putExtra("typeIn", 2);
                    intentq.putExtra("paramsMap_addchat", (Serializable) paramsMap);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentq);
                }
            }
        });
        // Each row below uses the same hand-off: dismiss the form, build the picker, show it. The
        // picker returns by rebuilding the form.
        tvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initAddChatTask();
                show(Gravity.BOTTOM);
            }
        });
        tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initAddChatAppointmen(BaseDate.getAppointmenType());
                show(Gravity.BOTTOM);
            }
        });
        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initAddChatSex();
                show(Gravity.BOTTOM);
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initBottomSelectTime();
                show(Gravity.BOTTOM);
            }
        });
        // The amount choices depend on the task. setData must follow initBottom, because it
        // notifies the adapter initBottom has just created.
        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initBottom(new OnListItemClick() {
                    @Override
                    public void onClick(String key, String value) {
                        // The list value becomes the amount through StrUtils.StrToInt. No dismiss
                        // is needed here, because the adapter's tap handler in initBottom has
                        // already dismissed.
                        moneyStr = StrUtils.StrToInt(value);
                        initAddChat();
                        show(Gravity.BOTTOM);
                    }

                    @Override
                    public void onCancel() {
                        initAddChat();
                        show(Gravity.BOTTOM);
                    }
                });
                if (taskStr.equals("约会")) {
                    setData(BaseDate.getMoneyDown());
                } else if (taskStr.equals("语音聊天")) {
                    setData(BaseDate.getMoneyUpVioce());
                } else {
                    setData(BaseDate.getMoneyUpVideo());
                }
                show(Gravity.BOTTOM);
            }
        });
        tvNumPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initBottom(new OnListItemClick() {
                    @Override
                    public void onClick(String key, String value) {
                        // The head count keeps the list value as text, unconverted.
                        numPeopleStr = value;
                        dismiss();
                        initAddChat();
                        show(Gravity.BOTTOM);
                    }

                    @Override
                    public void onCancel() {
                        initAddChat();
                        show(Gravity.BOTTOM);
                    }
                });
                setData(BaseDate.getNumPeople());
                show(Gravity.BOTTOM);
            }
        });
        // The form stays open while the map runs; setAddChat_addressStr is what fills the address
        // row and coordinates.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewMapActivity.class);
                mContext.startActivity(intent);
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Coordinates of the chosen place, sent with a 约会 request; both default to 0.0.
     */
    private double lontitude, latitude;
    /**
     * Address row of the last form built. It stays set after that form closes, so later updates
     * write into a view that is no longer shown; the next rebuild reads addressStr instead.
     */
    private TextView tvAddress;

    /**
     * Updates the address and coordinates only once a form has been built on this instance; before
     * that, the call changes nothing and the city and both coordinates are dropped. The parameters
     * come as latitude, then longitude.
     */
    public void setAddChat_addressStr(String city, double latitude, double lontitude) {
        if (tvAddress != null) {
            addressStr = city;
            tvAddress.setText(addressStr);
            this.latitude = latitude;
            this.lontitude = lontitude;
        }
    }

    /**
     * Task picker. Confirm goes straight back to the form for any task other than 约会, and checks
     * real-name status first for 约会. Cancel returns to the form with whatever task is checked at
     * that moment.
     */
    public void initAddChatTask() {
        view = mInflater.inflate(R.layout.pop_bottom_add_chat_task, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvTrue = (TextView) view.findViewById(R.id.tv_true);
        RadioGroup rgType = (RadioGroup) view.findViewById(R.id.rg_type_chat);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initAddChat();
                show(Gravity.BOTTOM);
            }
        });
        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!taskStr.equals("约会")) {
                    dismiss();
                    initAddChat();
                    show(Gravity.BOTTOM);
                } else {
                    // The network call runs off the main thread. Its result is posted as message 1
                    // to the handler, which touches the popups on the handler's thread. If an
                    // IOException occurs, a toast is posted and the picker stays open.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Map<String, Object> param1 = new HashMap<>();
                                param1.put("user_id", UserManage.userid);
                                JsonManager jsonManager = new JsonManager();
                                Packages p = jsonManager.realname_status(param1);
                                handler.sendMessage(handler.obtainMessage(1, p));
                            } catch (IOException e) {
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show("网络异常，请稍后重试");
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }
        });
        // Every message is treated as a result, and its obj is cast to Packages. Code 1 with
        // is_realname equal to 1 returns to the form; code 1 with any other is_realname swaps in a
        // dialog leading to AutonymAuth. Any other code leaves the task picker open with no
        // feedback.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Packages p = (Packages) msg.obj;
                if (p.getCode() == 1) {
                    int is_autonymAuth = p.getData().get("is_realname").getAsInt();
                    if (is_autonymAuth != 1) {
                        dismiss();
                        // Cancel here only closes the dialog, leaving taskStr at 约会 with no form
                        // shown.
                        initCenter("是否实名认证?", "您还没有实名认证暂时不能发单", "取消", "去认证", new onCenterPopBack() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, AutonymAuth.class);
                                mContext.startActivity(intent);
                            }
                        });
                        show(Gravity.CENTER);
                    } else {
                        dismiss();
                        initAddChat();
                        show(Gravity.BOTTOM);
                    }
                }
            }
        };
        // taskStr changes on every check, before Confirm is pressed, so even Cancel returns to a
        // form switched to the newly checked task.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton choise = (RadioButton) view.findViewById(id);
                taskStr = choise.getText().toString();
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Skill picker over a horizontal list. The list is the argument, not the field mList, so
     * setData does not affect it. This method ignores taps, and Confirm takes whatever key and
     * value the adapter reports.
     */
    public void initAddChatAppointmen(List<Map<String, String>> mList) {
        view = mInflater.inflate(R.layout.pop_bottom_add_chat_appointment, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvTsrue = (TextView) view.findViewById(R.id.tv_true);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rg_chat_appointmen);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        hAdater = new PopHorizontalAdapter(mContext, mList) {
            @Override
            protected void onClickItem(String key, String value) {
            }
        };
        mRecyclerView.setAdapter(hAdater);
        // Cancel leaves both skill fields as they were.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initAddChat();
                show(Gravity.BOTTOM);
            }
        });
        // The value is shown in the form, and the key is sent as the sub type of a 约会 request.
        tvTsrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                appointmentStr = hAdater.getValue();
                appointmentStrKey = hAdater.getKey();
                initAddChat();
                show(Gravity.BOTTOM);
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Sex picker for the post form. Its choice replaces sexStr only on Confirm, and Cancel keeps
     * the previous value.
     */
    public void initAddChatSex() {
        view = mInflater.inflate(R.layout.pop_bottom_add_chat_sex, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvTrue = (TextView) view.findViewById(R.id.tv_true);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_sys_sex);
        RadioButton rbSexAll = (RadioButton) view.findViewById(R.id.rb_sex_all);
        RadioButton rbSexNV = (RadioButton) view.findViewById(R.id.rb_sex_nv);
        RadioButton rbSexNan = (RadioButton) view.findViewById(R.id.rb_sex_nan);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                initAddChat();
                show(Gravity.BOTTOM);
            }
        });
        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked button maps to 不限, 女 or 男; with none checked, it falls back to 不限.
                if (rbSexAll.isChecked()) {
                    sexStr = "不限";
                } else if (rbSexNV.isChecked()) {
                    sexStr = "女";
                } else if (rbSexNan.isChecked()) {
                    sexStr = "男";
                } else {
                    sexStr = "不限";
                }
                dismiss();
                initAddChat();
                show(Gravity.BOTTOM);
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Date-time picker limited to today through the last day of the current year, with times from
     * 00:00 to 23:59. The listener passes the five strings on and then closes the picker.
     */
    public void onYearMonthDayTimePicker(final OnDateTimeClick onDate) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        c.get(Calendar.DAY_OF_WEEK);
        c.get(Calendar.HOUR_OF_DAY);
        c.get(Calendar.MINUTE);
        DateTimePicker picker = new DateTimePicker((Activity) mContext, 3);
        picker.setActionButtonTop(true);
        picker.setDateRangeStart(mYear, mMonth, mDay);
        picker.setDateRangeEnd(mYear, 12, 31);
        // The preselected value is today at 23:59, the latest time of the first allowed day.
        picker.setSelectedItem(mYear, mMonth, mDay, 23, 59);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setCanLinkage(false);
        picker.setTitleText("请选择结束时间");
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLACK);
        config.setAlpha(120);
        config.setVisible(true);
        picker.setLineConfig(config);
        picker.setLabel("年", "月", "日", "时", "分");
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                onDate.onDateTimePicked(year, month, day, hour, minute);
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Update dialog. A forced update hides the cancel button. The popup is full height and neither
     * focusable nor closed by outside touches; not focusable, it gets no keys, so the view's key
     * listener never sees the back key, which goes to the activity.
     * Returns this so show() can be chained.
     */
    public PopViewUtils initCenterAppUpdata(boolean isForce, final String contentUrl, String updataNew) {
        view = mInflater.inflate(R.layout.pop_center_app_update, null);
        view.setFocusable(true);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        final TextView tvContent = (TextView) view.findViewById(R.id.dialog_content);
        Button btOK = (Button) view.findViewById(R.id.dialog_button_ok);
        Button btCancel = (Button) view.findViewById(R.id.dialog_button_cancel);
        tvContent.setText(updataNew);
        // isForce hides Cancel, so OK, which leaves for the update link, is the only button left.
        if (isForce) {
            btCancel.setVisibility(View.GONE);
        } else {
            btCancel.setVisibility(View.VISIBLE);
        }
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Dismiss runs before the intent. Uri.parse does not check the URL, and startActivity
        // throws ActivityNotFoundException when no app handles it.
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(contentUrl);
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full height, so the popup itself covers the whole screen, unlike the other popups, which
        // wrap their content.
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        mPopupWindow.setAnimationStyle(R.style.popCenter_Animation);
        return this;
    }

    /**
     * Share sheet: the callback receives 0 for the friend row and 1 for the circle row, and then
     * the popup closes.
     */
    public void initShareBotton(final onSharePopBack onShare) {
        view = mInflater.inflate(R.layout.pop_share_botton, null);
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        LinearLayout llShareFrient = (LinearLayout) view.findViewById(R.id.dlg_shared_wx_friend);
        LinearLayout llShareCircle = (LinearLayout) view.findViewById(R.id.dlg_shared_wx_friend_circle);
        TextView mTvCancel = (TextView) view.findViewById(R.id.dlg_shared_cancel);
        llShareFrient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShare.onClick(0);
                dismiss();
            }
        });
        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShare.onClick(1);
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(view, MyApp.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    /**
     * Shows the current popup at the given gravity with no offset and dims the activity window to
     * half opacity. Any exception, such as a bad window token while the activity is not ready, is
     * only logged, and in that case the window is not dimmed.
     */
    public void show(int Type) {
        try {
            if (mPopupWindow != null) {
                mPopupWindow.showAtLocation(view, Type, 0, 0);
                params.alpha = 0.5f;
                window.setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so adapters and getInstance can call it. It closes whatever popup mPopupWindow
     * holds, and clears the cached instance on every call, even when nothing was showing.
     */
    public static void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        popViewUtils = null;
    }

    /**
     * Replaces the items in place and notifies the bottom-list adapter if one exists; an empty
     * list clears the rows. The horizontal skill adapter is not notified.
     */
    public void setData(List<Map<String, String>> list) {
        mList.clear();
        mList.addAll(list);
        if (mAdater != null)
            mAdater.notifyDataSetChanged();
    }

    /**
     * Used both for list taps and for the filter's Save, where key is the sex and value is the
     * type.
     */
    public interface OnItemClick {
        void onClick(String key, String value);
    }

    /**
     * Adds onCancel, called only from the Cancel row, not from outside touches or the back key.
     */
    public interface OnListItemClick {
        void onClick(String key, String value);

        void onCancel();
    }

    /**
     * Left and right button callbacks of initCenter, each run after the dialog is dismissed.
     */
    public interface onCenterPopBack {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * 0 stands for the friend row and 1 for the circle row.
     */
    public interface onSharePopBack {
        void onClick(int shareType);
    }

    public interface OnAddChatClick {
        void onClick(int type, int subType, int sexRequest, int isAnonymous);
    }

    /**
     * Receives the picked date and time as the picker's five strings.
     */
    public interface OnDateTimeClick {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
