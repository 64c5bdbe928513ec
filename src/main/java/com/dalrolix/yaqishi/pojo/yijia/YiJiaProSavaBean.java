/*
 * Groups the data types of product price negotiation as static nested classes; the outer class
 * itself has no fields or methods. YiJiaProductListRq holds a product id, a negotiation id, an
 * optional final price, a counterpart id and a status that starts at "1". YiJiaProductListRp wraps
 * a list of ProductBean records, each made of 44 string fields. Only ProductBean implements
 * Parcelable. It writes and reads its fields in one fixed order, so a single product can be passed
 * between Android components. Neither the request holder nor the list wrapper can be put into a
 * parcel directly.
 */
package com.dalrolix.yaqishi.pojo.yijia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 议价产品
 */
public class YiJiaProSavaBean {
    /**
     * Plain mutable holder. Nothing here checks that product_id or sale_id are set, or that status
     * is one of the values listed on its field, so any combination can be built, including one
     * with every id null.
     */
    public static class YiJiaProductListRq {
        private String product_id;
        /* 最终议价价格
        不传为议价被拒  */
        private String final_price;
        /**
         * 议价Id
         */
        private String sale_id;
        /**
         * 议价状态: 0-发起议价， 1-接受议价， 2-拒绝议价(默认值  ["1"])
         */
        private String status = "1";
        /**
         * 受议人Id
         */
        private String cust_id;

        /**
         * Keeps status at its field default of "1" and leaves all other fields null.
         */
        public YiJiaProductListRq() {
        }

        /**
         * Sets three of the five fields, while cust_id stays null and status stays "1". The fields
         * are independent: passing null as final_price does not change status, so a caller that
         * needs a different status must call setStatus as well.
         */
        public YiJiaProductListRq(String product_id, String final_price, String sale_id) {
            this.product_id = product_id;
            this.final_price = final_price;
            this.sale_id = sale_id;
        }

