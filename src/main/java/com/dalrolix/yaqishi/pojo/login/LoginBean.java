/*
 * Groups the login data types: LoginRQ carries a mobile number with either a password or a
 * login_yzm value, and LoginRP nests the data read back. Inside LoginRP, AttrsBean bundles a
 * CustInfoBean and a DefultCity, and all three are Parcelable so the result can be passed between
 * Android components. AttrsBean parcels by delegating to the other two through writeParcelable and
 * readParcelable, and each class reads its fields in exactly the order it writes them.
 */
package com.dalrolix.yaqishi.pojo.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginBean {

    /**
     * Holds no fields of its own; the nested types are referenced as LoginBean.LoginRP.AttrsBean
     * and so on.
     */
    public static class LoginRP {

        /**
         * Declares only the Parcel constructor, so new AttrsBean() does not compile and a caller
         * needs a Parcel to construct one directly.
         */
        public static class AttrsBean implements Parcelable{

            /**
             * Public and also exposed through accessors, so writes through either route change the
             * same reference; either may be null, and it then parcels and unparcels as null.
             */
            public CustInfoBean CUST_INFO;
            public DefultCity defaultCity;

            public void setDefaultCity(DefultCity defaultCity) {
                this.defaultCity = defaultCity;
            }

            public DefultCity getDefaultCity() {
                return defaultCity;
            }

            public AttrsBean(Parcel in) {
                // Reads defaultCity before CUST_INFO because writeToParcel writes them in that
                // order; each nested read passes its own class's loader so the Parcel can find
                // that type's CREATOR.
                defaultCity = in.readParcelable(DefultCity.class.getClassLoader());
                CUST_INFO = in.readParcelable(CustInfoBean.class.getClassLoader());
            }

            /**
             * Android finds this field by name to rebuild AttrsBean objects, which in turn rebuild
             * the nested DefultCity and CustInfoBean through their own CREATOR fields.
             */
            public static final Creator<AttrsBean> CREATOR = new Creator<AttrsBean>() {
                @Override
                public AttrsBean createFromParcel(Parcel in) {
                    return new AttrsBean(in);
                }

                @Override
                public AttrsBean[] newArray(int size) {
                    return new AttrsBean[size];
                }
            };

            public CustInfoBean getCUST_INFO() {
                return CUST_INFO;
            }

            public void setCUST_INFO(CustInfoBean CUST_INFO) {
                this.CUST_INFO = CUST_INFO;
            }

            @Override
            public String toString() {
                // Calls toString on both nested objects, so the result includes every customer and
                // city field; defaultCity is wrapped in quotes, CUST_INFO is not.
                return "AttrsBean{" +
                        "defaultCity='" + defaultCity + '\'' +
                        ", CUST_INFO=" + CUST_INFO +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // writeParcelable records the class name before the object's own data, which
                // readParcelable later uses to pick the matching CREATOR; the flags i are passed
                // through unchanged.
                parcel.writeParcelable(defaultCity,i);
                parcel.writeParcelable(CUST_INFO,i);
            }
        }

        /**
         * Nine public string fields with accessors and a no-argument constructor, so an instance
         * can be created empty and filled, or rebuilt from a Parcel in the fixed field order.
         */
        public static class CustInfoBean implements Parcelable{
            public String id;
            public String userName;
            public String nickName;
            public String isTG;
            public String custCompanyId;
            public String isDefault;
            public String partnerLevelId;
            public String partnerLevelType;
            public String create_time;

            public CustInfoBean() {

            }

            /**
             * Reads the nine strings in the order writeToParcel writes them, id first and
             * create_time last; adding a field means adding it at the same position in both
             * places.
             */
            public CustInfoBean(Parcel in) {
                id = in.readString();
                userName = in.readString();
                nickName = in.readString();
                isTG = in.readString();
                custCompanyId = in.readString();
                isDefault = in.readString();
                partnerLevelId = in.readString();
                partnerLevelType = in.readString();
                create_time = in.readString();
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCustCompanyId() {
                return custCompanyId;
            }

            public String getId() {
                return id;
            }

            public String getIsDefault() {
                // Replaces a null isDefault with an empty string and stores it, so this getter
                // never returns null and the field itself stops being null after the first call; a
                // record built without isDefault therefore yields "" here and then parcels as ""
                // rather than null.
                if (isDefault == null){
                    isDefault = "";
                }
                return isDefault;
            }

            public String getIsTG() {
                return isTG;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPartnerLevelId() {
                return partnerLevelId;
            }

            public String getPartnerLevelType() {
                return partnerLevelType;
            }

            public String getUserName() {
                return userName;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCustCompanyId(String custCompanyId) {
                this.custCompanyId = custCompanyId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public void setIsTG(String isTG) {
                this.isTG = isTG;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPartnerLevelId(String partnerLevelId) {
                this.partnerLevelId = partnerLevelId;
            }

            public void setPartnerLevelType(String partnerLevelType) {
                this.partnerLevelType = partnerLevelType;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            @Override
            public String toString() {
                return "CustInfoBean{" +
                        "id='" + id + '\'' +
                        ", userName='" + userName + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", isTG='" + isTG + '\'' +
                        ", custCompanyId='" + custCompanyId + '\'' +
                        ", isDefault='" + isDefault + '\'' +
                        ", partnerLevelId='" + partnerLevelId + '\'' +
                        ", partnerLevelType='" + partnerLevelType + '\'' +
                        ", create_time='" + create_time + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(id);
                parcel.writeString(userName);
                parcel.writeString(nickName);
                parcel.writeString(isTG);
                parcel.writeString(custCompanyId);
                // Writes whatever isDefault holds right now, so it is null unless getIsDefault or
                // setIsDefault has already run.
                parcel.writeString(isDefault);
                parcel.writeString(partnerLevelId);
                parcel.writeString(partnerLevelType);
                parcel.writeString(create_time);
            }
            /**
             * Used by Android directly and by AttrsBean's readParcelable, which reaches it through
             * CustInfoBean's class loader.
             */
            public static final Creator<CustInfoBean> CREATOR = new Creator<CustInfoBean>() {
                @Override
                public CustInfoBean createFromParcel(Parcel in) {
                    return new CustInfoBean(in);
                }

                @Override
                public CustInfoBean[] newArray(int size) {
                    return new CustInfoBean[size];
                }
            };
        }

        public static class contentBean {
        }

        /**
         * Ten public string fields with accessors; name is declared after the methods but, being a
         * field, is still visible to setName and getName above it.
         */
        public static class DefultCity implements Parcelable{
            public String id;
            public String cust_id;
            public String city_code;
            public String status;
            public String create_time;
            public String creater;
            public String province;
            public String latitude;
            public String longitude;

            public String getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public void setCust_id(String cust_id) {
                this.cust_id = cust_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCity_code() {

                return city_code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCreater() {
                return creater;
            }

            public String getCust_id() {
                return cust_id;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getProvince() {
                return province;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Returns null unless setName ran or the object was rebuilt from a Parcel that carried
             * a name.
             */
            public String getName() {
                return name;
            }

            public String name;

            @Override
            public String toString() {
                return "DefultCity{" +
                        "id='" + id + '\'' +
                        ", cust_id='" + cust_id + '\'' +
                        ", city_code='" + city_code + '\'' +
                        ", status='" + status + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", creater='" + creater + '\'' +
                        ", province='" + province + '\'' +
                        ", latitude='" + latitude + '\'' +
                        ", longitude='" + longitude + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Writes id through longitude and then name; the Parcel constructor reads the same
                // ten strings in the same order, so a reorder in one place must be mirrored in the
                // other.
                parcel.writeString(id);
                parcel.writeString(cust_id);
                parcel.writeString(city_code);
                parcel.writeString(status);
                parcel.writeString(create_time);
                parcel.writeString(creater);
                parcel.writeString(province);
                parcel.writeString(latitude);
                parcel.writeString(longitude);
                parcel.writeString(name);
            }
            /**
             * Android looks up this field by name, and readParcelable in AttrsBean reaches it
             * through the class loader passed there.
             */
            public static final Creator<DefultCity> CREATOR = new Creator<DefultCity>() {
                @Override
                public DefultCity createFromParcel(Parcel in) {
                    return new DefultCity(in);
                }

                @Override
                public DefultCity[] newArray(int size) {
                    return new DefultCity[size];
                }
            };

            /**
             * Mirrors writeToParcel field for field, reading name last; a Parcel written in any
             * other order would shift values into the wrong fields.
             */
            public DefultCity(Parcel in) {
                id = in.readString();
                cust_id = in.readString();
                city_code = in.readString();
                status = in.readString();
                create_time = in.readString();
                creater = in.readString();
                province = in.readString();
                latitude = in.readString();
                longitude = in.readString();
                name = in.readString();

            }

            /**
             * Lets a DefultCity be created empty and filled through setters, which AttrsBean does
             * not allow.
             */
            public DefultCity() {
            }

        }
    }

    /**
     * Has no no-argument constructor, so each instance starts from one of the two constructors
     * below; toString prints all three fields in declaration order.
     */
    public static class LoginRQ{
        private String mobile;
        private String net_password;
        private String login_yzm;
        @Override
        public String toString() {
            return "LoginRQ{" +
                    "mobile='" + mobile + '\'' +
                    ", net_password='" + net_password + '\'' +
                    ", login_yzm='" + login_yzm + '\'' +
                    '}';
        }

        /**
         * Password route: sets mobile and net_password and leaves login_yzm null.
         */
        public LoginRQ(String mobile, String net_password) {
            this.mobile = mobile;
            this.net_password = net_password;
        }

        /**
         * login_yzm route: the boolean gives this constructor a signature distinct from the
         * two-string one above, which it would otherwise clash with; it sets mobile and login_yzm
         * and leaves net_password null.
         */
        public LoginRQ(String mobile, String login_yzm, boolean byYzm) {
            this.mobile = mobile;
            this.login_yzm = login_yzm;
        }

        public String getLogin_yzm() {
            return login_yzm;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNet_password() {
            return net_password;
        }

        public void setLogin_yzm(String login_yzm) {
            this.login_yzm = login_yzm;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNet_password(String net_password) {
            this.net_password = net_password;
        }
    }

}
