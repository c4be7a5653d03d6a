package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * The two cancellation reason lists from cancel_reason. Each list is stored as JSON on its own, so
 * either side of a cancellation can load its list. The field names match the response keys.
 */
public class CancelReason {
    /**
     * Reasons for cancelling through one's own fault.
     */
    private List<ReasonBean> my;
    /**
     * Reasons blaming the other party.
     */
    private List<ReasonBean> others;

    public List<ReasonBean> getMy() {
        return my;
    }

    public void setMy(List<ReasonBean> my) {
        this.my = my;
    }

    public List<ReasonBean> getOthers() {
        return others;
    }

    public void setOthers(List<ReasonBean> others) {
        this.others = others;
    }

    /**
     * One selectable cancellation reason; its id is submitted as reason_id and its content as
     * reason_content.
     */
    public static class ReasonBean {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