        /**
         * Returns null unless setCust_id was called, since neither constructor sets it.
         */
        public String getCust_id() {
            return cust_id;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSale_id() {
            return sale_id;
        }

        public String getStatus() {
            return status;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        /**
         * Replaces the default "1" with the given string as-is; any value, null included, is
         * accepted.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Lists all five fields; a null field is printed as the text null.
         */
        @Override
        public String toString() {
            return "YiJiaProductListRq{" +
                    "product_id='" + product_id + '\'' +
                    ", final_price='" + final_price + '\'' +
                    ", sale_id='" + sale_id + '\'' +
                    ", status='" + status + '\'' +
                    ", cust_id='" + cust_id + '\'' +
                    '}';
        }
    }

    /**
     * 议价产品信息响应
     */
    public static class YiJiaProductListRp {
        /**
         * Stays null until setList is called, since nothing here creates an empty list, so callers
         * must check for null before iterating.
         */
        private List<ProductBean> list;

        public List<ProductBean> getList() {
            return list;
        }

        /**
         * Stores the given list reference itself, so later changes made through that reference
         * also show through getList.
         */
        public void setList(List<ProductBean> list) {
            this.list = list;
        }

        /**
         * The only declared constructor takes a Parcel, so Java provides no no-arg constructor,
         * and every instance built here comes from unparceling. Only this item type is Parcelable,
         * not the enclosing list wrapper.
         */
        public static class ProductBean implements Parcelable{

            /**
             * All 44 fields are strings, including prices, counts and the fields whose names start
             * with is_. Any arithmetic or comparison therefore needs parsing by the caller, and a
             * null or non-numeric value has to be handled there.
             */
            private String id;
            private String product_id;
            private String sale_name;
            private String sale_price;
            private String sale_status;
            private String saled_num;
            private String recommend;
            private String preferential_info;
            private String lowest_sale_num;
            private String send_type;
            private String list_pic;
            private String delivery_type;
            private String putaway_status;
            private String create_time;
            private String creater;
            private String status;
            private String update_time;
            private String updater;
            private String free_delivery;
            private String description;
            private String limit_num;
            private String market_price;
            private String original_price;
            private String delivery;
            private String label_id;
            private String special_price;
            private String special_desc_title;
            private String special_desc_detail;
            private String seq;
            private String suite_price;
            private String grown_num;
            private String credit_num;
            private String buy_nostock;
            private String fixed_area;
            private String indexed;
            private String is_cod;
            private String is_nego;
            private String is_free_delivery;
            private String give_money;
            private String need_cert;
            private String is_direct;
            private String bottom_price;
            private String listPicImg;
            private String product_code;

            /**
             * Reads the 44 strings in exactly the order writeToParcel writes them. Parcel keeps no
             * field names, so a mismatch would not fail but would shift values into the wrong
             * fields. For example, if sale_price were read before sale_name here, a parcel written
             * by writeToParcel would put the name into sale_price and the price into sale_name.
             * Strings written as null come back as null.
             */
            public ProductBean(Parcel in) {
                id = in.readString();
                product_id = in.readString();
                sale_name = in.readString();
                sale_price = in.readString();
                sale_status = in.readString();
                saled_num = in.readString();
                recommend = in.readString();
                preferential_info = in.readString();
                lowest_sale_num = in.readString();
                send_type = in.readString();
                list_pic = in.readString();
                delivery_type = in.readString();
                putaway_status = in.readString();
                create_time = in.readString();
                creater = in.readString();
                // This status is separate from sale_status and from the status of the request
                // holder; inside the parcel the values are kept apart only by their position.
                status = in.readString();
                update_time = in.readString();
                updater = in.readString();
                free_delivery = in.readString();
                description = in.readString();
                limit_num = in.readString();
                market_price = in.readString();
                original_price = in.readString();
                delivery = in.readString();
                label_id = in.readString();
                special_price = in.readString();
                special_desc_title = in.readString();
                special_desc_detail = in.readString();
                seq = in.readString();
                suite_price = in.readString();
                grown_num = in.readString();
                credit_num = in.readString();
                buy_nostock = in.readString();
                fixed_area = in.readString();
                indexed = in.readString();
                is_cod = in.readString();
                is_nego = in.readString();
                is_free_delivery = in.readString();
                give_money = in.readString();
                need_cert = in.readString();
                is_direct = in.readString();
                bottom_price = in.readString();
                listPicImg = in.readString();
                // product_code is the last value read. A new field must be read after it and
                // written after the matching product_code write, so it sits at the same position
                // in both methods.
                product_code = in.readString();
            }

            /**
             * The getters return the stored strings as they are, with no parsing, trimming or
             * default, so a value that was never set or was parcelled as null returns null.
             */
            public String getBottom_price() {
                return bottom_price;
            }

            public String getBuy_nostock() {
                return buy_nostock;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCreater() {
                return creater;
            }

            public String getCredit_num() {
                return credit_num;
            }

            public String getDelivery() {
                return delivery;
            }

            public String getDelivery_type() {
                return delivery_type;
            }

            public String getDescription() {
                return description;
            }

            public String getFixed_area() {
                return fixed_area;
            }

            public String getFree_delivery() {
                return free_delivery;
            }

            public String getGive_money() {
                return give_money;
            }

            public String getGrown_num() {
                return grown_num;
            }

            public String getId() {
                return id;
            }

            public String getIndexed() {
                return indexed;
            }

            public String getIs_cod() {
                return is_cod;
            }

            public String getIs_direct() {
                return is_direct;
            }

            public String getIs_free_delivery() {
                return is_free_delivery;
            }

            public String getIs_nego() {
                return is_nego;
            }

            public String getLabel_id() {
                return label_id;
            }

            public String getLimit_num() {
                return limit_num;
            }

            public String getListPicImg() {
                return listPicImg;
            }

            public String getList_pic() {
                return list_pic;
            }

            public String getLowest_sale_num() {
                return lowest_sale_num;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getNeed_cert() {
                return need_cert;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPreferential_info() {
                return preferential_info;
            }

            public String getProduct_code() {
                return product_code;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getPutaway_status() {
                return putaway_status;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getSale_name() {
                return sale_name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getSale_status() {
                return sale_status;
            }

            public String getSaled_num() {
                return saled_num;
            }

            public String getSend_type() {
                return send_type;
            }

            public String getSeq() {
                return seq;
            }

            public String getSpecial_desc_detail() {
                return special_desc_detail;
            }

            public String getSpecial_desc_title() {
                return special_desc_title;
            }

            public String getSpecial_price() {
                return special_price;
            }

            public String getStatus() {
                return status;
            }

            public String getSuite_price() {
                return suite_price;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getUpdater() {
                return updater;
            }

            /**
             * The setters store the given string without checks. Setting a field to null is
             * allowed and is carried through a parcel as null.
             */
            public void setBottom_price(String bottom_price) {
                this.bottom_price = bottom_price;
            }

            public void setBuy_nostock(String buy_nostock) {
                this.buy_nostock = buy_nostock;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public void setCredit_num(String credit_num) {
                this.credit_num = credit_num;
            }

            public void setDelivery(String delivery) {
                this.delivery = delivery;
            }

            public void setDelivery_type(String delivery_type) {
                this.delivery_type = delivery_type;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFixed_area(String fixed_area) {
                this.fixed_area = fixed_area;
            }

            public void setFree_delivery(String free_delivery) {
                this.free_delivery = free_delivery;
            }

            public void setGive_money(String give_money) {
                this.give_money = give_money;
            }

            public void setGrown_num(String grown_num) {
                this.grown_num = grown_num;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexed(String indexed) {
                this.indexed = indexed;
            }

            public void setIs_cod(String is_cod) {
                this.is_cod = is_cod;
            }

            public void setIs_direct(String is_direct) {
                this.is_direct = is_direct;
            }

            public void setIs_free_delivery(String is_free_delivery) {
                this.is_free_delivery = is_free_delivery;
            }

            public void setIs_nego(String is_nego) {
                this.is_nego = is_nego;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public void setLimit_num(String limit_num) {
                this.limit_num = limit_num;
            }

            public void setListPicImg(String listPicImg) {
                this.listPicImg = listPicImg;
            }

            public void setList_pic(String list_pic) {
                this.list_pic = list_pic;
            }

            public void setLowest_sale_num(String lowest_sale_num) {
                this.lowest_sale_num = lowest_sale_num;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setNeed_cert(String need_cert) {
                this.need_cert = need_cert;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setPreferential_info(String preferential_info) {
                this.preferential_info = preferential_info;
            }

            public void setProduct_code(String product_code) {
                this.product_code = product_code;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setPutaway_status(String putaway_status) {
                this.putaway_status = putaway_status;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public void setSale_name(String sale_name) {
                this.sale_name = sale_name;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public void setSale_status(String sale_status) {
                this.sale_status = sale_status;
            }

            public void setSaled_num(String saled_num) {
                this.saled_num = saled_num;
            }

            public void setSend_type(String send_type) {
                this.send_type = send_type;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public void setSpecial_desc_detail(String special_desc_detail) {
                this.special_desc_detail = special_desc_detail;
            }

            public void setSpecial_desc_title(String special_desc_title) {
                this.special_desc_title = special_desc_title;
            }

            public void setSpecial_price(String special_price) {
                this.special_price = special_price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSuite_price(String suite_price) {
                this.suite_price = suite_price;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            /**
             * Returns 0 because only strings are written and no file descriptors are involved.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 44 fields back to back in the order the Parcel constructor reads them,
             * with no names, count or version marker, and does not read flags. Reading relies only
             * on position, so any write added, removed or reordered here must be matched in the
             * constructor, or every later field is read into the wrong place.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.product_id);
                dest.writeString(this.sale_name);
                dest.writeString(this.sale_price);
                dest.writeString(this.sale_status);
                dest.writeString(this.saled_num);
                dest.writeString(this.recommend);
                dest.writeString(this.preferential_info);
                dest.writeString(this.lowest_sale_num);
                dest.writeString(this.send_type);
                dest.writeString(this.list_pic);
                dest.writeString(this.delivery_type);
                dest.writeString(this.putaway_status);
                dest.writeString(this.create_time);
                dest.writeString(this.creater);
                dest.writeString(this.status);
                dest.writeString(this.update_time);
                dest.writeString(this.updater);
                dest.writeString(this.free_delivery);
                dest.writeString(this.description);
                dest.writeString(this.limit_num);
                dest.writeString(this.market_price);
                dest.writeString(this.original_price);
                dest.writeString(this.delivery);
                dest.writeString(this.label_id);
                dest.writeString(this.special_price);
                dest.writeString(this.special_desc_title);
                dest.writeString(this.special_desc_detail);
                dest.writeString(this.seq);
                dest.writeString(this.suite_price);
                dest.writeString(this.grown_num);
                dest.writeString(this.credit_num);
                dest.writeString(this.buy_nostock);
                dest.writeString(this.fixed_area);
                dest.writeString(this.indexed);
                dest.writeString(this.is_cod);
                dest.writeString(this.is_nego);
                dest.writeString(this.is_free_delivery);
                dest.writeString(this.give_money);
                dest.writeString(this.need_cert);
                dest.writeString(this.is_direct);
                dest.writeString(this.bottom_price);
                dest.writeString(this.listPicImg);
                // Last write, paired with the final read of product_code in the constructor.
                dest.writeString(this.product_code);
            }

            /**
             * Android looks up this public static field by the name CREATOR when it turns a parcel
             * back into a ProductBean, for example when reading one from an Intent extra or from a
             * parcelable list.
             */
            public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
                @Override
                public ProductBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, which reads exactly the 44 strings that
                    // writeToParcel produced and leaves the parcel positioned after them for any
                    // data that follows.
                    return new ProductBean(in);
                }

                @Override
                public ProductBean[] newArray(int size) {
                    // Allocates an array of the requested length with every slot null; the
                    // framework fills it when unparceling arrays.
                    return new ProductBean[size];
                }

            };
        }
    }


}
