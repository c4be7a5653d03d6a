/*
 * Runs a profile edit screen through one Handler that receives the results of background
 * UsersThread_01215 requests and of the upload task, keyed by msg.what: 203 load, 1 upload, 207
 * name check, 204 save. Saving takes two steps: the tv_save click only asks whether the nickname
 * is taken, and the 207 reply decides whether the update request is sent. photo and album hold
 * server resource ids between these steps, while the other saved values are read from the edit
 * texts at send time.
 */
package com.net.mashangjian.moduleE.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.net.mashangjian.model.UploadFileTask;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.redirect.resolverC.getset.Member_01215;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01215;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 编辑个人资料: loads the user's profile (se_renzheng), lets the photo, nickname, age, city,
 * signature and album (Personal_infor_upload_img) be changed, and saves them
 * (update_personal_data) once the nickname is found free (se_namestate).
 */
public class Personal_infor_edit extends BaseActivity {
    /**
     * Lets onActivityResult tell the Boxing picker's result apart from the album screen's.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_ALBUM = 2;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.tv_album)
    TextView tvAlbum;

    /**
     * Empty until the profile loads or an upload finishes. While empty, showPhoto leaves the image
     * untouched, and the empty value is still sent on save.
     */
    private String photo = "";
    /** The album's resource ids, comma separated. */
    private String album = "";

    /**
     * Created with the no-argument constructor while the activity is built, so messages run on
     * that thread's looper. This is why these branches may touch views even though the requests
     * run on worker threads.
     */
    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An uploaded photo: its resource id becomes the photo.
                    photo = ((Packages) msg.obj).getData().get("resourceID").getAsString();
                    // Shows the new image right away; the id reaches the server only with the next
                    // save.
                    showPhoto();
                    break;
                case 203:
                    // Only the first member of the profile reply is used. A null or empty list
                    // leaves every field as the layout set it.
                    ArrayList<Member_01215> list = (ArrayList<Member_01215>) msg.obj;
                    if (list != null && !list.isEmpty()) {
                        Member_01215 m = list.get(0);
                        // value turns null and the literal text "null" into "", so a missing photo
                        // stops showPhoto from loading anything.
                        photo = value(m.getPhoto());
                        etNickname.setText(value(m.getNickname()));
                        // Gender is only displayed; it is not among the values the save request
                        // sends.
                        tvGender.setText(value(m.getGender()));
                        etAge.setText(value(m.getAge()));
                        etCity.setText(value(m.getCity()));
                        etSignature.setText(value(m.getSignature()));
                        album = value(m.getPhoto_album());
                        showPhoto();
                        showAlbum();
                    }
                    break;
                case 207:
                    ArrayList<Member_01215> state = (ArrayList<Member_01215>) msg.obj;
                    // Only a namestate of exactly "1" blocks saving. A null or empty reply counts
                    // as the name being free.
                    if (state != null && !state.isEmpty() && "1".equals(state.get(0).getNamestate())) {
                        ToastUtil.show("该昵称已被使用");
                    } else {
                        // update_personal_data takes user id, photo id, nickname, age, city,
                        // signature and album ids in this order. The text values are trimmed and
                        // read again here, so edits made while the name check ran are the ones
                        // saved.
                        String[] params = {UserManage.userid + "", photo, text(etNickname), text(etAge),
                                text(etCity), text(etSignature), album};
                        new Thread(new UsersThread_01215("update_personal_data", params, requestHandler).runnable).start();
                    }
                    break;
                case 204:
                    // isSuccess counts unparseable JSON or a missing success key as failure, so
                    // only a reply whose success is the string "1" closes the screen.
                    if (isSuccess((String) msg.obj)) {
                        // Keeps the nickname cached in UserManage in step with the one just saved.
                        UserManage.nickname = text(etNickname);
                        ToastUtil.show("保存成功");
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
        return R.layout.activity_personal_infor_edit;
    }

    @Override
    protected void initEventAndData() {
        String[] params = {UserManage.userid + ""};
        // The profile is requested once when the screen starts; the reply comes back as what 203.
        new Thread(new UsersThread_01215("se_renzheng", params, requestHandler).runnable).start();
    }

    @OnClick({R.id.iv_back, R.id.iv_photo, R.id.ll_album, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_photo:
                pickPhoto();
                break;
            case R.id.ll_album:
                Intent intent = new Intent(this, Personal_infor_upload_img.class);
                intent.putExtra("photo_album", album);
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            case R.id.tv_save:
                // Because text() trims, a nickname made only of spaces is rejected here as well.
                if (text(etNickname).isEmpty()) {
                    ToastUtil.show("请输入昵称");
                    return;
                }
                String[] params = {UserManage.userid + "", text(etNickname)};
                new Thread(new UsersThread_01215("se_namestate", params, requestHandler).runnable).start();
                break;
        }
    }

    private void pickPhoto() {
        String dir = BoxingFileHelper.getCacheDir(this);
        // An empty cache directory means storage is unavailable, so picking stops before Boxing
        // opens.
        if (TextUtils.isEmpty(dir)) {
            ToastUtil.show(R.string.boxing_storage_deny);
            return;
        }
        Uri destUri = new Uri.Builder().scheme("file").appendPath(dir)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build();
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .needCamera(R.mipmap.personal_icon_camera)
                .withCropOption(new BoxingCropOption(destUri));
        // Single-image mode with a camera entry, cropping into destUri. The result comes back to
        // onActivityResult under REQUEST_PHOTO.
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails the RESULT_OK check and leaves photo unchanged.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias != null && !medias.isEmpty()) {
                BaseMedia media = medias.get(0);
                // Only the first chosen item is used: an image uploads its thumbnail path,
                // anything else its own path.
                String path = media instanceof ImageMedia ? ((ImageMedia) media).getThumbnailPath() : media.getPath();
                // The upload result is posted to requestHandler as what 1.
                new UploadFileTask(mContext, requestHandler).execute(path);
            }
        } else if (requestCode == REQUEST_ALBUM && resultCode == 0X6F) {
            // The album screen hands back its ids as a list's text, "[a, b]".
            String ids = data.getStringExtra("newpath");
            // Strips the brackets and all spaces, e.g. "[12, 34]" becomes "12,34". This assumes
            // the extra holds at least the two bracket characters.
            album = ids.substring(1, ids.length() - 1).replace(" ", "");
            showAlbum();
        }
    }

    private void showPhoto() {
        if (!photo.isEmpty()) {
            // A plain id becomes a medium-size image URL on UserManage.url, e.g. id 12 gives url +
            // "/i/resource/img.do?res_id=12&type=middle". A value that already starts with http is
            // used directly.
            String url = photo.startsWith("http") ? photo
                    : UserManage.url + "/i/resource/img.do?res_id=" + photo + "&type=middle";
            ImageLoader.loadCirclePic(mContext, url, ivPhoto);
        }
    }

    private void showAlbum() {
        // The empty check is needed because splitting "" yields one element; "12,34" splits into 2
        // and shows a count of 2.
        tvAlbum.setText((album.isEmpty() ? 0 : album.split(",").length) + "张");
    }

    private static boolean isSuccess(String json) {
        try {
            return "1".equals(new JSONObject(json).getString("success"));
        } catch (Exception e) {
            return false;
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private static String value(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }
}
