/*
 * Binds recommended nearby members to items that show a rounded photo, a nickname and a per-minute
 * price. getView inflates an item only when convertView is null, caches its child views in a
 * HolderView tag, and refills them from the member at that position on every call. The price shown
 * is the first non-empty one among video, voice and text chat. Tapping the photo opens
 * Personal_details with the member's id.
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
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverA.interface4.YuanJiaoImageView;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * 附近推荐 列表适配器
 *
 **/
@SuppressLint("NewApi")
@TargetApi(16)
public class chat_boy_nearby_recommand_Adapter_01182 extends BaseAdapter {

	private int m;

	private PopupWindow popupWindow;
	private String[] strs;
	private ListView listview;

	private Context context;

	private ArrayList<Member_01182> list;
	private HolderView holderView = null;

	private ImageView[] img = new ImageView[10];
	Intent intent;

	/**
	 * Caches one item's child views so they are looked up once per inflated item.
	 */
	class HolderView {

		private YuanJiaoImageView img;// 用户头像
		private ImageView chattype;// 聊天形式
		private TextView nickname;  // 用户昵称
		private TextView price;  //钻石/分
	}

	private DisplayImageOptions options;
	protected Handler requesetHandler;

	private Activity activity;

	public chat_boy_nearby_recommand_Adapter_01182(ArrayList<Member_01182> list, Context context) {
		super();
		this.context = context;
		this.list = list;
		this.intent = new Intent();
		this.requesetHandler = this.requesetHandler;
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
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {

		// An item is inflated only when no recycled view is given; otherwise the cached holder is
		// read back from the tag.
		if (convertView == null) {
			holderView = new HolderView();
			final LayoutInflater layoutInflater = LayoutInflater
					.from(context);
			convertView = layoutInflater.inflate(R.layout.chat_boy_active_list_iteam_01198, null);
			holderView.img = (YuanJiaoImageView) convertView.findViewById(R.id.img);
			holderView.chattype = (ImageView) convertView.findViewById(R.id.chattype);
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderView.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}


		String str = list.get(position).getNickname().toString();
		LogDetect.send(LogDetect.DataType.specialType, "totlePage----01215-----", str);
		// A name over 5 characters is cut to its first 4 plus "...", so a 6-character name shows 4
		// characters and the ellipsis, while a name of exactly 5 is shown whole.
		if (str.length() > 5) {
			str = str.substring(0, 4);
			holderView.nickname.setText(str + "...");
		} else {
			holderView.nickname.setText(list.get(position).getNickname());
		}

		// 价格优先取视频，其次语音，最后文字
		if ("".equals(list.get(position).getVideochat_price().toString())) {
			if ("".equals(list.get(position).getVoicechat_price().toString())) {
				holderView.price.setText(list.get(position).getWordchat_price() + "钻石/分");
			} else {
				holderView.price.setText(list.get(position).getVoicechat_price() + "钻石/分");
			}
		} else {
			holderView.price.setText(list.get(position).getVideochat_price() +"钻石/分");
		}

		// Values containing "http" load as full URLs; any other value loads from the head-picture
		// folder under UserManage.url.
		if (list.get(position).getUser_photo().toString().contains("http")) {
			ImageLoader.getInstance()
					.displayImage(list.get(position).getUser_photo().toString(),
							holderView.img,options);
		} else {
			ImageLoader.getInstance()
					.displayImage(UserManage.url + "/img/imgheadpic/" + list.get(position).getUser_photo().toString(),
							holderView.img,options);
		}
		// This handler is set on every bind so that a recycled item opens the profile of the
		// member it now shows; it logs the id before starting Personal_details.
		holderView.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent();
				intent.putExtra("user_id", list.get(position).getId());
				intent.setClass(context,Personal_details.class);
				LogDetect.send(LogDetect.DataType.specialType, "user_id----: ", list.get(position).getId());
				context.startActivity(intent);
			}

		});

		return convertView;

	}

}
