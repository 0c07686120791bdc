// Stand-in backend, part of StandInBackend: the paths for sales orders, instalments, consignees, receipt and logistics.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static standin.StandInBackend.*;

/*
 * The store (seed in Orders.json):
 * db "orders": [{fid (int), orderNumber, theme, createDate ("yyyy-MM-dd HH:mm:ss"), ownerCode, ownerName,
 *   customerCode, customerName, distributorCode, distributor (its name), the ORDER_FIELDS as posted (departmentCode an
 *   office id of listEsComOfficeApp, provinceCode a province's region code), departmentName, provinceName,
 *   totalAmount (number, the rows' sum), approveState ("1" draft, "2" waiting, "3" in approval, "4" rejected,
 *   "5" approved, "6" void, "7" rejected by finance, "8" at finance, "9" finally rejected),
 *   state (of an approved order: "1" to ship, "2" shipped, "3" received, "4" partly shipped), approvalName (the step it is at),
 *   approverCode, approverName and orderDate (who submitted it, when), receiveTime and freserv2 (receipt photo URL),
 *   consignee {consigneeName, phone, address, detailedAddress, province, city, district, town, village},
 *   details [{equipmentNo, equipmentName, equipmentModel, unit, univalent, amount (int), discount (int), totalAmount,
 *   equipmentUrl, shipments (int), org ("正常" or why not), freserv2 (expected on), freserv3 (note)}],
 *   instalmentPlan [{period, amountMoney, state, plannedDate, percentage}], allMessage [{user, position, message,
 *   creatTime}], orderSendList [{orderSend {fsendDate, fsendNum, fsendState (int), fsendName, fsendCode, ftotalPrice,
 *   fexpressType, fexpressName, fexpressNum, forderId, fremarks}, OrderSendDetails [{fequipmentNo, fequipmentName,
 *   fequipmentModel, fequipmentCode, funitName, equipment_url}], traces [{time, context}] (the courier's tracking)}]}]
 * Names are those of the app's beans (OrderBean, ConsigneeBean, OrderEquipmentDetailsBean, OrderInstallmentBean,
 * OrderAllMessageBean, OrderLogisticsInfoBean, LogisticsInfoBean). Parts an order lacks read as empty.
 * db "orderDict": {orderType, payment, detailsPayment, invoiceType} as OrderTypePayBean reads it.
 */
final class Orders {

    /** Posted by appAddOrder and appUpdateOrder and stored under the same names. */
    private static final String[] ORDER_FIELDS = {"orderType", "distributorState", "paymentMethod", "detailsPayment",
            "invoiceType", "departmentCode", "provinceCode", "remarks", "contractUrl", "attachment", "isQualityMoney",
            "qualityMoney", "qualityMoneyFinishTime", "freightAmount", "toTheAmount", "toTime", "isStandardContract", "fsendTime"};
    /** The order's text fields as OrderBean reads them; an order without one answers "". */
    private static final String[] VIEW_FIELDS = {"orderNumber", "theme", "createDate", "ownerCode", "ownerName",
            "customerCode", "customerName", "distributorCode", "distributor", "departmentName", "provinceName", "approveState",
            "approvalName", "approverCode", "approverName", "orderDate", "receiveTime", "freserv2"};
    private static final String[] CONSIGNEE_FIELDS = {"consigneeName", "phone", "detailedAddress", "province", "city",
            "district", "town", "village"};
    private static final String[] NESTED = {"consignee", "details", "instalmentPlan", "allMessage", "orderSendList"};
    /** States in which the owner may still change, submit or discard an order (draft and the rejections). */
    private static final List<String> OPEN = Arrays.asList("1", "4", "7", "9");

    private Orders() {
    }

    // ------------------------------------------------------------------ dictionaries

    private static Object appGetListData(Req r) {
        return db.get("orderDict");
    }

