/*
 * Groups a user id with three changeable profile values, the icon path, the icon network path and
 * the nickname, as plain strings that are stored and returned unchanged, with no checks and no
 * parcel support.
 */
package com.dalrolix.yaqishi.pojo.userinfoup;

// 修改用户信息
public class UserInfoUpBean {

    private String id;

    /**
     * 头像路径
     */
    private String icon;
    /**
     * 头像网络路径
     */
    private String icon_url;
    /**
     * 昵称
     */
    private String nickname;


    /**
     * Leaves all four fields null until the setters are called.
     */
    public UserInfoUpBean() {
    }


    public String getIcon() {
        return icon;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "UserInfoUpBean{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }

    /**
     * Sets all four fields at once in the order id, icon, icon_url, nickname. Since all four are
     * strings, a swapped pair of arguments compiles without complaint.
     */
    public UserInfoUpBean(String id, String icon, String icon_url, String nickname) {
        this.id = id;
        this.icon = icon;
        this.icon_url = icon_url;
        this.nickname = nickname;
    }
}
