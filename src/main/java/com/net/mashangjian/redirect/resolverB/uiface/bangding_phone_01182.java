/*
 * Lets the signed-in user bind a new phone number. It shows the current number masked, asks for a
 * verification code for the number typed in, and saves the binding once the typed code matches.
 * Background requests use UsersThread_01182 instances given a mode, a parameter array and
 * requestHandler, while the code-button check is an OkHttp POST whose reply text picks the next
 * step. State crosses the steps through fields: phone_num holds the number from the last code
 * request, and the code view holds the value a 204 message parsed. The code step must therefore
 * succeed before save can pass. A 205 message reports the save, broadcasts "payinfo" with type "0"
 * and closes the screen.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class bangding_phone_01182 extends Activity implements View.OnClickListener {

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
    private EditText phone;
    /**
     * Where the user types the received verification code; on save its text must equal the code
     * view's text exactly.
     */
    private EditText input_short_message;

    /**
     * Tapping this area starts the code request for the number in the phone field.
     */
    private RelativeLayout get_code;
    /**
     * 用于验证码显示
     */
    private TextView code;

    /**
     * Label and masked number; both are shown when the passed-in number has 10 or 11 characters,
     * and hidden when it is the "未绑定" placeholder.
     */
    private TextView num;
    private TextView num2;

    /**
     * 用于保存按钮
     */
    private LinearLayout baocun;

    //子线程
    UsersThread_01182 usersThread;
    /**
     * Holds only the most recently started request thread; each request builds a new
     * UsersThread_01182 and Thread and overwrites both fields.
     */
    Thread thread;
    //json
    String json;
    //传入的Intent
    Intent intent;
    //JSON的值
    JSONObject item;

    /**
     * Single slot for the user id sent with the "se_systemset" request in onCreate; later requests
     * build their own local arrays.
     */
    private String[] params = new String[1];
    /**
     * Number captured at the last code-button click, not the field's live text, so the bind
     * request and the broadcast use this value even if the field is edited afterwards.
     */
    private String phone_num = "";
    private String input_short_messages  ="";
    private String result = "";
    /**
     * Number passed in through the "phonenum" extra, used only to choose and build the masked
     * display.
     */
    private String phonenum = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bangding_phone_01182);
        return_linear = findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        phone = findViewById(R.id.phone);
        phone.setOnClickListener(this);
        input_short_message = findViewById(R.id.input_short_message);
        input_short_message.setOnClickListener(this);
        get_code = findViewById(R.id.get_code);
        get_code.setOnClickListener(this);
        code = findViewById(R.id.code);
        num = findViewById(R.id.num);
        num2 = findViewById(R.id.num2);
        baocun = findViewById(R.id.baocun);
        baocun.setOnClickListener(this);

        intent = getIntent();
        phonenum = intent.getStringExtra("phonenum");
        LogDetect.send(LogDetect.DataType.basicType, "bing_phone_phonenum", phonenum);

        // Masking example: "13812345678" gives "138" from substring(0,3) and "5678" from
        // substring(7), shown as "138****5678". A 10-character value such as "1381234567" gives
        // "138****567".
        if(phonenum.toString().length() == 10 || phonenum.toString().length() == 11 ){
            num.setVisibility(View.VISIBLE);
            LogDetect.send(LogDetect.DataType.basicType, "bing_phone_phonenum11", phonenum);
            num2.setVisibility(View.VISIBLE);
            String s1 = phonenum.substring(0,3);
            String s2 = phonenum.substring(7);
            num2.setText(s1 + "****" + s2);
        }
        // The "未绑定" placeholder means no number is bound, so both labels are hidden; values of any
        // other length leave the layout's default visibility untouched.
        if("未绑定".equals(phonenum.toString())){
            LogDetect.send(LogDetect.DataType.basicType, "bing_phone_phonenum22", phonenum);
            num.setVisibility(View.GONE);
            num2.setVisibility(View.GONE);
        }

        String mode = "se_systemset";
        //参数，串列
        params[0] = UserManage.userid + "";
        LogDetect.send(LogDetect.DataType.specialType, "-- --params----", params[0]);

        // The request runs off the main thread: the runnable supplied by UsersThread_01182 is
        // wrapped in a new Thread, and requestHandler is handed over with the mode and parameters.
        usersThread = new UsersThread_01182(mode, params, requestHandler);
        thread = new Thread(usersThread.runnable.get());
        thread.start();
    }
    @Override
    public void onClick(View arg0) {
        // Only the back, code and save views are handled; clicks on the two input fields fall
        // through to default and do nothing.
        int id = arg0.getId();
        switch (id) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.get_code:
                //获取短信验证码
                phone_num = phone.getText().toString();
                if("".equals(phone_num)){
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                }else{
                    // Only length and first character are checked. "12345678901" passes, while
                    // "2345678901" (10 characters) or "23456789012" (does not start with "1")
                    // shows the invalid-number toast.
                    if(phone_num.length() == 11 && phone_num.substring(0,1).equals("1")){
                        // The form body is empty; user id and number travel in the URL query
                        // string of the POST.
                        OkHttpClient client = new OkHttpClient();
                        RequestBody body = new FormBody.Builder()
                                .build();
                        Request request = new Request.Builder()
                                .url(UserManage.url + "/uiface/member01165?mode0=A-user-add&mode1=bind_phone" +
                                        "&userid=" + UserManage.userid + "" +
                                        "&phone_num=" + phone_num + "")
                                .post(body)
                                .build();

                        Call call = client.newCall(request);
                        // enqueue returns at once and calls back on an OkHttp worker thread, which
                        // is why both callbacks switch to runOnUiThread before showing toasts or
                        // starting requests.
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.v("GG","onFailure");
                                bangding_phone_01182.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(bangding_phone_01182.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read on the worker thread before switching, and only
                                // the resulting string is handed to the UI runnable.
                                final String json = response.body().string();
                                bangding_phone_01182.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(json.isEmpty()){
                                            Toast.makeText(bangding_phone_01182.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                                        }else{
                                            // The reply is tested by substring in the order "0",
                                            // "1", "2", and the first hit wins. A reply "10"
                                            // contains "0" and shows the unchanged-number toast; a
                                            // reply with none of the three digits gives no
                                            // feedback.
                                            if (json.contains("0")){
                                                Toast toast = Toast.makeText(bangding_phone_01182.this,"新号码和绑定号码没变化，如需绑定，请更换手机号",Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.CENTER,0, 0);
                                                toast.show();
                                            }else  if (json.contains("1")){
                                                // 获取短信信息
                                                String mode = "get_message_info";
                                                // Local array shadowing the field: "0" followed by
                                                // the number captured at the click, for the
                                                // "get_message_info" request.
                                                String[] params =  {"0", phone_num};
                                                LogDetect.send(LogDetect.DataType.specialType, "-- --params----", params[0]);
                                                usersThread = new UsersThread_01182(mode, params, requestHandler);
                                                thread = new Thread(usersThread.runnable.get());
                                                thread.start();
                                            }else if (json.contains("2")){
                                                Toast toast = Toast.makeText(bangding_phone_01182.this,"此手机号已绑定到其他账号，如需绑定，请更换手机号",Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.CENTER,0, 0);
                                                toast.show();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }else{
                        Toast.makeText(this, "请输入有效手机号手机号", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.baocun:
                //保存信息
                input_short_messages = input_short_message.getText().toString();
                // Save needs a non-empty code view whose text equals the typed input exactly;
                // while the code view is empty, save shows the wrong-code toast.
                if(!code.getText().toString().isEmpty() && input_short_messages.equals(code.getText().toString())){
                    String mode = "binding_phone";
                    //参数，串列
                    String [] params = {UserManage.userid + "",phone_num,input_short_messages};
                    LogDetect.send(LogDetect.DataType.specialType, "-- --params----", params[0]);
                    usersThread = new UsersThread_01182(mode, params, requestHandler);
                    thread = new Thread(usersThread.runnable.get());
                    thread.start();
                }else{
                    Toast.makeText(this, "验证码输入不正确", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor during construction on the main thread, so
     * it binds to the main looper and handleMessage runs where views may be updated.
     */
    protected Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stores the reply's "success" value as the expected code and keeps the view
                // hidden. A missing "success" key or malformed JSON throws JSONException, which is
                // only printed, leaving the previous code in place.
                case 204:
                    json = (String) msg.obj;
                    try {
                        item = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "-01076==：", item);
                        result = item.getString("success");
                        code.setText(result);
                        code.setVisibility(View.GONE);
                        LogDetect.send(LogDetect.DataType.basicType, "01182", "添加失败");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Shows the returned value in the code view, then treats "success" equal to "1" as
                // a saved binding; any other value shows the failure toast.
                case 205:
                    json = (String) msg.obj;
                    try {
                        item = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "-01076==：", item);
                        result = item.getString("success");
                        code.setText(result);
                        code.setVisibility(View.VISIBLE);
                        String success = item.getString("success");
                        LogDetect.send(LogDetect.DataType.basicType, "01182", "保存成功");
                        if(success.equals("1")){
                            Toast.makeText(bangding_phone_01182.this, "保存成功", Toast.LENGTH_LONG).show();
                            LogDetect.send(LogDetect.DataType.basicType, "01182", "保存成功");
                            // The "payinfo" broadcast carries type "0" for a phone number; the QQ
                            // and WeChat screens send "2" and "1" on the same action, each with
                            // its own number key.
                            Intent intent=new Intent("payinfo");//创建广播，参数自定义，用来广播间匹配使用
                            Bundle bundle=new Bundle();
                            bundle.putString("type","0");//传递数据，类型可以是基本数据类型和String
                            bundle.putString("phonenum",phone_num);
                            intent.putExtras(bundle);
                            sendBroadcast(intent);//发送广播
                        }else{
                            LogDetect.send(LogDetect.DataType.basicType, "01182", "保存失败");
                            Toast.makeText(bangding_phone_01182.this, "保存失败", Toast.LENGTH_LONG).show();
                        }
                        // Finishes after both success and failure; when parsing throws, this line
                        // is skipped and the screen stays open with a failure toast.
                        bangding_phone_01182.this.finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(bangding_phone_01182.this, "保存失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
