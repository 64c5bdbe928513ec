// Stand-in for the app's backend (test-only stub server): a customer's orders, order detail and delivery, repair orders, negotiated prices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Order endpoints (api.md §2 F custorderlist_pager, G, I). Tables:
 * <ul>
 * <li>orders: {id, order_code, cust_id, salesman_id, submit_time, original_amount, settle_amount,
 * discount_amount, pay_status (1730 unpaid, 1731 part paid, 1732 paid), pay_success_time?,
 * order_status, orderStatusName, tg_settle_status, receive_name, receive_phone, receive_addr,
 * delivery_name, pay_name, items: [{id, product_id, product_num, sale_price, settle_price}],
 * deliveries: [{deliveryNo, deliveryName, recordLogs: [{loger, log, create_time}]}]}; item names
 * and codes come from "products". An order is seen by whoever sees its customer.</li>
 * <li>repairOrders: {id, repair_code, cust_id, repair_order_status (2150 accepted, 2151 repairing,
 * 2152 quoted, 2153 finished), pay_status (1 paid / 0 unpaid), repair_fee, create_time, mark}.</li>
 * <li>negotiations: {id, cust_id, product_id, sale_id, final_price, status (1 valid / 0 invalid),
 * create_time, creater}; a new price for the same product makes the old one invalid.</li>
 * </ul>
 */
final class OrderApi {
    private OrderApi() {}

    static final int REPAIR_FINISHED = 2153;
    private static final String PRICE = "^\\d{1,7}(\\.\\d{1,2})?$";

    static void register(StubServer s) {
        s.route("GET", "query/custorderlist_pager", true, OrderApi::customerOrders);
        s.route("GET", "query/orderview", true, OrderApi::orderDetail);
        s.route("GET", "query/getLogisticsListInfo", true, OrderApi::delivery);
        s.route("GET", "repair/order/list", true, OrderApi::repairOrders);
        s.route("GET", "cust/nego/list", true, OrderApi::negotiations);
        s.route("POST", "cust/nego/save", true, OrderApi::saveNegotiation);
        s.route("POST", "cust/nego/delete", true, OrderApi::deleteNegotiation);
        s.route("GET", "cust/nego/product/list", true, OrderApi::negotiableProducts);
    }

