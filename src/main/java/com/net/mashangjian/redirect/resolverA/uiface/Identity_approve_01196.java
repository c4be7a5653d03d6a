/*
 * Runs an identity-verification screen where the user photographs two ID card images, uploads each
 * one, and then submits both server paths. On opening, it requests user info on a worker thread
 * and, 500 ms later, shows a popup chosen by UserManage.isrealname. Camera or gallery results go
 * through compressPic and then UploadFileTask. requestHandler receives each worker reply on the
 * main thread, routes an uploaded path to whichever image slot has a pending tap, and after a
 * successful submit marks the status as under review. Submission then shows one of several dimming
 * popups that share the popupWindow field.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.OrderAuth_submit;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.UploadFileTask;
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

/**
 * Each of the four clickable views routes to onClick; per-slot click and load counters tie
 * asynchronous upload results back to the image that was tapped.
 */
public class Identity_approve_01196 extends Activity implements OnClickListener {
	public int unusedCounterA = 0;
	public int unusedCounterAA = 0;

	private ImageView choosephoto;
	private ImageView choosephoto_2;
	/**
	 * A slot is pending while its click count is ahead of its load count: onClick raises the click
	 * count, the 101 reply raises the load count to match, and a cancelled capture resets clicks
	 * to loads.
	 */
	public int photo1ClickCount = 0;
	public int photo1LoadCount = 0;
	public int photo2ClickCount = 0;
	public int photo2LoadCount = 0;
	private TextView type;
	private EditText id_card;
	private LinearLayout relation;
	private LinearLayout no_tongguo;
	private LinearLayout back;
	private PopupWindow popupWindow;
	private DisplayImageOptions options;
	private Intent intent;

	/**
	 * photo1path and photo2path hold the server-side names returned by uploads, and both must be
	 * non-empty before the relation view submits them.
	 */
	public String photopath = "";
	public String photo1path = "";
	public String photo2path = "";
	private String cardnum = "";
	private int wait = 0;// 0表示已通过认证 1表示审核中

	private Uri photoUri;
	private String path;
	private Context context;
	private static final int TAKE_PICTURE = 1;

