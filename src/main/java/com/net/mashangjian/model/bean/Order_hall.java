package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * One page of the order hall. The field names match the response keys.
 */
public class Order_hall {
    /**
     * The page this reply holds; callers ask for page + 1 to load more.
     */
    private int page;
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One open order in the order hall.
     */
    public static class ListBean {
        /**
         * Order id, reported when the grab button is tapped.
         */
        private int id;
        /**
         * The publisher, opened in the personal details screen.
         */
        private int user_id;
        private String user_photo;
        private String nickname;
        /**
         * Compared with "男", so it must not be null.
         */
        private String gender;
        /**
         * 0 is an online order (amount in diamonds per minute); any other value is
         * offline (amount per hour, with address, distance and time).
         */
        private int type;
        private int amount;
        private String activity_location_address;
        /**
         * Distance in metres, shown as a bare number.
         */
        private int distance;
        /**
         * Publish time in seconds; callers scale it to milliseconds.
         */
        private long add_time;
        /**
         * Set locally once this user has grabbed the order. The server normally
         * leaves it out, so it starts false.
         */
        private boolean accepted;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getActivity_location_address() {
            return activity_location_address;
        }

        public void setActivity_location_address(String activity_location_address) {
            this.activity_location_address = activity_location_address;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public boolean getAccepted() {
            return accepted;
        }

        public void setAccepted(boolean accepted) {
            this.accepted = accepted;
        }
    }
}
