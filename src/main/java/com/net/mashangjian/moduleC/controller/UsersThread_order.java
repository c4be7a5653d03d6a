/*
 * Runs one server request per instance on a background thread and reports the result to a caller's
 * Handler. The constructor stores the request name (state), its parameter map and the Handler.
 * When the runnable runs, it switches on state, calls the matching JsonManager method, checks the
 * reply code and posts a Message whose what value and object tell the caller which result arrived.
 * The what numbers are reused across requests (1 carries an order hall, a pay type list or an
 * accept list), so a Handler must know which state it started in order to read them. Server-side
 * failures usually go to ToastUtil.showThread, and an IOException is mostly only printed, so in
 * that case the Handler receives nothing.
 */
package com.net.mashangjian.moduleC.controller;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.net.mashangjian.model.bean.FanSign_accept;
import com.net.mashangjian.model.bean.Order_hall;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.PayTypeList;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

public class UsersThread_order {

    /**
     * Each request object has its own JsonManager and Gson.
     */
    private JsonManager jsonManager = new JsonManager();
    private Handler handler;
    /**
     * Selects the branch in run. A value that matches no case makes run do nothing.
     */
    private String state;
    /**
     * Only the reference is stored, so changes the caller makes to the map before run reads it are
     * sent. FanSign changes the page entry this way.
     */
    private Map<String, Object> params;
    private Gson gson = new Gson();

    /**
     * Only stores its arguments. Nothing is sent until the runnable runs, which callers do by
     * starting a Thread on it.
     */
    public UsersThread_order(String states, Map<String, Object> params, Handler handlers) {
        this.state = states;
        this.params = params;
        this.handler = handlers;

    }

    /**
     * Runs on the caller's worker thread. Every branch posts at most one Message, and handler must
     * be non-null once a branch reaches a send.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg;
            switch (state) {
                case "order_hall":
                    try {
                        Packages mpackages = jsonManager.order_hall(params);
                        // Code 1 means success. The data is parsed as Order_hall and sent as what
                        // 1.
                        if (mpackages.getCode() == 1) {
                            // getData().toString() turns the data back into JSON text so Gson can
                            // map it onto the bean class.
                            Order_hall order_hall = gson.fromJson(mpackages.getData().toString(), Order_hall.class);
                            msg = handler.obtainMessage(1, order_hall);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Unlike most branches, a network failure here also shows a fixed error
                        // toast.
                        ToastUtil.showThread("异常");
                    }
                    break;
                case "order_add":
                    try {
                        Packages mpackages = jsonManager.order_add(params);
                        if (mpackages.getCode() == 1) {
                            // params must hold a type entry. It is compared with the String "1",
                            // so only a String "1" yields what 2; any other value, including an
                            // Integer 1, yields what 3.
                            if (params.get("type").equals("1")) {
                                msg = handler.obtainMessage(2, mpackages);
                                handler.sendMessage(msg);
                            } else {
                                msg = handler.obtainMessage(3, mpackages);
                                handler.sendMessage(msg);
                            }

                        } else if (mpackages.getCode() == -4) {
                            msg = handler.obtainMessage(6, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        // The IOException is only printed and the Handler gets no Message.
                        e.printStackTrace();
                    }
                    break;
                case "current_order":
                    try {
                        Packages mpackages = jsonManager.current_order(params);
                        // There is no code check here, so any reply, successful or not, goes out
                        // as what 4.
                        msg = handler.obtainMessage(4, mpackages);
                        handler.sendMessage(msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept":
                    try {
                        // This call returns a plain int instead of a package.
                        int result = jsonManager.accept(params);
                        if (result == 1) {
                            // Only a result of 1 is sent, as what 5 with the boxed Integer. Any
                            // other value shows the fixed error toast.
                            msg = handler.obtainMessage(5, result);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread("异常");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "pay_config":
                    try {
                        PayTypeList payTypeList = jsonManager.pay_config(params);
                        // There is no code check; the parsed list goes out as what 1.
                        msg = handler.obtainMessage(1, payTypeList);
                        handler.sendMessage(msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "pay_confirm":
                    try {
                        // The result is dropped and no Message is sent, so the caller hears
                        // nothing back from this request.
                        jsonManager.pay_confirm(params);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "pay_type":
                    try {
                        Packages mpackages = jsonManager.pay_type(params);
                        if (mpackages.getCode() == 1) {
                            // Both pay_type and accept_pay_type post success as what 2, so one
                            // Handler cannot tell them apart by what alone.
                            msg = handler.obtainMessage(2, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept_pay_type":
                    try {
                        Packages mpackages = jsonManager.accept_pay_type(params);
                        if (mpackages.getCode() == 1) {
                            msg = handler.obtainMessage(2, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "recharge_zuanshi_pay_type":
                    try {
                        Packages mpackages = jsonManager.recharge_zuanshi_pay_type(params);
                        if (mpackages.getCode() == 1) {
                            // A successful diamond recharge pay type is sent as what 3.
                            msg = handler.obtainMessage(3, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "tixian_withdraw":
                    try {
                        Packages mpackages = jsonManager.tixian_withdraw(params);
                        if (mpackages.getCode() == 1) {
                            // A successful withdrawal reply is sent as what 4.
                            msg = handler.obtainMessage(4, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept_list":
                    try {
                        Packages mpackages = jsonManager.accept_list(params);
                        if (mpackages.getCode() == 1) {
                            // Both accept_list and accept_choice_list parse their data into
                            // FanSign_accept and send it as what 1.
                            FanSign_accept fansign_accept = gson.fromJson(mpackages.getData().toString(), FanSign_accept.class);
                            msg = handler.obtainMessage(1, fansign_accept);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept_choice_list":
                    try {
                        Packages mpackages = jsonManager.accept_choice_list(params);
                        if (mpackages.getCode() == 1) {
                            FanSign_accept fansign_accept = gson.fromJson(mpackages.getData().toString(), FanSign_accept.class);
                            msg = handler.obtainMessage(1, fansign_accept);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept_choice":
                    try {
                        Packages mpackages = jsonManager.accept_choice(params);
                        if (mpackages.getCode() == 1) {
                            // A successful choice is posted as what 2, the code FanSign reads as
                            // an offline choice.
                            msg = handler.obtainMessage(2, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept_choice_online_before":
                    try {
                        Packages mpackages = jsonManager.accept_choice_online_before(params);
                        if (mpackages.getCode() == 1) {
                            // A successful online choice is posted as what 3 with the full
                            // package, whose data the receiver reads for call details.
                            msg = handler.obtainMessage(3, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept_need_pay":
                    try {

                        Packages mpackages = jsonManager.accept_need_pay(params);
                        if (mpackages.getCode() == 1) {
                            // Reads the need_pay field of the data object as a boolean and sends
                            // it boxed as what 4.
                            boolean need_pay = mpackages.getData().get("need_pay").getAsBoolean();
                            msg = handler.obtainMessage(4, need_pay);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "accept_submit":
                    try {
                        Packages mpackages = jsonManager.accept_submit(params);
                        if (mpackages.getCode() == 1) {
                            // A successful submit is posted as what 5.
                            msg = handler.obtainMessage(5, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "give_up":
                    try {
                        // The give_up state calls Jpsh_give_up, and success comes back as what 7.
                        Packages mpackages = jsonManager.Jpsh_give_up(params);
                        if (mpackages.getCode() == 1) {
                            msg = handler.obtainMessage(7, mpackages);
                            handler.sendMessage(msg);
                        } else {
                            ToastUtil.showThread(mpackages.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Unknown states end up here and send nothing.
                    break;
            }
        }
    };
}
