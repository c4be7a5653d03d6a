/*
 * Binds a list of nearby members to ListView rows, each showing photo, nickname, age, signature
 * and a distance band. getView inflates a row only when no recycled view is given, caches its
 * child views in a HolderView tag, and then fills them from the member at that position. Each bind
 * also sets three click handlers: the row area opens Personal_details, the greeting icon sends a
 * greeting through IMModelImpl, and the chat icon opens ChatActivity_KF_new.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.ChatActivity_KF_new;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverB.openfire.Model.IMModel.IMModelImpl;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * 附近的人 列表适配器
 *
 **/
@SuppressLint("NewApi")
@TargetApi(16)
public class chat_boy_nearby_list_Adapter_01182 extends BaseAdapter {

	private int m;

	private PopupWindow popupWindow;
	private String[] strs;
	private ListView listview;

	private Context context;

	private ArrayList<Member_01182> list;
	/**
	 * Shared by every getView call and overwritten on each one; the click handlers read only list
	 * and position, not this field.
	 */
	private HolderView holderView = null;

	private ImageView[] img = new ImageView[10];
	/**
	 * The profile and chat handlers each replace this with a fresh Intent, so extras from an
	 * earlier click are not carried over.
	 */
	Intent intent;

	/**
	 * Holds one inflated row's child views so findViewById runs once per row, not on every bind.
	 */
	class HolderView {

		private RelativeLayout personal_details;
		private ImageView user_photo;// 用户照片
		private ImageView gender;// 性别（暂不启用）
		private ImageView hi;// 打招呼
		private ImageView chat;// 聊天
		private TextView nickname;// 用户昵称
		private TextView age;// 年龄
		private TextView mileage;// 公里
		private TextView signature;// 签名
	}

	private DisplayImageOptions options;
	protected Handler requesetHandler;

	private Activity activity;

	public chat_boy_nearby_list_Adapter_01182(ArrayList<Member_01182> list, Context context) {
		super();
		this.context = context;
		this.list = list;
		this.intent = new Intent();
		this.requesetHandler = this.requesetHandler;
		// Images are cached on disc but not in memory, and are decoded as RGB_565, which uses 2
		// bytes per pixel instead of the 4 used by ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	// --------获取listview 的item个数-------------
	public int getCount() {
		return list.size();
	}

	// ------------返回一个固定位置的item---------
	public Object getItem(int position) {
		return list.get(position);
	}

	// -----------获取指定position处的item的id---------
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when members are inserted or removed.
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A null convertView means no row is being recycled, so a new row is inflated and its
		// holder is attached as the tag.
		if (convertView == null) {
			holderView = new HolderView();
			final LayoutInflater layoutInflater = LayoutInflater
					.from(context);
			convertView = layoutInflater.inflate(R.layout.chat_boy_nearby_list_iteam_01198, null);
			holderView.personal_details = (RelativeLayout) convertView.findViewById(R.id.personal_details);
			holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
			holderView.gender = (ImageView) convertView.findViewById(R.id.gender);
			holderView.hi = (ImageView) convertView.findViewById(R.id.hi);
			holderView.chat = (ImageView) convertView.findViewById(R.id.chat);
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderView.age = (TextView) convertView.findViewById(R.id.age);
			holderView.mileage = (TextView) convertView.findViewById(R.id.mileage);
			holderView.signature = (TextView) convertView.findViewById(R.id.signature);
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}


		// Values containing "http" load as full URLs; any other value is a file name in the
		// server's head-picture folder, so "a.jpg" becomes UserManage.url +
		// "/img/imgheadpic/a.jpg".
		if (list.get(position).getUser_photo().toString().contains("http")) {
			ImageLoader.getInstance()
			.displayImage(list.get(position).getUser_photo().toString(),
                    holderView.user_photo,options);
		} else {
			ImageLoader.getInstance()
			.displayImage(UserManage.url + "/img/imgheadpic/" + list.get(position).getUser_photo().toString(),
                    holderView.user_photo,options);
		}


		String str = list.get(position).getNickname().toString();
		LogDetect.send(LogDetect.DataType.specialType, "totlePage----01215-----", str);
		// Names over 9 characters are cut to the first 9 plus "...", so a 12-character name shows
		// 9 characters and the ellipsis, while a name of exactly 9 is shown whole.
		if (str.length() > 9) {
			str = str.substring(0, 9);
			holderView.nickname.setText(str + "...");
		} else {
			holderView.nickname.setText(list.get(position).getNickname());
		}

		holderView.age.setText(list.get(position).getAge());
		String resstring = list.get(position).getSignature().toString();
		if(resstring.length()>11){
			String strr = resstring.substring(0, 11);
			holderView.signature.setText(strr + "...");
		}else{
			holderView.signature.setText(list.get(position).getSignature());
		}


		// The distance must parse as a number, or parseDouble throws NumberFormatException, and
		// the first matching upper bound picks the label. For 4.2, every check up to 3 fails and
		// res <= 5 matches, so the row shows "5公里".
		Double res = Double.parseDouble(list.get(position).getJuli().toString());
		if (res <= 0.75) {
			holderView.mileage.setText("750米内"); ;
		}else if (res <= 1) {
			holderView.mileage.setText("1公里");
		} else if (res <= 1.5) {
			holderView.mileage.setText("1.5公里");
		} else if (res <= 2) {
			holderView.mileage.setText("2公里");
		} else if (res <= 2.5) {
			holderView.mileage.setText("2.5公里");
		} else if (res <= 3) {
			holderView.mileage.setText("3公里");
		} else if (res <= 5) {
			holderView.mileage.setText("5公里");
		} else if (res <= 6) {
			holderView.mileage.setText("6公里");
		} else if (res <= 7) {
			holderView.mileage.setText("7公里");
		} else if (res <= 8) {
			holderView.mileage.setText("8公里");
		} else if (res <= 9) {
			holderView.mileage.setText("9公里");
		} else if (res <= 10) {
			holderView.mileage.setText("10公里内");
		}else {
			holderView.mileage.setText("10公里外");
		}

		// Handlers are set on every bind; otherwise a recycled row would keep the handler, and so
		// the position, of the member it showed before.
		holderView.personal_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent();
				intent.putExtra("user_id", list.get(position).getId());
				intent.setClass(context,Personal_details.class);
				context.startActivity(intent);
			}
		});

		// IMModelImpl is given the target member's id, photo and nickname, and the greeting is
		// sent through it.
		holderView.hi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/*发送打招呼*/
				IMModelImpl model = new IMModelImpl(context,
						list.get(position).getId(),
						list.get(position).getUser_photo(),
						list.get(position).getNickname());
				model.sendSay_Hello("打招呼");
			}
		});

		holderView.chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(context,ChatActivity_KF_new.class);
				intent.putExtra("id", list.get(position).getId());
				intent.putExtra("nickname", list.get(position).getNickname());
				intent.putExtra("photo", list.get(position).getUser_photo());
				context.startActivity(intent);
			}
		});

		return convertView;

	}
}
