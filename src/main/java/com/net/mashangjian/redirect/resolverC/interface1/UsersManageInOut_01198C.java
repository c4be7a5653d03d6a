/*
 * Connects UsersManage_01198C's call-record operations to an Android Handler: each method passes
 * tianxie to the same-named manager method, logs the result and posts it as a Message obj. Codes
 * step by ten: 100 for the list of User_01198C records, then 110, 120 and 130 for the String
 * results of the count, read-status update and delete. Each method declares IOException, so
 * callers must catch or propagate it. If the manager call throws, nothing is logged or posted.
 */
package com.net.mashangjian.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.core.UsersManage_01198C;
import com.net.mashangjian.redirect.resolverC.getset.User_01198C;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01198C {
    UsersManage_01198C usersManage = null;
    private LogDetect logDbg;

    public UsersManageInOut_01198C() {
        usersManage = new UsersManage_01198C();
        // Logs on every construction, so each new instance leaves one marker in the log.
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198C");
    }

    /******
     * miss call Begin
     **************/
    public void miss_call(String[] tianxie, Handler handler) throws IOException {
        ArrayList<User_01198C> getdate = usersManage.miss_call(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "miss_call_01198:getdate:", getdate);
        // The record list is the only non-String payload in this class, and it alone uses code
        // 100.
        handler.sendMessage(handler.obtainMessage(100, getdate));
    }

    /******
     * miss call End
     **************/
    //*****Miss call num handler begin
    public void miss_call_num(String[] tianxie, Handler handler) throws IOException {
        String getdate = usersManage.miss_call_num(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "miss_call_num_01198:getdate:", getdate);
        // The count arrives as a String, not a number; any parsing is left to the handler.
        handler.sendMessage(handler.obtainMessage(110, getdate));
    }
    //*****Miss call num handler end

    //*****modify call record read status handler begin
    public void mod_miss_call(String[] tianxie, Handler handler) throws IOException {
        String getdate = usersManage.mod_miss_call(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "mod_miss_call_01198:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(120, getdate));
    }
    //*****modify call record read status handler end

    /**delete one call record begin*/
    public void delete_call_record(String[] tianxie, Handler handler) throws IOException {
        String getdate = usersManage.delete_call_record(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "delete_call_record_01198:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(130, getdate));
    }
/**delete one call record end*/
}
