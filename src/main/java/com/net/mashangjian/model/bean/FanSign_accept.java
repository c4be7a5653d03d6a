package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * Sign-ups for a published order (accept_list and accept_choice_list), with the order's counters.
 * The field names match the response keys, including the camel-case orderId and subType.
 */
public class FanSign_accept {
    private int orderId;
    /**
     * 0 means an online order; any other value is offline.
     */
    private int type;
    /**
     * Order sub-type; when an online sign-up is chosen, 0 starts a different call
     * mode from any other value.
     */
    private int subType;
    /**
     * How many people the publisher asked for.
     */
    private int person_num;
    /**
     * How many have signed up.
     */
    private int accept_num;
    /**
     * How many the publisher has chosen so far.
     */
    private int choice_num;
    /**
     * How many users were notified, shown while nobody has signed up.
     */
    private int notify_num;
    /**
     * Seconds left before the order expires.
     */
    private int remaining_time;
    /**
     * Must not be null: an empty list means nobody has signed up yet.
     */
    private List<ListBean> list;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

    public int getAccept_num() {
        return accept_num;
    }

    public void setAccept_num(int accept_num) {
        this.accept_num = accept_num;
    }

    public int getChoice_num() {
        return choice_num;
    }

    public void setChoice_num(int choice_num) {
        this.choice_num = choice_num;
    }

    public int getNotify_num() {
        return notify_num;
    }

    public void setNotify_num(int notify_num) {
        this.notify_num = notify_num;
    }

    public int getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(int remaining_time) {
        this.remaining_time = remaining_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One user who signed up for the order.
     */
    public static class ListBean {
        /**
         * Sent as accept_user_id when this user is chosen or removed.
         */
        private int user_id;
        private String user_photo;
        private String nickname;
        /**
         * Compared with "女", so it must not be null.
         */
        private String gender;
        /**
         * Distance in metres, shown as "x 米".
         */
        private int distance;
        /**
         * Whether the publisher has already chosen this user. A JSON boolean,
         * not 0 or 1, or Gson fails to parse it.
         */
        private boolean is_confirmed;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public boolean isIs_confirmed() {
            return is_confirmed;
        }

        public void setIs_confirmed(boolean is_confirmed) {
            this.is_confirmed = is_confirmed;
        }
    }
}
