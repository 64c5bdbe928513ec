/*
 * Holds one activity record as ten public String fields, each with a getter and setter, and prints
 * them all in toString. Every value, including status and create_time, is text, so callers compare
 * status as a string and parse any time themselves.
 */
package com.dalrolix.yaqishi.pojo;

public class HDDYBean {
    public  String id;   //编号'; DEFAULT NULL
    public  String activity_name; //  活动名称'; DEFAULT NULL
    public  String activity_code; //  活动code'; DEFAULT NULL
    public  String acitvity_img; //活动缩略图片id'; DEFAULT NULL
    public  String wap_url; //  活动移动端链接'; DEFAULT NULL
    public  String pc_url; //  活动PC端链接'; DEFAULT NULL
    /**
     * Kept as a String, so checking for a value means comparing text, for example
     * "1".equals(status). Comparing with == checks references, not text, and comparing against an
     * int does not compile.
     */
    public  String status; //  是否有效,0 失效；1生效；2激活（不适用与淘粉吧）'; DEFAULT '0'
    public  String create_time; //  创建时间'; DEFAULT NULL
    /**
     * Held separately from acitvity_img; each has its own getter and setter, and setting one
     * leaves the other unchanged.
     */
    public  String acitvity_img_url; //  活动缩略图片链接'; DEFAULT NULL
    public  String off; //  二维码'; DEFAULT NULL

    public String getAcitvity_img() {
        return acitvity_img;
    }

    public String getAcitvity_img_url() {
        return acitvity_img_url;
    }

    public String getActivity_code() {
        return activity_code;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getOff() {
        return off;
    }

    public String getPc_url() {
        return pc_url;
    }

    public String getStatus() {
        return status;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setAcitvity_img(String acitvity_img) {
        this.acitvity_img = acitvity_img;
    }

    public void setAcitvity_img_url(String acitvity_img_url) {
        this.acitvity_img_url = acitvity_img_url;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, each in single quotes, so unset fields
        // appear as 'null'.
        return "HDDYBean{" +
                "id='" + id + '\'' +
                ", activity_name='" + activity_name + '\'' +
                ", activity_code='" + activity_code + '\'' +
                ", acitvity_img='" + acitvity_img + '\'' +
                ", wap_url='" + wap_url + '\'' +
                ", pc_url='" + pc_url + '\'' +
                ", status='" + status + '\'' +
                ", create_time='" + create_time + '\'' +
                ", acitvity_img_url='" + acitvity_img_url + '\'' +
                ", off='" + off + '\'' +
                '}';
    }
}
