/*
 * Edits the WeChat ID tied to the signed-in user, following the same flow as the QQ screen. The
 * field is prefilled from the "wechatnum" extra. Save sends the field's text through a
 * UsersThread_01182 request with mode "chang_wechatOrqq" and kind "微信". A 206 reply to
 * requestHandler with "success" equal to "1" triggers a "payinfo" broadcast of type "1"; any other
 * value shows a failure toast, and both outcomes close the screen.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信绑定
 */
public class bangding_wechat_01182 extends Activity implements View.OnClickListener {

    private View mBaseView;
    private Context mContext;
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    private ArrayList<Member_01182> list;

    /**
     * 加载图片
     */
    private DisplayImageOptions options;

    /**
     * 返回按钮
     */
    private LinearLayout return_linear;


    /**
     * text
     */
    private EditText wechat;
    /**
     * 用于保存按钮
     */
    private LinearLayout baocun;
    //子线程
    UsersThread_01182 usersThread;
    Thread thread;
    //json
    String json;
    //传入的Intent
    Intent intent;
    //JSON的值
    JSONObject item;
    /**
     * Three slots reused on every save: user id, typed WeChat text and the kind string "微信", which
     * tells this request apart from the QQ one sharing the same mode.
     */
    private String[] params = new String[3];
    private String wechatnum = "";
    private String result = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bangding_wechat_01182);
        return_linear = findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        wechat = findViewById(R.id.wechat);
        wechat.setOnClickListener(this);
        baocun = findViewById(R.id.baocun);
        baocun.setOnClickListener(this);

        intent = getIntent();
        wechatnum = intent.getStringExtra("wechatnum");
        // "未填写" stands for no WeChat ID yet; it is turned into a hint so the placeholder is never
        // submitted as a real ID.
        if("未填写".equals(wechatnum)){
            wechat.setHint("请填写微信号");
            LogDetect.send(LogDetect.DataType.basicType, "01182", "请填写微信号");
        }else{
            wechat.setText(wechatnum);
            LogDetect.send(LogDetect.DataType.basicType, "01182", wechatnum);
        }
    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        switch (id) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.baocun:
                //保存信息
                String mode = "chang_wechatOrqq";
                //参数，串列
                String wechat_num =wechat.getText().toString();
                params[0] = UserManage.userid + "";
                params[1] = wechat_num;
                params[2] = "微信";
                LogDetect.send(LogDetect.DataType.specialType, "-- --params----", params[0]);
                // A new UsersThread_01182 and Thread are built per tap and the fields point at the
                // latest one; several taps start several requests.
                usersThread = new UsersThread_01182(mode, params, requestHandler);
                thread = new Thread(usersThread.runnable.get());
                thread.start();
                break;

            default:
                break;
        }
    }

    /**
     * The no-argument Handler constructor binds to the main looper here, because the field is
     * initialised while the activity is constructed on the main thread.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only reply code 206 is handled; any other code reaches default and is ignored.
                case 206:
                    json = (String) msg.obj;
                    try {
                        item = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "-01076==：", item);
                        result = item.getString("success");
                        String success = item.getString("success");
                        LogDetect.send(LogDetect.DataType.basicType, "01182", "保存成功");
                        if(success.equals("1")){
                            Toast.makeText(bangding_wechat_01182.this, "保存成功", Toast.LENGTH_LONG).show();
                            LogDetect.send(LogDetect.DataType.basicType, "01182", "保存成功");
                            Intent intent=new Intent("payinfo");//创建广播，参数自定义，用来广播间匹配使用
                            Bundle bundle=new Bundle();
                            // Type "1" marks WeChat on the shared "payinfo" action; the phone
                            // screen sends "0" and the QQ screen "2".
                            bundle.putString("type","1");//传递数据，类型可以是基本数据类型和String
                            // Read from the field at reply time rather than at save time, so later
                            // edits before the reply are what get broadcast.
                            String wechat_num =wechat.getText().toString();
                            LogDetect.send(LogDetect.DataType.basicType, "wechat", wechat.getText().toString());
                            bundle.putString("wechatnum",wechat_num);
                            intent.putExtras(bundle);
                            sendBroadcast(intent);//发送广播
                        }else{
                            LogDetect.send(LogDetect.DataType.basicType, "01182", "保存失败");
                            Toast.makeText(bangding_wechat_01182.this, "保存失败", Toast.LENGTH_LONG).show();
                        }
                        // Reached after both success and failure; a JSONException jumps past it,
                        // so the screen then stays open with the failure toast.
                        bangding_wechat_01182.this.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(bangding_wechat_01182.this, "保存失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
