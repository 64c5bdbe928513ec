/*
 * Groups two data holders under a stateless outer class: EarnAttrsBean, with balance and
 * cancellation values plus a company flag, and EarnContentBean, with per-person strings that can
 * be passed between Android components as a Parcelable. Both expose public fields alongside
 * getters and setters, so either route reads and writes the same value.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class EarnBean {
    /**
     * Declared as an inner (non-static) class, so `new` needs an enclosing EarnBean instance,
     * unlike the static EarnContentBean below.
     */
    public class EarnAttrsBean{
         public  String balance;
         public  String cancelMoney;
         public  String cancelTotal;
         /**
          * Read through isCompany() and written through setCompany(); a fresh instance starts as
          * false.
          */
         public  boolean isCompany;

        public String getBalance() {
            return balance;
        }

        public String getCancelMoney() {
            return cancelMoney;
        }

        public String getCancelTotal() {
            return cancelTotal;
        }

        public boolean isCompany() {
            return isCompany;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCancelMoney(String cancelMoney) {
            this.cancelMoney = cancelMoney;
        }

        public void setCancelTotal(String cancelTotal) {
            this.cancelTotal = cancelTotal;
        }

        public void setCompany(boolean company) {
            isCompany = company;
        }
    }

    /**
     * The only constructor reads from a Parcel and there is no no-argument constructor, so
     * instances come from unparcelling through CREATOR.
     */
    public static class EarnContentBean implements Parcelable {
        public  String cancelMoney;
        public  String id ;

        public String getId() {
            return id;
        }

        public  String mobile;
        public  String real_name;
        public  String username;

        public String getCancelMoney() {
            return cancelMoney;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getUsername() {
            return username;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCancelMoney(String cancelMoney) {
            this.cancelMoney = cancelMoney;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Reads five strings in the same order writeToParcel writes them: cancelMoney, mobile,
         * real_name, id, username. Parcel data is positional, so a new field needs its read and
         * write inserted at matching positions, or every later value shifts into the wrong field.
         */
        public EarnContentBean(Parcel in) {
            cancelMoney = in.readString();
            mobile = in.readString();
            real_name = in.readString();
            this.id = in.readString();
            username = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cancelMoney);
            dest.writeString(mobile);
            dest.writeString(real_name);
            dest.writeString(id);
            dest.writeString(username);
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no special objects such as file descriptors.
            return 0;
        }

        /**
         * Required by the Parcelable contract. The system calls createFromParcel to rebuild each
         * item through the Parcel constructor and newArray to allocate typed arrays.
         */
        public static final Creator<EarnContentBean> CREATOR = new Creator<EarnContentBean>() {
            @Override
            public EarnContentBean createFromParcel(Parcel in) {
                return new EarnContentBean(in);
            }

            @Override
            public EarnContentBean[] newArray(int size) {
                return new EarnContentBean[size];
            }
        };
    }
}
