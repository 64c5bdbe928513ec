/*
 * Carries one order or billing record as string fields that can pass between Android components
 * through a Parcel. writeToParcel writes every field of AmountViewRP in a fixed order, and the
 * Parcel constructor reads them back in that same order, so the two lists must stay aligned. Most
 * getters return the stored value unchanged. getPay_status turns a raw status code into a display
 * label, and getPay_succ_money supplies a zero amount when nothing is stored.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Declares no state of its own and only serves as the enclosing scope of AmountViewRP.
 */
public class AmountViewBean {


    /**
     * Declared static so CREATOR, a static field, can construct instances without an enclosing
     * AmountViewBean object.
     */
    public static class AmountViewRP implements Parcelable {
        /**
         * Fields are public and also have getters and setters. Amounts and times are kept as
         * strings, not as numbers or dates.
         */
        public String id;
        //订单订单编号
        public String order_code;
        /**
         * buss_type, buss_code and buss_type_name are stored and parceled as given. Nothing here
         * checks that they agree with each other.
         */
        public String buss_type;
        public String buss_code;
        public String buss_type_name;
        //订单创建时间
        public String create_time;
        /**
         * Stored unformatted. Unlike pay_succ_money, this field and commission have no default, so
         * their getters return null when unset.
         */
        public String bill_money;
        public String commission;
        public String order_type;
        //订单退单编号
        public String refund_order_code;
        public String classType;
        //订单客户电话
        public String cust_mobile;
        //订单客户名称
        public String cust_name;
        //订单时间
        public String order_time;
        //退款时间
        public String order_refund_time;
        //订货差额
        public String diff_money;
        //运费
        public String delivery_money;
        /**
         * first_order_money, reg_money and regard_money are plain pass-through values with no
         * defaulting.
         */
        public String first_order_money;
        public String reg_money;
        public String regard_money;
        //订货利润
        public String profit;
        /**
         * May be null or empty. getPay_succ_money substitutes "0.00" on read, but the field keeps
         * whatever was stored.
         */
        public String pay_succ_money;
        //订单付款状态
        public String pay_status;
        //订单结算时间
        public String settle_time;
        //订单金额
        public String order_money;
        //业务员
        public String salesman;


        public String getBill_money() {
            return bill_money;
        }

        public String getBuss_code() {
            return buss_code;
        }

        public String getBuss_type() {
            return buss_type;
        }

        public String getBuss_type_name() {
            return buss_type_name;
        }

        public String getClassType() {
            return classType;
        }

