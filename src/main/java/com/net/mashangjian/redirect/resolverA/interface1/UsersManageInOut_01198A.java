/*
 * Forwards each request to the same-named method of UsersManage_01198A and hands the result to an
 * Android Handler. Every method passes the params array through, logs the returned User_01198 list
 * or string with LogDetect, and posts it as msg.obj under a fixed what code, returning nothing
 * itself. An IOException from usersManage escapes before the message is posted, so a failed call
 * produces no message. No result is inspected here; an empty or null reply reaches the handler as
 * is.
 */
package com.net.mashangjian.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.core.UsersManage_01198A;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01198A {
	/**
	 * Created in the constructor and reused by every method of this instance.
	 */
	UsersManage_01198A usersManage = null;

	private LogDetect logDbg = null;

	public UsersManageInOut_01198A() {
		usersManage = new UsersManage_01198A();
		LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198A");
	}

	/**
	 * Codes in this class are multiples of ten from 100 to 230, plus 143 and 206; each maps to one
	 * method except 206, which two login methods share.
	 */
	public void search_basic_personal_details(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.search_basic_personal_details(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_basic_personal_details_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(100, getdate));
	}
	
	//获取用户余额金币的接口
	public void search_balance_status(String[] params, Handler handler) throws IOException {
		// Balance results go out under 143, the only code here that is not a multiple of ten.
		ArrayList<User_01198> getdate = usersManage.search_balance_status(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_balance_status_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(143, getdate));
	}
	//微信登陆
	public void weixinLogin(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.weixinLogin(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_basic_personal_details_01198:" + "getdate:", getdate);
		// weixinLogin and qqLogin both post a User_01198 list under 206, so the handler cannot
		// tell from the message which login produced it and treats both replies alike.
		handler.sendMessage(handler.obtainMessage(206, getdate));
	}
	//qq登陆
	public void qqLogin(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.qqLogin(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_basic_personal_details_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(206, getdate));
	}

	public void search_chat_price_details(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.search_chat_price_details(
				params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_chat_price_details_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(110, getdate));
	}
	
	/**
	 * Returns a string rather than a list, so the handler must cast msg.obj under code 120 to
	 * String.
	 */
	public void search_is_attention(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.search_is_attention(
				params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_is_attention_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(120, getdate));
	}
	
	/**
	 * add_attention and cancel_attention post their strings under 130 and 140; their order of
	 * arrival follows the order of calls only if both run on one thread.
	 */
	public void add_attention(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.add_attention(
				params);
		LogDetect.send(LogDetect.DataType.specialType,
				"add_attention_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(130, getdate));
	}
	
	public void cancel_attention(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.cancel_attention(
				params);
		LogDetect.send(LogDetect.DataType.specialType,
				"cancel_attention_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(140, getdate));
	}
	
	public void get_message_info(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.get_message_info(
				params);
		LogDetect.send(LogDetect.DataType.specialType,
				"get_message_info_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(150, getdate));
	}
//根据手机号查找个人信息接口
	public void search_info_by_phone(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.search_info_by_phone(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_info_by_phone_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(160, getdate));
	}
	/**
	 * The registration reply string is posted under 170 without being checked here.
	 */
	public void user_register(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.user_register(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"user_register_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(170, getdate));
	}
	//获取我的访客接口
	public void my_visitor(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.my_visitor(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"my_visitor_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(180, getdate));
	}

	//扣款接口Deductions
	public void Deductions(String[] params, Handler handler) throws IOException {
		// Whatever string usersManage returns goes to code 190 unchanged; this class does not read
		// it to decide whether the deduction succeeded.
		String getdate = usersManage.Deductions(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"Deductions_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(190, getdate));
	}

	//加收入接口AddIncomePay
	public void AddIncomePay(String[] params, Handler handler) throws IOException {
		// The income result string goes to code 200 with the same pass-through handling as
		// Deductions.
		String getdate = usersManage.AddIncomePay(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"AddIncomePay_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	//更新对话状态记录
	public void updateConversationStatus(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.updateConversationStatus(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"updateConversationStatus_01198:" + "getdate:", getdate);
		// Code 210 carries the conversation-status string; as with every method here, an
		// IOException means no message at all.
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}
	//名字查找接口select_names
	public void select_names(String[] params, Handler handler) throws IOException {
		// Name search returns a User_01198 list under 220, unlike the string reply of
		// nickname_is_exit under 230.
		ArrayList<User_01198> getdate = usersManage.select_names(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"select_names_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(220, getdate));
	}
	//昵称是否存在接口nickname_is_exit
	public void nickname_is_exit(String[] params, Handler handler) throws IOException {
		// The existence answer is a string under 230, so the handler must compare its text rather
		// than expect a boolean.
		String getdate = usersManage.nickname_is_exit(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"nickname_is_exit_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(230, getdate));
	}
}
