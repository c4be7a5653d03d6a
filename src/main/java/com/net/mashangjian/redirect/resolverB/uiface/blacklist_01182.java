/*
 * Shows the signed-in user's blacklist and lets entries be removed or added through background
 * requests. onCreate binds the list and the empty-state view, then init starts a worker built from
 * UsersThread_01182 with mode "se_black_list" and the user id. Every worker and the list adapter
 * receive the same requestHandler, so results and user actions all come back to it as messages
 * keyed by msg.what. A 210 message fills or hides the list, 198 starts a "clear_black" request,
 * 299 reports the outcome of that request and reloads on success, and 2011 starts a
 * "blacklist_add" request.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01182;
import com.net.mashangjian.redirect.resolverB.interface4.blacklist__Adapter_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 黑名单；
 */
public class blacklist_01182 extends Activity implements View.OnClickListener {

    private LinearLayout return_linear;// return左上角按钮
    private LinearLayout baocun;
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    private Context mContext;
    private DisplayImageOptions options;

    private ListView lv1;
    private blacklist__Adapter_01182 adapter;

    private ArrayList<Member_01182> list;


    private View mBaseView;
    private EditText qq;
    private RelativeLayout no_black;

    /**
     * Worker objects for the list load and for the add or remove requests; each new request
     * replaces the previous reference.
     */
    UsersThread_01182 loadThread, updateThread;
    Intent intent;
    Thread thread, thread1;
    JSONObject item;
    private String mode = "";
    /**
     * One-element argument array reused by every init call; slot 0 is always overwritten with the
     * current user id.
     */
    private String[] params = new String[1];
    private String qqnum = "";
    String json;
    private String result = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        setContentView(R.layout.blacklist_01182);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        lv1 = (ListView) findViewById(R.id.listview);
        no_black = (RelativeLayout) findViewById(R.id.no_black);
        // Loading starts only after lv1 and no_black are bound, because the 210 branch of
        // requestHandler changes their visibility.
        init();

    }

    /**
     * Also called again from the 299 branch after a successful removal, so the list is fetched
     * fresh rather than edited in place.
     */
    public void init() {
        mode = "se_black_list";
        params[0] = UserManage.userid + "";
        LogDetect.send(LogDetect.DataType.specialType, "-- --params----", params[0]);
        loadThread = new UsersThread_01182(mode, params, requestHandler);
        // The request runs on a plain new Thread; its result is handled on the thread that owns
        // requestHandler.
        thread = new Thread(loadThread.runnable.get());
        thread.start();
    }

    /**
     * Sends the current user id and friends_id as a two-element argument array, unlike the
     * one-element array used by init.
     */
    private void init2(String friends_id) {
        String mode = "blacklist_add";
        String[] params = { UserManage.userid+"", friends_id };
        updateThread = new UsersThread_01182(mode, params, requestHandler);
        LogDetect.send(LogDetect.DataType.specialType,"--string--requesthandler----", requestHandler);

        thread1 = new Thread(updateThread.runnable.get());
        thread1.start();
    }

    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is cast unchecked to ArrayList<Member_01182>; a null obj would fail at
                // list.size().
                case 210:
                    list = (ArrayList<Member_01182>) msg.obj;
                    // An empty list hides the ListView and shows no_black instead, so the two
                    // views are never visible together.
                    if (list.size() > 0) {
                        lv1.setVisibility(View.VISIBLE);
                        no_black.setVisibility(View.GONE);
                        // A new adapter is built for each load and given requestHandler, which
                        // lets it post 198 and 2011 messages back here.
                        adapter = new blacklist__Adapter_01182(list, blacklist_01182.this, requestHandler);
                        LogDetect.send(LogDetect.DataType.specialType, "-listvvvv---", list);
                        lv1.setAdapter(adapter);
                        LogDetect.send(LogDetect.DataType.basicType, "01162---t通话记录", list.size());
                    } else {
                        lv1.setVisibility(View.GONE);
                        no_black.setVisibility(View.VISIBLE);
                    }
                    break;
                case 198: {
                    String what = "clear_black";
                    // The remove arguments come from msg.obj as a String[] built by the sender,
                    // not from the params field.
                    String[] params = (String[]) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "-- --params----", blacklist_01182.this.params[0]);
                    updateThread = new UsersThread_01182(what, params, requestHandler);
                    thread = new Thread(updateThread.runnable.get());
                    thread.start();
                    break;
                }
                // msg.obj must be a String; a null value would throw at contains.
                case 299: {
                    String success = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "--string--success----", success);
                    // Any reply that contains the character 1 counts as success, so both "1" and
                    // "10" would show the success toast and reload.
                    if (success.contains("1")) {
                        Toast toast = Toast.makeText(getApplicationContext(), "解除成功",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        init();
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "网络连接超时,请稍后再试",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    break;
                }
                case 2011:
                    String friends_id = (String) msg.obj;
                    init2(friends_id);
                    break;

                default:
                    break;
            }

        }
    };
    protected Handler requesthandler;


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.return_linear:
                finish();
                break;

            default:
                break;
        }
    }

}
