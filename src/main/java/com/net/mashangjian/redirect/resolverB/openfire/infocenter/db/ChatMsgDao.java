/*
 * Stores and reads chat messages in table_msg through a DBHelper. Every method opens the database,
 * runs one insert, update, delete or query, and closes it before returning, so no connection is
 * kept between calls. Read state is kept as text 0 or 1 in msg_isreaded, and msg_bak1 is set to 1
 * by the two tobeback methods. Queries map each row column by column into a Msg; queryMsg pages
 * fifteen rows at a time while queryMsgorsys returns a whole conversation.
 */
package com.net.mashangjian.redirect.resolverB.openfire.infocenter.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean.Msg;

import java.util.ArrayList;

public class ChatMsgDao {

	/**
	 * Each DAO builds its own helper rather than sharing DBHelper.getInstance.
	 */
	private DBHelper helper;

	public ChatMsgDao(Context context){
		helper = new DBHelper(context);
	}
	
	 /**
	  * The version goes to SQLiteOpenHelper: one above the stored version runs DBHelper's empty
	  * onUpgrade, and one below makes opening fail under the default downgrade handling.
	  */
	 public ChatMsgDao(Context context, int v){
	    	helper = new DBHelper(context, v);
	 }
	     
	 /**
	  * Returns the id of the row just inserted, or -1 when the insert fails.
	  */
	 public int insert(Msg t){
	        // Every column but msg_id is written; msg_id comes from autoincrement.
	        SQLiteDatabase db = helper.getWritableDatabase();
	        ContentValues values = new ContentValues();
	        values.put("msg_from", t.getFromUser());
	        values.put("msg_to", t.getToUser());
	        values.put("msg_type", t.getType());
	        values.put("msg_content", t.getContent());
	        values.put("msg_iscoming", t.getIsComing());
	        values.put("msg_date", t.getDate());
	        values.put("msg_isreaded", t.getIsReaded());
	        values.put("msg_bak1", t.getBak1());
	        values.put("msg_bak2", t.getBak2());
	        values.put("msg_bak3", t.getBak3());
		    values.put("msg_bak4", t.getBak4());
	        values.put("msg_bak5", t.getBak5());
	        values.put("msg_bak6", t.getBak6());
	        long rowId = db.insert("table_msg", null, values);
	        
	        db.close();
	        
	        // The cast carries a failed insert's -1 through unchanged.
	        int msgid = (int) rowId;
	        return msgid;
	    }

	/**
	 * 将所有消息改为已读
	 */
	public void updatenoread() {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Stored as text to match the column type; the null where clause applies it to every row
		// of every conversation.
		values.put("msg_isreaded","1");
		db.update("table_msg", values, null, null);
		db.close();
	}

	/**
	 * 查看是否有未读信息
	 * @return
	 */
	public int hasnoread(String user_id){
		SQLiteDatabase db=helper.getWritableDatabase();
		int count = 0;
		// The literal 0 matches the stored text '0' because SQLite gives it the column's text
		// affinity; only rows addressed to user_id count, from any sender.
		Cursor countcursor=db.rawQuery("select count(*) from table_msg where msg_isreaded = 0 AND msg_to = ?", new String[]{user_id});
		// count(*) yields one row even on an empty table, so the result is 0 then.
		if (countcursor.moveToFirst())
		{
			count = countcursor.getInt(0);
		}
		countcursor.close();
		db.close();
		return count;
	}


	 /**
	  * 将某个聊天框消息改为已读
	  * @param from：
	  * @param to：
	  */
	public void toberead(String from,String to) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Only messages in the from-to direction are marked; messages from to back to from keep
		// their state.
		String sql = "select msg_id from table_msg where msg_from=? and msg_to=? and msg_isreaded=0";
		Cursor cursor = db.rawQuery(sql, new String[] { from, to });

		int id=-1;
		ContentValues values = new ContentValues();
		values.put("msg_isreaded","1");
		// Each unread id is updated one at a time while the cursor is still open.
		while (cursor.moveToNext()) {
			id = cursor.getInt(cursor
					.getColumnIndex("msg_id"));
			db.update("table_msg", values, "msg_id" + " = ? ", new String[] { String.valueOf(id) });
		}

