/*
 * Lets the user take a selfie with the device camera, uploads it, and hands the uploaded path back
 * to the calling screen. onCreate binds the views and asks for camera and storage permissions.
 * Tapping zipai runs takePhoto, which records the target file in mImagePath and starts the camera
 * with request code 5. onActivityResult resolves the picture's path, shrinks large files through
 * compressPic, and starts UploadFileTask_01198A with requestHandler. Message 101 on that handler
 * stores the result in newpath and shows the preview, and tapping shangchuan returns newpath with
 * result code 112.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.OrderAuth_submit;
import com.net.mashangjian.redirect.resolverA.interface3.UploadFileTask_01198A;
import com.net.mashangjian.redirect.resolverA.interface4.PickView;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface3.JsonBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class renzheng_zipai_01182 extends Activity implements View.OnClickListener {
    private LinearLayout return_linear,shangchuan,zipai;
    private ImageView user_photo,photo_two;
    private TextView text1,text2;
    private String tx;
    private PickView minute_pv,minute_pv1;
    private PopupWindow popupWindow;
    private OptionsPickerView pvOptions;
    private ArrayList<Member_01182> list;
    int cameraCount = 0;
    Camera cam = null;
    private String[] params = new String[1];
    /**
     * Copy of the last path delivered to requestHandler. It is used to build the preview URL.
     */
    private String user_photoss="";
    private static final int TAKE_PICTURE = 1;
    private Intent intent;
    String path= "";
    /**
     * Path reported by the last successful upload. It is empty until message 101 arrives, and it
     * is what shangchuan returns as "ourself_photo".
     */
    String newpath= "";
    private String res = "";
    /**
     * Checked in onCreate and in takePhoto. If any one of them is missing, all three are requested
     * together.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private DisplayImageOptions options = null;
    private Uri photoUri;
    private boolean prompt=true;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread mThread;
    /**
     * Binds the views and registers click handlers for zipai and shangchuan. On API 23 and above
     * it stops at the first missing permission and requests the full set with code 321. takePhoto
     * repeats the same check before every capture, so a denied request is asked again on the next
     * tap.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzheng_zipai_01182);
        zipai= findViewById(R.id.zipai);
        zipai.setOnClickListener(this);
        text1= findViewById(R.id.text1);
        text2= findViewById(R.id.text2);
        photo_two=  findViewById(R.id.photo_two);
        shangchuan=  findViewById(R.id.shangchuan);
        return_linear= findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        shangchuan.setOnClickListener(this);
        intent=getIntent();
        //6.0以上动态申请摄像头及存储权限
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                int i = ContextCompat.checkSelfPermission(this, permission);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this, permissions, 321);
                    return;
                }
            }

        }


    }

    /**
     * Dispatches taps by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.return_linear:
                finish();
            break;
            // Returns newpath under "ourself_photo" with result code 112 and closes the screen. If
            // no upload has finished yet, the value sent is the empty string.
            case R.id.shangchuan:
                Intent intent112=new Intent(this, OrderAuth_submit.class);
                intent112.putExtra("ourself_photo", newpath);
                LogDetect.send(LogDetect.DataType.specialType, "ourself_photo: ", newpath);
                setResult(112, intent112);
                finish();
                break;
            case R.id.zipai:
                takePhoto();
                break;
        }
    }
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * may update views directly. It is passed to every upload task this screen starts.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 101 carries the uploaded image path as a String in obj. Other codes fall
                // through and are ignored.
                case 101:
                    String path = (String) msg.obj;
                    newpath=path;
                    LogDetect.send(LogDetect.DataType.specialType,"图片地址:", UserManage.url+path);
                    // Switches the screen into its retake state: the preview and the submit
                    // control become visible and the capture button is relabelled and recoloured.
                    photo_two.setVisibility(View.VISIBLE);
                    shangchuan.setVisibility(View.VISIBLE);
                    text1.setText("本人动作");
                    text2.setText("重拍一张");
                    text2.setTextColor(Color.parseColor("#FFD101"));
                    zipai.setBackgroundResource(R.drawable.yellow_rounded_cornsan_01198);
                    user_photoss=path.toString();
                    // A path containing "http" is treated as a full URL. Otherwise it is treated
                    // as a file name under /img/imgheadpic/ on UserManage.url; for example "a.jpg"
                    // becomes UserManage.url + "/img/imgheadpic/a.jpg".
                    if (path.contains("http")) {
                        ImageLoader.getInstance().displayImage(user_photoss, photo_two, options);
                    } else {
                        ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + user_photoss, photo_two, options);
                    }
                    break;
            }
        }
    };

    /**
     * The two request codes are checked independently. Results with code 3 go to upimg, and code 5
     * is the capture started by takePhoto.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogDetect.send(LogDetect.DataType.basicType, "01198-成功回调", requestCode + "????" + resultCode);
        if(requestCode==3){
            upimg(data);
        }
        if(requestCode==5 && resultCode==RESULT_OK){
            String pic_path;
            // A camera given EXTRA_OUTPUT may return no data. In that case the path saved in
            // mImagePath before launch is used; if a file Uri does come back, its encoded path takes
            // precedence.
            if (data != null && data.getData() != null && "file".equals(data.getData().getScheme())) {
                LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ", mImagePath);
                pic_path = data.getData().getEncodedPath();
            } else {
                pic_path = mImagePath;
                LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ", mImagePath);
            }
            // Compress first, then upload. The task receives its arguments in the order path, then
            // user id as a string.
            pic_path = compressPic(pic_path);
            UploadFileTask_01198A uploadFileTask = new UploadFileTask_01198A(this, requestHandler);
            uploadFileTask.execute(new String[]{pic_path, UserManage.userid + ""});

        }

    }
    /**
     * Turns the picked Uri into a file path, compresses the file and uploads it. If data or its
     * Uri is null, it shows a toast and does nothing else.
     */
    @SuppressLint("NewApi")
    protected void upimg (Intent data){
        if (data == null) {
            Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
        } else {
            photoUri = data.getData();
            String pic_path;
            if (photoUri == null) {
                Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
            } else {
                // Asks the content provider for the DATA column, which holds the file path for
                // media-store Uris.
                String[] pojo = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
                if (cursor != null) {
                    int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    pic_path = cursor.getString(colunm_index);


                    // DATA comes back null for document Uris. In that case the part after the
                    // colon in the document id is looked up by _ID in the external images table;
                    // for example "image:42" gives id "42".
                    if (pic_path == null) {
                        // 文档类Uri，按文档ID到媒体库中查询真实路径
                        String wholeID = DocumentsContract.getDocumentId(photoUri);
                        String id = wholeID.split(":")[1];
                        String[] column = {MediaStore.Images.Media.DATA};
                        String sel = MediaStore.Images.Media._ID + "=?";
                        cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                column, sel, new String[]{id}, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        pic_path = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    pic_path = compressPic(pic_path);
                } else {
                    // With no cursor, the Uri's encoded path is used as-is. That value equals the
                    // file path when the Uri has the file scheme.
                    pic_path = data.getData().getEncodedPath();
                    pic_path = compressPic(pic_path);
                }
                LogDetect.send(LogDetect.DataType.specialType, "成功---------", "11111111111");
                UploadFileTask_01198A uploadFileTask = new UploadFileTask_01198A(this,requestHandler);
                uploadFileTask.execute(new String[] { pic_path, UserManage.userid+"" });

            }
        }

    }
    /**
     * Returns the path to upload. Files of 200 KB or less come back unchanged, and so do missing
     * files, whose length() is 0. Larger files are decoded at a quarter of their width and height
     * and written as JPEG at quality 80; for example a 4000x3000 photo becomes 1000x750.
     */
    private String compressPic(String pic_path) {
        LogDetect.send(LogDetect.DataType.specialType, "成功---------", "22222222222");
        FileOutputStream fos = null;
        File fileTemp = new File(pic_path);
        // 大于200KB的图片按1/4采样压缩
        if(fileTemp.length()>200*1024){
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // The bounds-only pass fills the size fields and returns no bitmap. The bitmap that is
            // actually compressed comes from the second decode, which uses inSampleSize 4.
            newOpts.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(pic_path, newOpts);
            newOpts.inJustDecodeBounds = false;
            newOpts.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(pic_path, newOpts);
            try {
                // Picks where the compressed image goes. If a same-named file already exists at
                // the external storage root, the source file itself is overwritten and the path
                // stays the same. Otherwise a new file is written at the root and the returned
                // path is changed to point at it.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
                if (file.exists())
                    fos = new FileOutputStream(fileTemp);
                else {
                    fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName()));
                    pic_path = Environment.getExternalStorageDirectory() + "/" + fileTemp.getName();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the write succeeded, and frees the decoded bitmap's pixel
                // memory.
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                        System.gc();
                    }
                }
            }

        }
        return pic_path;

    }
    /**
     * If any permission is missing, it requests them and returns, so the user must tap again after
     * granting. When external storage is mounted, it builds a timestamped JPEG path in the app's
     * Pictures directory, stores it in mImagePath for onActivityResult, and launches the camera
     * with request code 5.
     */
    private void takePhoto(){
        //6.0以上动态申请摄像头及存储权限
        if (Build.VERSION.SDK_INT >= 23) {
                for(String permission:permissions){
                    int i = ContextCompat.checkSelfPermission(this, permission);
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        String[] permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(this, permissions, 321);
                        return;
                    }
                }
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 启动内置相机拍照
            String picPathPrefix = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            // Names are precise only to the second, so two captures within the same second get the
            // same file name.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.CHINA);
            String filename = formatter.format(new Date()) + ".jpg";
            final File imageFile = new File(picPathPrefix, filename);
            Uri imageUri;
            //Android 7.0以上通过MediaStore插入记录获取Uri
            if (Build.VERSION.SDK_INT >= 24) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            else {
                //低版本使用原来的方法
                imageUri = Uri.fromFile(imageFile);  // 指定路径
            }

            // 指定照片保存路径，imageFile用于保存原图,不设定会返回缩略图
            mImagePath = imageFile.getAbsolutePath();
            LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ", mImagePath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // This is a non-standard extra, and camera apps are free to ignore it.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            // EXTRA_OUTPUT makes the camera write the full-size image to imageUri instead of
            // returning only a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 5);
        }

    }
    // 拍照保存的原图路径
    String mImagePath = "";


}
