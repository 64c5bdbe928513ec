/*
 * Carries one chat list row: an icon URL, a nickname, a list of message strings and a time string,
 * each set and read through plain accessors, with toString printing all four.
 */
package com.dalrolix.yaqishi.pojo.chat;

import java.util.List;

public class ChatListBean {
    /**
     * The first two fields start with a capital letter while their accessors are
     * getIconUrl/setIconUrl and getNickName/setNickName, so anything that maps by field name sees
     * IconUrl and NickName.
     */
    private String IconUrl;
    private String NickName;
    /**
     * setMsgList keeps the caller's list reference, so later changes to that list show through
     * getMsgList and toString.
     */
    private List<String> msgList;
    private String time;

    public String getIconUrl() {
        return IconUrl;
    }

    public List<String> getMsgList() {
        return msgList;
    }

    public String getNickName() {
        return NickName;
    }

    public String getTime() {
        return time;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setMsgList(List<String> msgList) {
        this.msgList = msgList;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ChatListBean{" +
                "IconUrl='" + IconUrl + '\'' +
                ", NickName='" + NickName + '\'' +
                ", msgList=" + msgList +
                ", time='" + time + '\'' +
                '}';
    }
}