	/**
	 * All three are requested together from onCreate under request code 321 if any one of them is
	 * not yet granted.
	 */
	private String[] permissions = {
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	String mode = "";

	/**
	 * Created on the main thread, so replies from UsersThread_01196 and UploadFileTask run there
	 * and may touch views. Cases are keyed by msg.what: 204 is the submit reply, 201 user info,
	 * 101 an uploaded image path, and 203 the head-photo update.
	 */
	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			/**
			 * 提交身份认证信息
			 */
				case 204:
					LogDetect.send(LogDetect.DataType.specialType, "提交身份认证_____： ", msg.obj);
					// Only the string "1" counts as success; the status becomes "2", so reopening
					// this screen shows the under-review popup, and the activity closes right
					// after starting the head-photo request.
					if (msg.obj.equals("1")) {
						Toast.makeText(Identity_approve_01196.this, "提交身份信息成功", Toast.LENGTH_SHORT).show();
						UserManage.isrealname = "2";/**修改审核状态**/
						updatephoto();
						finish();
					}
					break;
				/**
				 * 用户信息
				 */
				case 201:
					LogDetect.send(LogDetect.DataType.specialType, "身份认证-用户信息", "返回数据");
					// The reply is cast to a list of User_01196 and stored in the list field;
					// nothing further is done with it here.
					list = (ArrayList<User_01196>) msg.obj;
					if (!list.isEmpty()) {

					}
					break;
				/**
				 * 图片地址
				 */
				case 101:
					path = (String) msg.obj;
					SharedPreferences share1 = getSharedPreferences("acitivity", 0);
					// The latest uploaded path is also persisted under the key photo in the
					// acitivity preferences file, whichever slot it belongs to.
					share1.edit().putString("photo", path).commit();
					LogDetect.send(LogDetect.DataType.specialType, "aut_identity_01192图片地址:", UserManage.url + path);


					// Example: tapping the first image makes photo1ClickCount 1 while
					// photo1LoadCount is 0, so this reply fills slot one and raises the load count
					// to 1, ending the pending state.
					if (photo1ClickCount != photo1LoadCount) {
						photo1path = path;
						LogDetect.send(LogDetect.DataType.specialType, "aut_identity_01192图片地址  photo1path:",
								photo1path);

						if (photo1path.contains("http://")) {
							ImageLoader.getInstance().displayImage(photo1path, choosephoto, options);

						} else {
							ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/"
									+ photo1path, choosephoto, options);
						}
						photo1LoadCount = photo1LoadCount + 1;
					}
					if (photo2ClickCount != photo2LoadCount) {
						photo2path = path;
						LogDetect.send(LogDetect.DataType.specialType, "aut_identity_01192图片地址  photo2path:",
								photo2path);
						if (photo2path.contains("http://")) {
							ImageLoader.getInstance().displayImage(photo2path, choosephoto_2, options);
						} else {
							ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/"
									+ photo2path, choosephoto_2, options);
						}
						photo2LoadCount = photo2LoadCount + 1;
					}

					break;
				case 203:
					LogDetect.send(LogDetect.DataType.specialType, "修改头像成功_____： ", msg.obj);
					if (msg.obj.equals("1")) {
						Toast.makeText(Identity_approve_01196.this, "修改头像成功", Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	};

	/**
	 * Sends mod_headphoto with the user id and photopath on a new thread; the answer comes back to
	 * requestHandler as what 203.
	 */
	public void updatephoto() {

		String mode = "mod_headphoto";
		String[] params = {"" + UserManage.userid, photopath};
		UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	/**
	 * Sends sub_msg with the user id and both uploaded ID paths on a new thread; the answer
	 * arrives as what 204.
	 */
	public void submittmsg() {

		String mode = "sub_msg";
		String[] params = {"" + UserManage.userid, photo1path, photo2path};
		UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	/**
	 * Filled by the 201 reply to the user_info request started in onCreate.
	 */
	ArrayList<User_01196> list;
	private ImageView headphoto;
	private ListView listview;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_realname_authentication_01196);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		choosephoto = (ImageView) findViewById(R.id.choosephoto);
		choosephoto.setOnClickListener(this);
		choosephoto_2 = (ImageView) findViewById(R.id.choosephoto_2);
		choosephoto_2.setOnClickListener(this);
		relation = (LinearLayout) findViewById(R.id.relation);
		relation.setOnClickListener(this);
		no_tongguo = (LinearLayout) findViewById(R.id.no_tongguo);

		/**
		 * 开启线程
		 */
		String mode = "user_info";
		// The user_info request starts before the permission check, so it runs even when
		// permissions are then requested.
		String[] params = {"" + UserManage.userid};
		UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// One missing permission is enough to request all three and return early, and in that
			// case the status popup below is not scheduled in this call.
			for (String permission : permissions) {
				int i = ContextCompat.checkSelfPermission(this, permission);
				if (i != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, permissions, 321);
					return;
				}
			}
		}
		// The 500 ms delay lets the window attach before showAtLocation anchors a popup to
		// no_tongguo. Status "1" shows the passed text, "2" the under-review text, "3" the
		// rejected popup, and any other value shows nothing.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if ("1".equals(UserManage.isrealname)) {
					wait = 0;
					showPopupspWindow_wait(wait, no_tongguo);
				} else if ("2".equals(UserManage.isrealname)) {
					wait = 1;
					showPopupspWindow_wait(wait, no_tongguo);
				} else if ("3".equals(UserManage.isrealname)) {
					showPopupspWindow_not_through(no_tongguo);
				}
			}
		}, 500);
	}

	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.choosephoto:
				// Marks slot one as pending so the next upload reply lands in choosephoto; the
				// second case does the same for choosephoto_2.
				photo1ClickCount = photo1ClickCount + 1;
				takePhoto();
				break;
			case R.id.choosephoto_2:
				photo2ClickCount = photo2ClickCount + 1;
				takePhoto();
				break;
			case R.id.relation:
				// Submission needs both images uploaded. Afterwards a user whose gender is "女" and
				// whose iszhubo is not "2" gets the goddess popup, while everyone else sees the
				// plain confirmation.
				if (photo1path.length() == 0 || photo2path.length() == 0) {
					Toast.makeText(getApplicationContext(), "请选取身份证照片", Toast.LENGTH_SHORT).show();
				} else {
					submittmsg();
					if ("女".equals(UserManage.gender)) {
						if ("2".equals(UserManage.iszhubo)) {
							showPopupspWindow_online(arg0);
						} else {
							showPopupspWindow_go_goddes(arg0);
						}
					} else {
						showPopupspWindow_online(arg0);
					}
				}
				break;

		}

	}


	/*调用相机拍照*/
	String mImagePath = "";
	/**
	 * Builds a target file in the app pictures folder, named by fourteen timestamp digits plus
	 * .jpg, and launches the camera with request code 5. When external storage is not mounted
	 * nothing is launched and the tapped slot stays pending.
	 */
	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String imageFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
			String timestamp = formatter.format(new Date()) + ".jpg";
			File imageFile = new File(imageFilePath, timestamp);
			Uri imageFileUri;
			if (Build.VERSION.SDK_INT >= 24) {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
				imageFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						contentValues);
			} else {
				imageFileUri = Uri.fromFile(imageFile);
			}
			// Remembered because the camera often returns no data Intent when EXTRA_OUTPUT is
			// given, and onActivityResult then falls back to this path.
			mImagePath = imageFile.getAbsolutePath();

			LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
			startActivityForResult(openCameraIntent, 5);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Codes 3 and 7 are picker results handled by upimg; code 5 is the camera capture started
		// in takePhoto.
		if (requestCode == 3) {
			upimg(data);
		}
		if (requestCode == 5) {
			// On cancel both click counts drop back to their load counts, so no slot waits for an
			// upload reply that will not come.
			if (resultCode != RESULT_OK) {
				photo1ClickCount = photo1LoadCount;
				photo2ClickCount = photo2LoadCount;
				return;
			}
			String imagePath;
			if(data != null && data.getData()!=null){
				LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);

				// When the camera returns a file Uri, its path is used; otherwise the saved path is used.
				imagePath = "file".equals(data.getData().getScheme()) ? data.getData().getPath() : mImagePath;
			}else{
				imagePath =mImagePath;
				LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
			}

			// The compressed file, or the original if it was small, is uploaded together with the
			// user id; the server path comes back as what 101.
			String compressedPath = compressPic(imagePath);
			new UploadFileTask(Identity_approve_01196.this, requestHandler).execute(compressedPath, UserManage.userid + "");
		}

		if (requestCode == 7) {
			upimg(data);
		}

	}

	/**
	 * Resolves a picked image Uri to a file path, compresses the image and uploads it. The DATA
	 * column from managedQuery is tried first. When that is null, as for document Uris, the
	 * document id is split on a colon and the second part is queried by _ID, so image:42 gives id
	 * 42. With no cursor at all, the Uri's encoded path is used directly.
	 */
	@SuppressLint("NewApi")
	protected void upimg(Intent data) {
		// A null Intent means the picker returned nothing, so a toast is shown and no upload
		// starts.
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
		Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
		LogDetect.send(LogDetect.DataType.specialType, "jcursor: ", cursor);
		String path;
		if (cursor != null) {
			int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();// 将光标移至开头
			path = cursor.getString(colunm_index);
			LogDetect.send(LogDetect.DataType.specialType, "path: ", path);
			// 无法直接取得路径时按文档ID查询媒体库
			if (path == null) {
				String wholeID = DocumentsContract.getDocumentId(photoUri);
				String[] ids = wholeID.split(":");
				String id = ids[1];
				String selection = MediaStore.Images.Media._ID + "=?";// 条件语句
				String[] selectionArgs = {id};// 条件值
				cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						pojo, selection, selectionArgs, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				path = cursor.getString(columnIndex);
				cursor.close();
			}
			path = compressPic(path);
		} else {
			path = data.getData().getEncodedPath();
			path = compressPic(path);
		}

		/**
		 * 上传图片
		 */
		new UploadFileTask(Identity_approve_01196.this, requestHandler).execute(path, UserManage.userid + "");
	}

	/**
	 * Opens the system picker for any image type; the result comes back as request code 3.
	 */
	private void xiangce() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 3);
	}

	/**
	 * Returns the path to upload. Files of at most 200 * 1024 = 204800 bytes are returned
	 * unchanged, including missing or empty files, whose length is 0. Larger ones are decoded with
	 * inSampleSize 4, so a 4000 x 3000 photo becomes 1000 x 750, and are written as JPEG at
	 * quality 80.
	 */
	private String compressPic(String path) {
		File fileTemp = new File(path);
		Bitmap bit;
		if (fileTemp.length() > 200 * 1024) {
			// 获取到这个图片的原始大小
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			// 开始读入图片，此时把inJustDecodeBounds 设回true了
			newOpts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, newOpts);

			newOpts.inJustDecodeBounds = false;
			newOpts.inSampleSize = 4;// 设置为4,即宽高各缩小为原图的1/4
			// 开始压缩图片，这里读出来的bmp才是我们压缩后的图片
			bit = BitmapFactory.decodeFile(path, newOpts);
		} else {
			return path;
		}
		FileOutputStream fos = null;
		try {
			// If a file of the same name exists in the external storage root, the original file is
			// overwritten and path stays the same; otherwise the output goes to the root and path
			// is changed to point there.
			File myCaptureFile = new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
			if (myCaptureFile.exists()) {
				fos = new FileOutputStream(fileTemp);
			} else {
				path = Environment.getExternalStorageDirectory() + "/" + fileTemp.getName();
				fos = new FileOutputStream(new File(path));
			}

			bit.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			try {
				fos.flush();
				fos.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			// If the output file cannot be opened, the original path is returned so the upload
			// still has a file to send.
			e.printStackTrace();
			path = fileTemp.getPath();
		} finally {
			// The decoded bitmap is recycled whenever it is non-null, after writing or after a
			// failure, to free its pixel memory.
			if (null != bit) {
				if (!bit.isRecycled()) {
					bit.recycle();
					System.gc();
				}
			}
		}

		return path;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**************************
	 * 审核不通过，重选
	 *****************************/
	public void showPopupspWindow_not_through(View parent) {
		// 用于PopupWindow的View
		View bounceView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.a_not_through_pop_01196, null);
		// Choosing re-select only closes the popup, leaving the user on this screen to take new
		// photos.
		TextView re_select = (TextView) bounceView.findViewById(R.id.re_select);
		re_select.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});

		// The popup is full width and focusable, so the back key dismisses it. popupWindow is
		// shared by all four popups, so each new show replaces the reference that the button
		// handlers dismiss.
		popupWindow = new PopupWindow(bounceView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		// 设置弹出窗体的背景
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dimming the whole activity window to alpha 0.4 marks the popup as modal; onDismiss sets
		// it back to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		// An empty drawable background lets a touch outside close the popup on older platform
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		// 设置菜单显示的位置
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int xpos = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

		// The popup is centred with no x offset. The xpos value computed above is not passed in.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

		popupWindow.setOnDismissListener(new OnDismissListener() {
			// 在dismiss中恢复透明度
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);

			}
		});

	}

	/******************************
	 * 提交认证后的提示
	 ********************************/
	public void showPopupspWindow_online(View parent) {
		// 用于PopupWindow的View
		View bounceView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.renzhengpop01196, null);
		// Closing through re_back also ends the activity; any other dismissal only restores the
		// window alpha.
		LinearLayout re_back = (LinearLayout) bounceView.findViewById(R.id.re_back);
		re_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				finish();
			}
		});

		popupWindow = new PopupWindow(bounceView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		// 设置弹出窗体的背景
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		// 设置菜单显示的位置
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int xpos = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

		popupWindow.setOnDismissListener(new OnDismissListener() {
			// 在dismiss中恢复透明度
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);

			}
		});

	}

	/**************************
	 * 已通过或审核中
	 *****************************/
	public void showPopupspWindow_wait(int wait, View parent) {
		// 用于PopupWindow的View
		View bounceView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.wait_check_01198, null);

		TextView tishi_context = (TextView) bounceView.findViewById(R.id.tishi_context);
		TextView know = (TextView) bounceView.findViewById(R.id.know);
		// A wait of 0 gives the passed text, and any other value gives the under-review text.
		if (wait == 0) {
			tishi_context.setText("您已经通过了实名认证!");
		} else {
			tishi_context.setText("您的认证正在审核中,请耐心等待!");
		}

		know.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				finish();
			}
		});

		popupWindow = new PopupWindow(bounceView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		// 设置弹出窗体的背景
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		// 设置菜单显示的位置
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int xpos = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

		// Any dismissal, including the back key or an outside touch, finishes the activity, so the
		// user cannot stay on this screen once the status is passed or under review.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			// 在dismiss中恢复透明度
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
				finish();

			}
		});

	}

	/**************************
	 * 提交成功，升级女神弹窗
	 *****************************/
	public void showPopupspWindow_go_goddes(View parent) {
		// 用于PopupWindow的View
		View bounceView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.next_go_goddess_01198, null);

		TextView perfect_goddess = (TextView) bounceView.findViewById(R.id.perfect_goddess);
		TextView look = (TextView) bounceView.findViewById(R.id.look);

		// perfect_goddess opens OrderAuth_submit and look only closes; both call dismiss first.
		perfect_goddess.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				intent = new Intent();
				intent.setClass(Identity_approve_01196.this, OrderAuth_submit.class);
				startActivity(intent);
				finish();
			}
		});

		look.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				finish();
			}
		});


		popupWindow = new PopupWindow(bounceView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		// 设置弹出窗体的背景
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		// 设置菜单显示的位置
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int xpos = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

		// dismiss() runs this listener too, so every close, from either button or otherwise,
		// starts Aipeng_fragement with select set to 我的; on the perfect_goddess path that happens
		// before OrderAuth_submit starts.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			// 在dismiss中恢复透明度
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
				popupWindow.dismiss();
				intent = new Intent();
				intent.setClass(Identity_approve_01196.this, Aipeng_fragement.class);
				intent.putExtra("select", "我的");
				startActivity(intent);

			}
		});

	}

}
