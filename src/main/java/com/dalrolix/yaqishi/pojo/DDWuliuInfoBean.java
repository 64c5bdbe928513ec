/*
 * Models one order as plain public text fields, with lists of order items and shipped packs; each
 * pack carries its own log entries and sent items. Nothing here parses, checks or computes. Every
 * getter and setter reads or writes the public field of the same name, so code may use either path
 * and sees the same value. Money, counts, times and statuses are all kept as text, so any
 * arithmetic or comparison must parse them first. Only the pack and log types can be flattened
 * into an Android Parcel, and for each of them the write order in writeToParcel must match the
 * read order in the Parcel constructor, field for field.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//物流动态
public class DDWuliuInfoBean {
    /**
     * Order-level fields, all text and all null until assigned. The amounts are separate values
     * held side by side. Nothing in this class ties them together or recomputes one from another,
     * so changing order_amount leaves settle_amount, discount_amount and the rest as they were.
     */
    public String id, order_code, store_name,//商家名称
            product_amount,//	商品总价
            order_status,
            order_amount,//	实际订单应付总金额(交易后为实付)
            settle_amount,//	订单结算金额
            discount_rate,//	折扣率(平台配置的订单折扣比例)
            product_settle_amount,//	商品结算总金额
            app_discount_amount,//	平台优惠总金额
            theory_delivery_amount, //	意向物流总金额
            split_status,
            discount_amount,
            original_amount,//订单原价(优惠计算前)
            need_invoice,
            order_source,
            cod_service_amount,
            last_update_time,
            msg_time,
            manual_set_payed_time,
            remain_pay_time,
            voucher_money,
            pay_success_time,
            receive_addr_id,
            need_product_cert,
            credit_money,
            cust_id, delivery_name;
    /**
     * More order fields on the same footing. itemnum is a count held as a string, so reading it as
     * a number needs parsing, and the caller must handle a null or empty value.
     */
    public String need_cert, order_type,
            delivery_amount, credit_amount, creater, itemnum, receive_addr, receive_name, receive_phone;
    /**
     * These three are text like every other amount, and the class never adds them to
     * online_pay_money or order_amount.
     */
    public String balance, fr_money, kcard_money;//余额，防骗宝，消费券
    /**
     * payType is spelled in camel case, while the pack's matching field is pay_type. The accessors
     * keep each spelling as it stands (getPayType here, getPay_type on a pack), so a name-based
     * mapping must use the exact key for each.
     */
    public String payType,
            online_pay_money,//	最终支付金额
            pay_name, pay_status, pay_id,//支付方式
            delivery_id, submit_time,
            manual_set_payed, first_audit_status, first_auditor, first_audit_time, second_audit_status, second_auditor, second_audit_time,
            is_split_pack,
            stock_area_id,
            settle_acount_id,
            status,
            seller_id,
            contain_delivery_fee;
    /**
     * Packs of this order. This is null until set, and setPacks stores the list it is given
     * without copying it, so later changes the caller makes to that list show up here.
     */
    public List<PacksDTO> packs;
    /**
     * Line items of the order, also stored by reference. This code does not link an item's fields
     * to any pack's sendItems.
     */
    public List<OrderitemDTO> orderitem;

    /**
     * One ordered product line. It has public fields and no accessors, so callers read and write
     * the fields directly.
     */
    public static class OrderitemDTO {
        public String id, product_id, order_id, product_num, settle_subtotal, average_price,
                product_name, sale_price, discount_amount, small_pic, page_url, suite_id, discuss_status, mobile_url, is_gift;
        /**
         * out_stock is the only non-string field in this type. As a primitive boolean it is false
         * when never assigned, whereas the string fields start as null.
         */
        public boolean out_stock;
        /**
         * Stock counts and prices are text as well, so available_stock and lock_stock must be
         * parsed before any numeric comparison, for example against product_num.
         */
        public String available_stock, lock_stock, refund_average_price, sale_id, free_delivery, plan_send_time, serviceCount, settle_price;
    }

    /**
     * One shipment of the order. It implements Parcelable so that a pack and its logs can be
     * written into an Android Parcel and rebuilt from it. Its only constructor takes a Parcel, so
     * the type has no no-argument constructor.
     */
    public static class PacksDTO implements Parcelable {
        /**
         * All pack fields are text, and writeToParcel and the Parcel constructor each handle them
         * in this declaration order. order_code, settle_amount and the receiver fields repeat
         * names from the outer order, but they are separate values and are not kept in step with
         * it.
         */
        public String id, delivery_no, delivery_com_id, send_time, creater, mark,
                status,
                delivery_status,
                delivery_update_time, delivery_money, seller_id, create_time, send_man, subscribe_status, service_fee, real_weight, tpl_id,
                should_receive_amount, settle_amount,
                receive_addr, receive_name, receive_phone, order_code, pay_type, record_code, cust_id, delivery_count,
                message_status, stock_area_id, companyname;
        /**
         * Declared as ArrayList to match setLogs and the list the Parcel constructor fills. It is
         * the only list field that goes into the parcel.
         */
        public ArrayList<LogsDTO> logs;
        /**
         * Items sent in this pack. writeToParcel does not write this list and the Parcel
         * constructor does not read it, so a pack rebuilt from a Parcel has sendItems null even if
         * the written pack had items.
         */
        public ArrayList<SendItemsDTO> sendItems;

        /**
         * Getters and setters in this class read and write the public fields directly, with no
         * null handling or conversion.
         */
        public String getStatus() {
            return status;
        }

        public String getDelivery_update_time() {
            return delivery_update_time;
        }

        public String getDelivery_money() {
            return delivery_money;
        }

        public String getStock_area_id() {
            return stock_area_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getDelivery_status() {
            return delivery_status;
        }

        public String getDelivery_count() {
            return delivery_count;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getMessage_status() {
            return message_status;
        }

        public String getRecord_code() {
            return record_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getCreater() {
            return creater;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getDelivery_com_id() {
            return delivery_com_id;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list appear in
         * this pack and in what writeToParcel writes.
         */
        public void setLogs(ArrayList<LogsDTO> logs) {
            this.logs = logs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDelivery_no(String delivery_no) {
            this.delivery_no = delivery_no;
        }

        public void setDelivery_status(String delivery_status) {
            this.delivery_status = delivery_status;
        }

        public void setDelivery_com_id(String delivery_com_id) {
            this.delivery_com_id = delivery_com_id;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getId() {
            return id;
        }

        public String getReal_weight() {
            return real_weight;
        }

        public String getTpl_id() {
            return tpl_id;
        }

        public String getDelivery_no() {
            return delivery_no;
        }

        public String getMark() {
            return mark;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getSend_man() {
            return send_man;
        }

        public String getSend_time() {
            return send_time;
        }

        /**
         * Returns the ArrayList field under the wider List type. The same list object is handed
         * out, so adding to the result changes this pack's logs.
         */
        public List<LogsDTO> getLogs() {
            return logs;
        }

        /**
         * Unlike getLogs, this returns the ArrayList type. It is null for a pack rebuilt from a
         * Parcel, because sendItems does not travel through it.
         */
        public ArrayList<SendItemsDTO> getSendItems() {
            return sendItems;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getShould_receive_amount() {
            return should_receive_amount;
        }

        public String getSettle_amount() {
            return settle_amount;
        }

        public String getReceive_addr() {
            return receive_addr;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public String getSubscribe_status() {
            return subscribe_status;
        }

        public void setSend_man(String send_man) {
            this.send_man = send_man;
        }


        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public void setMark(String mark) {
            this.mark = mark;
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

        public void setDelivery_count(String delivery_count) {
            this.delivery_count = delivery_count;
        }

        public void setDelivery_money(String delivery_money) {
            this.delivery_money = delivery_money;
        }

        public void setDelivery_update_time(String delivery_update_time) {
            this.delivery_update_time = delivery_update_time;
        }

        public void setMessage_status(String message_status) {
            this.message_status = message_status;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setReal_weight(String real_weight) {
            this.real_weight = real_weight;
        }

        public void setReceive_addr(String receive_addr) {
            this.receive_addr = receive_addr;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }

        public void setRecord_code(String record_code) {
            this.record_code = record_code;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        /**
         * Stores the reference. A list set here does not survive sending the pack through a
         * Parcel, because only logs are written.
         */
        public void setSendItems(ArrayList<SendItemsDTO> sendItems) {
            this.sendItems = sendItems;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public void setSettle_amount(String settle_amount) {
            this.settle_amount = settle_amount;
        }

        public void setShould_receive_amount(String should_receive_amount) {
            this.should_receive_amount = should_receive_amount;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStock_area_id(String stock_area_id) {
            this.stock_area_id = stock_area_id;
        }

        public void setSubscribe_status(String subscribe_status) {
            this.subscribe_status = subscribe_status;
        }

        public void setTpl_id(String tpl_id) {
            this.tpl_id = tpl_id;
        }

        /**
         * Returning 0 declares that the flattened form holds no special objects such as file
         * descriptors; it holds only strings and the log list.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 30 string fields and then the log list, and the Parcel constructor reads them
         * back in the same sequence. A Parcel stores no field names, so values are matched only by
         * position. flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.delivery_no);
            dest.writeString(this.delivery_com_id);
            dest.writeString(this.send_time);
            dest.writeString(this.creater);
            dest.writeString(this.mark);
            // Example of the position rule: if a new field were written between mark and status
            // here but not read at the same point in the constructor, the constructor would put
            // that new value into status and the status value into delivery_status, and every
            // later field would shift by one.
            dest.writeString(this.status);
            dest.writeString(this.delivery_status);
            dest.writeString(this.delivery_update_time);
            dest.writeString(this.delivery_money);
            dest.writeString(this.seller_id);
            dest.writeString(this.create_time);
            dest.writeString(this.send_man);
            dest.writeString(this.subscribe_status);
            dest.writeString(this.service_fee);
            dest.writeString(this.real_weight);
            dest.writeString(this.tpl_id);
            dest.writeString(this.should_receive_amount);
            dest.writeString(this.settle_amount);
            dest.writeString(this.receive_addr);
            dest.writeString(this.receive_name);
            dest.writeString(this.receive_phone);
            dest.writeString(this.order_code);
            dest.writeString(this.pay_type);
            dest.writeString(this.record_code);
            dest.writeString(this.cust_id);
            dest.writeString(this.delivery_count);
            dest.writeString(this.message_status);
            dest.writeString(this.stock_area_id);
            dest.writeString(this.companyname);
            // writeList writes the list size and then each LogsDTO together with its class name,
            // which lets readList find LogsDTO.CREATOR. A null list is written as a marker in
            // place of a size.
            dest.writeList(this.logs);

        }

        /**
         * Rebuilds a pack by reading values in exactly the order writeToParcel wrote them. CREATOR
         * calls it, and it is the only constructor.
         */
        public PacksDTO(Parcel in) {
            this.id = in.readString();
            this.delivery_no = in.readString();
            this.delivery_com_id = in.readString();
            this.send_time = in.readString();
            this.creater = in.readString();
            this.mark = in.readString();
            this.status = in.readString();
            this.delivery_status = in.readString();
            this.delivery_update_time = in.readString();
            this.delivery_money = in.readString();
            this.seller_id = in.readString();
            this.create_time = in.readString();
            this.send_man = in.readString();
            this.subscribe_status = in.readString();
            this.service_fee = in.readString();
            this.real_weight = in.readString();
            this.tpl_id = in.readString();
            this.should_receive_amount = in.readString();
            this.settle_amount = in.readString();
            this.receive_addr = in.readString();
            this.receive_name = in.readString();
            this.receive_phone = in.readString();
            this.order_code = in.readString();
            this.pay_type = in.readString();
            this.record_code = in.readString();
            this.cust_id = in.readString();
            this.delivery_count = in.readString();
            this.message_status = in.readString();
            this.stock_area_id = in.readString();
            this.companyname = in.readString();
            // A fresh list is created first because readList adds into the list it is given rather
            // than returning a new one. As a result, logs is non-null after unparceling and is
            // empty when no entries were read.
            this.logs = new ArrayList<>();
            // The class loader of PacksDTO is passed so that the class name written for each
            // LogsDTO can be resolved while reading.
            in.readList(this.logs, getClass().getClassLoader());

        }

        /**
         * The Android Parcelable contract looks up this exact public static field name to rebuild
         * packs. createFromParcel hands the work to the Parcel constructor.
         */
        public static final Creator<PacksDTO> CREATOR = new Creator<PacksDTO>() {
            @Override
            public PacksDTO createFromParcel(Parcel source) {
                return new PacksDTO(source);
            }

            @Override
            public PacksDTO[] newArray(int size) {
                // Returns an array of nulls of the requested size, for callers that read typed
                // arrays of packs.
                return new PacksDTO[size];
            }
        };

        /**
         * One log line of a pack, flattened as six strings. Like PacksDTO, its only constructor
         * takes a Parcel.
         */
        public static class LogsDTO implements Parcelable {
            /**
             * Six text fields, which the parcel methods write and read in this declaration order.
             */
            public String id, send_record_id, create_time, log, delivery_no, loger;

            public String getDelivery_no() {
                return delivery_no;
            }

            public String getId() {
                return id;
            }


            public String getSend_record_id() {
                return send_record_id;
            }

            public String getLog() {
                return log;
            }

            public String getLoger() {
                return loger;
            }

            public void setDelivery_no(String delivery_no) {
                this.delivery_no = delivery_no;
            }

            public void setSend_record_id(String send_record_id) {
                this.send_record_id = send_record_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setLog(String log) {
                this.log = log;
            }

            public void setLoger(String loger) {
                this.loger = loger;
            }

            /**
             * Builds a readable dump of all six fields. A null field prints as the text null
             * inside the quotes, which is how string concatenation renders null.
             */
            @Override
            public String toString() {
                return "LogsDTO{" +
                        "id='" + id + '\'' +
                        ", send_record_id='" + send_record_id + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", log='" + log + '\'' +
                        ", delivery_no='" + delivery_no + '\'' +
                        ", loger='" + loger + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The same position-only rule applies as for the pack: these six writes and the six
             * reads in the constructor below must stay in the same order, or values land in the
             * wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.send_record_id);
                dest.writeString(this.create_time);
                dest.writeString(this.log);
                dest.writeString(this.delivery_no);
                dest.writeString(this.loger);
            }

            /**
             * Called through CREATOR, including when the pack's readList rebuilds each log entry.
             */
            public LogsDTO(Parcel in) {
                this.id = in.readString();
                this.send_record_id = in.readString();
                this.create_time = in.readString();
                this.log = in.readString();
                this.delivery_no = in.readString();
                this.loger = in.readString();
            }

            /**
             * Must stay public, static and named CREATOR, because readList on the pack side looks
             * this field up by that name for each log entry.
             */
            public static final Creator<LogsDTO> CREATOR = new Creator<LogsDTO>() {
                @Override
                public LogsDTO createFromParcel(Parcel source) {
                    return new LogsDTO(source);
                }

                @Override
                public LogsDTO[] newArray(int size) {
                    return new LogsDTO[size];
                }
            };
        }

        /**
         * Plain item record with public text fields only. It is not Parcelable, and the pack's
         * parcel methods do not write its list.
         */
        public static class SendItemsDTO {
            public String id, average_price, send_record_id, product_id, product_num, sale_order_item_id, create_time, creater, product_name, status, pic_url, send_id;
        }
    }

    /**
     * From here down, the order-level getters return the public fields as stored, with no default
     * for null and no parsing of the text amounts.
     */
    public String getManual_set_payed_time() {
        return manual_set_payed_time;
    }

    public String getRemain_pay_time() {
        return remain_pay_time;
    }

    public String getPay_success_time() {
        return pay_success_time;
    }

    public String getVoucher_money() {
        return voucher_money;
    }

    public String getReceive_addr_id() {
        return receive_addr_id;
    }

    public String getNeed_product_cert() {
        return need_product_cert;
    }

    public String getCredit_money() {
        return credit_money;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public String getCod_service_amount() {
        return cod_service_amount;
    }

    public String getApp_discount_amount() {
        return app_discount_amount;
    }

    public String getOrder_source() {
        return order_source;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public String getContain_delivery_fee() {
        return contain_delivery_fee;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getFirst_audit_status() {
        return first_audit_status;
    }

    public String getFirst_auditor() {
        return first_auditor;
    }

    public String getFirst_audit_time() {
        return first_audit_time;
    }

    public String getSecond_audit_status() {
        return second_audit_status;
    }

    public String getSecond_auditor() {
        return second_auditor;
    }

    public String getSecond_audit_time() {
        return second_audit_time;
    }

    public String getIs_split_pack() {
        return is_split_pack;
    }

    public String getStock_area_id() {
        return stock_area_id;
    }

    public String getSettle_acount_id() {
        return settle_acount_id;
    }

    public String getStatus() {
        return status;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getManual_set_payed() {
        return manual_set_payed;
    }

    public String getFr_money() {
        return fr_money;
    }

    public String getBalance() {
        return balance;
    }

    public String getSplit_status() {
        return split_status;
    }

    public String getTheory_delivery_amount() {
        return theory_delivery_amount;
    }

    public String getProduct_settle_amount() {
        return product_settle_amount;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public String getItemnum() {
        return itemnum;
    }

    public String getNeed_cert() {
        return need_cert;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getKcard_money() {
        return kcard_money;
    }

    public String getDelivery_amount() {
        return delivery_amount;
    }

    public String getCredit_amount() {
        return credit_amount;
    }

    public String getSettle_amount() {
        return settle_amount;
    }

    public String getCreater() {
        return creater;
    }

    public String getNeed_invoice() {
        return need_invoice;
    }

    public String getReceive_addr() {
        return receive_addr;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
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

    public String getPayType() {
        return payType;
    }

    public String getOnline_pay_money() {
        return online_pay_money;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public String getId() {
        return id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    /**
     * Returns the stored list itself, or null if packs were never set, so callers that iterate
     * over it need a null check.
     */
    public List<PacksDTO> getPacks() {
        return packs;
    }

    /**
     * Same as getPacks: the stored list or null, never a copy.
     */
    public List<OrderitemDTO> getOrderitem() {
        return orderitem;
    }

    /**
     * From here down, the order-level setters only assign the field. None of them checks its
     * argument, so null or text that is not a number is accepted and kept.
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

    public void setCreater(String creater) {
        this.creater = creater;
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

    public void setFirst_audit_status(String first_audit_status) {
        this.first_audit_status = first_audit_status;
    }

    public void setFirst_audit_time(String first_audit_time) {
        this.first_audit_time = first_audit_time;
    }

    public void setFirst_auditor(String first_auditor) {
        this.first_auditor = first_auditor;
    }

    public void setFr_money(String fr_money) {
        this.fr_money = fr_money;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_split_pack(String is_split_pack) {
        this.is_split_pack = is_split_pack;
    }

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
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

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * Keeps the caller's list object without copying it.
     */
    public void setOrderitem(List<OrderitemDTO> orderitem) {
        this.orderitem = orderitem;
    }

    public void setOriginal_amount(String original_amount) {
        this.original_amount = original_amount;
    }

    /**
     * Keeps the caller's list, so packs added to it later are visible through getPacks.
     */
    public void setPacks(List<PacksDTO> packs) {
        this.packs = packs;
    }

    /**
     * Writes the camel-case payType field. Each pack's pay_type can only be set through that pack.
     */
    public void setPayType(String payType) {
        this.payType = payType;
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

    public void setRemain_pay_time(String remain_pay_time) {
        this.remain_pay_time = remain_pay_time;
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

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public void setTheory_delivery_amount(String theory_delivery_amount) {
        this.theory_delivery_amount = theory_delivery_amount;
    }

    /**
     * Last setter. voucher_money, like the other amounts, is stored exactly as the text given.
     */
    public void setVoucher_money(String voucher_money) {
        this.voucher_money = voucher_money;
    }
}
