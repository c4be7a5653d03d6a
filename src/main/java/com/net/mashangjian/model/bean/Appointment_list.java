/*
 * Serializable model of one page of appointment orders: page and pageTotal place it in the paging,
 * and list holds one ListBean per order. Each ListBean carries the parties, amounts, times and
 * status of an order, plus an optional nested CancelBean with cancellation details for both sides.
 * All three classes only store values through getters and setters and never validate them, so any
 * field left unset stays null or 0.
 */
package com.net.mashangjian.model.bean;

import java.io.Serializable;
import java.util.List;

public class Appointment_list implements Serializable {
    /**
     * Stays null until setList runs, so callers must handle an unset list as well as an empty one.
     */
    private List<ListBean> list;
/**
 * Defaults to 0 when never set, which cannot be told apart from an explicit 0; pageTotal behaves
 * the same way.
 */
private int page;
private int pageTotal;


    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored reference, not a copy, so callers that modify the list change this
     * object's contents too.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself; later changes to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing Appointment_list.
     * It implements Serializable because serializing the outer object also serializes every
     * element of list.
     */
    public static class ListBean implements Serializable {

    /**
     * Held as a long, unlike the int activity_hour, so values beyond the int range fit.
     */
    private long activity_time;
    /**
     * Null when the order carries no cancellation data; check it before reading any CancelBean
     * field.
     */
    private CancelBean cancel;
    private int amount_total;
    /**
     * A String here, while user_id below is an int, so code comparing these two identities must
     * convert one side.
     */
    private String accept_user_id;
    private int type;
    private int amount_service;
    private String target_user_photo;
    private String status_desp;
    private String activity_location_name;
    private int sub_type;
    private String nickname;
    private int id;
    private String user_photo;
    private String accept_nickname;
    /**
     * A long like activity_time, so both timestamps share the same range.
     */
    private long status_update_time;
    /**
     * Stored as an int, not a boolean, so any integer may appear; the shown code gives no meaning
     * to particular values.
     */
    private int is_target;
    /**
     * amount, amount_total, amount_service and amount_confirm_total are separate ints; none is
     * computed from another here, so each must be set on its own.
     */
    private int amount;
    private String accept_user_photo;
    private int cancel_id;
    private int amount_confirm_total;
    /**
     * String-typed, while CancelBean.target_user_id is an int, so matching an order to its cancel
     * record by this id needs a conversion.
     */
    private String target_user_id;
    private int activity_hour;
    /**
     * The only user id in ListBean held as an int; accept_user_id and target_user_id are Strings.
     */
    private int user_id;
    private String skill_name;
    private int real_person_num;
    private String target_nickname;
    private String status_text;
    /**
     * Numeric status sits alongside status_text and status_desp; nothing here keeps the three in
     * step, and each is set independently.
     */
    private int status;

        public long getActivity_time() {
            return activity_time;
        }

        /**
         * Stores the value as given, with no range check or unit conversion.
         */
        public void setActivity_time(long activity_time) {
            this.activity_time = activity_time;
        }

        /**
         * May return null; see the cancel field.
         */
        public CancelBean getCancel() {
            return cancel;
        }

        public void setCancel(CancelBean cancel) {
            this.cancel = cancel;
        }

        public int getAmount_total() {
        return amount_total;
    }

    public void setAmount_total(int amount_total) {
        this.amount_total = amount_total;
    }

    public String getAccept_user_id() {
        return accept_user_id;
    }

