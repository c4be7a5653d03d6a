/*
 * Customer-service screen. On start it fetches the weixinhao and phone number in the background
 * and shows them when message 205 arrives. Feedback text is capped at 120 characters with a live
 * counter. Submitting sends it as "add_yijianfankui", and the JSON reply arrives as message 206;
 * success marks t as "1" and closes the screen. The phone row opens a popup that can start the
 * dialer. The weixin row opens a popup that copies weixinhao to the clipboard and tries to launch
 * an external app. Back, by button or by system key, goes through tuichu, which asks before
 * discarding unsent text. All three popups share mPopWindow, dim the window to 0.4 alpha while
 * open and restore it on dismiss.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Member_01215;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01215;
import com.net.mashangjian.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系客服：客服微信、客服电话与意见反馈
 */
public class Service_Aipeng extends BaseActivity implements View.OnClickListener {
    @Override
    protected int onLayout() {
        return R.layout.activity_service_aipeng;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.dianhua)
    RelativeLayout dianhua;
    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.weixinhao)
    TextView weixinhao;
    @BindView(R.id.dianhuahao)
    TextView dianhuahao;

    /**
     * Holds whichever popup was shown last. Each popup's buttons dismiss this field, so only the
     * current popup is closed.
     */
    private PopupWindow mPopWindow;
    private TextView tel1;
    private TextView t1;
    private TextView t2;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.max_num)
    TextView maxNum;
    private String result = "";
    /**
     * "0" until a feedback submission succeeds, then "1", which lets tuichu finish without asking.
     */
    private String t = "0";

    @Override
    protected void initEventAndData() {
        // mode is shared with the submit path, which overwrites it with "add_yijianfankui".
        mode = "se_kefuweixin";

        String[] params = {"" + UserManage.userid};
        // UsersThread_01215 runs the request on a new thread and replies through requestHandler.
        // That handler is created on the main thread, so its code can update views.
        UsersThread_01215 usersThread = new UsersThread_01215(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

        maxNum.setText("0/120");
        editText.addTextChangedListener(new TextWatcher() {
            // Length last accepted, shown as the "n/120" counter.
            int current_Length = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                maxNum.setText(current_Length + "/120");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // setText triggers this watcher again with exactly 120 characters, and that nested
                // call stores 120. Pasting text that makes 125 characters therefore leaves 120,
                // puts the cursor at the end, shows a toast and displays 120/120.
                if (s.length() > 120) {
                    editText.setText(s.toString().substring(0, 120));
                    editText.setSelection(120); //设置光标在最后
                    ToastUtil.show("输入的字数超出");
                } else
                    current_Length = editText.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                maxNum.setText(current_Length + "/120");
            }
        });

        // Records a Umeng analytics event for opening this screen.
        MobclickAgent.onEvent(mContext, "customer_service_2");

    }

    JSONObject item;
    private String json;

    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 205://联系客服微信
                    // An empty list leaves both labels and str1 as they were. str1 starts as "",
                    // so the phone popup would then show no number.
                    ArrayList<Member_01215> list01215 = (ArrayList<Member_01215>) msg.obj;
                    if (list01215.size() != 0) {
                        weixinhao.setText(list01215.get(0).getWeixin().toString());
                        // Kept in str1 for the phone popup and the dial URI.
                        str1 = list01215.get(0).getTel().toString();
                        dianhuahao.setText(str1);
                    }
                    break;

                //意见反馈提交
                case 206:
                    // The feedback reply is expected to be a JSON object with a "success" field.
                    // Malformed JSON is logged and reported to the user as a failed submission.
                    json = (String) msg.obj;
                    try {
                        item = new JSONObject(json);
                        // A reply without a "success" key also throws JSONException, so it is
                        // reported as a failed submission too.
                        result = item.getString("success");
                        if ("1".equals(result)) {
                            ToastUtil.show("反馈成功");
                            // Set before finish so that a later tuichu does not ask for
                            // confirmation.
                            t = "1";
                            finish();
                        } else {
                            ToastUtil.show("提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show("提交失败");
                    }
                    break;
            }
        }
    };

    @Override
    @OnClick({R.id.dianhua, R.id.iv_back, R.id.weixin, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dianhua:
                showPopupspWindowTel(dianhua);
                break;
            case R.id.iv_back:
                tuichu(ivBack);
                break;
            case R.id.weixin:
                showPopupspWindow1(weixin);
                break;
            case R.id.tijiao:
                mode = "add_yijianfankui";
                String[] params = new String[2];
                params[0] = "" + UserManage.userid;//问题发出者的id

                // Only an exactly empty string is rejected. Text made only of spaces is sent.
                str2 = editText.getText().toString();
                if ("".equals(str2)) {
                    Toast.makeText(this, "您输入的意见反馈不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                params[1] = str2;//意见反馈内容

                // Each tap starts a new request thread, and the outcome arrives as message 206.
                UsersThread_01215 usersThread = new UsersThread_01215(mode, params, requestHandler);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                break;
        }
    }

    /**
     * super is not called. The screen closes only through tuichu's finish calls.
     */
    @Override
    public void onBackPressed() {
        tuichu(ivBack);
    }

    /**
     * 意见反馈退出提示的展示
     */
    private void tuichu(View parent) {
        if ("".equals(editText.getText().toString().trim())) {
            finish();
        } else if ("1".equals(t)) {
            finish();
        } else {
            hideSoftInput();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", "弹出框昵称布局开始");
            View layout = inflater.inflate(R.layout.lianxikefu_weibaocun_01215, null);
            TextView t1 = (TextView) layout.findViewById(R.id.t1);
            TextView t2 = (TextView) layout.findViewById(R.id.t2);
            t2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mPopWindow.dismiss();
                    finish();
                }
            });

            t1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mPopWindow.dismiss();
                }
            });

            // Focusable and full width, so the popup takes key and touch input until it is
            // dismissed.
            mPopWindow = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setFocusable(true);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the activity while the popup is open. The dismiss listener sets alpha back to
            // 1.
            lp.alpha = 0.4f;

            getWindow().setAttributes(lp);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

            WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
            int px = manager.getDefaultDisplay().getWidth();
            int ww = px / 2;
            int px1 = mPopWindow.getWidth();
            int ww1 = px1 / 2;
            //设置位置
            int i = ww - ww1;
            // Centred with no x offset; the centring value i is worked out but never passed in.
            mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            // Every dismiss path, whether a button or an outside tap, restores full opacity here.
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);

                }
            });
        }
    }

    /**
     * Request name passed to UsersThread_01215, set before each request.
     */
    private String mode = "";
    /**
     * Phone number from message 205, used by the phone popup and the dialer.
     */
    private String str1 = "";
    /**
     * Feedback text taken at the last submit tap.
     */
    private String str2 = "";

    //客服电话弹窗
    private void showPopupspWindowTel(RelativeLayout parent) {

        // Shows str1 in a popup. t1 cancels, and t2 opens the dialer with the number filled in.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", "弹出框昵称布局开始");
        View layout = inflater.inflate(R.layout.lianxikefu_fuzhidianhua_01215, null);
        tel1 = (TextView) layout.findViewById(R.id.tel1);
        tel1.setText(str1);
        t1 = (TextView) layout.findViewById(R.id.t1);
        t2 = (TextView) layout.findViewById(R.id.t2);

        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
            }
        });

        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // ACTION_DIAL only opens the dialer with the number ready and does not place the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str1));
                startActivity(dialIntent);
                mPopWindow.dismiss();
            }
        });

        mPopWindow = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;

        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int px = manager.getDefaultDisplay().getWidth();
        int ww = px / 2;
        int px1 = mPopWindow.getWidth();
        int ww1 = px1 / 2;
        //设置位置
        int i = ww - ww1;
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    //复制客服微信号弹窗
    private void showPopupspWindow1(View parent) {

        // Popup for weixinhao. t1 cancels. t2 copies the trimmed weixinhao text to the clipboard,
        // then tries to open an external app by its launcher component.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", "弹出框昵称布局开始");
        View layout = inflater.inflate(R.layout.lianxikefu_fuzhiweixin_01215, null);
        t1 = (TextView) layout.findViewById(R.id.t1);
        t2 = (TextView) layout.findViewById(R.id.t2);

        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
            }
        });

        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //获取剪贴板管理器：
                ClipData mClipData = ClipData.newPlainText("Label", weixinhao.getText().toString().trim());
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clipboard is set before the launch attempt, so the text stays copied even
                // when the app is missing.
                cm.setPrimaryClip(mClipData);

                try {
                    LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow1——01215：", weixinhao.getText().toString().trim());
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK starts the external app in its own task, apart from this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
                }
                mPopWindow.dismiss();
            }
        });

        mPopWindow = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;

        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int px = manager.getDefaultDisplay().getWidth();
        int ww = px / 2;
        int px1 = mPopWindow.getWidth();
        int ww1 = px1 / 2;
        //设置位置
        int i = ww - ww1;
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

            }
        });
    }

}
