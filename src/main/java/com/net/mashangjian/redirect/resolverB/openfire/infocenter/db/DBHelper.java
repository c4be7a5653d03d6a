/*
 * Defines the local SQLite database lazychild_seller at version 1 and creates its three tables:
 * chat messages, conversation sessions and system notices. onCreate runs only when the database is
 * first made, and onUpgrade does nothing, so raising the version alters no table. getInstance
 * offers one shared helper, though ChatMsgDao builds its own.
 */
package com.net.mashangjian.redirect.resolverB.openfire.infocenter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper
{
	/**
	 * Set by the first getInstance call and kept for the life of the process, together with the
	 * context it was given.
	 */
	private static DBHelper mInstance = null;
	private static final String DB_NAME = "lazychild_seller";
	private static final int DB_VERSION = 1;

	public DBHelper(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Lets a caller open the same file at another version; see onUpgrade for what a higher one
	 * does.
	 */
	public DBHelper(Context context, int version)
	{
		super(context, DB_NAME, null, version);
	}

	/**
	 * Synchronized so two threads calling at once cannot each build a helper; later calls ignore
	 * their context.
	 */
	public static synchronized DBHelper getInstance(Context context)
	{
		if(mInstance == null)
			mInstance = new DBHelper(context);
		return mInstance;
	}

	/**
	 * IF NOT EXISTS lets the statements run against a file that already has some of these tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		//聊天信息
		String sql_msg = "Create table IF NOT EXISTS "
				+ "table_msg" + "("
				+ "msg_id" + " integer primary key autoincrement,"
				+ "msg_from" + " text,"
				+ "msg_to"+ " text,"
				+ "msg_type" + " text,"
				+ "msg_content"+ " text,"
				+ "msg_iscoming" + " integer,"
				+ "msg_date" + " text,"
				+ "msg_isreaded" + " text,"		//0:未读		1:已读
				+ "msg_bak1" + " text,"
				+ "msg_bak2" + " text,"
				+ "msg_bak3"+ " text,"
				+ "msg_bak4"+ " text,"
				+ "msg_bak5"+ " text,"
				+ "msg_bak6" + " text);";
		//消息列表
		String sql_session = "Create table IF NOT EXISTS "
				+ "table_session" + "("
				+ "session_id" + " integer primary key AUTOINCREMENT,"
				+ "session_from" + " text,"
				+ "session_type" + " text,"
				+ "session_time" + " text,"
				+ "session_to"+ " text,"
				+ "session_content"+ " text,"
				+ "session_name"+ " text,"
				+ "session_headpic" + " text,"
				+ "session_isdispose" + " text);";



		//系统通知
		String sql_notice = "Create table IF NOT EXISTS "
				+ "table_sys_notice" + "("
				+ "sys_notice_id" + " integer primary key AUTOINCREMENT,"
				+ "sys_notice_type" + " text,"
				+ "sys_notice_from" + " text,"
				+ "sys_notice_from_head" + " text,"
				+ "sys_notice_content" + " text,"
				+ "sys_notice_isdispose" + " text);";


		db.execSQL(sql_msg);
		db.execSQL(sql_session);
		db.execSQL(sql_notice);
	}

	/**
	 * Empty, so a higher version only records the new number and leaves every table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
