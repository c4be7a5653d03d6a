/*
 * Passes each request's params to the matching UsersManage_01201A method, logs the result with
 * LogDetect and posts it to the given Handler as msg.obj under a fixed what code. Its first twelve
 * methods use the same codes, 100 to 210 in steps of ten, as the same-named methods of
 * UsersManageInOut_01198A, so one handler can serve either class for those. myaidou and
 * look_cost_search add 201 and 2011. An IOException from usersManage stops the call before any
 * message is sent.
 */
package com.net.mashangjian.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.core.UsersManage_01201A;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01201A {
	/**
	 * Built in the constructor and shared by every method of this instance.
	 */
	UsersManage_01201A usersManage = null;

	private LogDetect logDbg = null;

	public UsersManageInOut_01201A() {
		usersManage = new UsersManage_01201A();
		LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198A");
	}

	/**
	 * Posts a User_01198 list under 100; no null or empty check happens before posting.
	 */
	public void search_basic_personal_details(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.search_basic_personal_details(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_basic_personal_details_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(100, getdate));
	}
	
	public void search_chat_price_details(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.search_chat_price_details(
				params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_chat_price_details_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(110, getdate));
	}
	
	/**
	 * String replies such as this one under 120 must be cast to String by the handler, while list
	 * replies are ArrayList of User_01198.
	 */
	public void search_is_attention(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.search_is_attention(
				params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_is_attention_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(120, getdate));
	}
	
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
	
	public void search_info_by_phone(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.search_info_by_phone(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"search_info_by_phone_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(160, getdate));
	}
	/**
	 * Registration string posted under 170, passed on without inspection.
	 */
	public void user_register(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.user_register(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"user_register_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(170, getdate));
	}
	public void my_visitor(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.my_visitor(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"my_visitor_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(180, getdate));
	}
	/**
	 * The deduction result string goes to code 190 exactly as usersManage returned it.
	 */
	public void Deductions(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.Deductions(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"Deductions_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(190, getdate));
	}
	/**
	 * The income result string goes to code 200; myaidou below uses 201, so the handler must match
	 * exact values.
	 */
	public void AddIncomePay(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.AddIncomePay(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"AddIncomePay_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	public void updateConversationStatus(String[] params, Handler handler) throws IOException {
		String getdate = usersManage.updateConversationStatus(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"updateConversationStatus_01198:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}
	
	/**
	 * Returns a User_01198 list posted under 201, a code no other method in this class uses.
	 */
	public void myaidou(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.myaidou(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"myaidou:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
	//查询消费接口look_cost_search
	public void look_cost_search(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate = usersManage.look_cost_search(params);
		LogDetect.send(LogDetect.DataType.specialType,
				"look_cost_search:" + "getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(2011, getdate));
	}
	
}
