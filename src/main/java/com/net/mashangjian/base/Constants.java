/*
 * String keys shared across the app: four start with SP_SAVE and the other three do not. Readers
 * and writers must use these constants so their keys match exactly.
 */
package com.net.mashangjian.base;

public class Constants {
    public static final String SP_SAVE_SKILL_LIST = "sp_save_skill_list";
    public static final String SP_SAVE_SKILL_LIST_SYS="sp_save_skill_list_sys";
    public final static String MYSKILL_ADD_RECEIVER="myskill_add_receiver";
    public final static String MAPADDRESS_RECEIVER="mapaddress_receiver";
    public final static String SP_SAVE_MY_CANCEL_REASON="sp_save_my_cancel_reason_list";
    public final static String SP_SAVE_OTHERS_CANCEL_REASON="sp_save_others_cancel_reason_list";
    public final static String CALLING_CANCEL="calling_cancel";
}
