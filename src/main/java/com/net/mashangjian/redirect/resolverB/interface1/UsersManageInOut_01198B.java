/*
 * Forwards user, bean, recharge, video-call and room requests to a UsersManage_01198B core and
 * posts each result to the supplied Handler with a request-specific what code from 100 to 160.
 * List queries yield an ArrayList<User_01198B>, and the others a String. If the core call throws,
 * the exception propagates and no message is sent.
 */
package com.net.mashangjian.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.core.UsersManage_01198B;
import com.net.mashangjian.redirect.resolverB.getset.User_01198B;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01198B {
	private LogDetect logDbg;
	/**
	 * Created in the constructor and reused by every method.
	 */
	UsersManage_01198B usersManage = null;
	
    public UsersManageInOut_01198B(){//初始化
    	usersManage = new UsersManage_01198B();
    }
    
    
    //查询用户基本信息
	public void search_basic_personal_details(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<User_01198B> getdate= usersManage.search_basic_personal_details(sqlCmdAt);
		
		handler.sendMessage(handler.obtainMessage(100,getdate));
	}
	
	//领取金豆
	public void cashdraw_dou(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<User_01198B> getdate= usersManage.cashdraw_dou(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(101,getdate));
		
	}
	
	//查询金豆明细
	public void search_love_bean_details(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<User_01198B> getdate= usersManage.search_love_bean_details(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(110,getdate));
		
	}
	
	//充值记录
	public void search_recharge_record(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<User_01198B> getdate= usersManage.search_recharge_record(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(120,getdate));
		
	}
	
	
	//推送p2p视频通话
	public void pushp2pvideo(String[] sqlCmdAt,Handler handler) throws IOException {
		String getdate= usersManage.pushp2pvideo(sqlCmdAt);
		// A null result sends no message at all, so a handler waiting on code 130 receives
		// nothing. By contrast, removep2pvideo and pushcmdmsg post even a null string.
		if (getdate != null){
			handler.sendMessage(handler.obtainMessage(130,getdate));
		}
	}
	
	
	//删除p2p视频通话
	public void removep2pvideo(String[] sqlCmdAt,Handler handler) throws IOException {
		String getdate= usersManage.removep2pvideo(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(140,getdate));
	}
	

	//发送通用指令
	public void pushcmdmsg(String[] sqlCmdAt,Handler handler) throws IOException {
		String getdate= usersManage.pushcmdmsg(sqlCmdAt);
		handler.sendMessage(handler.obtainMessage(150,getdate));
	}
	
	//检查房间信息
	public void checkroominfo(String[] sqlCmdAt,Handler handler) throws IOException {
		String getdate= usersManage.checkroominfo(sqlCmdAt);
		// Same null guard as pushp2pvideo: code 160 is posted only when the core returns a
		// non-null string.
		if (getdate != null){
			handler.sendMessage(handler.obtainMessage(160,getdate));
		}
	}

}
