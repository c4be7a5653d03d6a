/*
 * Lets the user report another user by ticking any of five preset reasons and typing extra text,
 * then submits them as a "report_record_add" request. initEventAndData takes the reported user's
 * id from the "others_id" extra and the current user's id from UserManage.userid, and keeps a live
 * character counter beside the text box. The visibility of img1 to img5 is the only record of
 * which reasons are ticked, and the submit branch of onClick reads it back. The request runs on a
 * new thread and reports back through handler as message what 0. A reply whose "success" is "1"
 * opens a popup, and closing it through the button or a touch ends the activity.
 */
package com.net.mashangjian.moduleA.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.mashangjian.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报页面
 **/

public class ReportActivity extends BaseActivity {


    /**
     * Each of text1 to text5 holds the label of one ticked reason; they are written only during a
     * submit.
     */
    String text1;
    String text2;
    String text3;
    String text4;
    String text5;
    StringBuffer report = new StringBuffer();
    /**
     * Comma-joined labels of the ticked reasons, rebuilt from "" on every submit.
     */
    String reason = "";
    String other_reason = "";
    /**
     * Both defaults are replaced in initEventAndData; reported_id becomes null if the "others_id"
     * extra is absent.
     */
    String user_id = "3";
    String reported_id = "1";


    /**
     * Submit button, also used as the anchor view when the success popup is shown.
     */
    @BindView(R.id.tijiao)
    TextView tijiao;


    /**
     * Shows the current input length as "len/50".
     */
    @BindView(R.id.zishu)
    TextView zishu;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * img1 to img5 act as check marks: VISIBLE means the matching reason is selected, GONE means
     * it is not.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;

    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.r1)
    RelativeLayout r1;

    private PopupWindow popupWindow;
    private Intent intent;




    @Override
    protected int onLayout() {
        return R.layout.report_01201;
    }


    @Override
    protected void initEventAndData() {
        intent= getIntent();
        // getStringExtra returns null when the starting Intent has no "others_id" extra.
        reported_id=intent.getStringExtra("others_id");
        // Concatenating with "" turns the stored user id into a String for the request parameters.
        user_id= UserManage.userid+"";
        //显示输入字数
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field rather than the changed range, so typing "abc" shows
                // "3/50".
                String content = edit.getText().toString();
                int len = content.length();
                zishu.setText(len + "/50");
                // After every change the caret is moved to the end, even when the edit was made in
                // the middle.
                edit.setSelection(edit.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * 举报申请成功窗体
     */
    public void showPopupspWindow(View v) {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.window_01201, null);
        // Tapping the button ends the activity, which also takes the popup away with it.
        TextView know=(TextView)layout.findViewById(R.id.know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
        // The popup is full width and as tall as its content, and the final true makes it
        // focusable.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mystyle);
        WindowManager.LayoutParams lp = ReportActivity.this.getWindow().getAttributes();
        // Dims the activity to 40% opacity while the popup is up; onDismiss sets it back to 1.
        lp.alpha = 0.4f;
        ReportActivity.this.getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        // Centered in the window that holds v, with no offset.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ReportActivity.this.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                // Restores full opacity and sets FLAG_DIM_BEHIND before the attributes are
                // applied.
                ReportActivity.this.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ReportActivity.this.getWindow().setAttributes(lp);

            }
        });
        // Any touch on the popup while it is showing ends the activity; returning false lets the
        // touch still reach child views such as the button.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    finish();
                }
                return false;
            }
        });

    }




    @OnClick({R.id.tijiao,R.id.iv_back,R.id.L1,R.id.L2,R.id.L3,R.id.L4,R.id.L5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.L1:
                // Each of the L1 to L5 cases flips its check image between VISIBLE and GONE, so a
                // second tap clears the choice.
                if (img1.getVisibility() == View.VISIBLE) {
                    img1.setVisibility(View.GONE);
                } else {
                    img1.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.L2:
                if (img2.getVisibility() == View.VISIBLE) {
                    img2.setVisibility(View.GONE);
                } else {
                    img2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.L3:
                if (img3.getVisibility() == View.VISIBLE) {
                    img3.setVisibility(View.GONE);
                } else {
                    img3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.L4:
                if (img4.getVisibility() == View.VISIBLE) {
                    img4.setVisibility(View.GONE);
                } else {
                    img4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.L5:
                if (img5.getVisibility() == View.VISIBLE) {
                    img5.setVisibility(View.GONE);
                } else {
                    img5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tijiao:

                // Reset first so that repeated submits do not append to the previous reason list.
                reason="";
               // Reasons are joined in fixed order t1 to t5, and the empty check prevents a
               // leading comma. Example: only img2 and img4 visible, with labels "A" and "B",
               // gives "A,B".
               if(img1.getVisibility()==View.VISIBLE)
                 {
                     text1 = t1.getText().toString();
                     reason=text1;
                 }
                if(img2.getVisibility()==View.VISIBLE)
                  {
                      text2 = t2.getText().toString();
                      if("".equals(reason)) {
                          reason = text2;
                      }else {
                          reason =reason+","+text2;
                      }
                  }if(img3.getVisibility()==View.VISIBLE)
                   {
                       text3 = t3.getText().toString();
                       if("".equals(reason)) {
                           reason = text3;
                       }else {
                           reason =reason+","+text3;
                       }
                   }if(img4.getVisibility()==View.VISIBLE)
                    {text4 = t4.getText().toString();
                        if("".equals(reason)) {
                            reason = text4;
                        }else {
                            reason =reason+","+text4;
                        }

                    }if(img5.getVisibility()==View.VISIBLE)
                     {
                         text5 = t5.getText().toString();
                         if("".equals(reason)) {
                             reason = text5;
                         }else {
                             reason =reason+","+text5;
                         }

                     }
                other_reason = edit.getText().toString();


                // The request is sent only if at least one reason is ticked or some text was
                // typed; otherwise a toast asks for content.
                if ("".equals(other_reason)&&"".equals(reason)) {
                    ToastUtil.show( "请填写投诉内容");


                }else {
                    //提交数据
                    String mode = "report_record_add";
                    // The parameter order is user id, reported id, joined reasons, free text.
                    String[] params={user_id,reported_id,reason,other_reason};
                    UsersThread_01201B usersThread = new UsersThread_01201B(mode,params,handler);
                    // The request runnable runs on a new thread so the UI thread is not blocked;
                    // results return through handler.
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start(); // 启动新线程;
                }
                break;

        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so messages are
     * handled on the main thread's looper; only what 0 is handled.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    // msg.obj is expected to be the JSON reply as a String.
                    final String info = (String) msg.obj;
                    try {
                        JSONObject response = new JSONObject(info);
                        // success must equal the String "1"; a missing key makes get throw
                        // JSONException, which leads to the same error toast.
                        if ("1".equals(response.get("success"))) {
                            ReportActivity.this.showPopupspWindow(tijiao);
                        } else {
                            ToastUtil.show("服务器连接异常！");
                        }
                    } catch (JSONException e) {
                        // A malformed response is logged and the user is shown the error toast.
                        e.printStackTrace();
                        ToastUtil.show("服务器连接异常！");
                    }
                    break;
            }
        }
    };

}
