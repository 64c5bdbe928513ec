/*
 * Groups the data types of repair orders as static nested classes; the outer WeiXiuBean has no
 * fields or methods of its own. ContentBean is one order: string fields for codes, ids, fee, times
 * and statuses, plus a ProgramInfoDTO, a list of ItemListDTO lines and a list of CommentListDTO
 * entries. AttrsBean holds a list of StatusGroupDTO counters, each with three int totals. Values
 * are stored as given by plain setters or public fields, with no parsing or checks, so fees,
 * prices and times stay strings, and the only numbers are the StatusGroupDTO ints.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class WeiXiuBean {

    /**
     * One order. All fields are private and reached only through getters and setters; nothing is
     * set at construction, so each getter returns null until its setter runs.
     */
    public static class ContentBean {
        private String id;
        private String repair_code;
        private String repair_type;
        private String cust_id;
        private String repair_addr_id;
        private String expected_time;
        private String mark;
        private String program_id;
        /**
         * Held as text, not a number; any arithmetic on it needs the caller to parse it first, and
         * that parse fails on null or non-numeric text.
         */
        private String repair_fee;
        private String status;
        private String create_time;
        private String delivery_id;
        private String delivery_no;
        private String repair_order_status;
        private String pay_status;
        private String net_cust_id;
        /**
         * Nested program details for this order, held apart from program_id; no code here ties the
         * two together, so they can disagree.
         */
        private ProgramInfoDTO programInfo;
        /**
         * Line items of the order; the setter stores the given list reference without copying it.
         */
        private List<ItemListDTO> itemList;

        /**
         * Returns the stored list itself, so a caller that modifies it changes this order's
         * comments.
         */
        public List<CommentListDTO> getCommentList() {
            return commentList;
        }

        private List<CommentListDTO> commentList;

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

        /**
         * Reads detail, which is declared further down with mobile; Java fields are visible across
         * the whole class body whatever their position.
         */
        public String getDetail() {
            return detail;
        }

        public String getExpected_time() {
            return expected_time;
        }

        public String getId() {
            return id;
        }

        public List<ItemListDTO> getItemList() {
            return itemList;
        }

        public String getMark() {
            return mark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNet_cust_id() {
            return net_cust_id;
        }

        public String getPay_status() {
            return pay_status;
        }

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

        /**
         * Text behind getDetail and setDetail; separate from ProgramInfoDTO's own detail field,
         * which has the same name but lives in the nested object.
         */
        private String detail;
        private String mobile;

        /**
         * Each setter overwrites its field and accepts null, with no check of format or value.
         */
        public void setCommentList(List<CommentListDTO> commentList) {
            this.commentList = commentList;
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

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setExpected_time(String expected_time) {
            this.expected_time = expected_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemList(List<ItemListDTO> itemList) {
            this.itemList = itemList;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        /**
         * Program details nested in an order, with fourteen string fields including price and
         * status. It matches WxInfoBean.ProgramInfoDTO field by field but is a separate type, so a
         * value of one cannot be assigned to the other without copying each field.
         */
        public static class ProgramInfoDTO {
            private String id;
            private String repair_product_id;
            private String program_name;
            private String adapt_question;
            private String bx_period;
            /**
             * Price as text, like repair_fee on the order; no relation between the two is computed
             * here.
             */
            private String price;
            private String status;
            private String create_time;
            private String creater;
            private String product_question_id;
            private String detail;
            private String product_name;
            private String brand_name;
            private String sort_name;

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
        }

        /**
         * One comment on an order. The fields are public and also have getters and setters, so
         * direct field writes and setter calls reach the same storage.
         */
        public static class CommentListDTO {
            public String getComment() {
                return comment;
            }

            /**
             * comment_star is a string, not a number; any numeric use needs the caller to parse
             * it.
             */
            public String getComment_star() {
                return comment_star;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCust_id() {
                return cust_id;
            }

            public String getId() {
                return id;
            }

            public String getRepair_order_id() {
                return repair_order_id;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setComment_star(String comment_star) {
                this.comment_star = comment_star;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCust_id(String cust_id) {
                this.cust_id = cust_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRepair_order_id(String repair_order_id) {
                this.repair_order_id = repair_order_id;
            }

            /**
             * repair_order_id here, as in ItemListDTO, is a plain string; nothing here checks that
             * it matches the id of the ContentBean that holds the list.
             */
            public String id;
            public String repair_order_id;
            public String cust_id;
            public String comment;
            public String comment_star;
            public String create_time;
        }

        /**
         * One line item of an order, reached only through its public fields; program_name and
         * price are declared after toString but are fields like the rest.
         */
        public static class ItemListDTO {
            public String id;
            public String repair_order_id;
            public String program_id;
            public String repair_price;
            public String create_time;

            @Override
            public String toString() {
                // Prints all seven fields in quotes, so a null prints as 'null' in quotes and
                // looks the same as the text null, e.g. an unset price gives price='null'.
                return "ItemListDTO{" +
                        "id='" + id + '\'' +
                        ", repair_order_id='" + repair_order_id + '\'' +
                        ", program_id='" + program_id + '\'' +
                        ", repair_price='" + repair_price + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", program_name='" + program_name + '\'' +
                        ", price='" + price + '\'' +
                        '}';
            }

            public String program_name;
            public String price;

        }
    }

    /**
     * Summary attributes: one list of StatusGroupDTO counters. statusGroup is public and also
     * behind a getter and setter.
     */
    public static class AttrsBean {
        public List<StatusGroupDTO> getStatusGroup() {
            return statusGroup;
        }

        public void setStatusGroup(List<StatusGroupDTO> statusGroup) {
            this.statusGroup = statusGroup;
        }

        @Override
        public String toString() {
            // Delegates to the list's own toString, which calls each StatusGroupDTO.toString; a
            // null list prints as statusGroup=null.
            return "AttrsBean{" +
                    "statusGroup=" + statusGroup +
                    '}';
        }

        public List<StatusGroupDTO> statusGroup;

        /**
         * Three int counters named all, unfinish and finish. As primitives they read 0 until set,
         * never null, so an unset counter looks the same as a real zero.
         */
        public static class StatusGroupDTO {
            public int getAll() {
                return all;
            }

            public int getFinish() {
                return finish;
            }

            public int getUnfinish() {
                return unfinish;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public void setFinish(int finish) {
                this.finish = finish;
            }

            public void setUnfinish(int unfinish) {
                this.unfinish = unfinish;
            }

            @Override
            public String toString() {
                // Prints unquoted ints in the order all, unfinish, finish, e.g. all=5, unfinish=2,
                // finish=3 prints StatusGroupDTO{all=5, unfinish=2, finish=3}.
                return "StatusGroupDTO{" +
                        "all=" + all +
                        ", unfinish=" + unfinish +
                        ", finish=" + finish +
                        '}';
            }

            /**
             * No rule ties all to unfinish plus finish; each setter stores its value on its own,
             * so the three can disagree.
             */
            public int all;
            public int unfinish;
            public int finish;
        }
    }
}
