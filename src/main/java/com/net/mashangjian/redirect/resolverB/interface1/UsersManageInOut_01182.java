/*
 * Bridges UI requests to the UsersManage_01182 core. Each method passes its sqlCmdAt array to the
 * core method of the same name, wraps the returned list or string in a Message whose what code
 * names the request, and sends it through the caller's Handler. The core call runs on whichever
 * thread invokes the method, while the Handler delivers the Message on its own looper thread.
 * Callers can therefore run these on a worker thread and read the replies in handleMessage.
 */
package com.net.mashangjian.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.mashangjian.redirect.resolverB.core.UsersManage_01182;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;

import java.util.ArrayList;

public class UsersManageInOut_01182 {
	
	/**
	 * Set once by the constructor and shared by every method, so all requests go through one core
	 * instance.
	 */
	UsersManage_01182 usersManage = null;
	
    public UsersManageInOut_01182(){//初始化
    	usersManage = new UsersManage_01182();
    }
    public void se_systemset(String[] sqlCmdAt, Handler handler) {
    	ArrayList<Member_01182> getdate= usersManage.se_systemset(sqlCmdAt);
		// The what codes run from 201 to 210 in declaration order. The receiving handler switches
		// on them to know whether obj is an ArrayList<Member_01182> or a String.
		handler.sendMessage(handler.obtainMessage(201,getdate));
    }
    public void change_status(String[] sqlCmdAt,Handler handler){
    	String getdate=usersManage.change_status(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(202,getdate));
    }
    public void senvsheng(String[] sqlCmdAt,Handler handler){
    	ArrayList<Member_01182> getdate=usersManage.senvsheng(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(203,getdate));
    }

	public void get_message_info(String[] sqlCmdAt, Handler handler) {
		String getdate= usersManage.get_message_info(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(204,getdate));
	}

	public void binding_phone(String[] sqlCmdAt, Handler handler) {
		String getdate= usersManage.binding_phone(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(205,getdate));
	}
	public void chang_wechatOrqq(String[] sqlCmdAt, Handler handler) {
		String getdate= usersManage.chang_wechatOrqq(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(206,getdate));
	}

	public void se_renzheng(String[] sqlCmdAt,Handler handler){
		ArrayList<Member_01182> getdate= usersManage.se_renzheng(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(207,getdate));
	}
	public void renzheng_submit(String[] sqlCmdAt, Handler handler) {
		String getdate= usersManage.renzheng_submit(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(208,getdate));
	}
	public void is_renzheng(String[] sqlCmdAt, Handler handler) {
		String getdate= usersManage.is_renzheng(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(209,getdate));
	}
	public void se_black_list(String[] sqlCmdAt,Handler handler){
		ArrayList<Member_01182> getdate= usersManage.se_black_list(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(210,getdate));
	}
	public void blacklist_add(String[] sqlCmdAt, Handler handler) {
		String getdate= usersManage.blacklist_add(sqlCmdAt);
		// Replies with 299 rather than continuing the 201–210 sequence, so handlers must match
		// this code explicitly.
		handler.sendMessage(handler.obtainMessage(299,getdate));
	}
}
