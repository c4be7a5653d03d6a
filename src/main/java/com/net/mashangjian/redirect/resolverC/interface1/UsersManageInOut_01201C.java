/*
 * Exposes UsersManage_01201C's ranking and money queries to an Android Handler. Each method
 * forwards tianxie to the manager method of the same name, logs the value and posts it as the
 * Message obj. All five list queries share code 100 and the same ArrayList<Member_01201> type, so
 * the handler can tell them apart only by which call it issued. sum_money alone uses code 0.
 * Methods declare IOException, and a throw from the manager skips both the log and the post.
 */
package com.net.mashangjian.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.core.UsersManage_01201C;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01201C {
    UsersManage_01201C usersManage = null;
    private LogDetect logDbg;

    public UsersManageInOut_01201C() {
        usersManage = new UsersManage_01201C();
        // Logs once per instance, marking when a new adapter and manager were created.
        LogDetect.send(LogDetect.DataType.specialType, "01201: ", "UsersManageInOut_01201");
    }

    /****
     * week_list1_search begin
     **********/
    public void week_list1_search(String[] tianxie, Handler handler) throws IOException {
        ArrayList<Member_01201> getdate = usersManage.week_list1_search(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "week_list1_search:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(100, getdate));
    }

    /****
     * week_list1_search end
     **********/
    /****
     * week_list2_search begin
     **********/
    public void week_list2_search(String[] tianxie, Handler handler) throws IOException {
        ArrayList<Member_01201> getdate = usersManage.week_list2_search(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "week_list2_search:getdate:", getdate);
        // Same code 100 as week_list1_search; a handler waiting for one week list will also take
        // this one if both are requested.
        handler.sendMessage(handler.obtainMessage(100, getdate));
    }

    /****
     * week_list2_search end
     **********/
    /****
     * pay_details_search begin
     **********/
    public void pay_details_search(String[] tianxie, Handler handler) throws IOException {
        ArrayList<Member_01201> getdate = usersManage.pay_details_search(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "cash_details_search:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(100, getdate));
    }

    /****
     * pay_details_search end
     **********/
    /****
     * cash_details_search begin
     **********/
    public void cash_details_search(String[] tianxie, Handler handler) throws IOException {
        ArrayList<Member_01201> getdate = usersManage.cash_details_search(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "cash_details_search:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(100, getdate));
    }

    /****
     * cash_details_search end
     **********/
    /****
     * search_income_list begin
     **********/
    public void search_income_list(String[] tianxie, Handler handler) throws IOException {
        ArrayList<Member_01201> getdate = usersManage.search_income_list(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "search_income_list:getdate:", getdate);
        // Also posted under 100, like the week, pay and cash lists above.
        handler.sendMessage(handler.obtainMessage(100, getdate));
    }

    /****
     * search_income_list end
     **********/
    /****
     * sum_money begin
     **********/
    public void sum_money(String[] tianxie, Handler handler) throws IOException {
        String getdate = usersManage.sum_money(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "本月收入:getdate:", getdate);
        // Code 0 equals the default what of a Message obtained without a code, so a handler
        // switching on what must treat 0 as this monthly-sum String.
        handler.sendMessage(handler.obtainMessage(0, getdate));
    }

    /****
     * sum_money end
     **********/
}
