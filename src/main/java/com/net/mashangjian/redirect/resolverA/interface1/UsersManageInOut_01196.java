/*
 * Passes each request's params array unchanged to the matching UsersManage_01196 method, logs the
 * result through LogDetect, then posts it to the given Handler as msg.obj under a fixed what code.
 * Nothing is returned to the caller; the result reaches the Handler's message handling on that
 * Handler's thread. An IOException from usersManage propagates out before any message is posted,
 * so a failed call produces no message. Lists of User_01196 or Gift_01162, or a single string, are
 * forwarded as received, with no check for null or empty.
 */
package com.net.mashangjian.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.core.UsersManage_01196;
import com.net.mashangjian.redirect.resolverA.getset.Gift_01162;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01196 {
	/**
	 * Created once in the constructor and shared by every call made on this instance.
	 */
	UsersManage_01196 usersManage = null;

	private LogDetect logDbg = null;

	public UsersManageInOut_01196() {
		usersManage = new UsersManage_01196();
		// Logs construction, so each new instance appears once in the LogDetect output.
		LogDetect.send(LogDetect.DataType.specialType, "wode_01196: ", "UsersManageInOut_01196");
	}

	/**
	 * What codes in this class are all distinct (1 to 12 and 204 to 210), so one handler can route
	 * every reply by msg.what alone; here 210 carries the mutual-likes list.
	 */
	public void search_other(String[] params, Handler handler) throws IOException {
		ArrayList<User_01196> getdate = usersManage.likeeachother(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_visitor  相互喜欢 首页_01196:" + "getdate:", getdate);
		// Posting comes after logging, so the log entry exists even if the handler later drops or
		// mishandles the message.
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}

	public void search_likew(String[] params, Handler handler) throws IOException {
		ArrayList<User_01196> getdate = usersManage.whoilike(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_visitor  我喜欢谁 首页_01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(209, getdate));
	}

	public void search_likeme(String[] params, Handler handler)
			throws IOException {

		ArrayList<User_01196> getdate = usersManage.search_likeme(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_likeme  谁喜欢我 首页_01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(208, getdate));
	}

	public void search_visitor(String[] params, Handler handler)
			throws IOException {
		ArrayList<User_01196> getdate = usersManage.search_visitor(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_visitor  我的访客 首页_01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(207, getdate));
	}

	/**
	 * String-result methods post whatever text usersManage returns, here under code 7; the handler
	 * must cast msg.obj to String, not to a list.
	 */
	public void rob_chat(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.rob_chat(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"rob_chat 抢聊状态_01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(7, getdate));
	}

	public void isone_on_one(String[] params, Handler handler)
			throws IOException {
		// Same string pattern under code 6; the text is passed on without being read here.
		String getdate = usersManage.isone_on_one(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"isone_on_one是否已经在1对1_01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(6, getdate));
	}

	public void sub_msg(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.sub_msg(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"上传图片" + "sub_msg_01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(204, getdate));
	}

	/**
	 * Posts a User_01196 list under code 5, which the handler must not confuse with the string
	 * replies under 6 and 7.
	 */
	public void seek_chat(String[] params, Handler handler) throws IOException {
		ArrayList<User_01196> getdate = usersManage.seek_chat(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_my_guanzhu" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(5, getdate));
	}

	public void findall_visitor(String[] params, Handler handler)
			throws IOException {
		ArrayList<User_01196> getdate = usersManage.findall_visitor(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_my_guanzhu" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(2, getdate));
	}

	public void findall_beiguanzhu(String[] params, Handler handler)
			throws IOException {
		ArrayList<User_01196> getdate = usersManage.findall_beiguanzhu(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"findall_beiguanzhu" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(3, getdate));
	}

	public void search_my_guanzhu(String[] params, Handler handler)
			throws IOException {
		ArrayList<User_01196> getdate = usersManage.search_my_guanzhu(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_my_guanzhu" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(1, getdate));
	}

	public void search_togetherlike(String[] params, Handler handler)
			throws IOException {
		ArrayList<User_01196> getdate = usersManage.search_togetherlike(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_togetherlike" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(4, getdate));
	}

	/**
	 * gift_record and reward_gift both yield Gift_01162 lists, under codes 10 and 8; the handler
	 * must cast msg.obj to that type rather than to User_01196.
	 */
	public void gift_record(String[] params, Handler handler) throws IOException {
		ArrayList<Gift_01162> getdate = usersManage.gift_record(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"reward_gift  查礼物" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(10, getdate));
	}

	public void ask_gift(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.ask_gift(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"ask_gift  求赏" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(12, getdate));
	}

	/**
	 * give_gift returns a string posted under code 9, between the two gift-list codes 8 and 10, so
	 * the handler must check the exact code before casting.
	 */
	public void give_gift(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.give_gift(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"reward_gift  查礼物" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(9, getdate));
	}

	public void reward_gift(String[] params, Handler handler) throws IOException {
		ArrayList<Gift_01162> getdate = usersManage.reward_gift(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"reward_gift  查礼物" + "——01196:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(8, getdate));
	}

	/**
	 * The count arrives as a string under code 11; any numeric use needs parsing by the receiver.
	 */
	public void gift_count(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.gift_count(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"gift_count  查礼物" + "——01205:" + "getdate: ", getdate);
		handler.sendMessage(handler.obtainMessage(11, getdate));
	}

}
