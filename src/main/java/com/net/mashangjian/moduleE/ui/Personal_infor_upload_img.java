/*
 * Lets the user edit a photo album that arrives as a comma-separated string of resource IDs in the
 * "photo_album" extra. mList holds those IDs in display order, followed by an "album_icon_add.png"
 * placeholder tile while there is room. Tapping the placeholder opens the Boxing picker. Each
 * picked image is uploaded with UploadFileTask, and requestHandler appends the returned
 * resourceID. Tapping a photo opens a bottom popup that either deletes it or previews the album in
 * ImagePagerActivity. Saving strips the placeholder and returns mList.toString() under "newpath"
 * with result code 0x6F.
 */
package com.net.mashangjian.moduleE.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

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
import com.net.mashangjian.moduleMain.ui.ImagePagerActivity;
import com.net.mashangjian.redirect.resolverA.interface3.MyGridView;
import com.net.mashangjian.redirect.resolverC.interface4.Report_photo_Adapter_01182;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

/** 个人中心：上传照片（个人信息编辑中）
 */
public class Personal_infor_upload_img extends BaseActivity implements View.OnClickListener {

    @Override
    protected int onLayout() {
        return R.layout.personal_information_xiangce_01215;
    }

    @BindView(R.id.gridView)
    MyGridView gridView;
    private Report_photo_Adapter_01182 mAdapter;
    private Intent intent;

    //上传图片
    private static final int REQUEST_CODE = 1024;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Resource IDs shown in the grid. subStringList re-adds the trailing "album_icon_add.png"
     * placeholder whenever the list holds fewer than 8 entries, so the grid ends with an add tile
     * until it is full.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    protected void initEventAndData() {

        //个人资料页面传入的照片
        intent = getIntent();
        String imageResource = intent.getStringExtra("photo_album");

        // Fills mList from the incoming string before the adapter is built. A "null" or empty
        // extra yields just the placeholder.
        subStringList(imageResource);

        mAdapter = new Report_photo_Adapter_01182(mContext, mList);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The tile is recognised by its text and not by its position, so any entry
                // containing "album_icon_add" opens the picker.
                if (mList.get(position).contains("album_icon_add")) {
                    // mList still contains the placeholder here. With 3 photos plus the add tile
                    // the size is 4, so up to 9 - 4 = 5 more images can be picked.
                    pickIcon(9-mList.size());
                } else {
                    PopViewUtils pop = PopViewUtils.getInstance(mContext);
                    pop.initBottom(new PopViewUtils.OnItemClick() {
                        @Override
                        public void onClick(String type, String data) {
                            // Type "1" removes the tapped entry. Any other type previews the
                            // album.
                            if (type.equals("1")) {
                                mList.remove(position);
                                // Parsing an empty string adds nothing but re-appends the
                                // placeholder, so deleting from a full list of 8 brings the add
                                // tile back.
                                subStringList("");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ArrayList<String> urls = new ArrayList<>();
                                for (int i = 0; i < mList.size(); i++) {
                                    // The placeholder is skipped when building URLs. Because it
                                    // sits at the end, the tapped position still indexes the same
                                    // photo in urls.
                                    if (!mList.get(i).contains("album_icon_add"))
                                        urls.add(UserManage.url + "/i/resource/img.do?res_id="
                                                + mList.get(i) + "&type=origin");

                                }
                                imageBrower(position, urls);
                            }
                        }
                    });
                    pop.setData(BaseDate.getImgType());
                    pop.show(80);
                }
            }
        });
    }


    /**
     * Builds a file URI in Boxing's cache directory, named after the current milliseconds with a
     * .png suffix, as the crop output. It then starts the multi-image picker with a camera tile
     * and at most selectcount picks. With no cache directory it shows a toast and opens nothing.
     */
    public void pickIcon(int selectcount) {
        final String dir = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(dir)) {
            ToastUtil.show(R.string.boxing_storage_deny);
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(dir)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        final BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                .needCamera(R.mipmap.personal_icon_camera)
                .withCropOption(new BoxingCropOption(destUri))
                .withMaxCount(selectcount);
        // The picker's result comes back through onActivityResult under REQUEST_CODE.
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with this request code is handled. Any other outcome leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<BaseMedia> mediasList = Boxing.getResult(data);
            if (requestCode == REQUEST_CODE) {
                for (BaseMedia medias : mediasList) {
                    String imgPath = "";
                    // Image results upload their thumbnail path, other media their plain path.
                    if(medias instanceof ImageMedia){
                        imgPath = ((ImageMedia) medias).getThumbnailPath();
                    }else{
                        imgPath = medias.getPath();
                    }
                    // One upload task is started per picked file. Each completion reaches
                    // requestHandler separately, so IDs are appended in the order their messages
                    // arrive.
                    UploadFileTask uploadFileTask = new UploadFileTask(mContext, requestHandler);
                    uploadFileTask.execute(imgPath);
                }
            }
        }
    }

    /**
     * Message code 1 carries a Packages whose data map holds the uploaded file's "resourceID". The
     * ID goes through subStringList so the placeholder stays last.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Packages p = (Packages) msg.obj;
                    String resourceID = p.getData().get("resourceID").toString();
                    subStringList(resourceID);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    @Override
    @OnClick({R.id.baocun, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                // The placeholder is removed before serialising, so "newpath" holds only resource
                // IDs, in List.toString form such as "[a, b]".
                mList.remove("album_icon_add.png");
                Intent resultIntent = new Intent(this,Personal_infor_edit.class);
                resultIntent.putExtra("newpath",mList.toString());
                setResult(0X6F,resultIntent);
                finish();
                break;
            case R.id.iv_back:
                // Leaves without calling setResult, so the caller gets no "newpath".
                finish();
                break;
        }
    }

    /**
     * Removes the placeholder, splits s at commas and appends the pieces to mList. It then re-adds
     * the placeholder if mList has fewer than 8 entries, otherwise removes it. Only the remainder
     * after each comma is trimmed, not the piece before it. For "a, b,c" the steps are: add "a", s
     * becomes "b,c", add "b", s becomes "c", add "c". The strings "null" and "" add nothing.
     */
    private void subStringList(String s) {
        mList.remove("album_icon_add.png");
        //把图片地址字符串变成集合
        ArrayList<String> list = new ArrayList<String>();
        if (!"null".equals(s) && !"".equals(s)) {
            for (; ; ) {
                int i = s.indexOf(",");
                if (i == -1) {
                    list.add(s.toString().trim());
                    break;
                }
                list.add(s.substring(0, i));

                s = s.substring(i + 1).toString().trim();
            }
        }
        mList.addAll(list);
        // With 7 photos the placeholder makes 8 entries. With 8 photos there is no add tile.
        if (mList.size() < 8)
            mList.add("album_icon_add.png");
        else
            mList.remove("album_icon_add.png");
    }

    /**
     * 图片浏览
     *
     * @param position 当前显示的图片下标
     * @param urls_ 图片地址列表
     */
    protected void imageBrower(int position, ArrayList<String> urls_) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls_);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }


}
