/*
 * Defines Parcelable holders for a member's details. The outer MemberInfoBean has no fields and
 * parcels as nothing. The static nested MemberInfoBeanContent and MemberInfoBeanAttrs each write
 * their string fields in a fixed order and read them back in the same order through their own
 * CREATOR. Neither nested type refers to the outer one, so each can be parceled and rebuilt alone.
 * Every value, flags such as is_salesman and status included, is held as a string.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberInfoBean implements Parcelable {

    /**
     * Android reads this CREATOR field by name to rebuild the outer bean; the result has no state
     * to restore.
     */
    public static final Creator<MemberInfoBean> CREATOR = new Creator<MemberInfoBean>() {
        @Override
        public MemberInfoBean createFromParcel(Parcel in) {
            return new MemberInfoBean(in);
        }

        @Override
        public MemberInfoBean[] newArray(int size) {
            return new MemberInfoBean[size];
        }
    };

    /**
     * Reads nothing, which keeps it in step with writeToParcel below, which writes nothing. A
     * field added to this class needs a read here and a write there, at the same position.
     */
    public MemberInfoBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Static nested, so its CREATOR can build it without an enclosing MemberInfoBean. Its eighteen
     * public string fields make up its parcel layout.
     */
    public static class MemberInfoBeanContent implements Parcelable {
        public String id;
        public String username;
        public String mobile;
        public String password;
        public String cust_type;
        public String create_time;
        public String status;
        public String open_pay_pwd;
        public String valid_mobile;
        public String nickname;
        public String cust_company_id;
        public String partner_level_id;
        public String partner_level_type;
        public String product_catalogue;
        public String is_salesman;
        public String is_commission;
        public String reg_source;
        public String seller_id;

        /**
         * Looked up by name during unparceling; createFromParcel delegates to the Parcel
         * constructor below.
         */
        public static final Creator<MemberInfoBeanContent> CREATOR = new Creator<MemberInfoBeanContent>() {
            @Override
            public MemberInfoBeanContent createFromParcel(Parcel in) {
                return new MemberInfoBeanContent(in);
            }

            @Override
            public MemberInfoBeanContent[] newArray(int size) {
                return new MemberInfoBeanContent[size];
            }
        };

        public String getCreate_time() {
            return create_time;
        }

        public String getCust_company_id() {
            return cust_company_id;
        }

        public String getCust_type() {
            return cust_type;
        }

        public String getId() {
            return id;
        }

        public String getIs_commission() {
            return is_commission;
        }

        public String getIs_salesman() {
            return is_salesman;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpen_pay_pwd() {
            return open_pay_pwd;
        }

        public String getPartner_level_id() {
            return partner_level_id;
        }

        public String getPartner_level_type() {
            return partner_level_type;
        }

        public String getPassword() {
            return password;
        }

        public String getProduct_catalogue() {
            return product_catalogue;
        }

        public String getReg_source() {
            return reg_source;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getValid_mobile() {
            return valid_mobile;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCust_company_id(String cust_company_id) {
            this.cust_company_id = cust_company_id;
        }

        public void setCust_type(String cust_type) {
            this.cust_type = cust_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_commission(String is_commission) {
            this.is_commission = is_commission;
        }

        public void setIs_salesman(String is_salesman) {
            this.is_salesman = is_salesman;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpen_pay_pwd(String open_pay_pwd) {
            this.open_pay_pwd = open_pay_pwd;
        }

        public void setPartner_level_id(String partner_level_id) {
            this.partner_level_id = partner_level_id;
        }

        public void setPartner_level_type(String partner_level_type) {
            this.partner_level_type = partner_level_type;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setProduct_catalogue(String product_catalogue) {
            this.product_catalogue = product_catalogue;
        }

        public void setReg_source(String reg_source) {
            this.reg_source = reg_source;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setValid_mobile(String valid_mobile) {
            this.valid_mobile = valid_mobile;
        }

        @Override
        public String toString() {
            // Prints all eighteen fields in declaration order, each inside quotes, so an unset
            // field shows as 'null'.
            return "MemberInfoBeanContent{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", password='" + password + '\'' +
                    ", cust_type='" + cust_type + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", status='" + status + '\'' +
                    ", open_pay_pwd='" + open_pay_pwd + '\'' +
                    ", valid_mobile='" + valid_mobile + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", cust_company_id='" + cust_company_id + '\'' +
                    ", partner_level_id='" + partner_level_id + '\'' +
                    ", partner_level_type='" + partner_level_type + '\'' +
                    ", product_catalogue='" + product_catalogue + '\'' +
                    ", is_salesman='" + is_salesman + '\'' +
                    ", is_commission='" + is_commission + '\'' +
                    ", reg_source='" + reg_source + '\'' +
                    ", seller_id='" + seller_id + '\'' +
                    '}';
        }

        /**
         * Reads the eighteen strings in the order writeToParcel writes them, which is also
         * declaration order. Each read simply takes the next string, so one read out of place
         * shifts every later field. For example, with the mobile read removed, password would
         * receive the mobile text and cust_type would receive the password text.
         */
        public MemberInfoBeanContent(Parcel in) {
            id = in.readString();
            username = in.readString();
            mobile = in.readString();
            password = in.readString();
            cust_type = in.readString();
            create_time = in.readString();
            status = in.readString();
            open_pay_pwd = in.readString();
            valid_mobile = in.readString();
            nickname = in.readString();
            cust_company_id = in.readString();
            partner_level_id = in.readString();
            partner_level_type = in.readString();
            product_catalogue = in.readString();
            is_salesman = in.readString();
            is_commission = in.readString();
            reg_source = in.readString();
            seller_id = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero, since only strings are written and no file descriptors are involved.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format and must stay identical to the read order in the
            // Parcel constructor.
            dest.writeString(id);
            dest.writeString(username);
            dest.writeString(mobile);
            dest.writeString(password);
            dest.writeString(cust_type);
            dest.writeString(create_time);
            dest.writeString(status);
            dest.writeString(open_pay_pwd);
            dest.writeString(valid_mobile);
            dest.writeString(nickname);
            dest.writeString(cust_company_id);
            dest.writeString(partner_level_id);
            dest.writeString(partner_level_type);
            dest.writeString(product_catalogue);
            dest.writeString(is_salesman);
            dest.writeString(is_commission);
            dest.writeString(reg_source);
            dest.writeString(seller_id);
        }
    }


    /**
     * Static nested and Parcelable on its own; its two fields are private and are reached only
     * through the getters and setters.
     */
    public static class MemberInfoBeanAttrs implements Parcelable {
        private String level_name;
        private String nick_name;

        public static final Creator<MemberInfoBeanAttrs> CREATOR = new Creator<MemberInfoBeanAttrs>() {
            @Override
            public MemberInfoBeanAttrs createFromParcel(Parcel in) {
                return new MemberInfoBeanAttrs(in);
            }

            @Override
            public MemberInfoBeanAttrs[] newArray(int size) {
                return new MemberInfoBeanAttrs[size];
            }
        };

        public String getLevel_name() {
            return level_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        @Override
        public String toString() {
            return "MemberInfoBeanContent{" +
                    "level_name='" + level_name + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    '}';
        }


        /**
         * Reads level_name and then nick_name, the order writeToParcel uses; swapping the two
         * reads would exchange the values without any error.
         */
        public MemberInfoBeanAttrs(Parcel in) {
            level_name = in.readString();
            nick_name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(level_name);
            dest.writeString(nick_name);
        }
    }
}
