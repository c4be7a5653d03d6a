/*
 * Drives sign-in by WeChat. A click starts WeChat authorisation and shows a dialog, and the result
 * arrives as message 100 on the handler. That case saves the WeChat identity and starts an "exist"
 * check keyed by the openid. The check gets the same handler, whose case 1 signs the user in and
 * case 2 opens phone binding. Signing in fills the static UserManage fields and preferences,
 * replaces the IM connection and opens Aipeng_fragement. At start-up an install callback records
 * the channel and invite code.
 */
package com.net.mashangjian.moduleMain.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.UserInfor;
import com.net.mashangjian.moduleMain.controller.UsersThread_main;
import com.net.mashangjian.redirect.resolverB.openfire.im.IMManager;
import com.net.mashangjian.redirect.resolverD.interface4.ShareHelp;
import com.net.mashangjian.utils.JpushUtils;
import com.net.mashangjian.utils.MyDialog_01198;
import com.net.mashangjian.utils.SpUtils;
import com.net.mashangjian.utils.StrUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.select_wechat_login)
    RelativeLayout selectWechatLogin;
    private Intent intent;
    /**
     * Created on every click of the WeChat button and dismissed only in case 100, so it is null
     * until the first click.
     */
    private MyDialog_01198 myDialog_01198;


    /**
     * Built with no looper argument while the activity is constructed, so messages posted from
     * worker threads are handled on the main thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                //登陆成功，返回用户信息
                case 1:
                    signIn(mContext, (UserInfor) msg.obj);
                    finish();
                    break;
                //跳转到绑定注册页面
                case 2:
                    Intent intent = new Intent(mContext, Bind_Phone.class);
                    startActivity(intent);
                    finish();
                    break;
                case 100:
                    if(myDialog_01198 != null){
                        myDialog_01198.onDismiss();
                    }
                    // The casts expect string values for these keys, and sex must have an integer
                    // text form, which parseInt normalises, e.g. "01" becomes "1".
                    Map<Object,Object> maps = (Map<Object, Object>) msg.obj;
                    String openid = (String) maps.get("openid");
                    String unionid = (String) maps.get("unionid");
                    String wechat = (String) maps.get("nickname");
                    String headimgurl = (String) maps.get("headimgurl");
                    String sex = "" + Integer.parseInt(maps.get("sex").toString());
                    // An invite code of "0" counts as none, while any other value, such as one set
                    // by the install callback, is kept.
                    if(UserManage.yqcode.equals("0")){
                        UserManage.yqcode ="";
                    }
                    // Userid 0 is stored beside the new WeChat identity, so no id from an earlier
                    // account stays saved while the exist check runs.
                    SpUtils.putInt(mContext,"userid",0);
                    SpUtils.putString(mContext,"openid",openid);
                    SpUtils.putString(mContext,"wechat",wechat);
                    SpUtils.putString(mContext,"unionid",unionid);
                    SpUtils.putString(mContext,"headpic",headimgurl);
                    weixinLogin(openid);
                    break;
            }
        }
    };

    /**
     * Keeps the signed-in user's session, logs in to the IM server and opens the main screen.
     * Perfect_data signs a newly registered user in the same way.
     */
    static void signIn(Activity mContext, UserInfor userInfor) {
        UserManage.userid = userInfor.getId();
        UserManage.gender = StrUtils.utf8ToStr(userInfor.getGender());
        UserManage.phone = userInfor.getPhone();
        UserManage.headpic = userInfor.getUser_photo();
        UserManage.invite_num = userInfor.getInvite_num();
        UserManage.nickname = userInfor.getNickname();
        // Gives "1" only when the decoded gender is "女" and is_authenticated is exactly 1, so "女"
        // with 0 gives "0".
        UserManage.iszhubo = "女".equals(UserManage.gender) && userInfor.getIs_authenticated() == 1 ? "1" : "0";
        SpUtils.putInt(mContext, "userid", userInfor.getId());
        SpUtils.putString(mContext, "gender", StrUtils.utf8ToStr(userInfor.getGender()));
        SpUtils.putString(mContext, "phone", userInfor.getPhone());
        SpUtils.putString(mContext, "nickname", userInfor.getNickname());
        SpUtils.putString(mContext, "headpic", userInfor.getUser_photo());
        SpUtils.putString(mContext, "invite_num", userInfor.getInvite_num());
        SpUtils.putString(mContext, "iszhubo", UserManage.iszhubo);
        JpushUtils.setAliasTags(mContext);

        // Built from the UserManage fields just set; a failed put is only logged, so the object
        // handed to initIMManager may lack keys.
        org.json.JSONObject json1 = new org.json.JSONObject();
        try {
            json1.put("id", UserManage.userid);
            json1.put("nickname", UserManage.nickname);
            json1.put("photo", UserManage.headpic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The old connection is closed before its reference is overwritten, so it is not left
        // open.
        if (UserManage.imManager != null) {
            UserManage.imManager.xmppDisconnect();
        }
        UserManage.imManager = new IMManager();
        UserManage.imManager.initIMManager(json1, mContext);
        Intent intent = new Intent();
        intent.setClass(mContext, Aipeng_fragement.class);
        intent.putExtra("select", "聊场");
        mContext.startActivity(intent);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        boolean isFristOpen = true;
        if (isFristOpen) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    String channelCode = appData.getChannel();
                    UserManage.channelcode = channelCode;
                    String bindData = appData.getData();
                    // The channel is stored even for empty data, but yqcode changes only when data
                    // is present. For example, {"code":"A1"} sets "A1", while {"codex":1} passes
                    // the substring test but has no "code" key, so yqcode becomes "".
                    if (!appData.isEmpty()) {
                        if (bindData.contains("code") && net.sf.json.JSONObject.fromObject(bindData).containsKey("code")) {
                            net.sf.json.JSONObject json = net.sf.json.JSONObject.fromObject(bindData);
                            String code = json.getString("code");
                            UserManage.yqcode = code;
                        } else {
                            UserManage.yqcode = "";
                        }
                    }
                }
            });

        }
    }
    private void weixinLogin(String openid) {
        Map<String,Object> param = new HashMap<>();
        param.put("wx_id",openid);
        // The query runs on a new plain thread and is given the handler so its result can be
        // posted back to the main thread.
        UsersThread_main usersThread = new UsersThread_main("exist",param,handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }






    @OnClick(R.id.select_wechat_login)
    public void onClick() {
        //  微信登录
        ShareHelp shareHelp = new ShareHelp();
        // WeChat's result comes back to the handler as message 100, and the dialog field is
        // replaced on each click.
        shareHelp.wx_login(handler);
        myDialog_01198 = new MyDialog_01198(this);
        myDialog_01198.show();
    }
}