    /** "yyyy-MM-dd", months and days may be unpadded ("2024-3-1"); null when not a date. */
    static Long day(String s) {
        if (s == null || !s.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        f.setLenient(false);
        Date d = f.parse(s, new ParsePosition(0));
        return d == null ? null : d.getTime();
    }

    static double money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The order of param [k], or null: any user may open an order that the app lists to them (a task record lists others'). */
    private static JsonObject order(Req r, String k) {
        return r.store.find("orders", "id", r.p(k));
    }

    // ---- a customer's orders --------------------------------------------------------------------

    /**
     * userId (the customer), startDate..endDate (whole days, inclusive) on submit_time, newest
     * first, paged; attrs {countNum, mobile, countMoney} over all the orders of the range.
     */
    private static Reply customerOrders(Req r) {
        JsonObject c = CustomerApi.visibleCustomer(r, "userId");
        if (c == null) return Reply.fail("客户不存在或无权查看");
        Long start = day(r.p("startDate")), end = day(r.p("endDate"));
        if (start == null || end == null) return Reply.fail("请选择正确的查询日期");
        if (start > end) return Reply.fail("开始日期不能晚于结束日期");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.store.table("orders")) {
            long t = Js.ms(o, "submit_time");
            if (Js.eq(Js.s(c, "id"), Js.s(o, "cust_id")) && t >= start && t < end + SalesApi.DAY) rows.add(o);
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Js.ms(o, "submit_time")).reversed());
        double sum = 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            sum += Js.d(o, "settle_amount", 0);
            JsonElement paid = o.get("pay_success_time");
            out.add(Js.o("id", Js.s(o, "id"), "order_code", Js.s(o, "order_code"), "original_amount", Js.d(o, "original_amount", 0),
                    "settle_amount", Js.d(o, "settle_amount", 0), "cust_id", Js.s(o, "cust_id"), "submit_time", Js.ms(o, "submit_time"),
                    "order_status", Js.i(o, "order_status", 0), "pay_success_time", paid == null || paid.isJsonNull() ? null : Js.ms(o, "pay_success_time"),
                    "orderStatusName", Js.s(o, "orderStatusName"), "creater", CustomerApi.shownName(c),
                    "receive_name", Js.s(o, "receive_name"), "receive_phone", Js.s(o, "receive_phone"), "receive_addr", Js.s(o, "receive_addr")));
        }
        return Reply.paged(out, r.page(), r.pageSize(), Js.o("countNum", rows.size(), "mobile", Js.s(c, "mobile"), "countMoney", money(sum)));
    }

    /** id: content [OrderItem], attrs {mobile, statusName, order: OrderDetail}. */
    private static Reply orderDetail(Req r) {
        JsonObject o = order(r, "id");
        if (o == null) return Reply.fail("订单不存在");
        JsonArray items = new JsonArray();
        double productAmount = 0;
        for (JsonElement e : arr(o, "items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = r.store.find("products", "id", Js.s(i, "product_id"));
            int n = Js.i(i, "product_num", 1);
            double sale = Js.d(i, "sale_price", Js.d(p, "sale_price", 0)), settle = Js.d(i, "settle_price", sale);
            productAmount += sale * n;
            items.add(Js.o("id", Js.s(i, "id"), "order_id", Js.s(o, "id"), "product_id", Js.s(i, "product_id"),
                    "product_name", Js.s(p, "sale_name"), "product_code", Js.s(p, "product_code"), "product_num", n,
                    "sale_price", sale, "settle_price", settle, "lock_stock", n, "average_price", settle, "subtotal", money(settle * n)));
        }
        JsonObject c = r.store.customer(Js.s(o, "cust_id"));
        JsonObject detail = Js.o("id", Js.s(o, "id"), "order_code", Js.s(o, "order_code"),
                "original_amount", Js.d(o, "original_amount", 0), "settle_amount", Js.d(o, "settle_amount", 0),
                "product_amount", money(productAmount), "discount_amount", Js.d(o, "discount_amount", 0),
                "submit_time", Js.ms(o, "submit_time"), "need_invoice", Js.i(o, "need_invoice", 0),
                "receive_addr_id", Js.s(o, "receive_addr_id"), "receive_name", Js.s(o, "receive_name"),
                "receive_phone", Js.s(o, "receive_phone"), "receive_addr", Js.s(o, "receive_addr"),
                "delivery_id", Js.s(o, "delivery_id"), "delivery_name", Js.s(o, "delivery_name"),
                "pay_id", Js.s(o, "pay_id"), "pay_name", Js.s(o, "pay_name"), "order_status", Js.i(o, "order_status", 0));
        return Reply.ok(items, Js.o("mobile", Js.s(c, "mobile"), "statusName", Js.s(o, "orderStatusName"), "order", detail));
    }

    /** orderId: [DeliveryPack], each with its tracking steps newest first. */
    private static Reply delivery(Req r) {
        JsonObject o = order(r, "orderId");
        if (o == null) return Reply.fail("订单不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(o, "deliveries")) {
            JsonObject d = e.getAsJsonObject();
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement l : arr(d, "recordLogs")) logs.add(l.getAsJsonObject());
            logs.sort(Comparator.comparingLong((JsonObject l) -> Js.ms(l, "create_time")).reversed());
            JsonArray cells = new JsonArray();
            for (JsonObject l : logs)
                cells.add(Js.o("loger", Js.s(l, "loger") != null ? Js.s(l, "loger") : Js.s(d, "deliveryName"),
                        "delivery_no", Js.s(d, "deliveryNo"), "log", Js.s(l, "log"), "create_time", Js.ms(l, "create_time")));
            out.add(Js.o("deliveryNo", Js.s(d, "deliveryNo"), "deliveryName", Js.s(d, "deliveryName"), "recordLogs", cells));
        }
        return Reply.ok(out, null);
    }

    // ---- repair orders ----------------------------------------------------------------------------

    /**
     * Repair orders of the caller's customers. repairOrderStatus: a status code, or its negative
     * for "any other status" (-2153 = not finished); keywords (in the code, remark, customer's
     * mobile or name); payStatus 1 / 0; adTime d newest first (default) / a oldest first. Paged.
     */
    private static Reply repairOrders(Req r) {
        Integer status = r.pi("repairOrderStatus"), pay = r.pi("payStatus");
        if (r.p("repairOrderStatus") != null && status == null) return Reply.fail("维修状态参数错误");
        if (pay != null && pay != 0 && pay != 1) return Reply.fail("支付状态参数错误");
        String key = r.p("keywords"), order = r.p("adTime");
        if (order != null && !order.equals("a") && !order.equals("d")) return Reply.fail("排序参数错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.store.table("repairOrders")) {
            JsonObject c = r.store.customer(Js.s(o, "cust_id"));
            if (!CustomerApi.sees(r.store, r.user, c)) continue;
            int st = Js.i(o, "repair_order_status", 0);
            if (status != null && (status < 0 ? st == -status : st != status)) continue;
            if (pay != null && pay != Js.i(o, "pay_status", 0)) continue;
            if (key != null && !(contains(Js.s(o, "repair_code"), key) || contains(Js.s(o, "mark"), key)
                    || contains(Js.s(c, "mobile"), key) || contains(CustomerApi.shownName(c), key))) continue;
            rows.add(o);
        }
        Comparator<JsonObject> asc = Comparator.comparingLong(o -> Js.ms(o, "create_time"));
        rows.sort("a".equals(order) ? asc : asc.reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows)
            out.add(Js.o("id", Js.s(o, "id"), "repair_code", Js.s(o, "repair_code"), "cust_id", Js.s(o, "cust_id"),
                    "repair_order_status", Js.i(o, "repair_order_status", 0), "pay_status", Js.i(o, "pay_status", 0),
                    "repair_fee", Js.s(o, "repair_fee"), "create_time", Js.ms(o, "create_time"), "mark", Js.s(o, "mark")));
        return Reply.paged(out, r.page(), r.pageSize(), null);
    }

    private static boolean contains(String s, String key) { return s != null && s.contains(key); }

    // ---- negotiated prices ------------------------------------------------------------------------

    /** NegotiateProduct of a products row: id = its sale id, product_id = its id. */
    private static JsonObject productView(JsonObject p) {
        return Js.o("id", Js.s(p, "sale_id"), "product_id", Js.s(p, "id"), "sale_name", Js.s(p, "sale_name"),
                "sale_price", Js.s(p, "sale_price"), "bottom_price", Js.s(p, "bottom_price"), "listPicImg", Js.s(p, "list_pic_url"));
    }

    private static Reply negotiableProducts(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : r.store.table("products")) list.add(productView(p));
        return Reply.ok(new JsonArray(), Js.o("list", list));
    }

    /**
     * cust_id, status 1 valid / 0 invalid (default 1), productName (contains), odTime d / a;
     * content PageResult {total, pageSize, totalPage, rows: [Negotiate]}.
     */
    private static Reply negotiations(Req r) {
        JsonObject c = CustomerApi.visibleCustomer(r, "cust_id");
        if (c == null) return Reply.fail("客户不存在或无权查看");
        Integer status = r.pi("status");
        if (status != null && status != 0 && status != 1) return Reply.fail("有效状态参数错误");
        String name = r.p("productName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : r.store.table("negotiations")) {
            if (!Js.eq(Js.s(c, "id"), Js.s(n, "cust_id")) || Js.i(n, "status", 1) != (status == null ? 1 : status)) continue;
            JsonObject p = r.store.find("products", "id", Js.s(n, "product_id"));
            if (name != null && !contains(Js.s(p, "sale_name"), name)) continue;
            rows.add(Js.o("id", Js.s(n, "id"), "listPicImg", Js.s(p, "list_pic_url"), "sale_name", Js.s(p, "sale_name"),
                    "final_price", Js.s(n, "final_price"), "create_time", Js.ms(n, "create_time")));
        }
        Comparator<JsonObject> asc = Comparator.comparingLong(n -> Js.ms(n, "create_time"));
        rows.sort("a".equals(r.p("odTime")) ? asc : asc.reversed());
        int page = r.page(), size = r.pageSize();
        List<JsonObject> slice = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return Reply.ok(Js.o("total", rows.size(), "pageSize", size, "totalPage", (rows.size() + size - 1) / size,
                "rows", Js.arr(slice)), null);
    }

    /** cust_id, status, product_id, sale_id, final_price: at least the bottom price, two decimals at most. */
    private static Reply saveNegotiation(Req r) {
        JsonObject c = CustomerApi.visibleCustomer(r, "cust_id");
        if (c == null) return Reply.fail("客户不存在或无权操作");
        JsonObject p = r.store.find("products", "id", r.p("product_id"));
        if (p == null || !Js.eq(Js.s(p, "sale_id"), r.p("sale_id"))) return Reply.fail("请选择议价商品");
        String price = r.p("final_price");
        if (price == null) return Reply.fail("请输入议价价格");
        if (!price.matches(PRICE) || new BigDecimal(price).signum() <= 0) return Reply.fail("议价价格格式不正确");
        String bottom = Js.s(p, "bottom_price");
        if (bottom != null && new BigDecimal(price).compareTo(new BigDecimal(bottom)) < 0)
            return Reply.fail("议价价格不能低于底价￥" + bottom);
        Integer status = r.pi("status");
        if (status != null && status != 1) return Reply.fail("有效状态参数错误");
        for (JsonObject n : r.store.table("negotiations"))
            if (Js.eq(Js.s(c, "id"), Js.s(n, "cust_id")) && Js.eq(Js.s(p, "id"), Js.s(n, "product_id"))) n.addProperty("status", 0);
        r.store.table("negotiations").add(Js.o("id", r.store.nextId("n"), "cust_id", Js.s(c, "id"), "product_id", Js.s(p, "id"),
                "sale_id", Js.s(p, "sale_id"), "final_price", new BigDecimal(price).setScale(2, RoundingMode.UNNECESSARY).toPlainString(),
                "status", 1, "create_time", System.currentTimeMillis(), "creater", r.userId()));
        return Reply.ok("保存成功", new JsonObject(), null);
    }

    private static Reply deleteNegotiation(Req r) {
        String id = r.p("id");
        for (Iterator<JsonObject> it = r.store.table("negotiations").iterator(); it.hasNext(); ) {
            JsonObject n = it.next();
            if (!Js.eq(id, Js.s(n, "id"))) continue;
            if (!CustomerApi.sees(r.store, r.user, r.store.customer(Js.s(n, "cust_id")))) break;
            it.remove();
            return Reply.ok("删除成功", new JsonObject(), null);
        }
        return Reply.fail("议价规则不存在或无权删除");
    }
}
