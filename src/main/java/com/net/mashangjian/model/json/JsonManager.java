/*
 * Wraps each server endpoint in a blocking method. Each method sends its parameters through
 * OkHttpUtils, parses the decrypted JSON into a Packages object with Gson, and hands that back so
 * the caller can read its code and data. Most methods use requestPostBySyn with the caller's map;
 * sys_skill_list() and cancel_reason use requestGetBySyn with only the common fields. The sender
 * returns an empty string on failure and Gson turns that into null, so a null result means the
 * request did not succeed. A few methods act on the reply themselves: accept keeps only the code,
 * pay_config parses the data a second time, two methods log an analytics event, and both
 * sys_skill_list overloads store the data instead of returning it.
 */
package com.net.mashangjian.model.json;

import com.google.gson.Gson;
import com.net.mashangjian.base.MyApp;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.PayTypeList;
import com.net.mashangjian.model.http.OkHttpUtils;
import com.net.mashangjian.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Map;

public class JsonManager {
    private HelpManager helpmanager = null;
    /**
     * One sender per JsonManager; since OkHttpUtils makes its own client, each JsonManager also
     * has a separate OkHttpClient.
     */
    private OkHttpUtils okhttp=null;
    /**
     * The same Gson instance does every parse in this object.
     */
    private Gson gson;

    /**
     * Builds the sender and the parser once; the methods below reuse them for each call.
     */
    public JsonManager() {
        okhttp = new OkHttpUtils();
        helpmanager = new HelpManager();
        gson = new Gson();
    }

