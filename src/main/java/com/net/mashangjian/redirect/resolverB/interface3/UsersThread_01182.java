/*
 * Runs one user-management request chosen by a state string, passing the constructor's params
 * array and Handler to the matching method of a UsersManageInOut_01182 instance. A caller builds
 * the object with state, params and handler, then gets the Runnable through runnable.get() and
 * runs it, for example on a worker thread. The ThreadLocal gives each thread its own Runnable
 * object, but all of them read the same three fields and use the same manager instance, so every
 * thread performs the same request.
 */
package com.net.mashangjian.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.interface1.UsersManageInOut_01182;

public class UsersThread_01182 {

    /**
     * Created once per instance and shared by every Runnable the ThreadLocal hands out.
     */
    private UsersManageInOut_01182 usersManageInOut = new UsersManageInOut_01182();
    private String state;
    private String[] params;
    private Handler handler;

    // Dispatches the request named by state
    public final ThreadLocal<Runnable> runnable = new ThreadLocal<Runnable>() {

        // Called the first time a given thread calls runnable.get() on this object; later calls
        // from that thread return the same Runnable.
        @Override
        protected Runnable initialValue() {
            return new Runnable() {

                @Override
                public void run() {
                    // A String switch compares with equals, so keys must match exactly and are
                    // case-sensitive; a state matching no case does nothing, and a null state
                    // throws NullPointerException.
                    switch (state) {
                        case  "se_systemset": {
                            // Every case logs the same tag and message, so the log shows that a
                            // dispatch ran but not which request it was.
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.se_systemset(params,handler);
                            break;
                        } case  "change_status": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.change_status(params,handler);
                            break;
                        } case  "senvsheng": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.senvsheng(params,handler);
                            break;
                        } case  "get_message_info": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.get_message_info(params,handler);
                            break;
                        } case  "binding_phone": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.binding_phone(params,handler);
                            break;
                        } case  "chang_wechatOrqq": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.chang_wechatOrqq(params,handler);
                            break;
                        } case  "se_renzheng": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.se_renzheng(params,handler);
                            break;
                        } case  "renzheng_submit": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.renzheng_submit(params,handler);
                            break;
                        } case  "is_renzheng": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.is_renzheng(params,handler);
                            break;
                        } case  "se_black_list": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.se_black_list(params,handler);
                            break;
                        } case  "blacklist_add": {
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            usersManageInOut.blacklist_add(params,handler);
                            // This case logs once before and once after the call, so the second
                            // line marks that blacklist_add returned without throwing.
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesLabel");
                            break;
                        }
                    }

                }

            };

        }

    };

    /**
     * The fields are set only here, so an instance is bound to one request; another request needs
     * a new object. The params array is held, not copied.
     */
    public UsersThread_01182(String state, String[] params, Handler handler) {
        super();

        this.state = state;
        this.params = params;
        this.handler = handler;
    }

}
