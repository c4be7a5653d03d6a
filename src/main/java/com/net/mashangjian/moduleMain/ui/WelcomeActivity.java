/*
 * Splash screen that decides where the app starts. It finishes at once if it was only brought to
 * the front or is not the root of its task. Otherwise it starts a background "skill_list" fetch,
 * creates a chat notification channel, reads wake-up referral data, and then waits for internet
 * and fine-location permission. Permission can arrive directly, through the permission result, or
 * on return from app settings, and each path leads to inti(). That method starts location updates
 * and routes to the main screen or to login. Location callbacks write into UserManage static
 * fields, which the delayed user-detail request reads.
 */
package com.net.mashangjian.moduleMain.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.base.MyApp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.classroot.util.LocationService;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.controller.UsersThread_main;
import com.net.mashangjian.redirect.resolverB.openfire.im.IMManager;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01066;
import com.net.mashangjian.utils.MyDialog_01198;
import com.net.mashangjian.utils.PermissionListener;
import com.net.mashangjian.utils.PermissionManager;
import com.net.mashangjian.utils.PermissionsUtils;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.SpUtils;

import java.util.HashMap;

import net.sf.json.JSONObject;

public class WelcomeActivity extends BaseActivity {
    /**
     * Both entries must be held for checkPermissions to pass; the same array is checked at
     * startup, in the permission result and on restart.
     */
    private String[] permissions2 = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Matched in onRequestPermissionsResult; results carrying any other request code are ignored
     * there.
     */
    private int RECORD_LOCATIN_REQUESTCODE = 203;
    private LocationService locationService;
    private boolean isgetlocation = false;
    private int userid;
    private Intent intent;
    private MyDialog_01198 myDialog_01198;
    /**
     * Set only when the user chooses to open app settings from the denial popup, so onRestart
     * resumes startup after that detour and not on every restart.
     */
    private boolean waitingForSettings = false;

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String id, String name, int importance) {

        // NotificationChannel exists only from API 26, which is why the caller guards this call
        // with an SDK_INT check.
        NotificationChannel channel = new NotificationChannel(id, name, importance);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(channel);
    }

    @Override
    protected int onLayout() {
        return R.layout.quyuan_activity_01198;
    }

    @Override
    protected void initEventAndData() {
        // A relaunch of an already running task arrives brought-to-front or not as task root;
        // finishing here keeps a second splash from starting the flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else if (!isTaskRoot()) {
            finish();
        } else {
            new HashMap<>();
            // Runs on a plain thread and is not awaited; startup goes on at once.
            UsersThread_main b = new UsersThread_main("skill_list");
            Thread thread = new Thread(b.runnable);
            thread.start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = "chat";
                String name = "聊天消息";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                createNotificationChannel(id, name, importance);
            }
            // Covers the launch intent; intents delivered later to this instance are handled in
            // onNewIntent.
            OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
            setStart();
        }
    }

    private void setStart() {
        // With both permissions held, inti() runs after a 1000 ms delay; otherwise startup resumes
        // from onRequestPermissionsResult, not from this listener.
        if (PermissionManager.checkPermissions(mContext, permissions2)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    inti();
                }
            }, 1000);
        } else {
            PermissionManager.requestPermissions(mContext, permissions2, RECORD_LOCATIN_REQUESTCODE, new PermissionListener() {
                @Override
                public void onAllPermissionGranted() {
                }
            });
        }
    }

    /**
     * Common continuation once permissions are granted; it is reached from setStart,
     * onRequestPermissionsResult and onRestart.
     */
    private void inti() {
        // The service is owned by the application object; this activity only registers its
        // listener and starts it, and onDestroy undoes both.
        locationService = ((MyApp) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        // 0 is the default when nothing was stored, so it selects the login branch below.
        userid = SpUtils.getInt(mContext, "userid", 0);
        if (userid != 0) {
            UserManage.userid = userid;
            // Missing values fall back to "0" for phone and iszhubo and to "" for the rest.
            UserManage.phone = SpUtils.getString(mContext, "phone", "0");
            UserManage.gender = SpUtils.getString(mContext, "gender", "");
            UserManage.nickname = SpUtils.getString(mContext, "nickname", "");
            UserManage.headpic = SpUtils.getString(mContext, "headpic", "");
            UserManage.ispaymember = SpUtils.getString(mContext, "ispaymember", "");
            UserManage.isrealname = SpUtils.getString(mContext, "isrealname", "");
            UserManage.iszhubo = SpUtils.getString(mContext, "iszhubo", "0");
            UserManage.invite_num = SpUtils.getString(mContext, "invite_num", "");
            // Identity payload for IM setup; if a put fails the error is logged and setup still
            // runs with whatever fields were added.
            org.json.JSONObject object3 = new org.json.JSONObject();
            try {
                object3.put("id", userid);
                object3.put("nickname", UserManage.nickname);
                object3.put("photo", UserManage.headpic);
            } catch (Exception e) {
                LogDetect.send(LogDetect.DataType.specialType, "login---e-------:", e);
            }
            // Kept in a static field, so the IM manager is created and initialised at most once
            // per process.
            if (UserManage.imManager == null) {
                UserManage.imManager = new IMManager();
                UserManage.imManager.initIMManager(object3, getApplicationContext());
            }
            // Both 2000 ms tasks are posted to the main looper in this order, so navigation runs
            // first; the delay lets location callbacks fill UserManage coordinates before the
            // detail request reads them.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    intent = new Intent();
                    intent.setClass(mContext, Aipeng_fragement.class);
                    intent.putExtra("select", "聊场");
                    startActivity(intent);
                    finish();
                }
            }, 2000);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    /**调用查询用户详情的接口*/
                    String mode = "searchmyinfo";
                    // Order is userid, longitude, latitude, all as strings.
                    String[] params = new String[]{userid + "", UserManage.lontitude + "", UserManage.latitude + ""};
                    UsersThread_01066 b = new UsersThread_01066(
                            mode, params, handler);
                    Thread thread = new Thread(b.runnable.get());
                    thread.start();
                }
            }, 2000);
        } else {
            // Local variable; the intent field is not touched on this path.
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * 实现AppWakeUpListener接口
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {

        @Override
        public void onWakeUp(AppData data) {
            // 获取渠道数据
            String channelCode = data.getChannel();
            UserManage.channelcode = channelCode;
            // 获取绑定数据
            String bindData = data.getData();
            if (bindData.contains("code")) {
                JSONObject jsonObject = JSONObject.fromObject(bindData);
                String yqcode = jsonObject.getString("code");
                UserManage.yqcode = yqcode;
            } else {
                UserManage.yqcode = "";
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //app已启动情况
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // getAddrStr is only called on a non-null location; addr stays null otherwise and
            // fails the check below.
            String addr = location != null ? location.getAddrStr() : null;
            // Receive Location
            if (location != null && (location.getLocType() != 167) && (addr != null)) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : "); // 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : "); // 纬度
                sb.append(location.getLatitude());
                UserManage.latitude = location.getLatitude();
                sb.append("\nlontitude : "); // 经度
                sb.append(location.getLongitude());
                UserManage.lontitude = location.getLongitude();
                sb.append("\nradius : "); // 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : "); // 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : "); // 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : "); // 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : "); // 城市
                sb.append(location.getCity());
                UserManage.city = location.getCity();
                sb.append("\nDistrict : "); // 区
                sb.append(location.getDistrict());
                UserManage.district = location.getDistrict();
                UserManage.Street = location.getStreet();
                sb.append("\nStreet : "); // 街道
                sb.append(location.getStreet());
                sb.append("\naddr : "); // 地址信息
                sb.append(location.getAddrStr());
                UserManage.addrStr = location.getAddrStr();
                UserManage.province = location.getProvince();
                sb.append("\nUserIndoorState: ");
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                // Only latitude and longitude are logged; the text assembled above is not output.
                Log.i("exp", UserManage.latitude + ":" + UserManage.lontitude);
            }
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter reference so this activity is not kept alive through it; the location
        // listener registered in inti() is unregistered here and the service stopped.
        wakeUpAdapter = null;
        // Null when inti() never ran, for example after an early finish or a denied permission, so
        // there is nothing to unregister.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes only after the settings detour and only if permissions are now held; if the user
        // comes back without granting, the flag stays set and the next restart checks again.
        if (waitingForSettings && PermissionManager.checkPermissions(mContext, permissions2)) {
            // Cleared before inti() so the same detour does not start location and navigation
            // twice.
            waitingForSettings = false;
            inti();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RECORD_LOCATIN_REQUESTCODE) {
            // Checks the actual permission state rather than grantResults, so both permissions
            // must be held to continue.
            if (PermissionManager.checkPermissions(mContext, permissions2)) {
                inti();
            } else {
                PopViewUtils pop = PopViewUtils.getInstance(mContext);
                // Left button finishes the app; right button marks the settings detour and opens
                // this app's detail settings, and onRestart picks up from there.
                pop.initCenter("权限提示", "请授权马上见APP定位权限,以便您搜索附近好友", "取消", "授权定位", new PopViewUtils.onCenterPopBack() {
                    @Override
                    public void onRightClick() {
                        waitingForSettings = true;
                        PermissionsUtils.getAppDetailSettingIntent(mContext);
                    }

                    @Override
                    public void onLeftClick() {
                        finish();
                    }
                });
                pop.show(Gravity.CENTER);
            }
        }
    }
}
