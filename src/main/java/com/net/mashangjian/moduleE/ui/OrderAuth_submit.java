/*
 * Screen where a user submits a verification request: it checks five profile fields and an
 * uploaded video before sending a submit request. On start, a background query fills the profile
 * fields through requestHandler. The profile edit screen can also replace them through
 * onActivityResult, and after each update jisuanSum recounts how many are filled. Tapping the
 * video row offers recording or picking, and the chosen file's path goes to UploadFileTask; a
 * handler message with code 1 stores the returned resourceID. Submitting needs all five fields and
 * resourceID and then starts an upload_video worker, and message 2 opens OrderAuth_status in the
 * pending state and closes this screen.
 */
package com.net.mashangjian.moduleE.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.model.UploadFileTask;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01182;
import com.net.mashangjian.redirect.resolverB.uiface.renzheng_edit_ziliao_01182;
import com.net.mashangjian.utils.PermissionListener;
import com.net.mashangjian.utils.PermissionManager;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/*提交审核页*/
public class OrderAuth_submit extends BaseActivity implements View.OnClickListener {
    /**
     * Reused for each background worker; a later start replaces the reference to the earlier
     * thread.
     */
    Thread thread;
    UsersThread_01182 usersThread;
    @BindView(R.id.tv_baseinfor)
    TextView tvBaseinfor;
    @BindView(R.id.tv_baseinfor_status)
    TextView tvBaseinforStatus;
    private DisplayImageOptions options;
    private String[] params = new String[1];
    private ArrayList<Member_01182> list;
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * These are the profile fields checked by jisuanSum and by the submit button. An empty string
     * means not filled.
     */
    private String photo = "";
    private String nickname = "";
    private String age = "";
    private String city = "";
    private String signature = "";
    private String photo_album = "";
    private String gender = "";
    private String ourself_photo = "";
    @BindView(R.id.tv_zipai_status)
    TextView tvZipaiStatus;
    /**
     * Asked for before recording or picking a video. When they are not held, they are requested
     * under RECORD_VIDEO_REQUESTCODE.
     */
    private String[] permissions2 = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private Uri photoUri;
    private int RECORD_VIDEO_REQUESTCODE = 203;
    /**
     * Null until a handler message with code 1 delivers it. Submitting refuses to proceed while it
     * is null or empty.
     */
    private String resourceID;
    @SuppressLint("HandlerLeak")
    private Handler requestHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            Packages packages;
            switch (msg.what) {
                case 207:
                    list = (ArrayList<Member_01182>) msg.obj;
                    // A null or empty list leaves the fields and labels untouched. Only the first
                    // member is read, and photo_album and gender are stored but not counted.
                    if (list != null && list.size() != 0) {
                        Member_01182 member = list.get(0);
                        photo = member.getPhoto().toString().trim();
                        age = member.getAge().toString().trim();
                        signature = member.getSignature().toString().trim();
                        city = member.getCity().toString().trim();
                        nickname = member.getNickname().toString().trim();
                        photo_album = member.getPhoto_album().toString().trim();
                        gender = member.getGender().toString().trim();
                        // Updates the progress label with the filled count out of five, and
                        // switches the status text to the done text only at five.
                        int res = jisuanSum();
                        tvBaseinfor.setText("完善个人资料（" + res + "/5)");
                        if (res == 5) {
                            tvBaseinforStatus.setText("已完成");
                        } else {
                            tvBaseinforStatus.setText("未完成");

                        }
                    }


                    break;
                case 1:
                    packages = (Packages) msg.obj;
                    // Reads the resourceID entry from the reply's data map. This is the value
                    // later sent under the vedio key.
                    resourceID = packages.getData().get("resourceID").toString();
                    ToastUtil.show("上传成功");
                    tvZipaiStatus.setText("已完成");
                    break;
                case 2:
                    ToastUtil.show("认证成功");
                    // State 1 makes OrderAuth_status show the pending message with a button that
                    // just closes it. Finishing here keeps this form off the back stack.
                    Intent intent = new Intent(mContext, OrderAuth_status.class);
                    intent.putExtra("is_authenticated", 1);
                    startActivity(intent);
                    finish();
                    break;
            }

        }
    };

    @Override
    protected int onLayout() {
        return R.layout.activity_order_auth_submit;
    }

    @Override
    protected void initEventAndData() {
        // Starts a se_renzheng query for the current user id on a new thread. It is given
        // requestHandler, so the reply can reach the view-updating cases above.
        usersThread = new UsersThread_01182("se_renzheng", new String[]{"" + UserManage.userid}, requestHandler);
        thread = new Thread(usersThread.runnable.get());
        thread.start();

    }


    /**
     * Counts filled profile fields, one point each for photo, nickname, age, city and signature; a
     * signature that is literally null also counts as empty. Example: photo, nickname and city
     * set, age empty and signature null gives 1+1+0+1+0 = 3.
     */
    private int jisuanSum() {
        int res1 = 1;
        int res2 = 1;
        int res3 = 1;
        int res4 = 1;
        int res5 = 1;
        if ("".equals(photo)) {
            res1 = 0;
        }
        if ("".equals(nickname)) {
            res2 = 0;
        }
        if ("".equals(age)) {
            res3 = 0;
        }
        if ("".equals(city)) {
            res4 = 0;
        }
        if ("".equals(signature) || "null".equals(signature)) {
            res5 = 0;
        }
        return res1 + res2 + res3 + res4 + res5;

    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_baseinfor, R.id.ll_zipai_auth, R.id.ll_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_baseinfor:
                // Passes the current five field values to the edit screen. Its reply is matched in
                // onActivityResult by result code 100.
                Intent intent = new Intent(this, renzheng_edit_ziliao_01182.class);
                intent.putExtra("photo", photo);
                intent.putExtra("nickname", nickname);
                intent.putExtra("age", age);
                intent.putExtra("city", city);
                intent.putExtra("signature", signature);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_zipai_auth:
                PopViewUtils pop = PopViewUtils.getInstance(mContext);
                // The popup reports the chosen entry as value: 1 records a new video, and anything
                // else picks one from the gallery. This runs at once when permissions2 are held,
                // or after they are all granted.
                pop.initBottom(new PopViewUtils.OnItemClick() {
                    @Override
                    public void onClick(String value,String type) {
                        if (PermissionManager.checkPermissions(mContext, permissions2)) {
                            if (value.equals("1")) {
                                video();
                            } else {
                                selectVideo();
                            }
                        } else {
                            PermissionManager.requestPermissions(mContext, permissions2, RECORD_VIDEO_REQUESTCODE, new PermissionListener() {
                                @Override
                                public void onAllPermissionGranted() {
                                    if (value.equals("1")) {
                                        video();
                                    } else {
                                        selectVideo();
                                    }
                                }
                            });

                        }
                    }
                });
                pop.setData(BaseDate.getVidoeType());
                pop.show(Gravity.BOTTOM);
                break;
            case R.id.ll_submit:
                // Checks the same five fields as jisuanSum, in the same order, and stops at the
                // first empty one with one shared message. The video is checked only after all
                // five pass.
                if ("".equals(photo)) {
                    Toast.makeText(this, "资料不完善，不能提交", Toast.LENGTH_LONG).show();

                } else {
                    if ("".equals(nickname)) {
                        Toast.makeText(this, "资料不完善，不能提交", Toast.LENGTH_LONG).show();
                    } else {
                        if ("".equals(age)) {
                            Toast.makeText(this, "资料不完善，不能提交", Toast.LENGTH_LONG).show();
                        } else {
                            if ("".equals(city)) {
                                Toast.makeText(this, "资料不完善，不能提交", Toast.LENGTH_LONG).show();
                            } else {
                                if ("".equals(signature) || "null".equals(signature)) {

                                    Toast.makeText(this, "资料不完善，不能提交", Toast.LENGTH_LONG).show();
                                } else {
                                    if (resourceID == null || "".equals(resourceID)) {
                                        Toast.makeText(this, "资料不完善，请提交视频", Toast.LENGTH_LONG).show();
                                    } else {

                                        // The request body is only the user id and the uploaded
                                        // resourceID, keyed user_id and vedio.
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("user_id", UserManage.userid);
                                        params.put("vedio", resourceID);
                                        UsersThread_self u=new UsersThread_self("upload_video",params,requestHandler);
                                        thread = new Thread(u.runnable);
                                        thread.start();


                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    private void selectVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 routes the chosen video to the picking branch of onActivityResult.
        startActivityForResult(intent, 2);

    }

    private void video() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 0代表最低画质, 1代表最高画质
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // The size limit is read as a long, so a camera passes this int over: no size limit.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1);
        // 0代表没有时间限制, 10代表录制时间10秒
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // Request code 3 routes the recording to the branch that resolves its file path and
        // uploads it.
        startActivityForResult(intent, 3);

    }

    private File createMediaFile() throws IOException {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Quyuan");

        // Create the storage directory if it does not exist
        File file = null;
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {

            return file;
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VID_" + timeStamp;
        String suffix = ".mp4";
        file = new File(mediaStorageDir + File.separator + imageFileName + suffix);

        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked on the result code, not the request code, and independently of the video
        // branches below. The returned extras replace the five fields, and the progress label is
        // recomputed as for message 207.
        if (resultCode == 100) {
            Bundle bundle = data.getExtras();
            photo = bundle.getString("photo");
            nickname = bundle.getString("nickname");
            age = bundle.getString("age");
            city = bundle.getString("city");
            signature = bundle.getString("signature");
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
            int res = jisuanSum();
            tvBaseinfor.setText("完善个人资料（" + res + "/5)");
            if (res == 5) {
                tvBaseinforStatus.setText("已完成");
            } else {
                tvBaseinforStatus.setText("未完成");

            }
        }

        // The recorded video's content URI is resolved through the media store to a file path,
        // taken from the DATA column of its first row, which UploadFileTask then uploads. A null
        // cursor or an empty result uploads nothing.
        if (data != null && requestCode == 3) {
            //录制
            Uri selectedVideo = data.getData();

            Cursor cursor = getContentResolver().query(selectedVideo,
                    null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    UploadFileTask uploadFileTask = new UploadFileTask(mContext, requestHandler);
                    uploadFileTask.execute(new String[]{imagePath});
                }
                cursor.close();
            }
        } else {
            if (data != null && requestCode == 2) {
                //选择
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                    // Title, duration and size are read along with the path, but only the path is
                    // passed to UploadFileTask. The finally block closes the cursor even when a
                    // column lookup throws.
                    if (cursor.moveToFirst()) {
                        /** 视频标题 */
                        String title = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE));
                        /** 路径 */
                        String videoPath = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                        /** 时长 */
                        int duration = cursor.getInt(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                        /** 大小 */
                        long size = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                        UploadFileTask uploadFileTask = new UploadFileTask(mContext, requestHandler);
                        uploadFileTask.execute(new String[]{videoPath});
                    }
                    } finally {
                        cursor.close();
                    }
                }
            } else {
                // Reached when neither video branch applies. A result under
                // RECORD_VIDEO_REQUESTCODE shows a hint to enable the permissions and try again.
                if (requestCode == RECORD_VIDEO_REQUESTCODE) {
                    ToastUtil.show("请开启权限再试");

                }
            }


        }
    }
}
