package com.net.mashangjian.model.bean;

import com.google.gson.JsonObject;

/**
 * The reply of every i/...do endpoint: a code (1 is success), a message to show, and the data
 * object that callers read by key or map onto a bean.
 */
public class Packages {
    private int code;
    private String msg;
    private JsonObject data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonObject getData() {
        return data;
    }
}