    public Packages huoyue_list(Map<String,Object> params) throws IOException {

        // The path is relative; OkHttpUtils joins it to its BASE_URL. requestPostBySyn adds the
        // common keys and the sign to params, so the caller gets its map back changed.
        String actionUrl="i/user/list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        // Malformed decrypted text makes Gson throw its unchecked JsonSyntaxException rather than
        // the declared IOException.
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    //搜索好友
    public Packages search(Map<String,Object> params) throws IOException {

        String actionUrl="i/user/search.do";
        // Gives a null result when the request fails, so the caller must check for null before
        // calling getCode.
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    //获取附近约单列表
    public Packages order_hall(Map<String,Object> params) throws IOException {

        String actionUrl="i/order/hall.do";
        // Any filter fields come from the caller's params; this method adds nothing beyond what
        // the sender adds.
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    //下单
    public Packages order_add(Map<String,Object> params) throws IOException {

        String actionUrl="i/order/add.do";
        // The reply is not checked here; the caller has to read the code itself to learn the
        // outcome.
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }
    //获取当前订单信息
    public Packages current_order(Map<String,Object> params) throws IOException {

        String actionUrl="i/order/current_order.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }


    //接单
    public int accept(Map<String,Object> params) throws IOException {

        String actionUrl="i/order/accept.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        // A failed request parses to null, which is reported as the IOException callers catch.
        if (packages == null) throw new IOException("accept failed");
        // Only the code is kept, and any data in the reply is dropped.
        int code=packages.getCode();
        return code;
    }

    //读取支付配置信息
    public PayTypeList pay_config(Map<String,Object> params) throws IOException {

        String actionUrl="i/config/pay_config.do";
        PayTypeList payList;
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        // The data part is turned back into text with toString and parsed again, so this relies on
        // that text being JSON that Gson can read as a PayTypeList.
        payList = gson.fromJson(packages.getData().toString(), PayTypeList.class);
        return payList;
    }

    public Packages pay_confirm(Map<String, Object> params) throws IOException {

        String actionUrl="/i/order/pay_confirm.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }



    public Packages pay_type(Map<String, Object> params) throws IOException {
        String actionUrl="i/order/pay_type.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        // The "date_pay" analytics event is sent only when the code is 1, never for a null reply;
        // the reply is returned in both cases.
        if(packages!=null && packages.getCode()==1){
            MobclickAgent.onEvent(MyApp.getInstance(),"date_pay");
        }
        return packages;
    }

    public Packages accept_pay_type(Map<String, Object> params) throws IOException {
        String actionUrl="i/order/accept_pay_type.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages recharge_zuanshi_pay_type(Map<String, Object> params) throws IOException {
        // The method name differs from the endpoint: this posts to the order group's recharge
        // endpoint.
        String actionUrl="i/order/recharge.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages tixian_withdraw(Map<String, Object> params) throws IOException {
        // The method name differs from the endpoint: this posts to the order group's withdraw
        // endpoint.
        String actionUrl="i/order/withdraw.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages accept_list(Map<String, Object> params) throws IOException {
        String actionUrl="i/order/accept_list.do";
        // Returns the parsed reply as is; the list content stays inside the Packages data for the
        // caller to unpack.
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages accept_choice_list(Map<String, Object> params) throws IOException{
        String actionUrl="i/order/accept_choice_list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages accept_choice(Map<String, Object> params) throws IOException{
        String actionUrl="/i/order/accept_choice.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }
    public Packages accept_choice_online_before(Map<String, Object> params) throws IOException{
        String actionUrl="/i/order/accept_choice_online_before.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages accept_need_pay(Map<String, Object> params) throws IOException{
        // Like the other accept_* wrappers, this returns the whole reply rather than only the
        // code, unlike accept.
        String actionUrl="i/order/accept_need_pay.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages accept_submit(Map<String, Object> params) throws IOException{
        String actionUrl="i/order/accept_submit.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages exist(Map<String, Object> params) throws IOException{
        // The reply is handed back unread; the caller has to interpret the code.
        String actionUrl="i/user/exist.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages register(Map<String, Object> params) throws IOException{
        String actionUrl="i/user/register.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages check_update(Map<String, Object> params) throws IOException{
        String actionUrl="i/config/check_update.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public void sys_skill_list(Map<String, Object> params) throws IOException{
        String actionUrl="i/config/skill_list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        // Nothing is returned. The data is saved as text through SpUtils under this key, with the
        // current activity as context.
        SpUtils.putString(MyApp.currentActivity, "sp_save_skill_list", packages.getData().toString());
    }

    public void sys_skill_list() throws IOException{
        String actionUrl="i/config/skill_list.do";
        String json=okhttp.requestGetBySyn(actionUrl);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        // Uses a separate key from the overload above, so the list fetched with only common fields
        // and the list fetched with the caller's params are kept side by side.
        SpUtils.putString(MyApp.currentActivity, "sp_save_skill_list_sys", packages.getData().toString());
    }

    public Packages Jpsh_give_up(Map<String, Object> params) throws IOException{
        // Posts to the order group's give_up endpoint; the Jpsh prefix appears only in the method
        // name, not in the path.
        String actionUrl="i/order/give_up.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages Jpsh_target_submit(Map<String, Object> params) throws IOException{
        String actionUrl="i/order/target_submit.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages check_revenue_online(Map<String, Object> params) throws IOException {
        String actionUrl="i/order/check_revenue_online.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        // Sends the same "date_pay" event as pay_type when the code is 1.
        if(packages.getCode()==1){
            MobclickAgent.onEvent(MyApp.getInstance(),"date_pay");
        }
        return packages;
    }

    //钱包支付
    public Packages pay_msg(Map<String, Object> params) throws IOException{
        String actionUrl="i/pay/pay_msg.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages pay_gift(Map<String, Object> params) throws IOException{
        // Listed with pay_msg under the pay group of endpoints rather than the order group.
        String actionUrl="i/pay/pay_gift.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages gift_record(Map<String, Object> params) throws IOException {
        String actionUrl="i/pay/gift_record.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages myAppointment_info(Map<String, Object> params) throws IOException{
        // The method name differs from the endpoint: this posts to the order group's base_info
        // endpoint.
        String actionUrl="i/order/base_info.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages mySkill_info(Map<String, Object> params) throws IOException{
        // Posts to the user group's skill_base_info endpoint.
        String actionUrl="i/user/skill_base_info.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages setSwitch(Map<String, Object> params) throws IOException{
        // Values are sent as trimmed form text through toString, so a flag passed as a number or a
        // boolean arrives as its string form.
        String actionUrl="i/user/setSwitch.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages setPrice(Map<String, Object> params) throws IOException{
        String actionUrl="i/user/setPrice.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages appointment_list(Map<String, Object> params) throws IOException{
        // The method name differs from the endpoint: this posts to the order group's list
        // endpoint.
        String actionUrl="i/order/list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages orderAffirmSubmit(Map<String, Object> params) throws IOException{
        // The method name differs from the endpoint: this posts to the order group's submit
        // endpoint.
        String actionUrl="i/order/submit.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages accept_choice_online(Map<String, Object> params) throws IOException{
        String actionUrl="i/order/accept_choice_online.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages resource_img(Map<String, Object> params) throws IOException{
        // The method name differs from the endpoint: this posts to the resource group's get
        // endpoint.
        String actionUrl="i/resource/get.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages cancel_submit(Map<String, Object> params) throws IOException{
        String actionUrl="i/order/cancel_submit.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages cancel_reason() throws IOException{
        String actionUrl="i/order/cancel_reason.do";
        // Takes no caller params; requestGetBySyn sends only the common fields and the sign.
        String json=okhttp.requestGetBySyn(actionUrl);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages skill_list(Map<String, Object> params) throws IOException{
        // Posts to the user group's skill_list, a different endpoint from the config group's
        // skill_list used by sys_skill_list, and returns the reply instead of storing it.
        String actionUrl="i/user/skill_list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages skill_del(Map<String, Object> params) throws IOException{
        String actionUrl="i/user/skill_del.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages skill_edit(Map<String, Object> params) throws IOException{
        String actionUrl="i/user/skill_edit.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages accept_order_detail(Map<String, Object> params) throws IOException{
        // This and the wrappers that follow it down to upload_video post to the auth group of
        // endpoints.
        String actionUrl="i/auth/accept_order_detail.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages realname_status(Map<String, Object> params) throws IOException{
        String actionUrl="i/auth/realname_status.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages get_token(Map<String, Object> params) throws IOException{
        String actionUrl="i/auth/get_token.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages upload_video(Map<String, Object> params) throws IOException{
        String actionUrl="i/auth/upload_video.do";
        // Values go out as form text through toString, so this request cannot carry raw file bytes
        // unless the caller has already turned them into a string.
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages revenue_list(Map<String, Object> params) throws IOException{
        // The method name differs from the endpoint: this posts to the config group's revenue
        // endpoint, not a wallet one.
        String actionUrl="i/config/revenue.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages wallet_zs_in_list(Map<String, Object> params) throws IOException{
        String actionUrl="i/wallet/zs_in_list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages wallet_zs_out_list(Map<String, Object> params) throws IOException{
        String actionUrl="i/wallet/zs_out_list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages recharge_wallet_list(Map<String, Object> params) throws IOException{
        // The method name differs from the endpoint: this posts to the wallet group's list
        // endpoint.
        String actionUrl="i/wallet/list.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages user_wallet(Map<String, Object> params) throws IOException{
        // The method name differs from the endpoint: this posts to the wallet group's info
        // endpoint.
        String actionUrl="i/wallet/info.do";
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

    public Packages popularize(Map<String, Object> params) throws IOException{
        String actionUrl="i/user/popularize.do";
        // Like most wrappers here, this returns the parsed reply unchanged, or null when the
        // request fails.
        String json=okhttp.requestPostBySyn(actionUrl,params);
        Packages packages;
        packages = gson.fromJson(json, Packages.class);
        return packages;
    }

}
