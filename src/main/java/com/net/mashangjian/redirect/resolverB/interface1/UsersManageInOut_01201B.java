/*
 * Forwards list queries, income and spending records, reports, follow and blacklist actions,
 * balance checks and call billing to a UsersManage_01201B core, logs each result through
 * LogDetect, and posts it to the caller's Handler. Every method follows the same three steps: call
 * the core with sqlCmdAt, log the return value under a method tag, then send a Message carrying
 * that value as obj. The what code is the only way a receiver can tell replies apart. Several
 * codes are shared, so a handler must know which request it issued before casting obj.
 */
package com.net.mashangjian.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.core.UsersManage_01201B;
import com.net.mashangjian.redirect.resolverB.getset.Member_01201;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01201B {
	private LogDetect logDbg;
	/**
	 * Built once in the constructor; all methods share this core instance.
	 */
	UsersManage_01201B usersManage = null;
	
    public UsersManageInOut_01201B(){//初始化
    	usersManage = new UsersManage_01201B();
		// Logged once per construction, marking that this wrapper was created.
		LogDetect.send(LogDetect.DataType.specialType,"01201: ", "UsersManageInOut_01201");
    }

	/**
	 * 特色服务列表
	 * @param sqlCmdAt
	 * @param handler
	 * @throws IOException
	 */
    public void week_list1_search(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.week_list1_search(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"week_list1_search:getdate:", getdate);
		// week_list1_search, week_list2_search, pay_details_search and cash_details_search all
		// reply with code 100 and an ArrayList<Member_01201>. A handler can render any of them the
		// same way but cannot tell from the message which list arrived.
		handler.sendMessage(handler.obtainMessage(100,getdate));
	}
	
	/**
	 * 最近访客列表
	 * @param sqlCmdAt
	 * @param handler
	 * @throws IOException
	 */
	public void week_list2_search(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.week_list2_search(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"week_list2_search:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(100,getdate));
	}
	
	/**
	 * 支出列表
	 * @param sqlCmdAt
	 * @param handler
	 * @throws IOException
	 */
	public void pay_details_search(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.pay_details_search(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"cash_details_search:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(100,getdate));
	}
	
	/**
	 * 收入列表
	 * @param sqlCmdAt
	 * @param handler
	 * @throws IOException
	 */
	public void cash_details_search(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.cash_details_search(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"cash_details_search:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(100,getdate));
	}
	
	/**
	 * 举报
	 * @param sqlCmdAt
	 * @param handler
	 * @throws IOException
	 */
	public void report_record_add(String[] sqlCmdAt,Handler handler) throws IOException {
		String getdate= usersManage.report_record_add(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"report_record_add:getdate:", getdate);
		// Replies with what code 0, the same value a Message carries when no code is set, with the
		// core's String result as obj.
		handler.sendMessage(handler.obtainMessage(0,getdate));
	}

	/**
	 * 查询视频、语音语音聊天价格
	 * @param sqlCmdAt
	 * @param handler
	 * @throws IOException
	 */
	public void search_chat_price_details(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.search_chat_price_details(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"search_chat_price_details:getdate:", getdate);
		// Code 201 here carries an ArrayList<Member_01201>, while call_record_per_minute also
		// posts 201 but with a String. A handler receiving 201 must therefore check which request
		// it made before casting obj.
		handler.sendMessage(handler.obtainMessage(201,getdate));
	}

	//添加关注
	public void add_guanzhu(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.add_guanzhu(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"add_guanzhu:getdate:", result);
		// Follow-related replies use 2010 (search_is_attention), 2011 (quxiao_guanzhu), 2012 (this
		// method), 2013 (blacklist_add) and 2014 (blacklist_add1). Code 2011 is also posted by
		// call_detail_record_add.
		handler.sendMessage(handler.obtainMessage(2012,result));
	}


	//取消关注
	public void quxiao_guanzhu(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.quxiao_guanzhu(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"quxiao_guanzhu:getdate:", result);
		handler.sendMessage(handler.obtainMessage(2011,result));
	}

	//加入黑名单
	public void blacklist_add(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.blacklist_add(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"blacklist_add:getdate:", result);
		handler.sendMessage(handler.obtainMessage(2013,result));
	}

	//查询是否关注id
	public void search_is_attention(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.search_is_attention(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"search_is_attention:getdate:", result);
		handler.sendMessage(handler.obtainMessage(2010,result));
	}
	
	public void blacklist_search(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.blacklist_search(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"blacklist_search:getdate:", result);
		handler.sendMessage(handler.obtainMessage(20100,result));
	}
	
	public void blacklist_searchzi(String[] sqlCmdAt,Handler handler) throws IOException {
		// Calls the same core query as blacklist_search, and only the what code differs: 20101
		// instead of 20100. The receiver can thus route the same result to a different consumer.
		String result= usersManage.blacklist_search(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"blacklist_search:getdate:", result);
		handler.sendMessage(handler.obtainMessage(20101,result));
	}

	public void blacklist_add1(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.blacklist_add1(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"blacklist_add1:getdate:", result);
		handler.sendMessage(handler.obtainMessage(2014,result));
	}

	public void search_balance_status(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.search_balance_status(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"search_balance_status:getdate:", getdate);
		// The balance checks use 2015, 2017, 2018, 2019 and 2020 for search_balance_status through
		// search_balance_status4, each carrying an ArrayList<Member_01201>. Code 2016 in between
		// is taken by message_one_pay.
		handler.sendMessage(handler.obtainMessage(2015,getdate));
	}

	public void search_balance_status1(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.search_balance_status1(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"search_balance_status1:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(2017,getdate));
	}


	public void search_balance_status2(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.search_balance_status2(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"search_balance_status2:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(2018,getdate));
	}
	
	public void search_balance_status3(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.search_balance_status3(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"search_balance_status3:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(2019,getdate));
	}

	public void search_balance_status4(String[] sqlCmdAt,Handler handler) throws IOException {
		ArrayList<Member_01201> getdate= usersManage.search_balance_status4(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"search_balance_status4:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(2020,getdate));
	}

	/**
	 * 查询每分钟红娘提成记录
	 * @param sqlCmdAt
	 * @param handler
	 * @throws IOException
	 */
	public void call_record_per_minute(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.call_record_per_minute(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"call_record_per_minute:getdate:", result);
		handler.sendMessage(handler.obtainMessage(201,result));
	}

	public void call_detail_record_add(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.call_detail_record_add(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"call_detail_record_add:getdate:", result);
		// Posts 2011, the same code quxiao_guanzhu uses, with this method's String result as obj.
		handler.sendMessage(handler.obtainMessage(2011,result));
	}

	public void message_one_pay(String[] sqlCmdAt,Handler handler) throws IOException {
		String result= usersManage.message_one_pay(sqlCmdAt);
		LogDetect.send(LogDetect.DataType.specialType,"message_one_pay:getdate:", result);
		// Code 2016 sits between the balance codes 2015 and 2017, but obj here is a String rather
		// than a list.
		handler.sendMessage(handler.obtainMessage(2016,result));
	}
}