    public void setAccept_user_id(String accept_user_id) {
        this.accept_user_id = accept_user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount_service() {
        return amount_service;
    }

    public void setAmount_service(int amount_service) {
        this.amount_service = amount_service;
    }

    public String getTarget_user_photo() {
        return target_user_photo;
    }

    public void setTarget_user_photo(String target_user_photo) {
        this.target_user_photo = target_user_photo;
    }

    public String getStatus_desp() {
        return status_desp;
    }

    public void setStatus_desp(String status_desp) {
        this.status_desp = status_desp;
    }

    public String getActivity_location_name() {
        return activity_location_name;
    }

    public void setActivity_location_name(String activity_location_name) {
        this.activity_location_name = activity_location_name;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getAccept_nickname() {
        return accept_nickname;
    }

    public void setAccept_nickname(String accept_nickname) {
        this.accept_nickname = accept_nickname;
    }

    public long getStatus_update_time() {
        return status_update_time;
    }

    public void setStatus_update_time(long status_update_time) {
        this.status_update_time = status_update_time;
    }

    public int getIs_target() {
        return is_target;
    }

    public void setIs_target(int is_target) {
        this.is_target = is_target;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAccept_user_photo() {
        return accept_user_photo;
    }

    public void setAccept_user_photo(String accept_user_photo) {
        this.accept_user_photo = accept_user_photo;
    }

    public int getCancel_id() {
        return cancel_id;
    }

    public void setCancel_id(int cancel_id) {
        this.cancel_id = cancel_id;
    }

    public int getAmount_confirm_total() {
        return amount_confirm_total;
    }

    public void setAmount_confirm_total(int amount_confirm_total) {
        this.amount_confirm_total = amount_confirm_total;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public int getActivity_hour() {
        return activity_hour;
    }

    public void setActivity_hour(int activity_hour) {
        this.activity_hour = activity_hour;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public int getReal_person_num() {
        return real_person_num;
    }

    public void setReal_person_num(int real_person_num) {
        this.real_person_num = real_person_num;
    }

    public String getTarget_nickname() {
        return target_nickname;
    }

    public void setTarget_nickname(String target_nickname) {
        this.target_nickname = target_nickname;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


        /**
         * Static and Serializable for the same reason as ListBean: it is reached through
         * ListBean.cancel when an order is serialized.
         */
        public static class CancelBean implements Serializable{

        private int target_user_id;
        /**
         * The only long in CancelBean; send_cancel_time and target_cancel_time are ints and hold a
         * smaller range.
         */
        private long service_time;
        private int send_cancel_reason;
        private int send_cancel_time;
        private int order_id;
        private int send_user_id;
        /**
         * Picture reference for the sender's reason, kept as a String; target_cancel_reason_pic
         * mirrors it for the other side.
         */
        private String send_cancel_reason_pic;
        /**
         * Refund amounts and percentages for both sides are plain ints, and nothing here checks
         * that a percentage lies between 0 and 100 or agrees with its amount.
         */
        private int service_send_refund_amount;
        private int service_target_refund_amount;
        private int service_send_refund_percentage;
        private int target_cancel_reason;
        private int id;
        private String target_cancel_reason_pic;
        private int target_cancel_direction;
        private String send_cancel_reason_content;
        private int service_target_refund_percentage;
        /**
         * An int rather than a boolean; the shown code attaches no meaning to particular values.
         */
        private int target_cancel_is_agree;
        private int send_cancel_direction;
        private int target_cancel_time;

            public long getService_time() {
                return service_time;
            }

            public void setService_time(long service_time) {
                this.service_time = service_time;
            }

            public int getService_target_refund_percentage() {
                return service_target_refund_percentage;
            }

            public void setService_target_refund_percentage(int service_target_refund_percentage) {
                this.service_target_refund_percentage = service_target_refund_percentage;
            }

            public String getTarget_cancel_reason_pic() {
                return target_cancel_reason_pic;
            }

            public void setTarget_cancel_reason_pic(String target_cancel_reason_pic) {
                this.target_cancel_reason_pic = target_cancel_reason_pic;
            }

            public int getSend_user_id() {
                return send_user_id;
            }

            public void setSend_user_id(int send_user_id) {
                this.send_user_id = send_user_id;
            }

            public int getService_send_refund_amount() {
                return service_send_refund_amount;
            }

            public void setService_send_refund_amount(int service_send_refund_amount) {
                this.service_send_refund_amount = service_send_refund_amount;
            }

            public int getSend_cancel_reason() {
                return send_cancel_reason;
            }

            public void setSend_cancel_reason(int send_cancel_reason) {
                this.send_cancel_reason = send_cancel_reason;
            }

            public int getSend_cancel_time() {
                return send_cancel_time;
            }

            public void setSend_cancel_time(int send_cancel_time) {
                this.send_cancel_time = send_cancel_time;
            }

            public int getService_send_refund_percentage() {
                return service_send_refund_percentage;
            }

            public void setService_send_refund_percentage(int service_send_refund_percentage) {
                this.service_send_refund_percentage = service_send_refund_percentage;
            }

            /**
             * Returns an int, unlike ListBean.getTarget_user_id, which returns a String.
             */
            public int getTarget_user_id() {
                return target_user_id;
            }

            public void setTarget_user_id(int target_user_id) {
                this.target_user_id = target_user_id;
            }

            public int getTarget_cancel_reason() {
                return target_cancel_reason;
            }

            public void setTarget_cancel_reason(int target_cancel_reason) {
                this.target_cancel_reason = target_cancel_reason;
            }

            public int getTarget_cancel_is_agree() {
                return target_cancel_is_agree;
            }

            public void setTarget_cancel_is_agree(int target_cancel_is_agree) {
                this.target_cancel_is_agree = target_cancel_is_agree;
            }

            public int getSend_cancel_direction() {
                return send_cancel_direction;
            }

            public void setSend_cancel_direction(int send_cancel_direction) {
                this.send_cancel_direction = send_cancel_direction;
            }

            public int getTarget_cancel_time() {
                return target_cancel_time;
            }

            public void setTarget_cancel_time(int target_cancel_time) {
                this.target_cancel_time = target_cancel_time;
            }

            public String getSend_cancel_reason_content() {
                return send_cancel_reason_content;
            }

            public void setSend_cancel_reason_content(String send_cancel_reason_content) {
                this.send_cancel_reason_content = send_cancel_reason_content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTarget_cancel_direction() {
                return target_cancel_direction;
            }

            public void setTarget_cancel_direction(int target_cancel_direction) {
                this.target_cancel_direction = target_cancel_direction;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getSend_cancel_reason_pic() {
                return send_cancel_reason_pic;
            }

            public void setSend_cancel_reason_pic(String send_cancel_reason_pic) {
                this.send_cancel_reason_pic = send_cancel_reason_pic;
            }

            public int getService_target_refund_amount() {
                return service_target_refund_amount;
            }

            public void setService_target_refund_amount(int service_target_refund_amount) {
                this.service_target_refund_amount = service_target_refund_amount;
            }
        }
    }
}
