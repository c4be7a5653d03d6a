/*
 * Plain value holder for one order: accepting user, room id, amount, order id, and the other
 * party's nickname and head picture, all read and written only through getters and setters.
 */
package com.net.mashangjian.model.bean;

public class Orienteering_order_add {
    /**
     * Kept as an int here, while Appointment_list.ListBean holds accept_user_id as a String.
     */
    private int accept_user_id;
    private String room_id;
    private int amount;
    private int order_id;
    private String tonickname;
    private String toheadpic;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getToheadpic() {
        return toheadpic;
    }

    public void setToheadpic(String toheadpic) {
        this.toheadpic = toheadpic;
    }

    public int getAccept_user_id() {
        return accept_user_id;
    }

    public void setAccept_user_id(int accept_user_id) {
        this.accept_user_id = accept_user_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