        public String getCommission() {
            return commission;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCust_mobile() {
            return cust_mobile;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getDelivery_money() {
            return delivery_money;
        }

        public String getDiff_money() {
            return diff_money;
        }

        public String getFirst_order_money() {
            return first_order_money;
        }

        public String getId() {
            return id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_refund_time() {
            return order_refund_time;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getOrder_type() {
            return order_type;
        }

        /**
         * Returns a label rather than the stored code. The codes "1730", "1731" and "1732" each
         * map to their own label, so "1731" gives "部分付款". Null, empty and any other code give an
         * empty string, so a caller who needs the raw code must read the field directly.
         */
        public String getPay_status() {
            if (!TextUtils.isEmpty(pay_status)) {
                // The emptiness check must come first because switching on a null String throws
                // NullPointerException.
                switch (pay_status) {
                    case "1730":
                        return "未付款";
                    case "1731":
                        return "部分付款";
                    case "1732":
                        return "全部付款";
                }
            }
            return "";
        }

        /**
         * For example, null or "" yields "0.00", while "12.5" is returned unchanged with no
         * reformatting to two decimals.
         */
        public String getPay_succ_money() {
            if(!TextUtils.isEmpty(pay_succ_money)){
                return pay_succ_money;
            }
            return "0.00";
        }

        public String getProfit() {
            return profit;
        }

        public String getRefund_order_code() {
            return refund_order_code;
        }


        public String getReg_money() {
            return reg_money;
        }


        public String getRegard_money() {
            return regard_money;
        }

        public String getSalesman() {
            return salesman;
        }

        public String getSettle_time() {
            return settle_time;
        }

        public void setBill_money(String bill_money) {
            this.bill_money = bill_money;
        }

        public void setBuss_code(String buss_code) {
            this.buss_code = buss_code;
        }

        public void setBuss_type(String buss_type) {
            this.buss_type = buss_type;
        }

        public void setBuss_type_name(String buss_type_name) {
            this.buss_type_name = buss_type_name;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCust_mobile(String cust_mobile) {
            this.cust_mobile = cust_mobile;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setDelivery_money(String delivery_money) {
            this.delivery_money = delivery_money;
        }

        public void setDiff_money(String diff_money) {
            this.diff_money = diff_money;
        }

        public void setFirst_order_money(String first_order_money) {
            this.first_order_money = first_order_money;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public void setOrder_refund_time(String order_refund_time) {
            this.order_refund_time = order_refund_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        /**
         * Expects the raw code. Storing a label such as "未付款" here makes getPay_status return an
         * empty string, because the label matches none of the cases.
         */
        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        /**
         * Storing null or "" still lets getPay_succ_money report "0.00", but the Parcel carries
         * the null or empty value.
         */
        public void setPay_succ_money(String pay_succ_money) {
            this.pay_succ_money = pay_succ_money;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setRefund_order_code(String refund_order_code) {
            this.refund_order_code = refund_order_code;
        }

        public void setReg_money(String reg_money) {
            this.reg_money = reg_money;
        }

        public void setRegard_money(String regard_money) {
            this.regard_money = regard_money;
        }

        public void setSalesman(String salesman) {
            this.salesman = salesman;
        }

        public void setSettle_time(String settle_time) {
            this.settle_time = settle_time;
        }

        /**
         * Rebuilds an instance by reading 26 strings in exactly the order writeToParcel writes
         * them. Since every field is a string, reading out of order would not fail; it would
         * silently put values into the wrong fields. As the only declared constructor, it also
         * leaves the class with no no-argument constructor.
         */
        public AmountViewRP(Parcel in){
            this.id = in.readString();
            this.order_code = in.readString();
            this.buss_type = in.readString();
            this.buss_code = in.readString();
            this.buss_type_name = in.readString();
            this.create_time = in.readString();
            this.bill_money = in.readString();
            this.commission = in.readString();
            this.order_type = in.readString();
            this.refund_order_code = in.readString();
            this.classType = in.readString();
            this.cust_mobile = in.readString();
            this.cust_name = in.readString();
            this.order_time = in.readString();
            this.order_refund_time = in.readString();
            this.diff_money = in.readString();
            this.delivery_money = in.readString();
            this.first_order_money = in.readString();
            this.reg_money = in.readString();
            this.regard_money = in.readString();
            this.profit = in.readString();
            this.pay_succ_money = in.readString();
            // The raw code is read back here, so the label mapping in getPay_status still applies
            // after unparceling.
            this.pay_status = in.readString();
            this.settle_time = in.readString();
            this.order_money = in.readString();
            this.salesman = in.readString();
        }

        /**
         * Lets Android recreate instances from a Parcel. newArray only allocates an array of the
         * requested size filled with nulls.
         */
        public static final Creator<AmountViewRP> CREATOR = new Creator<AmountViewRP>() {
            @Override
            public AmountViewRP createFromParcel(Parcel in) {
                return new AmountViewRP(in);
            }

            @Override
            public AmountViewRP[] newArray(int size) {
                return new AmountViewRP[size];
            }
        };

        /**
         * Returns 0 because only strings are written and no file descriptors are involved.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the raw fields, not getter results, so a null pay_succ_money or a raw pay_status
         * code survives the round trip unchanged. Any field added here must also be read at the
         * same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.order_code);
            dest.writeString(this.buss_type);
            dest.writeString(this.buss_code);
            dest.writeString(this.buss_type_name);
            dest.writeString(this.create_time);
            dest.writeString(this.bill_money);
            dest.writeString(this.commission);
            dest.writeString(this.order_type);
            dest.writeString(this.refund_order_code);
            dest.writeString(this.classType);
            dest.writeString(this.cust_mobile);
            dest.writeString(this.cust_name);
            dest.writeString(this.order_time);
            dest.writeString(this.order_refund_time);
            dest.writeString(this.diff_money);
            dest.writeString(this.delivery_money);
            dest.writeString(this.first_order_money);
            dest.writeString(this.reg_money);
            dest.writeString(this.regard_money);
            dest.writeString(this.profit);
            // Writes the field itself, so the "0.00" default from the getter is not stored in the
            // Parcel.
            dest.writeString(this.pay_succ_money);
            dest.writeString(this.pay_status);
            dest.writeString(this.settle_time);
            dest.writeString(this.order_money);
            dest.writeString(this.salesman);
        }
    }
}
