package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * Pay configuration from pay_config: the payable channels plus the amounts shown above them.
 * The field names match the response keys, so renaming a field breaks the mapping.
 */
public class PayTypeList {
    /**
     * Amount to pay, shown as "￥x 元". Kept as a String so whole and fractional values
     * both display exactly as sent (Gson also accepts a JSON number here).
     */
    private String amount_orign;
    /**
     * Platform service fee contained in amount_orign, display only.
     */
    private String amount_service;
    /**
     * Pay channels in display order; the first one starts out selected.
     */
    private List<ListBean> list;

    public String getAmount_orign() {
        return amount_orign;
    }

    public void setAmount_orign(String amount_orign) {
        this.amount_orign = amount_orign;
    }

    public String getAmount_service() {
        return amount_service;
    }

    public void setAmount_service(String amount_service) {
        this.amount_service = amount_service;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One selectable pay channel. pay_name is shown as the row label and also picks the icon by
     * substring (微信, 支付宝, 银行卡); id is what the chosen row reports back.
     */
    public static class ListBean {
        private int id;
        private String pay_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }
    }
}
