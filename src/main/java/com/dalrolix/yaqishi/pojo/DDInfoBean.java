/*
 * Defines two Android Parcelable data holders grouped under an outer class that has no members of
 * its own. DDInfoAtter pairs a mobile string and a status name with a nested OrderDTO record, and
 * DDInfoContent holds nineteen separate string values. Every value is a String, exposed both as a
 * public field and through a getter and setter that read or assign that same field. Each type
 * flattens itself into a Parcel by writing its fields in a fixed order, and rebuilds itself
 * through a Parcel constructor, called by its CREATOR, that reads them back in exactly that order.
 * DDInfoAtter nests the order record by handing it to the Parcel, which calls the record's own
 * writeToParcel and CREATOR.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no state and no methods, so it only groups the two nested classes. Both are static, so
 * they can be created and parcelled without any DDInfoBean instance.
 */
public class DDInfoBean {
    /**
     * The parcel layout is mobile, then statusName, then the nested order object. The constructor
     * and writeToParcel must list these in the same sequence, because a Parcel stores values
     * positionally with no field names. The only constructor takes a Parcel, so Java code that
     * wants a new instance has to supply one.
     */
    public static class DDInfoAtter implements Parcelable {
        /**
         * Neither the field nor its setter checks anything, so any string, including null, is
         * accepted. Null survives the round trip, because Parcel.writeString records a null marker
         * and readString returns null for it.
         */
        public String mobile;
        public String statusName;
        /**
         * May be null. Parcel.writeParcelable writes a null marker in that case, and
         * readParcelable then returns null, so a holder with no order rebuilds with order still
         * null.
         */
        public OrderDTO order;

        /**
         * Reads the three values in the order writeToParcel wrote them. For example, if
         * writeToParcel emitted "m", "s" and then an order, this constructor sets mobile to "m",
         * statusName to "s" and order to the rebuilt object. If either method swapped its first
         * two lines, mobile would come back as "s" and statusName as "m", with no error raised.
         */
        public DDInfoAtter(Parcel in) {
            mobile = in.readString();
            statusName = in.readString();
            // writeParcelable stores the object's class name ahead of its data. The loader passed
            // here lets the Parcel resolve that name back to OrderDTO and find its public static
            // CREATOR, which then rebuilds the object from the strings that follow.
            order = in.readParcelable(OrderDTO.class.getClassLoader());
        }

        /**
         * The getters return the stored reference as is, and the setters overwrite it with no copy
         * or check. Direct field access and these methods always see the same value.
         */
        public String getMobile() {
            return mobile;
        }

        public OrderDTO getOrder() {
            return order;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder(OrderDTO order) {
            this.order = order;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * Returning 0 declares that no file descriptors are among the contents. That holds here,
         * since only strings and an OrderDTO made of strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the contract for the Parcel constructor above. Any field added
         * to the class has to be written and read at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mobile);
            dest.writeString(statusName);
            // Passes the caller's flags on to the nested object. OrderDTO.writeToParcel does not
            // look at them, so they have no effect on what is written.
            dest.writeParcelable(order, flags);
        }

        /**
         * Android finds this field by reflection when it reads the class back, for example in
         * readParcelable or when it unpacks a typed extra. It must therefore stay public, static,
         * final and named exactly CREATOR.
         */
        public static final Creator<DDInfoAtter> CREATOR = new Creator<DDInfoAtter>() {
            @Override
            public DDInfoAtter createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor. The Parcel's read position must be at the
                // start of this object's data, which holds when the framework calls this after
                // reading the class header.
                return new DDInfoAtter(in);
            }

            @Override
            public DDInfoAtter[] newArray(int size) {
                // Returns an array of the requested length filled with nulls. The framework fills
                // the slots itself when it reads a typed array of this class.
                return new DDInfoAtter[size];
            }
        };

