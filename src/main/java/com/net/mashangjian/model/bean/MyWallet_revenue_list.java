package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * The diamond recharge packages on offer. The field names match the response keys.
 */
public class MyWallet_revenue_list {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One diamond recharge package.
     */
    public static class ListBean {
        /**
         * Package id, passed on as recharge_id.
         */
        private int id;
        /**
         * Diamonds bought, shown as "x钻石".
         */
        private String bean_num;
        /**
         * Bonus diamonds. A String because callers compare it with "" and "0"
         * to hide the bonus line.
         */
        private String give_num;
        /**
         * Price in yuan, shown as "￥x".
         */
        private String bean_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBean_num() {
            return bean_num;
        }

        public void setBean_num(String bean_num) {
            this.bean_num = bean_num;
        }

        public String getGive_num() {
            return give_num;
        }

        public void setGive_num(String give_num) {
            this.give_num = give_num;
        }

        public String getBean_price() {
            return bean_price;
        }

        public void setBean_price(String bean_price) {
            this.bean_price = bean_price;
        }
    }
}
