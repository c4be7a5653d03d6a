/*
 * Holds a list of skill entries. Each entry has an id, a name, an icon number and an icon file, a
 * recommended price with tips, a sort value, and add and update times. Skill is an inner,
 * non-static class, so every instance is tied to an enclosing SysSkill_list.
 */
package com.net.mashangjian.model.bean;

import java.util.List;

public class SysSkill_list {
    /**
     * Null until setList runs; getList returns this same reference, so edits made through it
     * change this object.
     */
    private List<Skill> list;

    public List<Skill> getList() {
        return list;
    }

    public void setList(List<Skill> list) {
        this.list = list;
    }
    /**
     * Being non-static, a new instance needs an outer object, as in outer.new Skill(), and each
     * one holds a hidden reference to it.
     */
    public class Skill{
        /**
         * Times are ints here, whereas Appointment_list keeps its timestamps as longs.
         */
        private int addTime;
        private int id;
        /**
         * skillIcon is an int and skillIconfile is a String; they are set separately and nothing
         * keeps them consistent.
         */
        private int skillIcon;
        private String skillIconfile;
        private String skillName;
        private int skillRecommendPrice;
        private String skillRecommendTips;
        /**
         * Only stored; this class applies no ordering to list.
         */
        private int sort;
        private int updateTime;

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSkillIcon() {
            return skillIcon;
        }

        public void setSkillIcon(int skillIcon) {
            this.skillIcon = skillIcon;
        }

        public String getSkillIconfile() {
            return skillIconfile;
        }

        public void setSkillIconfile(String skillIconfile) {
            this.skillIconfile = skillIconfile;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public int getSkillRecommendPrice() {
            return skillRecommendPrice;
        }

        public void setSkillRecommendPrice(int skillRecommendPrice) {
            this.skillRecommendPrice = skillRecommendPrice;
        }

        public String getSkillRecommendTips() {
            return skillRecommendTips;
        }

        public void setSkillRecommendTips(String skillRecommendTips) {
            this.skillRecommendTips = skillRecommendTips;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}
