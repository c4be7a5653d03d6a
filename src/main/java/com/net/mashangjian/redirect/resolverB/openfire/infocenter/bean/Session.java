package com.net.mashangjian.redirect.resolverB.openfire.infocenter.bean;

/**
 * One row of the messages tab, as table_session keeps it: the peer (from), the last message's
 * preview and time, the peer's name and head picture, and how many of the peer's messages are
 * still unread.
 */
public class Session {
    private String from;
    private String type;
    private String content;
    private String time;
    private String name;
    private String headpic;
    private int notReadCount;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }
}
