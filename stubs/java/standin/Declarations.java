// Stand-in backend, part of StandInBackend: the paths for declarations, writing daily reports, subordinates, nearby customers.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.StandInBackend.*;

/**
 * Declarations (报单) are kept under "declarations" in the bean's own field names (DeclarationFormBean): freserv4 the
 * state (1 进行中, 2 完成, 3 废弃, 4 重复, 5 预报单), freserv5 the declaration's number, freserv3 the note, freserv7
 * the pictures, foperationManagerCode the salesman who owns it, with their product rows and edit history.
 */
final class Declarations {

    /** What insertNewEsComDeclaration and updateEsComCustomsDeclarationMessage post; stored under the same names. */
    private static final String[] FIELDS = {"fendCustomerCode", "fendCustomerName", "fpredictFinishTime", "ffranchiserCode",
            "ffranchiserName", "fcontact", "fcontactPhone", "freserv3", "freserv7"};
    /** Field, then how an edit of it is told in the declaration's history. */
    private static final String[][] TOLD = {{"fendCustomerName", "终端客户"}, {"ffranchiserName", "经销商"},
            {"fpredictFinishTime", "预计成交时间"}, {"fcontact", "联系人"}, {"fcontactPhone", "联系电话"}, {"freserv3", "备注"}};
    private static final String[] STATES = {"", "进行中", "完成", "废弃", "重复", "预报单"};
    /** How far around the caller's position getAmbitusCustomer looks, in metres. */
    private static final double AROUND = 5000;

    private Declarations() {
    }

    // ------------------------------------------------------------------ declarations

    private static Object insertNewEsComDeclaration(Req r) {
        JsonObject me = me(r);
        if (r.get("fendCustomerName").isEmpty()) {
            throw new Refused("请选择终端客户");
        }
        if (posted(r).size() == 0) {
            throw new Refused("请至少选择一个商品");
        }
        int fid = Integer.parseInt(newId());
        JsonArray rows = new JsonArray();
        for (JsonElement posted : posted(r)) {
            rows.add(row(posted, fid));
        }
        JsonObject d = obj("fid", fid, "freserv5", "BD" + now().substring(0, 10).replace("-", "") + fid,
                "foperationManagerCode", s(me, "userCode"), "foperationManagerName", s(me, "fullName"), "fcreatTime", now(),
                "freserv4", state(r.get("freserv4")), "declarationDetailList", rows, "declarationHistoryList", new JsonArray());
        copy(r, d, FIELDS);
        told(d, s(me, "fullName") + "创建了报单");
        list("declarations").add(d);
        return done(r, "创建成功");
    }