        /**
         * A flat record of sixty-two string fields, nested inside DDInfoAtter, so outside code
         * refers to it as DDInfoBean.DDInfoAtter.OrderDTO. Its parcel layout follows the
         * declaration order of the fields below. The constructor reads, and writeToParcel writes,
         * every field once in that same sequence.
         */
        public static class OrderDTO implements Parcelable {
            /**
             * Every field is a String, including those whose names suggest amounts, rates, flags
             * or times. Nothing in this class parses, trims or validates them, so their format is
             * whatever the code that filled the object stored.
             */
            public String id;
            public String order_code;
            public String original_amount;
            public String settle_amount;
            public String product_amount;
            public String discount_amount;
            public String cust_id;
            public String submit_time;
            public String pay_success_time;
            public String need_invoice;
            public String invoice_id;
            public String receive_addr_id;
            public String receive_addr;
            public String delivery_id;
            public String delivery_name;
            public String delivery_amount;
            public String pay_id;
            public String pay_name;
            public String order_status;
            public String credit_amount;
            public String status;
            public String balance;
            public String finish_time;
            public String pay_status;
            public String receive_name;
            public String receive_phone;
            public String credit_money;
            public String online_pay_money;
            public String order_amount;
            public String first_audit_status;
            public String first_audit_time;
            public String first_auditor;
            public String second_audit_status;
            public String second_audit_time;
            public String second_auditor;
            public String order_type;
            public String manual_set_payed;
            public String manual_set_payed_time;
            public String split_status;
            public String seller_id;
            public String is_split_pack;
            public String voucher_money;
            public String order_source;
            public String order_msg;
            public String msg_time;
            public String discount_rate;
            public String need_cert;
            public String last_update_time;
            public String need_product_cert;
            public String kcard_money;
            public String fr_money;
            public String product_settle_amount;
            public String contain_delivery_fee;
            public String theory_delivery_amount;
            public String cod_service_amount;
            public String app_discount_amount;
            public String tg_settle_time;
            public String tg_settle_status;
            public String settle_acount_id;
            public String flash_id;
            public String group_id;
            /**
             * This is the last field in the parcel sequence as well. A new field is easiest to
             * keep consistent by appending it after this one and adding a read at the end of the
             * constructor and a write at the end of writeToParcel.
             */
            public String stock_area_id;

            /**
             * Plain accessors for the public fields, listed alphabetically rather than in
             * declaration or parcel order. Their order has no effect on serialization.
             */
            public String getApp_discount_amount() {
                return app_discount_amount;
            }

            public String getBalance() {
                return balance;
            }

            public String getCod_service_amount() {
                return cod_service_amount;
            }

            public String getContain_delivery_fee() {
                return contain_delivery_fee;
            }

            public String getCredit_amount() {
                return credit_amount;
            }

            public String getCredit_money() {
                return credit_money;
            }

            public String getCust_id() {
                return cust_id;
            }

            public String getDelivery_amount() {
                return delivery_amount;
            }

            public String getDelivery_id() {
                return delivery_id;
            }

