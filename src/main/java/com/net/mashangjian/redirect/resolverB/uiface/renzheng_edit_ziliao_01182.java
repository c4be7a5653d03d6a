/*
 * Fills the five fields from extras when the screen opens, turning a missing value or the text
 * "null" into "". Tapping the photo picks one cropped image through Boxing, uploads it with
 * UploadFileTask, and the upload's answer (what 1) replaces photo with the server's resource id.
 * Saving sends the user id and the five trimmed values on a new thread; an answer (what 204) with
 * success "1" returns the values as extras and closes the screen, any other answer shows a toast
 * and keeps it open. photo holds either a full http address or a resource id, and showPhoto builds
 * the address from the latter.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.net.mashangjian.model.UploadFileTask;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01215;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 完善认证资料: edits the five fields the order-taking authentication needs (photo, nickname,
 * age, city, signature), handed in as extras. Saving stores them (update_personal_data) and
 * returns them to the caller with result code 100.
 */
public class renzheng_edit_ziliao_01182 extends BaseActivity {
    /**
     * Matched in onActivityResult to know the result comes from the picker.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_signature)
    EditText etSignature;

    /**
     * Starts as "" and value() turns a missing extra into "", so showPhoto's isEmpty check does
     * not meet a null from these paths.
     */
    private String photo = "";

    /**
     * Both the upload task and the save thread are given this handler, which tells them apart by
     * what.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An uploaded photo: its resource id becomes the photo.
                    photo = ((Packages) msg.obj).getData().get("resourceID").getAsString();
                    showPhoto();
                    break;
                case 204:
                    if (isSuccess((String) msg.obj)) {
                        // The values are read from the fields again when the answer arrives, not
                        // taken from the request.
                        Intent data = new Intent();
                        data.putExtra("photo", photo);
                        data.putExtra("nickname", text(etNickname));
                        data.putExtra("age", text(etAge));
                        data.putExtra("city", text(etCity));
                        data.putExtra("signature", text(etSignature));
                        // The caller must look for result code 100, not RESULT_OK.
                        setResult(100, data);
                        finish();
                    } else {
                        ToastUtil.show("保存失败");
                    }
                    break;
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.renzheng_edit_ziliao_01182;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        photo = value(intent.getStringExtra("photo"));
        etNickname.setText(value(intent.getStringExtra("nickname")));
        etAge.setText(value(intent.getStringExtra("age")));
        etCity.setText(value(intent.getStringExtra("city")));
        etSignature.setText(value(intent.getStringExtra("signature")));
        showPhoto();
    }

    @OnClick({R.id.iv_back, R.id.iv_photo, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_photo:
                pickPhoto();
                break;
            case R.id.tv_save:
                // The server reads values by position: user id, photo, nickname, age, city,
                // signature.
                String[] params = {UserManage.userid + "", photo, text(etNickname), text(etAge),
                        text(etCity), text(etSignature)};
                new Thread(new UsersThread_01215("update_personal_data", params, requestHandler).runnable).start();
                break;
        }
    }

    private void pickPhoto() {
        String dir = BoxingFileHelper.getCacheDir(this);
        // An empty cache directory means storage is unavailable, so the picker is not opened.
        if (TextUtils.isEmpty(dir)) {
            ToastUtil.show(R.string.boxing_storage_deny);
            return;
        }
        // The cropped image goes to a new file in that directory named by the current time in
        // milliseconds, with a .png ending.
        Uri destUri = new Uri.Builder().scheme("file").appendPath(dir)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build();
        // Single-image mode with a camera entry; the crop option makes the picker return the
        // cropped image.
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .needCamera(R.mipmap.personal_icon_camera)
                .withCropOption(new BoxingCropOption(destUri));
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored and the current photo stays.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias != null && !medias.isEmpty()) {
                BaseMedia media = medias.get(0);
                String path = media instanceof ImageMedia ? ((ImageMedia) media).getThumbnailPath() : media.getPath();
                // The upload's answer comes back to requestHandler as what 1.
                new UploadFileTask(mContext, requestHandler).execute(path);
            }
        }
    }

    private void showPhoto() {
        if (!photo.isEmpty()) {
            // A resource id "123" becomes UserManage.url +
            // "/i/resource/img.do?res_id=123&type=middle"; an address starting with "http" is used
            // as it is, and an empty photo loads nothing.
            String url = photo.startsWith("http") ? photo
                    : UserManage.url + "/i/resource/img.do?res_id=" + photo + "&type=middle";
            ImageLoader.loadCirclePic(mContext, url, ivPhoto);
        }
    }

    /**
     * Any parse error or missing "success" key counts as failure.
     */
    private static boolean isSuccess(String json) {
        try {
            return "1".equals(new JSONObject(json).getString("success"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Trimmed, so text that is only spaces is saved and returned as "".
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private static String value(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }
}