    /**
     * One page of the caller's declarations (userCode empty) or of one of their subordinates', newest first, by state
     * (freserv4) and expected date; discarded ones (state 3) are left out.
     */
    private static Object listEsComMessageAppPage(Req r) {
        String whose = r.get("userCode").isEmpty() ? s(me(r), "userCode") : r.get("userCode");
        if (!whose.equals(s(me(r), "userCode")) && !me(r).getAsJsonArray("subordinates").contains(new JsonPrimitive(whose))) {
            throw new Refused("无权查看该人员的报单");
        }
        List<JsonElement> rows = new ArrayList<JsonElement>();
        JsonArray all = list("declarations");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (s(d, "foperationManagerCode").equals(whose) && !s(d, "freserv4").equals("3")
                    && (r.get("freserv4").isEmpty() || s(d, "freserv4").equals(r.get("freserv4")))
                    && s(d, "fpredictFinishTime").startsWith(r.get("fpredictFinishTime"))
                    && matches(s(d, "fendCustomerName"), r.get("name"))) {
                rows.add(view(d));
            }
        }
        return obj("list", page(rows, r));
    }

    private static Object getEsComCustomsDeclarationDetails(Req r) {
        return view(declaration(r));
    }

    /**
     * Two forms post here: the edit screen's whole declaration (with its product rows in detail), and the list's
     * state change alone (freserv4, e.g. 3 to discard it).
     */
    private static Object updateEsComCustomsDeclarationMessage(Req r) {
        JsonObject me = me(r), d = declaration(r);
        if (!s(d, "foperationManagerCode").equals(s(me, "userCode"))) {
            throw new Refused("只能修改自己的报单");
        }
        int state = r.p.containsKey("freserv4") ? state(r.get("freserv4")) : d.get("freserv4").getAsInt();
        JsonArray rows = d.getAsJsonArray("declarationDetailList").deepCopy();
        List<String> rowChanges = r.p.containsKey("detail") ? editRows(rows, d.get("fid").getAsInt(), posted(r))
                : new ArrayList<String>();
        List<String> changes = new ArrayList<String>();
        if (state != d.get("freserv4").getAsInt()) {
            changes.add("状态由" + STATES[d.get("freserv4").getAsInt()] + "改为" + STATES[state]);
            d.addProperty("freserv4", state);
        }
        for (String[] f : TOLD) {
            if (r.p.containsKey(f[0]) && !s(d, f[0]).equals(r.get(f[0]))) {
                changes.add(f[1] + "由“" + s(d, f[0]) + "”改为“" + r.get(f[0]) + "”");
            }
        }
        copy(r, d, FIELDS);
        d.add("declarationDetailList", rows);
        changes.addAll(rowChanges);
        if (!changes.isEmpty()) {
            told(d, s(me, "fullName") + "修改了报单：" + String.join("；", changes));
        }
        return done(r, "修改成功");
    }

    /**
     * Turns a declaration into a draft order (approveState 1) of its owner's, in the shape Orders keeps under
     * "orders": its end customer, its dealer as distributor (经销, else 直销), its contact as consignee at the
     * customer's address, its product rows at their prices.
     */
    private static Object getCustomerDeclarationByFidChangeOrderForApp(Req r) {
        JsonObject me = me(r), d = declaration(r);
        if (!s(d, "foperationManagerCode").equals(s(me, "userCode"))) {
            throw new Refused("只能转换自己的报单");
        }
        if (s(d, "freserv4").equals("3")) {
            throw new Refused("该报单已废弃");
        }
        if (!s(d, "orderNumber").isEmpty()) {
            throw new Refused("该报单已转为订单" + s(d, "orderNumber"));
        }
        String fid = newId();
        String number = "DD" + now().substring(0, 10).replace("-", "") + fid;
        JsonArray details = new JsonArray();
        double sum = 0;
        for (JsonElement e : d.getAsJsonArray("declarationDetailList")) {
            JsonObject p = find("products", "equipment_no", s(e, "freserv1"));
            int count = Integer.parseInt(s(e, "fcount")), stock = p.get("stock").getAsInt();
            double amount = Double.parseDouble(s(p, "price")) * count;
            sum += amount;
            details.add(obj("equipmentNo", s(p, "equipment_no"), "equipmentName", s(p, "equipment_name"),
                    "equipmentModel", s(p, "equipment_model"), "unit", s(p, "funit_name"), "univalent", s(p, "price"),
                    "amount", count, "discount", 100, "totalAmount", String.format("%.2f", amount),
                    "equipmentUrl", s(p, "equipment_url"), "shipments", 0, "org", stock >= count ? "正常" : "库存不足",
                    "freserv2", "待定", "freserv3", "可用" + stock + s(p, "funit_name")));
        }
        JsonObject customer = find("customers", "fcode", s(d, "fendCustomerCode"));
        JsonObject consignee = obj("consigneeName", s(d, "fcontact"), "phone", s(d, "fcontactPhone"),
                "address", s(customer, "address"), "detailedAddress", s(customer, "freserv1"));
        for (String level : new String[]{"province", "city", "district", "town", "village"}) {
            consignee.addProperty(level, s(customer, level));
        }
        list("orders").add(obj("fid", Integer.parseInt(fid), "orderNumber", number,
                "theme", s(d, "fendCustomerName") + " " + s(details.get(0), "equipmentName"), "createDate", now(),
                "ownerCode", s(me, "userCode"), "ownerName", s(me, "fullName"),
                "customerCode", s(d, "fendCustomerCode"), "customerName", s(d, "fendCustomerName"),
                "distributorCode", s(d, "ffranchiserCode"), "distributor", s(d, "ffranchiserName"),
                "orderType", s(d, "ffranchiserCode").isEmpty() ? "3" : "1", "remarks", s(d, "freserv3"),
                "provinceCode", s(customer, "province"), "provinceName", s(find("regions", "code", s(customer, "province")), "name"),
                "totalAmount", sum, "approveState", "1", "consignee", consignee, "details", details));
        d.addProperty("orderNumber", number);
        told(d, s(me, "fullName") + "将报单转为订单" + number);
        return done(r, "转单成功");
    }

    private static JsonObject declaration(Req r) {
        me(r);
        JsonObject d = find("declarations", "fid", r.get("fid"));
        if (d == null) {
            throw new Refused("报单不存在");
        }
        return d;
    }

    /** The declaration as DeclarationFormBean reads it. */
    private static JsonObject view(JsonObject d) {
        JsonObject out = d.deepCopy();
        JsonArray rows = d.getAsJsonArray("declarationDetailList");
        List<String> names = new ArrayList<String>();
        int count = 0;
        for (JsonElement e : rows) {
            names.add(s(e, "fproductName"));
            count += Integer.parseInt(s(e, "fcount"));
        }
        out.addProperty("getDeclarationDetailCount", rows.size());
        out.addProperty("fproductName", String.join("、", names));
        out.addProperty("fcount", String.valueOf(count));
        return out;
    }

    /** The posted product rows (detail: [{fid, fcount, fequipmentNo, delete}]). */
    private static JsonArray posted(Req r) {
        JsonElement detail = r.get("detail").trim().isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("detail"));
        if (!detail.isJsonArray()) {
            throw new Refused("商品明细格式错误");
        }
        return detail.getAsJsonArray();
    }

    /** A new product row from a posted one. */
    private static JsonObject row(JsonElement posted, int bid) {
        JsonObject p = find("products", "equipment_no", s(posted, "fequipmentNo"));
        int count = count(posted);
        if (p == null) {
            throw new Refused("商品" + s(posted, "fequipmentNo") + "不存在");
        }
        return obj("fid", newId(), "bid", bid, "fproductName", s(p, "equipment_name"), "fproductModel", s(p, "equipment_model"),
                "fcount", String.valueOf(count), "freserv1", s(p, "equipment_no"), "equipmentUrl", s(p, "equipment_url"));
    }

    private static int count(JsonElement posted) {
        try {
            int count = Integer.parseInt(s(posted, "fcount").trim());
            if (count > 0) {
                return count;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused("商品数量有误");
    }

    /**
     * Applies the edit screen's rows: one flagged delete is removed, one naming a stored row (by its fid or its
     * product) takes the posted count, any other is added. Answers what changed, as the history tells it.
     */
    private static List<String> editRows(JsonArray rows, int bid, JsonArray posted) {
        List<String> changes = new ArrayList<String>();
        for (JsonElement e : posted) {
            JsonObject stored = find(rows, "fid", s(e, "fid"));
            if (stored == null) {
                stored = find(rows, "freserv1", s(e, "fequipmentNo"));
            }
            boolean delete = e.getAsJsonObject().has("delete") && e.getAsJsonObject().get("delete").getAsBoolean();
            if (stored != null && delete) {
                rows.remove(stored);
                changes.add("删除" + s(stored, "fproductName") + s(stored, "fproductModel"));
            } else if (stored != null && !s(stored, "fcount").equals(String.valueOf(count(e)))) {
                changes.add(s(stored, "fproductName") + s(stored, "fproductModel") + "数量由" + s(stored, "fcount")
                        + "改为" + count(e));
                stored.addProperty("fcount", String.valueOf(count(e)));
            } else if (stored == null && !delete) {
                JsonObject added = row(e, bid);
                rows.add(added);
                changes.add("新增" + s(added, "fproductName") + s(added, "fproductModel") + "×" + s(added, "fcount"));
            }
        }
        if (rows.size() == 0) {
            throw new Refused("请至少选择一个商品");
        }
        return changes;
    }

    private static int state(String posted) {
        try {
            int state = Integer.parseInt(posted.trim());
            if (state >= 1 && state < STATES.length) {
                return state;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused("报单状态有误");
    }

    private static void told(JsonObject d, String content) {
        d.getAsJsonArray("declarationHistoryList").add(obj("fid", newId(), "fdeclarationId", s(d, "fid"),
                "fcontent", content, "fcreateTime", now(), "fupdateTime", now()));
    }

    // ------------------------------------------------------------------ subordinates

    /** The caller's subordinates by name (fullName), paged by page and pageSize. */
    private static Object selectNewListOperator(Req r) {
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement code : me(r).getAsJsonArray("subordinates")) {
            JsonObject a = find("accounts", "userCode", code.getAsString());
            if (a != null && matches(s(a, "fullName"), r.get("fullName"))) {
                rows.add(obj("full_name", s(a, "fullName"), "user_code", s(a, "userCode"), "head_portrait", s(a, "headPicture")));
            }
        }
        r.p.put("pageNum", r.get("page"));
        return page(rows, r);
    }

    /** The same subordinates, for the declarations tab. */
    private static Object selectNewListOperatorDeclaration(Req r) {
        return selectNewListOperator(r);
    }

    // ------------------------------------------------------------------ daily reports

    /**
     * A report of the caller's on the day fcreateTime names ("yyyy-MM-dd"), of a type (ftype) of
     * getGlobalByFgname?fgvalue=recordType; kept under "dailyReports" as Attendance lists it.
     */
    private static Object appAddEsComDaily(Req r) {
        JsonObject me = me(r);
        if (find(db.getAsJsonObject("globals").getAsJsonArray("recordType"), "fvalue", r.get("ftype")) == null) {
            throw new Refused("请选择报告类型");
        }
        if (r.get("fnote").trim().isEmpty()) {
            throw new Refused("请填写报告内容");
        }
        String day = r.get("fcreateTime").trim().isEmpty() ? now().substring(0, 10) : r.get("fcreateTime").trim();
        list("dailyReports").add(obj("fid", newId(), "fuserCode", s(me, "userCode"), "fuserName", s(me, "fullName"),
                "ftype", r.get("ftype"), "fnote", r.get("fnote"), "fcreateTime", day, "ftime", now()));
        return done(r, "提交成功");
    }

    // ------------------------------------------------------------------ nearby customers

    /**
     * Customers within {@link #AROUND} metres of the caller's position (fxway longitude, fyway latitude), nearest
     * first; their positions are kept under "customerSites" by customer fid.
     */
    private static Object getAmbitusCustomer(Req r) {
        me(r);
        double lng, lat;
        try {
            lng = Double.parseDouble(r.get("fxway").trim());
            lat = Double.parseDouble(r.get("fyway").trim());
        } catch (NumberFormatException e) {
            throw new Refused("未获取到当前位置");
        }
        Map<Double, JsonObject> near = new TreeMap<Double, JsonObject>();
        for (Map.Entry<String, JsonElement> site : db.getAsJsonObject("customerSites").entrySet()) {
            JsonObject c = find("customers", "fid", site.getKey());
            JsonArray at = site.getValue().getAsJsonArray();
            double metres = distance(lat, lng, at.get(1).getAsDouble(), at.get(0).getAsDouble());
            if (c != null && metres <= AROUND) {
                near.put(metres + near.size() * 1e-9, obj("fid", s(c, "fid"), "fname", s(c, "fname"),
                        "customer_code", s(c, "customerCode"), "fxway", at.get(0), "fyway", at.get(1)));
            }
        }
        return new ArrayList<JsonObject>(near.values());
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
