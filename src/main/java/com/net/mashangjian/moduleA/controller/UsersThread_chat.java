/*
 * Runs one server request picked by a state string and hands the parsed result to a Handler as a
 * Message whose what code depends on the state. The constructor only stores the state, the
 * parameter map and the Handler. Nothing is sent until the caller executes runnable, which
 * Aipeng_search_user does on a new Thread. A code of 1 in the returned Packages means success, and
 * the data part is then parsed with Gson into a bean. Other codes are shown through ToastUtil, and
 * IOExceptions are printed. The state "orienteering_order_add" deliberately falls through into
 * "skill_list", so one run can post two messages.
 */
package com.net.mashangjian.moduleA.controller;

import android.os.Handler;

import com.google.gson.Gson;
import com.net.mashangjian.model.bean.Chat_bean;
import com.net.mashangjian.model.bean.Gift_record;
import com.net.mashangjian.model.bean.Orienteering_order_add;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.Skill_list;
import com.net.mashangjian.model.bean.UserInfor;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

public class UsersThread_chat {
    /**
     * Request parameters passed unchanged to the JsonManager call chosen by state.
     */
    private Map<String, Object> params;
    private String state;
    /**
     * Receives every result; the receiver must switch on msg.what, whose meaning differs per
     * state.
     */
    private Handler handler;
    private JsonManager jsonManager = new JsonManager();
    private Gson gson = new Gson();

    /**
     * Only stores its arguments; construct a new instance for each request, since state cannot be
     * changed afterwards.
     */
    public UsersThread_chat(String state, Map<String, Object> map, Handler handler) {
        this.state = state;
        this.params = map;
        this.handler = handler;
    }

    /**
     * Performs its request on whatever thread runs it and posts the outcome through handler, so
     * results reach the Handler's own thread.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A null state throws NullPointerException when switching on a String; an unknown
            // state reaches default and does nothing.
            switch (state) {
                case "huoyue_list":
                    try {
                        Packages responses = jsonManager.huoyue_list(params);
                        // A null Packages ends the request with a toast and no message to the
                        // handler.
                        if (responses == null) {
                            ToastUtil.show("返回数据为空");
                            return;
                        }
                        if (responses.getCode() == 1) {
                            // The data object is turned back into JSON text and re-read by Gson as
                            // a Chat_bean; success is posted as what 1.
                            Chat_bean chatRecomment = gson.fromJson(responses.getData().toString(), Chat_bean.class);
                            handler.sendMessage(handler.obtainMessage(1, chatRecomment));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        // Network failure prints the trace and toasts, and no message reaches the
                        // handler, so the screen keeps its old content.
                        e.printStackTrace();
                        ToastUtil.showThread("网络请求失败");
                    }
                    break;
                case "search":
                    try {
                        Packages responses = jsonManager.search(params);
                        if (responses.getCode() == 1) {
                            Chat_bean chat = gson.fromJson(responses.getData().toString(), Chat_bean.class);
                            handler.sendMessage(handler.obtainMessage(2, chat));
                        } else if (responses.getCode() == -2) {
                            handler.sendMessage(handler.obtainMessage(3, responses));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showThread("网络请求失败");
                    }
                    break;
                // The skill list request below runs even when this order request failed or threw.
                // On full success the handler gets what 1 with the order and then what 2 with the
                // skill list.
                case "orienteering_order_add":
                    try {
                        // Calls the same order_add endpoint as the "order_add" state, but parses
                        // the whole data object instead of only order_id.
                        Packages responses = jsonManager.order_add(params);
                        if (responses.getCode() == 1) {
                            Orienteering_order_add add = gson.fromJson(responses.getData().toString(), Orienteering_order_add.class);
                            handler.sendMessage(handler.obtainMessage(1, add));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // no break: continues with the skill list request
                case "skill_list":
                    try {
                        Packages responses = jsonManager.skill_list(params);
                        if (responses.getCode() == 1) {
                            Skill_list skill = gson.fromJson(responses.getData().toString(), Skill_list.class);
                            handler.sendMessage(handler.obtainMessage(2, skill));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "order_add":
                    try {
                        Packages responses = jsonManager.order_add(params);
                        if (responses.getCode() == 1) {
                            // Only the order_id field of data is read, as a string, and posted as
                            // what 2.
                            String order_id = responses.getData().get("order_id").getAsString();
                            handler.sendMessage(handler.obtainMessage(2, order_id));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "pay_type":
                    try {
                        Packages responses = jsonManager.pay_type(params);
                        if (responses.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(3, responses));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "pay_confirm":
                    try {
                        Packages responses = jsonManager.pay_confirm(params);
                        // Posted as what 4 whatever the response code, so the receiver must check
                        // getCode itself.
                        handler.sendMessage(handler.obtainMessage(4, responses));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // This state and the next two all call pay_msg with the same handling; they differ
                // only in what code, 0, 1 and 2, so one handler can tell which kind was requested.
                case "pay_txt_state":
                    try {
                        Packages responses = jsonManager.pay_msg(params);
                        if (responses.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(0, responses));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case "pay_recod_state":
                    try {
                        Packages responses = jsonManager.pay_msg(params);
                        if (responses.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(1, responses));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "pay_image_state":
                    try {
                        Packages responses = jsonManager.pay_msg(params);
                        if (responses.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(2, responses));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // Uses what 2, the same code as pay_image_state; a handler serving both cannot
                // tell them apart by what alone.
                case "pay_gift":
                    try {
                        Packages responses = jsonManager.pay_gift(params);
                        if (responses.getCode() == 1) {
                            handler.sendMessage(handler.obtainMessage(2, responses));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "refer_balance":
                    try {
                        Packages responses = jsonManager.exist(params);
                        if (responses.getCode() == 1) {
                            // Only the user member of data is parsed, and its revenue is sent as a
                            // String, for example revenue 12.5 becomes "12.5".
                            UserInfor userInfor = gson.fromJson(responses.getData().get("user").toString(), UserInfor.class);
                            handler.sendMessage(handler.obtainMessage(1, userInfor.getRevenue() + ""));
                        } else {
                            ToastUtil.showThread(responses.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "gift_record":
                    try {
                        Packages responses = jsonManager.gift_record(params);
                        // A code other than 1 is dropped without any message or toast.
                        if (responses.getCode() == 1) {
                            Gift_record list = gson.fromJson(responses.getData().toString(), Gift_record.class);
                            handler.sendMessage(handler.obtainMessage(3, list));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