		cursor.close();
		db.close();
	}

	/**
	 * 按 msg_id 将消息的 msg_bak1 置为 1
	 */
	public void tobeback(String id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_bak1","1");
		// A null id becomes the text null and matches no row; a missing id changes nothing.
		db.update("table_msg", values, "msg_id" + " = ? ", new String[] { String.valueOf(id) });
		db.close();
	}

	/**
	 * 按内容匹配消息，将 msg_bak1 置为 1 并替换内容
	 */
	public void tobeback1(String id,String msg) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("msg_bak1","1");
		values.put("msg_content",msg);
		// The first argument is matched against msg_content, so every row with exactly that
		// content is flagged and given msg as its new content.
		db.update("table_msg", values, "msg_content" + " = ? ", new String[] { String.valueOf(id) });
		db.close();
	}
	    
	    /**
	     * 删除表中的数据
	     */
	    public void deleteTableData(){
	    	SQLiteDatabase db = helper.getWritableDatabase();
	    	// With AUTOINCREMENT, ids of the deleted rows are not reused, so later inserts
	    	// continue above the old highest id.
	    	db.delete("table_msg", null, null);  
	        db.close();
	    }
	    /**
	     * Returns the number of rows removed, 0 or 1 since msg_id is the primary key.
	     */
	    public long deleteMsgById(int msgid){
	        SQLiteDatabase db = helper.getWritableDatabase();
	        
	        long result =  db.delete("table_msg", "msg_id"+" = ?", new String[]{""+msgid});
	        
	        db.close();
	        return result;
	    }


	
	    /**
	     * Returns one page of up to 15 messages from from to to, skipping the start newest ones.
	     * Rows come newest first and add(0, t) reverses them into ascending id order; with ids 1
	     * to 40, start 0 gives 26 to 40 and start 15 gives 11 to 25.
	     */
	    public ArrayList<Msg>  queryMsg(String from,String to,int start){
	        ArrayList<Msg> gl =new ArrayList<Msg>();  
	        SQLiteDatabase db = helper.getWritableDatabase();
	        Msg t = null;
	        String sql = "select * from table_msg where msg_from=? and msg_to=? order by msg_id desc limit ?,?";
	        Cursor cursor = db.rawQuery(sql, new String[] { from,to,String.valueOf(start),"15" });
	        
	        while (cursor.moveToNext())
	        {
	            t = new Msg();
	            t.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
	            t.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
	            t.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
	            t.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
	            t.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
	            t.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
	            t.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
	            t.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
	            
	            t.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
	            t.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
	            t.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
				t.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
	            t.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
	            t.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
	            gl.add(0, t);
	        }
	        
	       cursor.close();
	       db.close();
	        return gl;
	    }

	/**
	 * Returns every message from from to to with no paging; the ascending query order, reversed by
	 * add(0, t), makes this list newest first, the opposite of queryMsg.
	 */
	public ArrayList<Msg>  queryMsgorsys(String from,String to,int start){
		ArrayList<Msg> gl =new ArrayList<Msg>();
		SQLiteDatabase db = helper.getWritableDatabase();
		Msg t = null;
		String sql = "select * from table_msg where msg_from=? and msg_to=? order by msg_id";
		Cursor cursor = db.rawQuery(sql, new String[] { from,to });

		while (cursor.moveToNext())
		{
			t = new Msg();
			t.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
			t.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
			t.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
			t.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
			t.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
			t.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
			t.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
			t.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));

			t.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
			t.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
			t.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
			t.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
			t.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
			t.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
			gl.add(0, t);
		}

		cursor.close();
		db.close();
		return gl;
	}
	   
	    /**
	     * Returns the highest-id message in the whole table, whatever its conversation, or null
	     * when the table is empty; limit 1 means the loop runs at most once.
	     */
	    public Msg  queryTheLastMsg(){
	        SQLiteDatabase db = helper.getWritableDatabase();
	        
	        Msg t=null;
	        String sql = "select * from table_msg order by msg_id desc limit 1";
	        Cursor cursor = db.rawQuery(sql, new String[] {});
	        
	        while (cursor.moveToNext())
	        {
	            t = new Msg();
	            t.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
	            t.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
	            t.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
	            t.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
	            t.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
	            t.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
	            t.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
	            t.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
	            
	            t.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
	            t.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
	            t.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
				t.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
	            t.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
	            t.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
	        }
	        
	        cursor.close();
	        db.close();
	        return t;
	    }
	    
	    /**
	     * Returns the highest msg_id in the table, or -1 when it is empty, including after
	     * deleteTableData.
	     */
	    public int  queryTheLastMsgId(){
	        SQLiteDatabase db = helper.getWritableDatabase();
	        
	        int id=-1;
	        String sql = "select msg_id from table_msg order by msg_id desc limit 1";
	        Cursor cursor = db.rawQuery(sql, new String[] {});
	        
	        while (cursor.moveToNext())
	        {
	            id=cursor.getInt(cursor.getColumnIndex("msg_id"));
	        }
	        
	        cursor.close();
	        db.close();
	        return id;
	    }
	}
