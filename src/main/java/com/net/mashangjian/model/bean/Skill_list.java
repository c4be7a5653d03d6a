package com.net.mashangjian.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's skills, at most three of which are shown. The field names match the response keys.
 */
public class Skill_list {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One skill of a user. It is passed between screens as a Serializable extra.
     */
    public static class ListBean implements Serializable {
        /**
         * The user skill id, sent back as user_skill_id or sub_type.
         */
        private int id;
        private String name;
        /**
         * Whole-number price per hour, shown as "x 元/小时".
         */
        private int price;
        /**
         * Free time code: 1 is daytime, 2 is evening, anything else is all day.
         */
        private int period;
        /**
         * Free-text introduction of the skill.
         */
        private String content;
        /**
         * Resource id of the main photo, loaded through img.do?res_id=.
         */
        private int main_photo;
        /**
         * Comma-separated resource ids of up to five extra photos, e.g. "11,12".
         * Must not be null, since callers split it.
         */
        private String photo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMain_photo() {
            return main_photo;
        }

        public void setMain_photo(int main_photo) {
            this.main_photo = main_photo;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
