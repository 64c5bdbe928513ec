/*
 * Holds one record of ad settings: name, image, video URL, type, time, position, status, creator,
 * a parameter value, an image URL and a jump font color. The fields are public and also wrapped by
 * getters and setters, so both routes share the same state. toString prints every field.
 */
package com.dalrolix.yaqishi.pojo;

public class GuangGaoRP {

    /**
     * id : 0
     * ads_name : string
     * ads_img : string
     * ads_type : 0
     * ads_vedio_url : string
     * ads_time : 0
     * create_time : 0
     * status : 0
     * ads_position : 0
     * creater : string
     * ads_param_value : string
     * img_url : string
     */

    public String id;
    public String ads_name;
    public String ads_img;
    /**
     * ads_type, ads_time, status and ads_position are ints and create_time is a long, so an unset
     * value reads as 0; the String fields stay null when unset.
     */
    public int ads_type;
    public String ads_vedio_url;
    public int ads_time;
    public long create_time;
    public int status;
    public int ads_position;
    public String creater;
    public String ads_param_value;
    public String img_url;
    /**
     * Not listed in the doc comment above, but handled like the other fields by its getter, its
     * setter and toString.
     */
    public String jump_font_color;

    public String getAds_img() {
        return ads_img;
    }

    public String getAds_name() {
        return ads_name;
    }

    public String getAds_param_value() {
        return ads_param_value;
    }

    public int getAds_position() {
        return ads_position;
    }

    public int getAds_time() {
        return ads_time;
    }

    public int getAds_type() {
        return ads_type;
    }

    public String getAds_vedio_url() {
        return ads_vedio_url;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCreater() {
        return creater;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getJump_font_color() {
        return jump_font_color;
    }

    public int getStatus() {
        return status;
    }

    public void setAds_img(String ads_img) {
        this.ads_img = ads_img;
    }

    public void setAds_name(String ads_name) {
        this.ads_name = ads_name;
    }

    public void setAds_param_value(String ads_param_value) {
        this.ads_param_value = ads_param_value;
    }

    public void setAds_position(int ads_position) {
        this.ads_position = ads_position;
    }

    public void setAds_time(int ads_time) {
        this.ads_time = ads_time;
    }

    public void setAds_type(int ads_type) {
        this.ads_type = ads_type;
    }

    public void setAds_vedio_url(String ads_vedio_url) {
        this.ads_vedio_url = ads_vedio_url;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setJump_font_color(String jump_font_color) {
        this.jump_font_color = jump_font_color;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric ones are not. A null string
        // therefore prints as 'null', while an unset number prints as 0.
        return "GuangGaoRP{" +
                "id='" + id + '\'' +
                ", ads_name='" + ads_name + '\'' +
                ", ads_img='" + ads_img + '\'' +
                ", ads_type=" + ads_type +
                ", ads_vedio_url='" + ads_vedio_url + '\'' +
                ", ads_time=" + ads_time +
                ", create_time=" + create_time +
                ", status=" + status +
                ", ads_position=" + ads_position +
                ", creater='" + creater + '\'' +
                ", ads_param_value='" + ads_param_value + '\'' +
                ", img_url='" + img_url + '\'' +
                ", jump_font_color='" + jump_font_color + '\'' +
                '}';
    }
}
