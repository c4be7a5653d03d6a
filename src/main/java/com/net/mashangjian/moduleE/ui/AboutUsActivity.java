/*
 * Shows the app's version name and runs an update check when the update entry is tapped. The check
 * runs on a new background thread through UsersThread_self, which is given the request name, a
 * parameter map and this activity's handler. The reply comes back through that handler on the main
 * thread. A message with what 1 carries a Packages object whose download url and description fill
 * a bottom popup. A message with what 2 only shows a "latest version" toast.
 */
package com.net.mashangjian.moduleE.ui;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.SystemUtil;
import com.net.mashangjian.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.xinbanben)
    TextView xinbanben;
    @BindView(R.id.banbenhao)
    TextView banbenhao;


    @Override
    protected int onLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEventAndData() {
        // The version name follows a fixed prefix: a version name of "1.2.0" gives the label
        // "version : 1.2.0".
        banbenhao.setText("version : " + SystemUtil.getVersionName());
    }

    @OnClick({R.id.iv_back, R.id.xinbanben})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.xinbanben:
                // The parameters send the user id held statically in UserManage, a fixed platform
                // tag, and the installed version code and name.
                Map<String, Object> param = new HashMap<>();
                param.put("user_id", UserManage.userid);
                param.put("platform", "ANDROID");
                param.put("appCode", SystemUtil.getVersionCode());
                param.put("systemVersion", SystemUtil.getVersionName());
                // Each tap starts a new thread with a new request, so repeated taps start repeated
                // checks; the only way back is the handler passed here.
                UsersThread_self ut = new UsersThread_self("check_update", param, handler);
                Thread thread = new Thread(ut.runnable);
                thread.start();
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread during field setup, so handleMessage may touch views and show popups.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The cast fails with a ClassCastException if obj holds anything other than a
                    // Packages.
                    Packages packages = (Packages) msg.obj;
                    // Both "url" and "desciption" must be present in the data map, or getAsString
                    // throws a NullPointerException.
                    String url = packages.getData().get("url").getAsString();
                    String desciption = packages.getData().get("desciption").getAsString();
                    // A shared popup instance is set up with the download url and description and
                    // then shown anchored at the bottom.
                    final PopViewUtils pop = PopViewUtils.getInstance(mContext);
                    pop.initCenterAppUpdata(false, url, desciption);
                    pop.show(Gravity.BOTTOM);
                    break;
                case 2:
                    // Any what value other than 1 or 2 is ignored.
                    ToastUtil.show("已经是最新版本");
                    break;
            }
        }
    };
}
