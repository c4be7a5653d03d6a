package com.net.mashangjian.model.bean;

import java.util.List;

/**
 * One page of users for the active, nearby, find and search lists. The field names match the
 * response keys, so renaming a field breaks the mapping.
 */
public class Chat_bean {
    /**
     * The page this reply holds; callers ask for page + 1 to load more.
     */
    private int page;
    /**
     * Users on this page; an empty list means nothing more to show.
     */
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
     * One user card in the chat and appointment lists.
     */
    public static class ListBean {
        /**
         * Also used as the stable RecyclerView item id, and passed on as a string extra.
         */
        private int user_id;
        /**
         * Photo URL. It is trimmed before loading, so it must not be null.
         */
        private String user_photo;
        private String nickname;
        /**
         * "女" picks the female icon; any other value the male one.
         */
        private String gender;
        /**
         * A String on purpose: TextView.setText(int) would treat a number as a resource id.
         */
        private String age;
        /**
         * Voice chat price in diamonds per minute.
         */
        private int voicechat_price;
        /**
         * Distance in metres, shown as "x m".
         */
        private int distance;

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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getVoicechat_price() {
            return voicechat_price;
        }

        public void setVoicechat_price(int voicechat_price) {
            this.voicechat_price = voicechat_price;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
