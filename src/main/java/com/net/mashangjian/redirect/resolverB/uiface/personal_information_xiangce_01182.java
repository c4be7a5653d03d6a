/*
 * Lets the user build up a set of album photos and hands the result back to the activity that
 * opened it. A comma-joined path string from the launching intent seeds list2 and the grid. A
 * photo picked from the gallery (request 3) or taken with the camera (request 5) is resolved to a
 * local file path, shrunk if large, and uploaded together with the user id. The upload task and
 * the adapter report back through requestHandler, which edits list2, rebuilds or refreshes the
 * adapter, and hides the add button once there are nine photos.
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
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.OrderAuth_submit;
import com.net.mashangjian.redirect.resolverA.interface3.MyGridView;
import com.net.mashangjian.redirect.resolverA.interface3.UploadFileTask_01198A;
import com.net.mashangjian.redirect.resolverA.interface4.PickView;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface4.Report_photo_Adapter_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class personal_information_xiangce_01182 extends Activity implements View.OnClickListener {
    private LinearLayout back;
    private ImageView user_photo;
    private String user_photoss = "";
    /**
     * Holds the path from the most recent upload message. The save button returns only this value,
     * not the whole list, and returns an empty string if nothing was uploaded.
     */
    String newpath ="";
    private TextView baocun;
    private Intent intent;
    private ArrayList<Member_01182> list;
    private List<String> list_ab;
    private android.widget.PopupWindow popupWindow;
    private MyGridView gridView;
    private Report_photo_Adapter_01182 adapter1;
    private PickView minute_pv;
    private PickView minute_pv1;
    /**
     * takePhoto asks for all three permissions at once as soon as any one of them is missing.
     */
    private String permissions[] = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private ImageView qingchu;
    private ImageView photo_select;
    private String imageResource="";
    /**
     * Shared with the grid adapter: handler messages add and remove entries here, and the
     * nine-photo limit is checked against its size.
     */
    private List<String> list2 =new ArrayList<>();
    private DisplayImageOptions options = null;
    private boolean prompt = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_information_xiangce_01182);


        back   = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        gridView = (MyGridView) findViewById(R.id.gridView);

        baocun=(TextView)findViewById(R.id.baocun);
        baocun.setOnClickListener(this);



        intent =getIntent();

        // The extra holds paths separated by commas; subStringList splits it into list2.
        imageResource=intent.getStringExtra("photo_album");
        LogDetect.send(LogDetect.DataType.specialType, "imageResource:",imageResource);
        list2= subStringList(imageResource);


        photo_select=(ImageView)findViewById(R.id.photo_select);
        photo_select.setOnClickListener(this);


        // The adapter is attached only when at least one path exists; otherwise adapter1 stays
        // unset until the first upload message creates it.
        if (list2!= null&&list2.size()!= 0) {
            adapter1 = new Report_photo_Adapter_01182(this,gridView,personal_information_xiangce_01182.this,list2,requestHandler);
            gridView.setAdapter(adapter1);
            if (list2.size() >= 9) {
                photo_select.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.baocun:
                Intent intent2 =new Intent(this, OrderAuth_submit.class);
                intent2.putExtra("photo_album",newpath);
                LogDetect.send(LogDetect.DataType.specialType, "photo_album: ",newpath);
                // Result code 111 with the "photo_album" extra is what the caller receives.
                setResult(111,intent2);
                finish();
                break;
            case R.id.photo_select:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);

                // Request code 3 sends the picked item to upimg in onActivityResult.
                startActivityForResult(intent, 3);
                break;
        }
    }
    /**
     * Cuts at each comma in turn and trims each remainder, so "a.jpg, b.jpg" gives "a.jpg", then
     * the remainder " b.jpg" is trimmed to "b.jpg" and added when no comma is left.
     */
    private List<String> subStringList(String list_all) {

        List<String> list1=new ArrayList<>();

        while (true) {
            int index = list_all.indexOf(",");
            if (index == -1) {
                list1.add(list_all.toString().trim());
                LogDetect.send(LogDetect.DataType.specialType, "myshoes--111--01182-----",list1);
                break;
            } else {
                list1.add(list_all.substring(0, index));
                list_all = list_all.substring(index + 1);
                list_all = list_all.toString().trim();
                LogDetect.send(LogDetect.DataType.specialType, "myshoes--2222--01182-----",list1);
                continue;
            }
        }
        // An empty final remainder, as when the input itself is "" or ends with a comma, is
        // dropped rather than returned as one blank entry.
        if (list_all.equals("")) {

            list1.remove(list1.size() - 1);
        }
        return list1;
    }

    private Handler requestHandler = new Handler() {// 返回主线程之用handler
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // obj is the Integer position to remove; dropping below nine photos brings the add
                // button back.
                case 10://删除图片
                    int position = (Integer) msg.obj;
                    String removed = list2.remove(position);
                    if (removed != null && removed.equals(newpath)) {
                        newpath = "";
                    }
                    if (list2.size() < 9) {
                        photo_select.setVisibility(View.VISIBLE);
                    }
                    adapter1.notifyDataSetChanged();
                    break;

                // obj is the path string posted by the upload task. It is appended to the grid and
                // also becomes newpath.
                case 101://上传图片
                    String newPath = (String) msg.obj;
                    newpath=newPath;
                    LogDetect.send(LogDetect.DataType.specialType, "图片地址:", UserManage.url+newPath);
                    list2.add(newPath);
                    LogDetect.send(LogDetect.DataType.specialType, "图片地址list:", list2.toString());
                    if (list2.size() >= 9) {
                        photo_select.setVisibility(View.GONE);
                    }
                    if (list2 != null && list2.size() != 0) {
                        // A new adapter is built each time instead of being notified, which also
                        // covers the case where onCreate created none.
                        adapter1 = new Report_photo_Adapter_01182(personal_information_xiangce_01182.this, gridView,personal_information_xiangce_01182.this, list2, requestHandler);
                        gridView.setAdapter(adapter1);
                    }

                    break;
            }
        }
    };
    private void initData() {

    }
    private Uri photoUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3) {
            upimg(data);
        }
        if (requestCode == 5) {
            String _path;
            // When the camera returns no data or URI, the photo is read from the file path that
            // takePhoto saved in mImagePath before launching the camera.
            if (data == null || data.getData() == null) {//data为空，则说明data没有具体值，还是存入指定的Uri中
                _path = mImagePath;
                LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
            } else {
                _path = data.getData().getEncodedPath();
                LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
            }
            String newPath = compressPic(_path);

            UploadFileTask_01198A uploadFileTask = new UploadFileTask_01198A(this, requestHandler);
            // The task gets two strings: the possibly compressed file path and the user id.
            uploadFileTask.execute(new String[]{newPath, "" + UserManage.userid});
        }
    }
    private static final int TAKE_PICTURE = 1;
    /**
     * Set by takePhoto before the camera starts, so a request-5 result can find the file even
     * without returned data.
     */
    String mImagePath = "";


    /**
     * On API 23 and above, the first missing permission triggers request 321 and the method
     * returns. The user must call it again after granting.
     */
    private void takePhoto() {
        //权限判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否有相机和读写权限
            for (String str : permissions) {
                int flag = ContextCompat.checkSelfPermission(this, str);
                if (flag != PackageManager.PERMISSION_GRANTED) {
                    //请求权限
                    ActivityCompat.requestPermissions(this, permissions, 321);
                    return;
                }
            }
        }

        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {//sd卡存在状态判断

            // Photos go in the app's own external Pictures folder and are named after the capture
            // time to the second, such as 20240101120000.jpg.
            String imageFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

            SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String photoname = dateformat.format(new Date()) + ".jpg";
            File imageFile = new File(imageFilePath, photoname);//通过路径创建保存文件
            Uri imageFileUri;
            //android 7.0系统解决拍照的问题
            if (Build.VERSION.SDK_INT >= 24) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                imageFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                imageFileUri = Uri.fromFile(imageFile);//获取文件的Uri
            }
            mImagePath = imageFile.getAbsolutePath();
            LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            // 指定输出Uri，拍摄原图
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);//指定拍摄照片的Uri
            startActivityForResult(getImageByCamera, 5);
        }

    }

    @SuppressLint("NewApi")
    protected void upimg(Intent data) {
        if (data == null) {
            Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
            return;
        }

        photoUri = data.getData();
        if (photoUri == null) {
            Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
            return;
        }
        String[] pojo = {MediaStore.Images.Media.DATA};
        // Asks for the DATA column, which holds the file path for media-store URIs.
        Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
        String imgPath = "";
        if (cursor != null) {
            int colunm_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imgPath = cursor.getString(colunm_index);
            // If the DATA column is empty, the document id is split at ":" and its second part is
            // used as the _ID to look up the path in the external images table.
            if (imgPath == null) {
                String wholeID = DocumentsContract.getDocumentId(photoUri);

                String id = wholeID.split(":")[1];

                String sel = MediaStore.Images.Media._ID + "=?";

                cursor = this.getContentResolver().
                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pojo,
                                sel, new String[]{id}, null);
                int columnIndex = 0;

                cursor.moveToFirst();

                columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);

                imgPath = cursor.getString(columnIndex);
                cursor.close();
            }

            imgPath = compressPic(imgPath);
        } else {
            // When the query returns no cursor, the URI's encoded path is used directly as the
            // file path.
            imgPath = data.getData().getEncodedPath();
            imgPath = compressPic(imgPath);
        }

        LogDetect.send(LogDetect.DataType.specialType, "成功---------", "11111111111");

        UploadFileTask_01198A uploadFileTask = new UploadFileTask_01198A(this, requestHandler);

        uploadFileTask.execute(new String[]{imgPath, "" + UserManage.userid});

    }

    /**
     * 方法: compressPic</p>
     * 描述: 图片压缩
     * 参数: url
     *
     * @param
     * @return 图片路径
     */
    private String compressPic(String imgPath) {
        // Files up to 200 * 1024 = 204800 bytes come back unchanged; larger ones are decoded
        // smaller and rewritten as JPEG.
        LogDetect.send(LogDetect.DataType.specialType, "成功---------", "22222222222");
        // 获取文件
        File file = new File(imgPath);
        // 如果图片大于200K,进行压缩
        Bitmap bitmap = null;
        if (file.length() > 200 * 1024) {

            BitmapFactory.Options optss = new BitmapFactory.Options();
            optss.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, optss);
            optss.inJustDecodeBounds = false;
            // A sample size of 4 keeps one pixel in four along each side, so a 4000x3000 photo
            // decodes to 1000x750.
            optss.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(imgPath, optss);

            FileOutputStream fileOutputStream = null;
            try {
                File tmpFile = new File(Environment.getExternalStorageDirectory()
                        + "/" + file.getName());

                // If a file with the same name already sits in the external storage root, the
                // original file is overwritten and its path is returned. Otherwise the output goes
                // to that root and imgPath changes to it. For example, a 300 KB /x/p.jpg with no
                // p.jpg in the root is written to the root and that path is returned.
                if (tmpFile.exists()) {
                    fileOutputStream = new FileOutputStream(file);
                } else {
                    imgPath = Environment.getExternalStorageDirectory() + "/" + file.getName();
                    fileOutputStream = new FileOutputStream(new File(imgPath));
                }
                // Re-encodes at JPEG quality 80 into whichever destination was chosen above.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);

                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                imgPath = file.getPath();
            } finally {
                // Recycles the decoded bitmap whether or not writing it succeeded, freeing its
                // pixel memory before the method returns.
                if (bitmap != null && bitmap.isRecycled() == false) {
                    bitmap.recycle();
                    System.gc();
                }
            }

        }
        return imgPath;
    }
}
