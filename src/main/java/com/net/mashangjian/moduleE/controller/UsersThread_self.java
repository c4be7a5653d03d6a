/*
 * Runs one server request, picked by the state string, whenever `runnable` is run, and hands the
 * outcome to the caller's Handler. Each case calls the JsonManager method for that state with
 * `params` and checks the returned Packages code. On code 1 it posts a message whose `what` number
 * and `obj` type depend on the state; on other codes it usually shows the server's msg through
 * ToastUtil.showThread. Some states turn the data into a bean with Gson before posting, and
 * cancel_reason writes lists to SharedPreferences instead of posting. An IOException is caught and
 * printed, so a failed request sends no message and shows no toast.
 */
package com.net.mashangjian.moduleE.controller;

import android.os.Handler;

import com.google.gson.Gson;
import com.net.mashangjian.base.MyApp;
import com.net.mashangjian.model.bean.Appointment_list;
import com.net.mashangjian.model.bean.CancelReason;
import com.net.mashangjian.model.bean.MyWallet_pay_record;
import com.net.mashangjian.model.bean.MyWallet_revenue_list;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.Skill_list;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.utils.SpUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

public class UsersThread_self {

    /**
     * Receives the success messages. It stays null with the one-argument constructor, and every
     * state except cancel_reason posts to it on success, so those states need a handler.
     */
    private Handler handler;
    private String state;
    /**
     * Passed unchanged to the JsonManager call for the state. cancel_reason is the only case that
     * ignores it.
     */
    private Map<String, Object> params;
    /**
     * One instance serves every case, both to parse data into beans and to write the cancel reason
     * lists back out as JSON strings.
     */
    private Gson gson = new Gson();

    private JsonManager jsonManager = new JsonManager();

