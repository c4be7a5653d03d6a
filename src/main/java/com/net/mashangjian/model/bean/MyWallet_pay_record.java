package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * Wallet records shared by the diamond income, diamond spending and recharge lists. The field
 * names match the response keys.
 */
public class MyWallet_pay_record {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One wallet record row.
     */
    public static class ListBean {
        /**
         * Amount, shown after a + or - sign chosen by the list kind.
         */
        private String num;
        /**
         * Display text for the kind of record.
         */
        private String type_text;
        /**
         * Record time in seconds; callers scale it to milliseconds.
         */
        private long time;
        /**
         * 1 is success, 0 is processing, anything else failure.
         */
        private int status;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
