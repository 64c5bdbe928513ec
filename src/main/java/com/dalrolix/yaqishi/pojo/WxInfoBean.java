/*
 * Carries one repair order through Android Parcels, with the same sixteen string fields and
 * program-info object as WeiXiuBean.ContentBean but without its item, comment, detail or mobile
 * data. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads them
 * back in that same sequence. The nested ProgramInfoDTO follows the same pattern for its fourteen
 * strings. Each type's CREATOR is what Android uses to rebuild instances, and it calls the Parcel
 * constructor. The fields are public, and the getters and setters only read and store them.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WxInfoBean implements Parcelable {
    /**
     * The fields are public and also reached through getters and setters. Their declaration order
     * matches the Parcel order, but only the order inside writeToParcel and the Parcel constructor
     * matters.
     */
    public String id;
    public String repair_code;
    public String repair_type;
    public String cust_id;
    public String repair_addr_id;
    public String expected_time;
    public String mark;
    public String program_id;
    public String repair_fee;
    public String status;
    public String create_time;
    public String delivery_id;
    public String delivery_no;
    public String repair_order_status;
    public String pay_status;
    public String net_cust_id;
    public ProgramInfoDTO programInfo;

    /**
     * Rebuilds an instance by reading the sixteen strings in exactly the order writeToParcel wrote
     * them. Parcel data carries no field names, so swapping two lines here or there silently puts
     * values into the wrong fields. This is the only constructor, so Java supplies no no-argument
     * one and every instance starts from a Parcel.
     */
    public WxInfoBean(Parcel in) {
        id = in.readString();
        repair_code = in.readString();
        repair_type = in.readString();
        cust_id = in.readString();
        repair_addr_id = in.readString();
        expected_time = in.readString();
        mark = in.readString();
        program_id = in.readString();
        repair_fee = in.readString();
        status = in.readString();
        create_time = in.readString();
        delivery_id = in.readString();
        delivery_no = in.readString();
        repair_order_status = in.readString();
        pay_status = in.readString();
        net_cust_id = in.readString();
        // Read with ProgramInfoDTO's class loader so Android can load the nested class and find
        // its CREATOR; if null was written, null comes back.
        programInfo = in.readParcelable(ProgramInfoDTO.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a WxInfoBean from a
     * Parcel; renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<WxInfoBean> CREATOR = new Creator<WxInfoBean>() {
        @Override
        public WxInfoBean createFromParcel(Parcel in) {
            return new WxInfoBean(in);
        }

        @Override
        public WxInfoBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null until the caller
            // fills them.
            return new WxInfoBean[size];
        }
    };

    public String getCreate_time() {
        return create_time;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getDelivery_no() {
        return delivery_no;
    }

    public String getExpected_time() {
        return expected_time;
    }

    public String getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getNet_cust_id() {
        return net_cust_id;
    }

    public String getPay_status() {
        return pay_status;
    }

    /**
     * Returns the nested object itself, not a copy, so changes made through it show in this order.
     */
    public ProgramInfoDTO getProgramInfo() {
        return programInfo;
    }

    public String getProgram_id() {
        return program_id;
    }

    public String getRepair_addr_id() {
        return repair_addr_id;
    }

    public String getRepair_code() {
        return repair_code;
    }

    public String getRepair_fee() {
        return repair_fee;
    }

    public String getRepair_order_status() {
        return repair_order_status;
    }

    public String getRepair_type() {
        return repair_type;
    }

    public String getStatus() {
        return status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public void setExpected_time(String expected_time) {
        this.expected_time = expected_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNet_cust_id(String net_cust_id) {
        this.net_cust_id = net_cust_id;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setProgramInfo(ProgramInfoDTO programInfo) {
        this.programInfo = programInfo;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public void setRepair_addr_id(String repair_addr_id) {
        this.repair_addr_id = repair_addr_id;
    }

    public void setRepair_code(String repair_code) {
        this.repair_code = repair_code;
    }

    public void setRepair_fee(String repair_fee) {
        this.repair_fee = repair_fee;
    }

    public void setRepair_order_status(String repair_order_status) {
        this.repair_order_status = repair_order_status;
    }

    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Quotes every string, so a null prints as 'null' in quotes; programInfo is expanded
        // through ProgramInfoDTO.toString, or printed as null when absent.
        return "WxInfoBean{" +
                "id='" + id + '\'' +
                ", repair_code='" + repair_code + '\'' +
                ", repair_type='" + repair_type + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", repair_addr_id='" + repair_addr_id + '\'' +
                ", expected_time='" + expected_time + '\'' +
                ", mark='" + mark + '\'' +
                ", program_id='" + program_id + '\'' +
                ", repair_fee='" + repair_fee + '\'' +
                ", status='" + status + '\'' +
                ", create_time='" + create_time + '\'' +
                ", delivery_id='" + delivery_id + '\'' +
                ", delivery_no='" + delivery_no + '\'' +
                ", repair_order_status='" + repair_order_status + '\'' +
                ", pay_status='" + pay_status + '\'' +
                ", net_cust_id='" + net_cust_id + '\'' +
                ", programInfo=" + programInfo +
                '}';
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(repair_code);
        dest.writeString(repair_type);
        dest.writeString(cust_id);
        dest.writeString(repair_addr_id);
        dest.writeString(expected_time);
        dest.writeString(mark);
        dest.writeString(program_id);
        dest.writeString(repair_fee);
        dest.writeString(status);
        dest.writeString(create_time);
        dest.writeString(delivery_id);
        dest.writeString(delivery_no);
        dest.writeString(repair_order_status);
        dest.writeString(pay_status);
        dest.writeString(net_cust_id);
        // writeParcelable records the object's class name before its fields, and readParcelable
        // uses that name to pick the CREATOR; a null programInfo is written as a null marker
        // instead of failing.
        dest.writeParcelable(programInfo, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors, which holds because only strings and a
        // nested object of strings are written.
        return 0;
    }

    /**
     * Program details for the order, with their own Parcelable support. The fields match
     * WeiXiuBean.ContentBean.ProgramInfoDTO by name, but the types are unrelated, so converting
     * between them means copying each field.
     */
    public static class ProgramInfoDTO implements Parcelable {
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(repair_product_id);
            dest.writeString(program_name);
            dest.writeString(adapt_question);
            dest.writeString(bx_period);
            dest.writeString(price);
            dest.writeString(status);
            dest.writeString(create_time);
            dest.writeString(creater);
            dest.writeString(product_question_id);
            dest.writeString(detail);
            dest.writeString(product_name);
            dest.writeString(brand_name);
            dest.writeString(sort_name);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written, with no file descriptors.
            return 0;
        }

        /**
         * Reads the fourteen strings back in writeToParcel's order. As the only constructor it
         * rules out a no-argument one, so instances come only from a Parcel, through CREATOR.
         */
        public ProgramInfoDTO(Parcel in) {
            id = in.readString();
            repair_product_id = in.readString();
            program_name = in.readString();
            adapt_question = in.readString();
            bx_period = in.readString();
            price = in.readString();
            status = in.readString();
            create_time = in.readString();
            creater = in.readString();
            product_question_id = in.readString();
            detail = in.readString();
            product_name = in.readString();
            brand_name = in.readString();
            sort_name = in.readString();
        }

        /**
         * Found by name through the class loader when WxInfoBean's constructor calls
         * readParcelable; it must stay public static final and be named CREATOR.
         */
        public static final Creator<ProgramInfoDTO> CREATOR = new Creator<ProgramInfoDTO>() {
            @Override
            public ProgramInfoDTO createFromParcel(Parcel in) {
                return new ProgramInfoDTO(in);
            }

            @Override
            public ProgramInfoDTO[] newArray(int size) {
                return new ProgramInfoDTO[size];
            }
        };

        public String getAdapt_question() {
            return adapt_question;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBx_period() {
            return bx_period;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreater() {
            return creater;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_question_id() {
            return product_question_id;
        }

        public String getProgram_name() {
            return program_name;
        }

        public String getRepair_product_id() {
            return repair_product_id;
        }

        public String getSort_name() {
            return sort_name;
        }

        public String getStatus() {
            return status;
        }

        public void setAdapt_question(String adapt_question) {
            this.adapt_question = adapt_question;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setBx_period(String bx_period) {
            this.bx_period = bx_period;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_question_id(String product_question_id) {
            this.product_question_id = product_question_id;
        }

        public void setProgram_name(String program_name) {
            this.program_name = program_name;
        }

        public void setRepair_product_id(String repair_product_id) {
            this.repair_product_id = repair_product_id;
        }

        public void setSort_name(String sort_name) {
            this.sort_name = sort_name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Every field is quoted, so a null value prints as 'null' in quotes, e.g. an unset
            // sort_name shows sort_name='null'.
            return "ProgramInfoDTO{" +
                    "id='" + id + '\'' +
                    ", repair_product_id='" + repair_product_id + '\'' +
                    ", program_name='" + program_name + '\'' +
                    ", adapt_question='" + adapt_question + '\'' +
                    ", bx_period='" + bx_period + '\'' +
                    ", price='" + price + '\'' +
                    ", status='" + status + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", creater='" + creater + '\'' +
                    ", product_question_id='" + product_question_id + '\'' +
                    ", detail='" + detail + '\'' +
                    ", product_name='" + product_name + '\'' +
                    ", brand_name='" + brand_name + '\'' +
                    ", sort_name='" + sort_name + '\'' +
                    '}';
        }

        /**
         * Public fields that are also reached through getters and setters; each holds text as
         * given, so price needs parsing before any numeric use.
         */
        public String id;
        public String repair_product_id;
        public String program_name;
        public String adapt_question;
        public String bx_period;
        public String price;
        public String status;
        public String create_time;
        public String creater;
        public String product_question_id;
        public String detail;
        public String product_name;
        public String brand_name;
        public String sort_name;
    }
}