            public String getDelivery_name() {
                return delivery_name;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public String getDiscount_rate() {
                return discount_rate;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getFirst_audit_status() {
                return first_audit_status;
            }

            public String getFirst_audit_time() {
                return first_audit_time;
            }

            public String getFirst_auditor() {
                return first_auditor;
            }

            public String getFlash_id() {
                return flash_id;
            }

            public String getFr_money() {
                return fr_money;
            }

            public String getGroup_id() {
                return group_id;
            }

            public String getId() {
                return id;
            }

            public String getInvoice_id() {
                return invoice_id;
            }

            public String getIs_split_pack() {
                return is_split_pack;
            }

            public String getKcard_money() {
                return kcard_money;
            }

            public String getLast_update_time() {
                return last_update_time;
            }

            public String getManual_set_payed() {
                return manual_set_payed;
            }

            public String getManual_set_payed_time() {
                return manual_set_payed_time;
            }

            public String getMsg_time() {
                return msg_time;
            }

            public String getNeed_cert() {
                return need_cert;
            }

            public String getNeed_invoice() {
                return need_invoice;
            }

            public String getNeed_product_cert() {
                return need_product_cert;
            }

            public String getOnline_pay_money() {
                return online_pay_money;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrder_code() {
                return order_code;
            }

            public String getOrder_msg() {
                return order_msg;
            }

            public String getOrder_source() {
                return order_source;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getOriginal_amount() {
                return original_amount;
            }

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPay_success_time() {
                return pay_success_time;
            }

            public String getProduct_amount() {
                return product_amount;
            }

            public String getProduct_settle_amount() {
                return product_settle_amount;
            }

            public String getReceive_addr() {
                return receive_addr;
            }

            public String getReceive_addr_id() {
                return receive_addr_id;
            }

            public String getReceive_name() {
                return receive_name;
            }

            public String getReceive_phone() {
                return receive_phone;
            }

            public String getSecond_audit_status() {
                return second_audit_status;
            }

            public String getSecond_audit_time() {
                return second_audit_time;
            }

            public String getSecond_auditor() {
                return second_auditor;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public String getSettle_acount_id() {
                return settle_acount_id;
            }

            public String getSettle_amount() {
                return settle_amount;
            }

            public String getSplit_status() {
                return split_status;
            }

            public String getStatus() {
                return status;
            }

            public String getStock_area_id() {
                return stock_area_id;
            }

            public String getSubmit_time() {
                return submit_time;
            }

            public String getTg_settle_status() {
                return tg_settle_status;
            }

            public String getTg_settle_time() {
                return tg_settle_time;
            }

            public String getTheory_delivery_amount() {
                return theory_delivery_amount;
            }

            public String getVoucher_money() {
                return voucher_money;
            }

            /**
             * Plain assignments with no validation or change notification. A value set here is
             * what writeToParcel later writes and what toString prints.
             */
            public void setApp_discount_amount(String app_discount_amount) {
                this.app_discount_amount = app_discount_amount;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCod_service_amount(String cod_service_amount) {
                this.cod_service_amount = cod_service_amount;
            }

            public void setContain_delivery_fee(String contain_delivery_fee) {
                this.contain_delivery_fee = contain_delivery_fee;
            }

            public void setCredit_amount(String credit_amount) {
                this.credit_amount = credit_amount;
            }

            public void setCredit_money(String credit_money) {
                this.credit_money = credit_money;
            }

            public void setCust_id(String cust_id) {
                this.cust_id = cust_id;
            }

            public void setDelivery_amount(String delivery_amount) {
                this.delivery_amount = delivery_amount;
            }

            public void setDelivery_id(String delivery_id) {
                this.delivery_id = delivery_id;
            }

            public void setDelivery_name(String delivery_name) {
                this.delivery_name = delivery_name;
            }

            public void setDiscount_amount(String discount_amount) {
                this.discount_amount = discount_amount;
            }

            public void setDiscount_rate(String discount_rate) {
                this.discount_rate = discount_rate;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public void setFirst_audit_status(String first_audit_status) {
                this.first_audit_status = first_audit_status;
            }

            public void setFirst_audit_time(String first_audit_time) {
                this.first_audit_time = first_audit_time;
            }

            public void setFirst_auditor(String first_auditor) {
                this.first_auditor = first_auditor;
            }

            public void setFlash_id(String flash_id) {
                this.flash_id = flash_id;
            }

            public void setFr_money(String fr_money) {
                this.fr_money = fr_money;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInvoice_id(String invoice_id) {
                this.invoice_id = invoice_id;
            }

            public void setIs_split_pack(String is_split_pack) {
                this.is_split_pack = is_split_pack;
            }

            public void setKcard_money(String kcard_money) {
                this.kcard_money = kcard_money;
            }

            public void setLast_update_time(String last_update_time) {
                this.last_update_time = last_update_time;
            }

            public void setManual_set_payed(String manual_set_payed) {
                this.manual_set_payed = manual_set_payed;
            }

            public void setManual_set_payed_time(String manual_set_payed_time) {
                this.manual_set_payed_time = manual_set_payed_time;
            }

            public void setMsg_time(String msg_time) {
                this.msg_time = msg_time;
            }

            public void setNeed_cert(String need_cert) {
                this.need_cert = need_cert;
            }

            public void setNeed_invoice(String need_invoice) {
                this.need_invoice = need_invoice;
            }

            public void setNeed_product_cert(String need_product_cert) {
                this.need_product_cert = need_product_cert;
            }

            public void setOnline_pay_money(String online_pay_money) {
                this.online_pay_money = online_pay_money;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public void setOrder_msg(String order_msg) {
                this.order_msg = order_msg;
            }

            public void setOrder_source(String order_source) {
                this.order_source = order_source;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setOriginal_amount(String original_amount) {
                this.original_amount = original_amount;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setPay_success_time(String pay_success_time) {
                this.pay_success_time = pay_success_time;
            }

            public void setProduct_amount(String product_amount) {
                this.product_amount = product_amount;
            }

            public void setProduct_settle_amount(String product_settle_amount) {
                this.product_settle_amount = product_settle_amount;
            }

            public void setReceive_addr(String receive_addr) {
                this.receive_addr = receive_addr;
            }

            public void setReceive_addr_id(String receive_addr_id) {
                this.receive_addr_id = receive_addr_id;
            }

            public void setReceive_name(String receive_name) {
                this.receive_name = receive_name;
            }

            public void setReceive_phone(String receive_phone) {
                this.receive_phone = receive_phone;
            }

            public void setSecond_audit_status(String second_audit_status) {
                this.second_audit_status = second_audit_status;
            }

            public void setSecond_audit_time(String second_audit_time) {
                this.second_audit_time = second_audit_time;
            }

            public void setSecond_auditor(String second_auditor) {
                this.second_auditor = second_auditor;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public void setSettle_acount_id(String settle_acount_id) {
                this.settle_acount_id = settle_acount_id;
            }

            public void setSettle_amount(String settle_amount) {
                this.settle_amount = settle_amount;
            }

            public void setSplit_status(String split_status) {
                this.split_status = split_status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStock_area_id(String stock_area_id) {
                this.stock_area_id = stock_area_id;
            }

            public void setSubmit_time(String submit_time) {
                this.submit_time = submit_time;
            }

            public void setTg_settle_status(String tg_settle_status) {
                this.tg_settle_status = tg_settle_status;
            }

            public void setTg_settle_time(String tg_settle_time) {
                this.tg_settle_time = tg_settle_time;
            }

            public void setTheory_delivery_amount(String theory_delivery_amount) {
                this.theory_delivery_amount = theory_delivery_amount;
            }

            public void setVoucher_money(String voucher_money) {
                this.voucher_money = voucher_money;
            }

            /**
             * Builds a debug string with every field, in declaration order, each value wrapped in
             * single quotes.
             */
            @Override
            public String toString() {
                // String concatenation turns a null field into the text null, so a null id prints
                // as id='null'. That output cannot be told apart from an id holding the
                // four-letter string "null". The result includes the receive name, phone and
                // address values, so anything that logs this object logs those values too.
                return "OrderDTO{" +
                        "id='" + id + '\'' +
                        ", order_code='" + order_code + '\'' +
                        ", original_amount='" + original_amount + '\'' +
                        ", settle_amount='" + settle_amount + '\'' +
                        ", product_amount='" + product_amount + '\'' +
                        ", discount_amount='" + discount_amount + '\'' +
                        ", cust_id='" + cust_id + '\'' +
                        ", submit_time='" + submit_time + '\'' +
                        ", pay_success_time='" + pay_success_time + '\'' +
                        ", need_invoice='" + need_invoice + '\'' +
                        ", invoice_id='" + invoice_id + '\'' +
                        ", receive_addr_id='" + receive_addr_id + '\'' +
                        ", receive_addr='" + receive_addr + '\'' +
                        ", delivery_id='" + delivery_id + '\'' +
                        ", delivery_name='" + delivery_name + '\'' +
                        ", delivery_amount='" + delivery_amount + '\'' +
                        ", pay_id='" + pay_id + '\'' +
                        ", pay_name='" + pay_name + '\'' +
                        ", order_status='" + order_status + '\'' +
                        ", credit_amount='" + credit_amount + '\'' +
                        ", status='" + status + '\'' +
                        ", balance='" + balance + '\'' +
                        ", finish_time='" + finish_time + '\'' +
                        ", pay_status='" + pay_status + '\'' +
                        ", receive_name='" + receive_name + '\'' +
                        ", receive_phone='" + receive_phone + '\'' +
                        ", credit_money='" + credit_money + '\'' +
                        ", online_pay_money='" + online_pay_money + '\'' +
                        ", order_amount='" + order_amount + '\'' +
                        ", first_audit_status='" + first_audit_status + '\'' +
                        ", first_audit_time='" + first_audit_time + '\'' +
                        ", first_auditor='" + first_auditor + '\'' +
                        ", second_audit_status='" + second_audit_status + '\'' +
                        ", second_audit_time='" + second_audit_time + '\'' +
                        ", second_auditor='" + second_auditor + '\'' +
                        ", order_type='" + order_type + '\'' +
                        ", manual_set_payed='" + manual_set_payed + '\'' +
                        ", manual_set_payed_time='" + manual_set_payed_time + '\'' +
                        ", split_status='" + split_status + '\'' +
                        ", seller_id='" + seller_id + '\'' +
                        ", is_split_pack='" + is_split_pack + '\'' +
                        ", voucher_money='" + voucher_money + '\'' +
                        ", order_source='" + order_source + '\'' +
                        ", order_msg='" + order_msg + '\'' +
                        ", msg_time='" + msg_time + '\'' +
                        ", discount_rate='" + discount_rate + '\'' +
                        ", need_cert='" + need_cert + '\'' +
                        ", last_update_time='" + last_update_time + '\'' +
                        ", need_product_cert='" + need_product_cert + '\'' +
                        ", kcard_money='" + kcard_money + '\'' +
                        ", fr_money='" + fr_money + '\'' +
                        ", product_settle_amount='" + product_settle_amount + '\'' +
                        ", contain_delivery_fee='" + contain_delivery_fee + '\'' +
                        ", theory_delivery_amount='" + theory_delivery_amount + '\'' +
                        ", cod_service_amount='" + cod_service_amount + '\'' +
                        ", app_discount_amount='" + app_discount_amount + '\'' +
                        ", tg_settle_time='" + tg_settle_time + '\'' +
                        ", tg_settle_status='" + tg_settle_status + '\'' +
                        ", settle_acount_id='" + settle_acount_id + '\'' +
                        ", flash_id='" + flash_id + '\'' +
                        ", group_id='" + group_id + '\'' +
                        ", stock_area_id='" + stock_area_id + '\'' +
                        '}';
            }

            /**
             * Reads all sixty-two strings in the order writeToParcel wrote them. One missing or
             * extra read shifts every later field: for example, skipping the order_code read would
             * put original_amount's value into order_code and leave the final field reading past
             * this object's data.
             */
            public OrderDTO(Parcel in) {
                // Matches the first writeString in writeToParcel. Each later read pairs with the
                // write at the same position in that method.
                id = in.readString();
                order_code = in.readString();
                original_amount = in.readString();
                settle_amount = in.readString();
                product_amount = in.readString();
                discount_amount = in.readString();
                cust_id = in.readString();
                submit_time = in.readString();
                pay_success_time = in.readString();
                need_invoice = in.readString();
                invoice_id = in.readString();
                receive_addr_id = in.readString();
                receive_addr = in.readString();
                delivery_id = in.readString();
                delivery_name = in.readString();
                delivery_amount = in.readString();
                pay_id = in.readString();
                pay_name = in.readString();
                order_status = in.readString();
                credit_amount = in.readString();
                status = in.readString();
                balance = in.readString();
                finish_time = in.readString();
                pay_status = in.readString();
                receive_name = in.readString();
                receive_phone = in.readString();
                credit_money = in.readString();
                online_pay_money = in.readString();
                order_amount = in.readString();
                first_audit_status = in.readString();
                first_audit_time = in.readString();
                first_auditor = in.readString();
                second_audit_status = in.readString();
                second_audit_time = in.readString();
                second_auditor = in.readString();
                order_type = in.readString();
                manual_set_payed = in.readString();
                manual_set_payed_time = in.readString();
                split_status = in.readString();
                seller_id = in.readString();
                is_split_pack = in.readString();
                voucher_money = in.readString();
                order_source = in.readString();
                order_msg = in.readString();
                msg_time = in.readString();
                discount_rate = in.readString();
                need_cert = in.readString();
                last_update_time = in.readString();
                need_product_cert = in.readString();
                kcard_money = in.readString();
                fr_money = in.readString();
                product_settle_amount = in.readString();
                contain_delivery_fee = in.readString();
                theory_delivery_amount = in.readString();
                cod_service_amount = in.readString();
                app_discount_amount = in.readString();
                tg_settle_time = in.readString();
                tg_settle_status = in.readString();
                settle_acount_id = in.readString();
                flash_id = in.readString();
                group_id = in.readString();
                // The last read. It leaves the Parcel positioned just after this object's data,
                // where the DDInfoAtter constructor's readParcelable call returns.
                stock_area_id = in.readString();
            }

            /**
             * Used by the DDInfoAtter constructor's readParcelable, and by any other code that
             * reads an OrderDTO from a Parcel. It must keep the exact name CREATOR, and stay
             * public and static, to be found.
             */
            public static final Creator<OrderDTO> CREATOR = new Creator<OrderDTO>() {
                @Override
                public OrderDTO createFromParcel(Parcel in) {
                    // Always builds a new instance through the Parcel constructor and never
                    // returns a shared or cached object.
                    return new OrderDTO(in);
                }

                @Override
                public OrderDTO[] newArray(int size) {
                    // Returns an array of nulls of the requested size, as the Parcelable contract
                    // expects for typed-array reads.
                    return new OrderDTO[size];
                }
            };

            /**
             * 0, because only strings are written and there are no file descriptors to declare.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the sixty-two fields in declaration order and ignores the flags argument. The
             * layout is the same whether this object is written directly or nested through
             * DDInfoAtter.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // First value in the layout. The constructor's first readString pairs with this
                // write.
                dest.writeString(id);
                dest.writeString(order_code);
                dest.writeString(original_amount);
                dest.writeString(settle_amount);
                dest.writeString(product_amount);
                dest.writeString(discount_amount);
                dest.writeString(cust_id);
                dest.writeString(submit_time);
                dest.writeString(pay_success_time);
                dest.writeString(need_invoice);
                dest.writeString(invoice_id);
                dest.writeString(receive_addr_id);
                dest.writeString(receive_addr);
                dest.writeString(delivery_id);
                dest.writeString(delivery_name);
                dest.writeString(delivery_amount);
                dest.writeString(pay_id);
                dest.writeString(pay_name);
                dest.writeString(order_status);
                dest.writeString(credit_amount);
                dest.writeString(status);
                dest.writeString(balance);
                dest.writeString(finish_time);
                dest.writeString(pay_status);
                dest.writeString(receive_name);
                dest.writeString(receive_phone);
                dest.writeString(credit_money);
                dest.writeString(online_pay_money);
                dest.writeString(order_amount);
                dest.writeString(first_audit_status);
                dest.writeString(first_audit_time);
                dest.writeString(first_auditor);
                dest.writeString(second_audit_status);
                dest.writeString(second_audit_time);
                dest.writeString(second_auditor);
                dest.writeString(order_type);
                dest.writeString(manual_set_payed);
                dest.writeString(manual_set_payed_time);
                dest.writeString(split_status);
                dest.writeString(seller_id);
                dest.writeString(is_split_pack);
                dest.writeString(voucher_money);
                dest.writeString(order_source);
                dest.writeString(order_msg);
                dest.writeString(msg_time);
                dest.writeString(discount_rate);
                dest.writeString(need_cert);
                dest.writeString(last_update_time);
                dest.writeString(need_product_cert);
                dest.writeString(kcard_money);
                dest.writeString(fr_money);
                dest.writeString(product_settle_amount);
                dest.writeString(contain_delivery_fee);
                dest.writeString(theory_delivery_amount);
                dest.writeString(cod_service_amount);
                dest.writeString(app_discount_amount);
                dest.writeString(tg_settle_time);
                dest.writeString(tg_settle_status);
                dest.writeString(settle_acount_id);
                dest.writeString(flash_id);
                dest.writeString(group_id);
                // Last value in the layout. Anything appended to the Parcel after this belongs to
                // the next item written by the caller.
                dest.writeString(stock_area_id);
            }
        }
    }

    /**
     * A standalone Parcelable of nineteen string fields. DDInfoAtter neither contains nor
     * references it. Its parcel layout is the declaration order below, and it, too, has only a
     * Parcel constructor.
     */
    public static class DDInfoContent implements Parcelable {
        /**
         * All nineteen values are Strings, including those whose names suggest counts, prices or
         * times. This class never parses or checks them.
         */
        public String id;
        public String order_id;
        public String product_id;
        public String product_name;
        public String product_num;
        public String sale_price;
        public String settle_price;
        public String discount_amount;
        public String discuss_status;
        public String settle_subtotal;
        public String plan_send_time;
        public String lock_stock;
        public String suite_id;
        public String average_price;
        public String is_gift;
        public String refund_average_price;
        public String plus_price;
        public String product_code;
        public String subtotal;

        /**
         * Reads the nineteen strings in the sequence writeToParcel writes them. Reordering either
         * method without the other silently swaps values: swapping the product_id and product_name
         * reads would, for example, put the name into product_id.
         */
        public DDInfoContent(Parcel in) {
            // Pairs with the first writeString in writeToParcel. Every later read pairs with the
            // write at the same position.
            id = in.readString();
            order_id = in.readString();
            product_id = in.readString();
            product_name = in.readString();
            product_num = in.readString();
            sale_price = in.readString();
            settle_price = in.readString();
            discount_amount = in.readString();
            discuss_status = in.readString();
            settle_subtotal = in.readString();
            plan_send_time = in.readString();
            lock_stock = in.readString();
            suite_id = in.readString();
            average_price = in.readString();
            is_gift = in.readString();
            refund_average_price = in.readString();
            plus_price = in.readString();
            product_code = in.readString();
            // The final read, pairing with the final write of subtotal, after which the Parcel's
            // position is past this object.
            subtotal = in.readString();
        }

        /**
         * Looked up by reflection under the exact name CREATOR when a DDInfoContent is read back
         * from a Parcel. Its createFromParcel always builds a fresh instance.
         */
        public static final Creator<DDInfoContent> CREATOR = new Creator<DDInfoContent>() {
            @Override
            public DDInfoContent createFromParcel(Parcel in) {
                return new DDInfoContent(in);
            }

            @Override
            public DDInfoContent[] newArray(int size) {
                // Returns an array of nulls of the requested length, for the framework to fill
                // when it reads a typed array.
                return new DDInfoContent[size];
            }
        };

        /**
         * Plain accessors, listed alphabetically. Their order does not affect the parcel layout.
         */
        public String getAverage_price() {
            return average_price;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getDiscuss_status() {
            return discuss_status;
        }

        public String getId() {
            return id;
        }

        public String getIs_gift() {
            return is_gift;
        }

        public String getLock_stock() {
            return lock_stock;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPlan_send_time() {
            return plan_send_time;
        }

        public String getPlus_price() {
            return plus_price;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getRefund_average_price() {
            return refund_average_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getSettle_price() {
            return settle_price;
        }

        public String getSettle_subtotal() {
            return settle_subtotal;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getSuite_id() {
            return suite_id;
        }

        /**
         * Plain assignments that accept any value, including null, which writeString and
         * readString carry through a round trip unchanged.
         */
        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public void setDiscuss_status(String discuss_status) {
            this.discuss_status = discuss_status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_gift(String is_gift) {
            this.is_gift = is_gift;
        }

        public void setLock_stock(String lock_stock) {
            this.lock_stock = lock_stock;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPlan_send_time(String plan_send_time) {
            this.plan_send_time = plan_send_time;
        }

        public void setPlus_price(String plus_price) {
            this.plus_price = plus_price;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public void setRefund_average_price(String refund_average_price) {
            this.refund_average_price = refund_average_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setSettle_price(String settle_price) {
            this.settle_price = settle_price;
        }

        public void setSettle_subtotal(String settle_subtotal) {
            this.settle_subtotal = settle_subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setSuite_id(String suite_id) {
            this.suite_id = suite_id;
        }

        /**
         * 0, since only strings are written and there are no file descriptors to declare.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Builds a debug string whose prefix is the literal shown rather than the class name. Text
         * searches for this object's output have to use that literal.
         */
        @Override
        public String toString() {
            // Only id, order_id, product_id, product_name, suite_id and product_code are wrapped
            // in single quotes, and the rest are printed bare. For example, with product_name
            // "Tea", product_num "2" and is_gift null, the output contains product_name='Tea',
            // product_num=2 and is_gift=null.
            return "DDwuLiuContent{" +
                    "id='" + id + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", product_name='" + product_name + '\'' +
                    ", product_num=" + product_num +
                    ", sale_price=" + sale_price +
                    ", settle_price=" + settle_price +
                    ", discount_amount=" + discount_amount +
                    ", discuss_status=" + discuss_status +
                    ", settle_subtotal=" + settle_subtotal +
                    ", plan_send_time=" + plan_send_time +
                    ", lock_stock=" + lock_stock +
                    ", suite_id='" + suite_id + '\'' +
                    ", average_price=" + average_price +
                    ", is_gift=" + is_gift +
                    ", refund_average_price=" + refund_average_price +
                    ", plus_price=" + plus_price +
                    ", product_code='" + product_code + '\'' +
                    ", subtotal=" + subtotal +
                    '}';
        }

        /**
         * Writes the nineteen fields in declaration order and ignores flags. This sequence is the
         * contract the Parcel constructor reads against.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // First value in the layout, paired with the constructor's first readString.
            dest.writeString(id);
            dest.writeString(order_id);
            dest.writeString(product_id);
            dest.writeString(product_name);
            dest.writeString(product_num);
            dest.writeString(sale_price);
            dest.writeString(settle_price);
            dest.writeString(discount_amount);
            dest.writeString(discuss_status);
            dest.writeString(settle_subtotal);
            dest.writeString(plan_send_time);
            dest.writeString(lock_stock);
            dest.writeString(suite_id);
            dest.writeString(average_price);
            dest.writeString(is_gift);
            dest.writeString(refund_average_price);
            dest.writeString(plus_price);
            dest.writeString(product_code);
            // Last value written. A new field should be appended after it, with a matching read
            // added at the end of the constructor.
            dest.writeString(subtotal);
        }
    }
}
