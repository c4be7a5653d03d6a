/*
 * Edits an existing skill or creates a new one from a system skill, covering price, period,
 * description and six photo slots. Slot 1 holds the main photo and slots 2–6 hold the extra
 * photos. With a "skillBean" extra it prefills from that skill and shows delete; otherwise it
 * reads the "skill_name" and "skill_id" extras. Period and description come back from other
 * screens through a broadcast receiver. Photos pass through the Boxing picker and then
 * UploadFileTask, and the returned resource id lands in the slot recorded by clickImgCount. Save
 * checks the fields and sends "skill_edit", delete sends "skill_del", and requestHandler closes
 * the screen when either succeeds. The receiver is registered in initEventAndData and unregistered
 * in onDestroy.
 */
package com.net.mashangjian.moduleE.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.model.UploadFileTask;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.Skill_list;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MySkill_add extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.bt_detele)
    Button btDetele;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.iv_img4)
    ImageView ivImg4;
    @BindView(R.id.iv_img5)
    ImageView ivImg5;
    @BindView(R.id.iv_img6)
    ImageView ivImg6;

    /**
     * Matches the Boxing picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1024;


    /**
     * skill_price starts at "200", so a new skill shows and saves that price unless one is picked;
     * period and content stay null until set.
     */
    private String skill_name, skill_price = "200", skill_period, skill_content;
    /**
     * Slot 1 is the main photo id and slots 2–6 hold the extra photo ids, with "" marking an empty
     * slot. Only one of skill_id (new skill) and user_skill_id (existing skill) is set, and save
     * sends whichever applies.
     */
    private String skillImg1 = "", skillImg2 = "", skillImg3 = "", skillImg4 = "", skillImg5 = "", skillImg6 = "", skill_id, user_skill_id;
    /**
     * Rebuilt on each save from the non-empty extra photo ids.
     */
    private StringBuffer skillImg = new StringBuffer();
    /**
     * Local thumbnail path of the last picked image; it is shown in showImg once its upload
     * succeeds.
     */
    private String imgPath;
    /**
     * The image view of the slot tapped last, so the upload result knows where to display.
     */
    private ImageView showImg;
    private Thread thread;
    private Intent intent;
    /**
     * Slot number 1 to 6 of the last tapped image; the upload handler maps any value other than
     * 1–5 to slot 6.
     */
    private int clickImgCount;
    private MySkillReciver skillReciver;

    @Override
    protected int onLayout() {
        return R.layout.activity_myskill_add;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // A missing extra gives null, which selects new-skill mode.
        Skill_list.ListBean skillBean = (Skill_list.ListBean) intent.getSerializableExtra("skillBean");
        if (skillBean != null) {
            try {
                // Numeric fields are turned into strings because the request maps and labels use
                // text.
                user_skill_id = skillBean.getId() + "";
                skill_name = skillBean.getName();
                skill_price = skillBean.getPrice() + "";
                skill_period = skillBean.getPeriod() + "";
                skill_content = skillBean.getContent();

                // Extra photos are stored comma-joined and spread into slots 2–6. "12,15" fills
                // slots 2 and 3. An empty photo string splits into one empty element, so slot 2
                // stays "" and counts as empty.
                String[] arrPhotoId = skillBean.getPhoto().split(",");
                skillImg1 = skillBean.getMain_photo() + "";
                if (arrPhotoId.length == 1) {
                    skillImg2 = arrPhotoId[0];
                } else if (arrPhotoId.length == 2) {
                    skillImg2 = arrPhotoId[0];
                    skillImg3 = arrPhotoId[1];
                } else if (arrPhotoId.length == 3) {
                    skillImg2 = arrPhotoId[0];
                    skillImg3 = arrPhotoId[1];
                    skillImg4 = arrPhotoId[2];
                } else if (arrPhotoId.length == 4) {
                    skillImg2 = arrPhotoId[0];
                    skillImg3 = arrPhotoId[1];
                    skillImg4 = arrPhotoId[2];
                    skillImg5 = arrPhotoId[3];
                } else if (arrPhotoId.length == 5) {
                    skillImg2 = arrPhotoId[0];
                    skillImg3 = arrPhotoId[1];
                    skillImg4 = arrPhotoId[2];
                    skillImg5 = arrPhotoId[3];
                    skillImg6 = arrPhotoId[4];
                }

                // Each non-blank id is loaded from the server's image endpoint at "middle" size;
                // blank slots keep their layout image.
                if (!skillImg1.trim().equals("")) {
                    ImageLoader.load(mContext, UserManage.url + "/i/resource/img.do?res_id=" + skillImg1 + "&type=middle", ivImg1);
                }
                if (!skillImg2.trim().equals("")) {
                    ImageLoader.load(mContext, UserManage.url + "/i/resource/img.do?res_id=" + skillImg2 + "&type=middle", ivImg2);
                }
                if (!skillImg3.trim().equals("")) {
                    ImageLoader.load(mContext, UserManage.url + "/i/resource/img.do?res_id=" + skillImg3 + "&type=middle", ivImg3);
                }
                if (!skillImg4.trim().equals("")) {
                    ImageLoader.load(mContext, UserManage.url + "/i/resource/img.do?res_id=" + skillImg4 + "&type=middle", ivImg4);
                }
                if (!skillImg5.trim().equals("")) {
                    ImageLoader.load(mContext, UserManage.url + "/i/resource/img.do?res_id=" + skillImg5 + "&type=middle", ivImg5);
                }
                if (!skillImg6.trim().equals("")) {
                    ImageLoader.load(mContext, UserManage.url + "/i/resource/img.do?res_id=" + skillImg6 + "&type=middle", ivImg6);
                }


                tvMoney.setText(skill_price + "元/小时");
                // Period 1 is daytime, 2 is evening, and any other value is shown as all day.
                tvAppointmentTime.setText(skillBean.getPeriod() == 1 ? "白天" : (skillBean.getPeriod() == 2 ? "晚上" : "全天"));
                tvSkill.setText(skillBean.getContent());
                // Delete is shown only when editing an existing skill, since it needs
                // user_skill_id.
                btDetele.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // New-skill mode takes the name and system skill id from the caller and shows the
            // default price.
            skill_name = intent.getStringExtra("skill_name");
            skill_id = intent.getStringExtra("skill_id");
            tvMoney.setText(skill_price + "元/小时");
        }

        tvTitle.setText(skill_name);

        // Listens for period and description results sent by the selector screens opened below.
        skillReciver = new MySkillReciver();
        IntentFilter intentFilter1 = new IntentFilter("myskill_add_receiver");
        mContext.registerReceiver(skillReciver, intentFilter1);
    }

    @OnClick({R.id.iv_back, R.id.rl_money, R.id.rl_appointment_time, R.id.rl_skill, R.id.iv_img1,
            R.id.iv_img2, R.id.iv_img3, R.id.iv_img4, R.id.iv_img5, R.id.iv_img6, R.id.bt_detele, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_money:
                // The chosen popup item's id becomes the price.
                PopViewUtils pop = PopViewUtils.getInstance(this);
                pop.initBottom(new PopViewUtils.OnItemClick() {
                    @Override
                    public void onClick(String id, String value) {

                        skill_price = id;
                        tvMoney.setText(skill_price + " 元/小时");
                    }
                });
                pop.setData(BaseDate.getSkillMoneyDown());
                pop.show(Gravity.BOTTOM);
                break;
            // The selected period returns through MySkillReciver as a broadcast, not as an
            // activity result.
            case R.id.rl_appointment_time:
                intent = new Intent(mContext, MySkill_time_select.class);
                startActivity(intent);
                break;
            case R.id.rl_skill:
                intent = new Intent(mContext, MySkill_contect_edit.class);
                startActivity(intent);
                break;

            // The picker only returns later, so the slot can be recorded after launching it; slots
            // 2–6 below do the same.
            case R.id.iv_img1:
                pickIcon();
                showImg = ivImg1;
                clickImgCount = 1;
                break;
            case R.id.iv_img2:
                pickIcon();
                showImg = ivImg2;
                clickImgCount = 2;
                break;
            case R.id.iv_img3:
                pickIcon();
                showImg = ivImg3;
                clickImgCount = 3;
                break;
            case R.id.iv_img4:
                pickIcon();
                showImg = ivImg4;
                clickImgCount = 4;
                break;
            case R.id.iv_img5:
                pickIcon();
                showImg = ivImg5;
                clickImgCount = 5;
                break;
            case R.id.iv_img6:
                pickIcon();
                showImg = ivImg6;
                clickImgCount = 6;
                break;

            case R.id.bt_detele:
                Map<String, Object> paramsMap = new HashMap<>();
                // Deletes by user_skill_id, which only the edit-mode prefill sets.
                paramsMap.put("user_skill_id", user_skill_id);
                UsersThread_self usersThread = new UsersThread_self("skill_del", paramsMap, requestHandler);
                thread = new Thread(usersThread.runnable);
                thread.start();
                break;
            case R.id.bt_save:
                // Price, period and description stay null until chosen; photo slots are "" until
                // filled.
                if (skill_price == null) {
                    ToastUtil.show("请选择价格");
                    return;
                }
                if (skill_period == null) {
                    ToastUtil.show("请选择时间段");
                    return;
                }
                if (skill_content == null) {
                    ToastUtil.show("请输入技能介绍");
                    return;
                }
                // At least one photo must be present, whether main or extra.
                if (TextUtils.isEmpty(skillImg1) && TextUtils.isEmpty(skillImg2) && TextUtils.isEmpty(skillImg3) && TextUtils.isEmpty(skillImg4) && TextUtils.isEmpty(skillImg5) && TextUtils.isEmpty(skillImg6)) {
                    ToastUtil.show("请上传图片再试");
                    return;
                }

                // Ids are joined with commas, and skillImg is cleared first so pressing save again
                // does not repeat them.
                skillImg.setLength(0);
                // Only slots 2–6 go into "photo". For example, "12", "", "15" becomes "12,15"; the
                // main photo is sent separately.
                appendPhotoId(skillImg2);
                appendPhotoId(skillImg3);
                appendPhotoId(skillImg4);
                appendPhotoId(skillImg5);
                appendPhotoId(skillImg6);

                Map<String, Object> param = new HashMap<>();
                param.put("user_id", UserManage.userid);
                // A null skill_id means an existing skill is being edited, so its user_skill_id is
                // sent; otherwise the system skill id creates a new one.
                if (skill_id == null) {
                    param.put("user_skill_id", user_skill_id);
                } else {
                    param.put("skill_id", skill_id);
                }
                param.put("name", skill_name);
                param.put("price", skill_price);
                param.put("period", skill_period);
                param.put("content", skill_content);
                if (skillImg1 != null) {
                    param.put("main_photo", skillImg1);
                }
                param.put("photo", skillImg.toString());
                // The result reaches requestHandler, which closes the screen on code 3.
                UsersThread_self usersThread1 = new UsersThread_self("skill_edit", param, requestHandler);
                thread = new Thread(usersThread1.runnable);
                thread.start();
                break;
        }
    }

    /**
     * Skips empty ids and puts a comma only between ids, so no leading or doubled commas appear.
     */
    private void appendPhotoId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (skillImg.length() > 0) {
            skillImg.append(",");
        }
        skillImg.append(id);
    }

    private void pickIcon() {

        // An empty cache path means storage is unavailable; a toast is shown and no picker opens.
        String cachePath = BoxingFileHelper.getCacheDir(this);

        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(this.getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
        } else {
            // Names the crop output after the current time in milliseconds, so each pick writes a
            // new PNG in the cache directory.
            Uri destUri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(cachePath)
                    .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                    .build();

            // Single-image mode with a camera option and cropping to destUri.
            BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                    .needCamera(R.mipmap.personal_icon_camera)
                    .withCropOption(new BoxingCropOption(destUri))
                    .withMediaPlaceHolderRes(R.drawable.moren);
            Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
        }
    }

    /**
     * Only successful results are used; the first returned media is uploaded if this request code
     * launched it and it is an image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            BaseMedia baseMedia = medias.get(0);
            if (requestCode == REQUEST_CODE && baseMedia instanceof ImageMedia) {
                imgPath = ((ImageMedia) baseMedia).getThumbnailPath();
                // The upload reports back to requestHandler with code 1.
                UploadFileTask uploadFileTask = new UploadFileTask(mContext, requestHandler);
                uploadFileTask.execute(imgPath);
            }
        }
    }

    /**
     * Code 1 is an upload result, 2 a successful delete and 3 a successful edit; both 2 and 3
     * close the screen.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Packages packages = (Packages) msg.obj;

                    // The server's resource id for the uploaded file, which save later sends in
                    // place of the local path.
                    String resourceID = packages.getData().get("resourceID").toString();
                    // Shows the local image in the tapped slot once the upload has succeeded.
                    ImageLoader.load(mContext, imgPath, showImg);
                    if (clickImgCount == 1) {
                        skillImg1 = resourceID;
                    } else if (clickImgCount == 2) {
                        skillImg2 = resourceID;
                    } else if (clickImgCount == 3) {
                        skillImg3 = resourceID;
                    } else if (clickImgCount == 4) {
                        skillImg4 = resourceID;
                    } else if (clickImgCount == 5) {
                        skillImg5 = resourceID;
                    } else {
                        skillImg6 = resourceID;
                    }
                    break;
                case 2:
                    ToastUtil.show("删除成功");
                    finish();
                    break;
                case 3:
                    ToastUtil.show("编辑成功");
                    finish();
                    break;
            }
        }
    };

    /**
     * Matches the registration in initEventAndData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(skillReciver);
    }

    /**
     * Applies results broadcast by the period and description screens; typeIn picks which one.
     */
    public class MySkillReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int typeIn = intent.getIntExtra("typeIn", 0);

            if (typeIn == 1) {
                // The period defaults to 1 (daytime) when the extra is missing.
                int period = intent.getIntExtra("skill_period", 1);
                skill_period = period + "";
                tvAppointmentTime.setText(period == 1 ? "白天" : (period == 2 ? "晚上" : "全天"));
            }
            if (typeIn == 2) {
                // The description text is read from the extra also named "skill_period".
                skill_content = intent.getStringExtra("skill_period");
                tvSkill.setText(skill_content);
            }
        }
    }
}
