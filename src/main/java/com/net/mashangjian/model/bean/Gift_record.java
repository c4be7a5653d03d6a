package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * Gift record of one user, shown as a grid on the personal details screen. The field names
 * match the response keys.
 */
public class Gift_record {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One kind of gift in the user's gift record, as shown in one grid cell.
     */
    public static class ListBean {
        private String gift_name;
        /**
         * Image URL of the gift.
         */
        private String gift_photo;
        /**
         * How many of this gift the record holds.
         */
        private int gift_num;

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_photo() {
            return gift_photo;
        }

        public void setGift_photo(String gift_photo) {
            this.gift_photo = gift_photo;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }
    }
}