    /**
     * Use this for states that send request fields and report back through the handler.
     */
    public UsersThread_self(String state, Map<String, Object> params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * params stays null here, so every state except cancel_reason passes null on to its
     * JsonManager method.
     */
    public UsersThread_self(String state, Handler handler) {
        this.state = state;
        this.handler = handler;
    }

    /**
     * Both handler and params stay null. cancel_reason is the only state whose code-1 path never
     * touches the handler.
     */
    public UsersThread_self(String state) {
        this.state = state;
    }

    /**
     * Each run repeats the request for the fixed state. A state that matches no case falls through
     * the switch and does nothing.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

            Packages packages = null;
            // A String switch compares with equals, so the labels must match exactly, and a null
            // state throws NullPointerException here.
            switch (state) {
                case "myAppointment_info":
                    try {
                        packages = jsonManager.myAppointment_info(params);


                        // what 1 with the raw Packages as obj. The same what numbers are reused
                        // across states with different obj types, so the receiving Handler must
                        // know which state it started before it casts obj.
                        if (packages.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(1, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "mySkill_info":
                    try {
                        packages = jsonManager.mySkill_info(params);

                        // A null result shows a fixed toast and posts nothing, so the handler is
                        // not called at all.
                        if (packages == null) {
                            ToastUtil.show("返回数据为空");
                        } else {

                            if (packages.getCode() == 1) {
                                // On success mySkill_info posts what 2 with the raw Packages.
                                handler.sendMessage(handler.obtainMessage(2, packages));
                            } else {
                                ToastUtil.showThread(packages.getMsg());
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "setSwitch":

                    try {
                        packages = jsonManager.setSwitch(params);

                        // On success setSwitch posts what 3.
                        if (packages.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(3, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "setPrice":

                    try {
                        packages = jsonManager.setPrice(params);

                        // On success setPrice posts what 4, the only use of that number in this
                        // class.
                        if (packages.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(4, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "appointment_list":
                    try {

                        packages = jsonManager.appointment_list(params);

                        if (packages.getCode() == 1) {
                            // The data's JSON text is parsed into an Appointment_list, and that
                            // bean is posted as obj with what 1, not the Packages.
                            Appointment_list appointment_list = gson.fromJson(packages.getData().toString(), Appointment_list.class);
                            handler.sendMessage(handler.obtainMessage(1, appointment_list));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "orderAffirmSubmit":
                    try {

                        packages = jsonManager.orderAffirmSubmit(params);

                        // orderAffirmSubmit posts what 1 with the raw Packages, the same what that
                        // appointment_list uses for a bean.
                        if (packages.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(1, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "cancel_submit":
                    try {

                        packages = jsonManager.cancel_submit(params);

                        // cancel_submit posts what 2 on success.
                        if (packages.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(2, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "cancel_reason":
                    try {
                        // This is the only request that takes no params.
                        packages = jsonManager.cancel_reason();


                        if (packages.getCode() == 1) {
                            // The data holds two lists, my and others. Each is stored as a JSON
                            // string under its own key, using MyApp.currentActivity as the
                            // context. Nothing is posted, so the screens that need the reasons
                            // must read them from storage.
                            CancelReason cancelReason = gson.fromJson(packages.getData().toString(), CancelReason.class);
                            //保存取消原因列表到SP
                            SpUtils.putString(MyApp.currentActivity, "sp_save_my_cancel_reason_list", gson.toJson(cancelReason.getMy()));
                            SpUtils.putString(MyApp.currentActivity, "sp_save_others_cancel_reason_list", gson.toJson(cancelReason.getOthers()));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "target_submit":

                    try {
                        // target_submit calls Jpsh_target_submit and posts what 3 on success.
                        packages = jsonManager.Jpsh_target_submit(params);


                        if (packages.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(3, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "skill_list":
                    try {
                        packages = jsonManager.skill_list(params);


                        if (packages.getCode() == 1) {
                            // Parsed into a Skill_list bean and posted with what 1.
                            Skill_list skill_list = gson.fromJson(packages.getData().toString(), Skill_list.class);
                            handler.sendMessage(handler.obtainMessage(1, skill_list));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "skill_del":
                    try {
                        packages = jsonManager.skill_del(params);


                        if (packages.getCode() == 1) {
                            // skill_del posts what 2, and skill_edit below posts what 3, both with
                            // the raw Packages.
                            handler.sendMessage(handler.obtainMessage(2, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "skill_edit":
                    try {
                        packages = jsonManager.skill_edit(params);


                        if (packages.getCode() == 1) {
                            // Sent as what 3 with the raw Packages.
                            handler.sendMessage(handler.obtainMessage(3, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "accept_order_detail":
                    try {
                        packages = jsonManager.accept_order_detail(params);


                        if (packages.getCode() == 1) {
                            // accept_order_detail posts what 5, the only use of that number here.
                            handler.sendMessage(handler.obtainMessage(5, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "realname_status":
                    try {
                        packages = jsonManager.realname_status(params);


                        // Like mySkill_info, a null result gives a fixed toast and no message. On
                        // success it posts what 6.
                        if (packages == null) {
                            ToastUtil.show("返回数据为空");
                        } else {

                            if (packages.getCode() == 1) {
                                handler.sendMessage(handler.obtainMessage(6, packages));
                            } else {
                                ToastUtil.showThread(packages.getMsg());
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "get_token":
                    try {
                        packages = jsonManager.get_token(params);


                        if (packages.getCode() == 1) {
                            // Reads the token member from the data object and posts it as a plain
                            // String with what 1. The data must contain that member, because
                            // JsonObject.get returns null for an absent key.
                            String token = packages.getData().get("token").getAsString();
                            handler.sendMessage(handler.obtainMessage(1, token));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "upload_video":
                    try {
                        packages = jsonManager.upload_video(params);


                        if (packages.getCode() == 1) {
                            // upload_video posts what 2 with the raw Packages.
                            handler.sendMessage(handler.obtainMessage(2, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "revenue_list":
                    try {
                        packages = jsonManager.revenue_list(params);


                        if (packages.getCode() == 1) {
                            // Parsed into MyWallet_revenue_list and posted with what 1.
                            MyWallet_revenue_list myWallet_revenue_list = gson.fromJson(packages.getData().toString(), MyWallet_revenue_list.class);
                            handler.sendMessage(handler.obtainMessage(1, myWallet_revenue_list));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "wallet_zs_in_list":
                    try {
                        packages = jsonManager.wallet_zs_in_list(params);


                        if (packages.getCode() == 1) {

                            // This case and the two that follow parse into the same
                            // MyWallet_pay_record bean and post what 1, so the receiver can only
                            // tell them apart by the state it launched.
                            MyWallet_pay_record myWallet_pay_record = gson.fromJson(packages.getData().toString(), MyWallet_pay_record.class);
                            handler.sendMessage(handler.obtainMessage(1, myWallet_pay_record));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "wallet_zs_out_list":
                    try {
                        packages = jsonManager.wallet_zs_out_list(params);


                        if (packages.getCode() == 1) {
                            // Same bean and what as the income list above.
                            MyWallet_pay_record myWallet_pay_record = gson.fromJson(packages.getData().toString(), MyWallet_pay_record.class);
                            handler.sendMessage(handler.obtainMessage(1, myWallet_pay_record));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "recharge_wallet_list":
                    try {
                        packages = jsonManager.recharge_wallet_list(params);


                        if (packages.getCode() == 1) {
                            // Recharge records reuse the MyWallet_pay_record shape and what 1.
                            MyWallet_pay_record myWallet_pay_record = gson.fromJson(packages.getData().toString(), MyWallet_pay_record.class);
                            handler.sendMessage(handler.obtainMessage(1, myWallet_pay_record));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "user_wallet":
                    try {
                        packages = jsonManager.user_wallet(params);


                        if (packages.getCode() == 1) {

                            // The raw Packages goes out with what 1, and the receiver reads the
                            // wallet fields from it.
                            handler.sendMessage(handler.obtainMessage(1, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "popularize":
                    try {
                        packages = jsonManager.popularize(params);


                        if (packages.getCode() == 1) {

                            // Posted the same way as user_wallet, with what 1 and the raw
                            // Packages.
                            handler.sendMessage(handler.obtainMessage(1, packages));
                        } else {
                            ToastUtil.showThread(packages.getMsg());
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "check_update":
                    try {
                        packages = jsonManager.check_update(params);


                        // check_update maps codes in its own way: code 1 posts what 2, and code -1
                        // or 2 posts what 1. Any other code, for example 0, does nothing at all,
                        // with no toast.
                        if (packages.getCode() == 1) {

                            handler.sendMessage(handler.obtainMessage(2, packages));
                        } else if (packages.getCode() == -1 || packages.getCode() == 2) {
                            handler.sendMessage(handler.obtainMessage(1, packages));

                        }


                    } catch (IOException e) {
                        // As in every case, a failure ends the run with only a printed stack
                        // trace.
                        e.printStackTrace();
                    }
                    break;
            }

        }
    };
}
