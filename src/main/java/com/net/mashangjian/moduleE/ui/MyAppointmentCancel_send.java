/*
 * Lets the user cancel an appointment order by choosing a cancel reason and attaching up to three
 * photos, then sends both to the server. Intent extras give the order id, whether the cancel is on
 * the user's side or the other party's, and a type flag that adds a status field. Each picked
 * photo is cropped through Boxing, uploaded by UploadFileTask, and shown only once requestHandler
 * gets its resource id, so imgList and strReasonPic grow together. Network work runs on plain
 * background threads and reports back through requestHandler, whose case 1 takes an upload result
 * and case 2 a successful submit.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyAppointmentCancel_send extends BaseActivity {
    @BindView(R.id.tv_cause_status)
    TextView tvCauseStatus;
    @BindView(R.id.tv_select_cause)
    TextView tvSelectCause;
    @BindView(R.id.rl_img1)
    RelativeLayout rlImg1;
    @BindView(R.id.rl_img2)
    RelativeLayout rlImg2;
    @BindView(R.id.rl_img3)
    RelativeLayout rlImg3;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.iv_add_img)
    TextView ivAddImg;

    /**
     * Thumbnail path of the photo being uploaded, set before the upload starts and read back in
     * requestHandler when its resource id arrives.
     */
    private String imgPath;
    /**
     * Read from the Intent with a default of 0; only the value 1 adds a status entry to the submit
     * parameters.
     */
    private int type;
    /**
     * Tags the Boxing picker launch so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Local paths of uploaded photos in display order; setImg fills the three slots from its first
     * entries.
     */
    private List<String> imgList = new ArrayList<>();
    private int orderId;
    /**
     * 0 picks the own-side label and reason list; any other value picks the other party's.
     */
    private int causeStatus;
    /**
     * Stays null until a reason is picked in the popup, and the send button refuses to submit
     * while it is null.
     */
    private String reason_id;
    private String reason_content;
    /**
     * Comma-joined resource ids returned by the upload, each followed by a trailing comma, e.g.
     * "12,34,". Entries stay in the same order as imgList, and deleting a photo removes its id
     * here.
     */
    private StringBuffer strReasonPic = new StringBuffer();

    @Override
    protected int onLayout() {
        return R.layout.activity_myappointment_cancel_send;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        orderId = intent.getIntExtra("orderId", 0);
        causeStatus = getIntent().getIntExtra("causeStatus", 0);
        // Only the side label is wrapped in a font tag, so Html.fromHtml colours that part black
        // and leaves the hint plain.
        String str = "<font color='#000000'>" + (causeStatus == 0 ? "自己原因" : "对方原因" ) + "</font>(选择原因)";
        tvCauseStatus.setText(Html.fromHtml(str));

        // Requests the cancel reasons off the main thread, and the worker answers through
        // requestHandler.
        UsersThread_self ut = new UsersThread_self("cancel_reason",requestHandler);
        Thread thread = new Thread(ut.runnable);
        thread.start();
    }

    @OnClick({R.id.iv_back, R.id.iv_add_img, R.id.iv_img1_detele, R.id.iv_img2_detele,
            R.id.iv_img3_detele, R.id.bt_send, R.id.ll_cause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_img:
                pickIcon();
                break;
            // Each delete removes the same index from imgList and strReasonPic before redrawing,
            // so the path at position i keeps matching the i-th resource id.
            case R.id.iv_img1_detele:
                imgList.remove(0);
                removeReasonPic(0);
                setImg(imgList);
                break;
            case R.id.iv_img2_detele:
                imgList.remove(1);
                removeReasonPic(1);
                setImg(imgList);
                break;
            case R.id.iv_img3_detele:
                imgList.remove(2);
                removeReasonPic(2);
                setImg(imgList);
                break;
            case R.id.ll_cause:
                PopViewUtils pop = PopViewUtils.getInstance(mContext);
                // The callback saves both the id and the text; the id gates submitting and both
                // are sent.
                pop.initBottom(new PopViewUtils.OnItemClick() {
                    @Override
                    public void onClick(String reasonId, String reasonContent) {
                        tvSelectCause.setText(reasonContent);
                        reason_id = reasonId;
                        reason_content = reasonContent;
                    }
                });
                // Same rule as the label: causeStatus 0 loads the own-side reasons, anything else
                // the other party's.
                if (causeStatus == 0) {
                    pop.setData(BaseDate.getMyCancelReason());
                } else {
                    pop.setData(BaseDate.getOhterCancelReason());
                }
                pop.show(Gravity.BOTTOM);
                break;

            case R.id.bt_send:
                // Checks run in order: a reason must be chosen first, then at least one uploaded
                // photo id must exist, and only then is the request built.
                if (reason_id == null) {
                    ToastUtil.show("请选择拒绝原因");
                } else if (strReasonPic.toString().equals("")) {
                    ToastUtil.show("请上传拒绝原因图片");
                } else {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("user_id ", UserManage.userid);

                    // For type 1 the request also carries status 0; other types leave the key out.
                    if (type == 1) {
                        paramsMap.put("status ", 0);
                    }
                    paramsMap.put("order_id ", orderId);
                    paramsMap.put("direction ", causeStatus);
                    paramsMap.put("reason_id ", reason_id);
                    paramsMap.put("reason_content ", reason_content);
                    paramsMap.put("reason_pic ", strReasonPic.toString());

                    // Submits on a background thread; requestHandler's case 2 then closes the
                    // screen.
                    UsersThread_self ut = new UsersThread_self("cancel_submit", paramsMap, requestHandler);
                    Thread thread = new Thread(ut.runnable);
                    thread.start();
                }
                break;
        }
    }

    /**
     * Created while the activity is built on the main thread, so its messages are handled there
     * and may touch views.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //上传照片
                    Packages p = (Packages) msg.obj;
                    String resourceID = p.getData().get("resourceID").toString();

                    // The photo shows only after its upload returns, and adding the path and id in
                    // one step keeps both lists at equal length.
                    imgList.add(imgPath);
                    setImg(imgList);
                    strReasonPic.append(resourceID).append(",");
                    break;

                case 2:
                    ToastUtil.show("申请提交成功");
                    // Closes this screen after a successful submit.
                    finish();
                    break;
            }
        }
    };

    private void pickIcon() {
        String cachePath = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(cachePath)) {
            ToastUtil.show(R.string.boxing_storage_deny);
            return;
        }
        // Crop output goes to a new file in the Boxing cache directory, named with the current
        // time in milliseconds, e.g. 1700000000000.png.
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.mipmap.personal_icon_camera)
                .withCropOption(new BoxingCropOption(destUri))
                .withMediaPlaceHolderRes(R.drawable.moren);
        // The result comes back to onActivityResult under REQUEST_CODE.
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    /**
     * Removes the resource id at the given position from strReasonPic, keeping the others in order.
     */
    private void removeReasonPic(int index) {
        // Example: "12,34,56," splits into 12, 34, 56, and index 1 rebuilds "12,56,"; skipping
        // empty parts means an empty buffer stays empty.
        String[] ids = strReasonPic.toString().split(",");
        strReasonPic.setLength(0);
        for (int i = 0; i < ids.length; i++) {
            if (i != index && !ids[i].isEmpty()) {
                strReasonPic.append(ids[i]).append(",");
            }
        }
    }

    /**
     * The list size sets how many of the three slots are visible; the add button hides once three
     * or more paths exist.
     */
    private void setImg(List<String> pathList) {
        if (pathList.isEmpty()) {
            rlImg1.setVisibility(View.GONE);
            rlImg2.setVisibility(View.GONE);
            rlImg3.setVisibility(View.GONE);
            ivAddImg.setVisibility(View.VISIBLE);
        } else if (pathList.size() == 1) {
            rlImg1.setVisibility(View.VISIBLE);
            rlImg2.setVisibility(View.GONE);
            rlImg3.setVisibility(View.GONE);
            ivAddImg.setVisibility(View.VISIBLE);

            ImageLoader.loadRoundImage(mContext, pathList.get(0), ivImg1);
        } else if (pathList.size() == 2) {
            rlImg1.setVisibility(View.VISIBLE);
            rlImg2.setVisibility(View.VISIBLE);
            rlImg3.setVisibility(View.GONE);
            ivAddImg.setVisibility(View.VISIBLE);

            ImageLoader.loadRoundImage(mContext, pathList.get(0), ivImg1);
            ImageLoader.loadRoundImage(mContext, pathList.get(1), ivImg2);
        } else {
            rlImg1.setVisibility(View.VISIBLE);
            rlImg2.setVisibility(View.VISIBLE);
            rlImg3.setVisibility(View.VISIBLE);
            ivAddImg.setVisibility(View.GONE);

            ImageLoader.loadRoundImage(mContext, pathList.get(0), ivImg1);
            ImageLoader.loadRoundImage(mContext, pathList.get(1), ivImg2);
            ImageLoader.loadRoundImage(mContext, pathList.get(2), ivImg3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            BaseMedia baseMedia = medias.get(0);
            if (requestCode == REQUEST_CODE && baseMedia instanceof ImageMedia){
                // Only the first picked item is used, and only when it is an image from this
                // screen's picker; its thumbnail path is the file that gets uploaded.
                imgPath = ((ImageMedia) baseMedia).getThumbnailPath();

                //上传照片
                UploadFileTask uploadFileTask = new UploadFileTask(mContext, requestHandler);
                uploadFileTask.execute(imgPath);
            }
        }
    }
}
