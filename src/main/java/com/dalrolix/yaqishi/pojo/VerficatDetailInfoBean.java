/*
 * Groups, under one date, a list of ItemDTO entries and a money string; each ItemDTO records an
 * id, a business type, a name, a creation time and a bdeleteMoney amount. Fields are public and
 * also have accessors. Every value, money included, is text, with no parsing and no check that
 * money matches the items. toString includes each item's own output through the list.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class VerficatDetailInfoBean {

    public String date;
    /**
     * Null until set, in which case toString prints item=null rather than [].
     */
    public List<ItemDTO> item;
    public String money;


    public String getDate() {
        return this.date;
    }

    public List<ItemDTO> getItem() {
        return this.item;
    }

    public String getMoney() {
        return this.money;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItem(List<ItemDTO> item) {
        this.item = item;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "VerficatDetailInfoBean{" +
                "date='" + date + '\'' +
                ", item=" + item +
                ", money='" + money + '\'' +
                '}';
    }

    /**
     * Static, so items can be built without an enclosing VerficatDetailInfoBean.
     */
    public static class ItemDTO {
        public String bdeleteMoney;
        public String buss_type;
        public String create_time;
        public String id;
        public String verficat_name;

        public String getBdeleteMoney() {
            return this.bdeleteMoney;
        }

        public String getBuss_type() {
            return this.buss_type;
        }

        public String getCreate_time() {
            return this.create_time;
        }

        public String getId() {
            return this.id;
        }

        public String getVerficat_name() {
            return this.verficat_name;
        }

        public void setBdeleteMoney(String bdeleteMoney) {
            this.bdeleteMoney = bdeleteMoney;
        }

        public void setBuss_type(String buss_type) {
            this.buss_type = buss_type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVerficat_name(String verficat_name) {
            this.verficat_name = verficat_name;
        }

        /**
         * Unlike the other string fields, buss_type is printed without quotes, for example
         * buss_type=2 rather than buss_type='2'.
         */
        @Override
        public String toString() {
            return "ItemDTO{" +
                    "bdeleteMoney='" + bdeleteMoney + '\'' +
                    ", buss_type=" + buss_type +
                    ", verficat_name='" + verficat_name + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