    /** Whom I may make an order's owner besides myself (the app adds me): my subordinates. */
    private static Object appGetListOwner(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement code : me(r).getAsJsonArray("subordinates")) {
            JsonObject a = find("accounts", "userCode", code.getAsString());
            out.add(obj("fullName", s(a, "fullName"), "userCode", s(a, "userCode"), "job", s(a, "job"), "division", s(a, "division")));
        }
        return out;
    }

    /** The departments (科室) are the offices of listEsComOfficeApp. */
    private static Object getDepartmentListForApp(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement o : list("offices")) {
            out.add(obj("departmentCode", s(o, "id"), "departmentName", s(o, "name")));
        }
        return out;
    }

    // ------------------------------------------------------------------ lists and details

    /**
     * My orders (ftype 2: my subordinates'), newest first, in one approval state (the tab's; "2" takes all in approval,
     * "4" all rejections, none all), filtered by the screen's theme, customer, owner, payment, type and creation dates.
     */
    private static Object appGetAllOrder(Req r) {
        JsonObject me = me(r);
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : sorted()) {
            JsonObject o = e.getAsJsonObject();
            String day = s(o, "createDate").length() >= 10 ? s(o, "createDate").substring(0, 10) : s(o, "createDate");
            boolean owner = r.get("ftype").equals("2") ? me.getAsJsonArray("subordinates").contains(o.get("ownerCode"))
                    : s(o, "ownerCode").equals(s(me, "userCode"));
            if (owner && inTab(s(o, "approveState"), r.get("approveState")) && matches(s(o, "theme"), r.get("theme"))
                    && matches(s(o, "customerName"), r.get("customer")) && matches(s(o, "ownerName"), r.get("ownerName"))
                    && (r.get("detailsPayment").isEmpty() || s(o, "detailsPayment").equals(r.get("detailsPayment")))
                    && (r.get("orderType").isEmpty() || s(o, "orderType").equals(r.get("orderType")))
                    && (r.get("startTime").isEmpty() || day.compareTo(r.get("startTime")) >= 0)
                    && (r.get("endTime").isEmpty() || day.compareTo(r.get("endTime")) <= 0)) {
                JsonArray pictures = new JsonArray();
                int units = 0;
                for (JsonElement d : part(o, "details")) {
                    pictures.add(obj("equrl", s(d, "equipmentUrl"), "eqnum", s(d, "amount"), "eqname", s(d, "equipmentName")));
                    units += d.getAsJsonObject().get("amount").getAsInt();
                }
                rows.add(obj("orderUrl", pictures, "amounts", units, "order", flat(o)));
            }
        }
        return obj("listEsComOrder", page(rows, r));
    }

    private static boolean inTab(String state, String tab) {
        return tab.isEmpty() || state.equals(tab) || tab.equals("2") && (state.equals("3") || state.equals("8"))
                || tab.equals("4") && (state.equals("7") || state.equals("9"));
    }

    private static List<JsonElement> sorted() {
        List<JsonElement> all = new ArrayList<JsonElement>();
        for (JsonElement e : list("orders")) {
            all.add(e);
        }
        Collections.sort(all, newestFirst("createDate", "fid"));
        return all;
    }

    /** An order as OrderDetailsBean reads it. */
    private static Object appGetOrderAllById(Req r) {
        JsonObject o = mine(r, "fid");
        int units = 0;
        for (JsonElement d : part(o, "details")) {
            units += d.getAsJsonObject().get("amount").getAsInt();
        }
        JsonArray sends = new JsonArray();
        for (JsonElement e : part(o, "orderSendList")) {
            JsonObject send = e.getAsJsonObject().deepCopy();
            send.remove("traces");
            sends.add(send);
        }
        JsonObject consignee = obj("address", s(o.get("consignee"), "address"));
        for (String f : CONSIGNEE_FIELDS) {
            consignee.addProperty(f, s(o.get("consignee"), f));
        }
        return obj("order", flat(o), "consignee", consignee, "orderDetails", part(o, "details"),
                "instalmentPlan", part(o, "instalmentPlan"), "allMessage", part(o, "allMessage"), "orderSendList", sends,
                "approvalName", s(o, "approvalName"), "amounts", units, "totalAmount", String.format("%.2f", total(o)),
                "invoiceType", s(o, "invoiceType"));
    }

    /** The order's own fields, none missing, without its nested parts. */
    private static JsonObject flat(JsonObject o) {
        JsonObject out = o.deepCopy();
        for (String key : NESTED) {
            out.remove(key);
        }
        for (String f : ORDER_FIELDS) {
            out.addProperty(f, s(o, f));
        }
        for (String f : VIEW_FIELDS) {
            out.addProperty(f, s(o, f));
        }
        out.addProperty("totalAmount", total(o));
        return out;
    }

    private static double total(JsonObject o) {
        return o.has("totalAmount") ? o.get("totalAmount").getAsDouble() : 0;
    }

    private static JsonArray part(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    // ------------------------------------------------------------------ creating and changing

    private static Object appAddOrder(Req r) {
        JsonObject me = me(r);
        String fid = newId();
        JsonObject o = obj("fid", Integer.parseInt(fid), "createDate", now(), "approveState", "1");
        fill(r, o);
        o.addProperty("orderNumber", "DD" + now().substring(0, 10).replace("-", "") + fid);
        o.addProperty("theme", s(o, "customerName") + " " + s(part(o, "details").get(0), "equipmentName"));
        list("orders").add(o);
        r.message = "添加成功";
        return obj("fid", o.get("fid"), "orderType", s(o, "orderType"), "detailsPayment", s(o, "detailsPayment"));
    }

    private static Object appUpdateOrder(Req r) {
        JsonObject o = mine(r, "fid");
        if (!OPEN.contains(s(o, "approveState")) && !s(o, "approveState").equals("2")) {
            throw new Refused("订单审批中，不能修改");
        }
        fill(r, o);
        r.message = "修改成功";
        return obj("fid", o.get("fid"), "orderType", s(o, "orderType"), "detailsPayment", s(o, "detailsPayment"));
    }

    /** What appAddOrder and appUpdateOrder post: codes are looked up for their names, rows read from their Java text. */
    private static void fill(Req r, JsonObject o) {
        JsonObject customer = find("customers", "fcode", r.get("customer"));
        if (customer == null) {
            throw new Refused("请选择客户");
        }
        JsonObject distributor = find("customers", "fcode", r.get("distributor"));
        String type = r.get("orderType");
        if (distributor == null && (type.equals("1") || type.equals("2"))) {
            throw new Refused(type.equals("1") ? "请选择经销商" : "请选择代理商");
        }
        JsonObject owner = find("accounts", "userCode", r.get("owner"));
        if (owner == null) {
            throw new Refused("请选择所有人");
        }
        JsonArray rows = javaList(r.get("orderDetails"));
        if (rows.size() == 0) {
            throw new Refused("请选择设备");
        }
        copy(r, o, ORDER_FIELDS);
        o.addProperty("customerCode", s(customer, "fcode"));
        o.addProperty("customerName", s(customer, "fname"));
        o.addProperty("distributorCode", distributor == null ? "" : s(distributor, "fcode"));
        o.addProperty("distributor", distributor == null ? "" : s(distributor, "fname"));
        o.addProperty("ownerCode", s(owner, "userCode"));
        o.addProperty("ownerName", s(owner, "fullName"));
        o.addProperty("departmentName", s(find("offices", "id", r.get("departmentCode")), "name"));
        o.addProperty("provinceName", s(find("regions", "code", r.get("provinceCode")), "name"));
        // The app sends the address as shown, i.e. followed by the detailed address it also sends on its own.
        String address = r.get("address"), detailed = r.get("detailedAddress");
        JsonObject consignee = obj("address", !detailed.isEmpty() && address.endsWith(detailed)
                ? address.substring(0, address.length() - detailed.length()) : address);
        copy(r, consignee, CONSIGNEE_FIELDS);
        o.add("consignee", consignee);
        JsonArray details = new JsonArray();
        double sum = 0;
        for (JsonElement row : rows) {
            JsonObject p = find("products", "equipment_no", s(row, "equipmentNo"));
            int count = row.getAsJsonObject().get("number").getAsInt();
            int stock = p == null ? 0 : p.get("stock").getAsInt();
            sum += Double.parseDouble(s(row, "dt_goods_sum"));
            details.add(obj("equipmentNo", s(row, "equipmentNo"), "equipmentName", s(row, "equipmentName"),
                    "equipmentModel", s(row, "equipmentModel"), "unit", s(row, "unit"), "univalent", s(row, "uprice"),
                    "amount", count, "discount", row.getAsJsonObject().get("zk").getAsInt(), "totalAmount", s(row, "dt_goods_sum"),
                    "equipmentUrl", s(p, "equipment_url"), "shipments", 0, "org", stock >= count ? "正常" : "库存不足",
                    "freserv2", "待定", "freserv3", "可用" + stock + s(row, "unit")));
        }
        o.add("details", details);
        o.addProperty("totalAmount", sum);
    }

    /**
     * The order details and instalment plans arrive as the Java text of a list ({@code [{name='text', count=2}]}),
     * which Gson's lenient reader takes as it is.
     */
    private static JsonArray javaList(String text) {
        return text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
    }

    /** The order posted under this key, which must be the caller's own or a subordinate's. */
    private static JsonObject mine(Req r, String key) {
        JsonObject me = me(r), o = find("orders", "fid", r.get(key));
        if (o == null) {
            throw new Refused("订单不存在");
        }
        if (!s(o, "ownerCode").equals(s(me, "userCode")) && !me.getAsJsonArray("subordinates").contains(o.get("ownerCode"))) {
            throw new Refused("只能操作自己或下属的订单");
        }
        return o;
    }

    /** Replaces the plan of order oid. */
    private static Object addInstalmentPlanList(Req r) {
        JsonObject o = mine(r, "oid");
        JsonArray plan = new JsonArray();
        for (JsonElement e : javaList(r.get("instalmentPlans"))) {
            plan.add(obj("period", s(e, "period"), "amountMoney", s(e, "amountMoney"), "state", s(e, "state"),
                    "plannedDate", s(e, "plannedDate"), "percentage", s(e, "percentage")));
        }
        o.add("instalmentPlan", plan);
        return done(r, "分期保存成功");
    }

    // ------------------------------------------------------------------ approval, discarding, receipt

    /** Sends a draft or rejected order to approval (which happens outside the app): its owner's manager's first. */
    private static Object outsideApproveOrder(Req r) {
        JsonObject me = me(r), o = mine(r, "fid");
        if (!OPEN.contains(s(o, "approveState"))) {
            throw new Refused("订单已在审批中");
        }
        String manager = "";
        for (JsonElement a : list("accounts")) {
            if (a.getAsJsonObject().getAsJsonArray("subordinates").contains(o.get("ownerCode"))) {
                manager = s(a, "fullName");
            }
        }
        o.addProperty("approveState", "2");
        o.addProperty("approvalName", manager.isEmpty() ? "总经理审批" : manager + "审批");
        o.addProperty("approverCode", s(me, "userCode"));
        o.addProperty("approverName", s(me, "fullName"));
        o.addProperty("orderDate", now());
        if (!o.has("allMessage")) {
            o.add("allMessage", new JsonArray());
        }
        o.getAsJsonArray("allMessage").add(obj("user", s(me, "fullName"), "position", s(me, "job"), "message", "提交审批",
                "creatTime", now()));
        return done(r, "提交成功");
    }

    private static Object appDeleteEsComOrder(Req r) {
        JsonObject o = mine(r, "fid");
        if (!OPEN.contains(s(o, "approveState"))) {
            throw new Refused("只能废弃未提交或被驳回的订单");
        }
        list("orders").remove(o);
        return done(r, "删除成功");
    }

    /** The owner confirms receipt of a shipped order: the time and a photo of the signed receipt. */
    private static Object appUpdateOrderState(Req r) {
        JsonObject o = mine(r, "fid");
        if (!s(o, "approveState").equals("5") || !(s(o, "state").equals("2") || s(o, "state").equals("4"))) {
            throw new Refused("订单尚未发货");
        }
        if (r.get("receiveTime").isEmpty()) {
            throw new Refused("请先填选签收时间");
        }
        o.addProperty("freserv2", firstFile(r));
        o.addProperty("receiveTime", r.get("receiveTime"));
        o.addProperty("state", "3");
        return done(r, "签收成功");
    }

    // ------------------------------------------------------------------ logistics

    /** The courier's tracking of one shipment (type: the courier, orderNumer: its number), latest first. */
    private static Object appGetLogistics(Req r) {
        me(r);
        for (JsonElement o : list("orders")) {
            for (JsonElement send : part(o.getAsJsonObject(), "orderSendList")) {
                JsonElement sent = send.getAsJsonObject().get("orderSend");
                if (s(sent, "fexpressType").equals(r.get("type")) && s(sent, "fexpressNum").equals(r.get("orderNumer"))) {
                    return part(send.getAsJsonObject(), "traces");
                }
            }
        }
        return new JsonArray();
    }

    // ------------------------------------------------------------------ for customer relations

    /**
     * Approved orders of customer code between it and the party of this name (as customer or distributor), or all
     * the customer's approved orders when name is null: {count, units, amount}.
     */
    static double[] deals(String code, String name) {
        double[] sum = new double[3];
        for (JsonElement e : list("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean between = s(o, "customerCode").equals(code) && (name == null || s(o, "distributor").equals(name))
                    || s(o, "distributorCode").equals(code) && (name == null || s(o, "customerName").equals(name));
            if (between && s(o, "approveState").equals("5")) {
                sum[0]++;
                for (JsonElement d : part(o, "details")) {
                    sum[1] += d.getAsJsonObject().get("amount").getAsInt();
                }
                sum[2] += total(o);
            }
        }
        return sum;
    }
}
