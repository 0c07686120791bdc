// Stand-in backend, part of StandInBackend: the paths for work orders of the five types, their processing and completion.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.StandInBackend.*;

/**
 * The store's "workOrders" holds one object per order, under the names the detail bean (WorkOrderInfo) reads:
 * customer_unit_code/_name, contacts, contact_way, remarks, the photos (problem_photo, overhaul_photo, mount_photo,
 * deliver_photo), signPhoto, describes, org, buy_date, fis_insure, user_advice, overhaul_process, deliver_person, the
 * expected completion (repair_date, overhaul_date, mount_date or deliver_date), fcreat_time, full_name (who made it),
 * fname (who handles it), flevel, equipmentList (WorkPro) and partsList (ComParts); besides these: fid (a number),
 * type ("1" repair, "2" overhaul, "3" mount, "4" delivery, "5" XunZheng), fcode (its creator's userCode, who alone
 * handles it), result_final ("02" pending, "01" done, "00" accepted) and result_date (when it reached that state).
 */
final class WorkOrders {

    /** Posted field, then the name the order keeps it under. */
    private static final String[][] FIELDS = {{"contacts", "contacts"}, {"contactWay", "contact_way"},
            {"remarks", "remarks"}, {"problemPhoto", "problem_photo"}, {"overhaulPhoto", "overhaul_photo"},
            {"mountPhoto", "mount_photo"}, {"deliverPhoto", "deliver_photo"}, {"signPhoto", "signPhoto"},
            {"describes", "describes"}, {"org", "org"}, {"buy_date", "buy_date"}, {"fis_insure", "fis_insure"},
            {"userAdvice", "user_advice"}, {"overhaul_process", "overhaul_process"}, {"deliverPerson", "deliver_person"}};
    /** Where each type ("1" to "5") keeps the posted forecast_time; XunZheng posts none. */
    private static final String[] FORECAST = {"repair_date", "overhaul_date", "mount_date", "deliver_date", null};

    private WorkOrders() {
    }

    // ------------------------------------------------------------------ creating

    private static Object appAddRepair(Req r) {
        return add(r, "1");
    }

    private static Object appAddOverHaul(Req r) {
        return add(r, "2");
    }

    private static Object appAddMount(Req r) {
        return add(r, "3");
    }

    private static Object appAddEsComDeliverGoods(Req r) {
        return add(r, "4");
    }

    private static Object appAddXunZheng(Req r) {
        return add(r, "5");
    }

    private static Object add(Req r, String type) {
        JsonObject me = me(r);
        JsonObject order = obj("fid", Integer.parseInt(newId()), "type", type, "fcode", s(me, "userCode"),
                "full_name", s(me, "fullName"), "fname", s(me, "fullName"), "flevel", "", "fcreat_time", now(),
                "result_final", "02", "result_date", now(), "signPhoto", "", "partsList", new JsonArray());
        fill(order, r);
        list("workOrders").add(order);
        return done(r, "提交成功");
    }

    /** Takes what was posted into the order: customer, devices, parts and the plain fields. */
    static void fill(JsonObject order, Req r) {
        JsonObject customer = find("customers", "fcode", r.get("customerUnitCode"));
        if (customer == null) {
            throw new Refused("客户不存在");
        }
        JsonArray devices = devices(r.get("equipmentList"));
        if (devices.size() == 0) {
            throw new Refused("工单没有设备");
        }
        order.addProperty("customer_unit_code", s(customer, "fcode"));
        order.addProperty("customer_unit_name", s(customer, "fname"));
        order.add("equipmentList", devices);
        if (r.p.containsKey("partsList")) {
            order.add("partsList", parts(r.get("partsList")));
        }
        for (String[] f : FIELDS) {
            if (r.p.containsKey(f[0])) {
                order.addProperty(f[1], r.get(f[0]));
            }
        }
        String forecast = FORECAST[Integer.parseInt(s(order, "type")) - 1];
        if (forecast != null && !r.get("forecast_time").isEmpty()) {
            order.addProperty(forecast, r.get("forecast_time"));
        }
    }

    /** Posted devices [{equipment_no, equipment_code: codes joined by commas}] as WorkPro rows, named from the products. */
    static JsonArray devices(String posted) {
        JsonArray out = new JsonArray();
        for (JsonElement e : posted.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(posted).getAsJsonArray()) {
            JsonObject product = find("products", "equipment_no", s(e, "equipment_no"));
            if (product == null) {
                throw new Refused("设备不存在：" + s(e, "equipment_no"));
            }
            JsonArray codes = new JsonArray();
            for (String code : s(e, "equipment_code").split(",")) {
                if (!code.trim().isEmpty()) {
                    codes.add(code.trim());
                }
            }
            out.add(obj("equipmentNo", s(product, "equipment_no"), "equipmentCode", s(e, "equipment_code"),
                    "codeList", codes, "equipmentSize", String.valueOf(codes.size()),
                    "equipmentName", s(product, "equipment_name"), "equipmentModel", s(product, "equipment_model"),
                    "equipmentPhoto", s(product, "equipment_url")));
        }
        return out;
    }

    /** Posted parts [{parts_code, parts_count, ...}] as ComParts rows, named from the parts store. */
    static JsonArray parts(String posted) {
        JsonArray out = new JsonArray();
        for (JsonElement e : posted.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(posted).getAsJsonArray()) {
            JsonObject part = find("parts", "parts_code", s(e, "parts_code"));
            if (part == null) {
                throw new Refused("配件不存在：" + s(e, "parts_code"));
            }
            out.add(obj("parts_code", s(part, "parts_code"), "parts_name", s(part, "parts_name"),
                    "parts_model", s(part, "parts_model"), "parts_photo", s(e, "parts_photo"),
                    "parts_count", e.getAsJsonObject().get("parts_count").getAsInt()));
        }
        return out;
    }

    /** A customer's devices: those on its work orders (of one type, if asked), each with all its codes. */
    private static Object synEsComEquipmentsDevice(Req r) {
        Map<String, Set<String>> codes = new LinkedHashMap<String, Set<String>>();
        for (JsonElement o : list("workOrders")) {
            if (s(o, "customer_unit_code").equals(r.get("customerUnitCode"))
                    && (r.get("type").isEmpty() || s(o, "type").equals(r.get("type")))) {
                for (JsonElement d : o.getAsJsonObject().getAsJsonArray("equipmentList")) {
                    if (!codes.containsKey(s(d, "equipmentNo"))) {
                        codes.put(s(d, "equipmentNo"), new LinkedHashSet<String>());
                    }
                    for (JsonElement code : d.getAsJsonObject().getAsJsonArray("codeList")) {
                        codes.get(s(d, "equipmentNo")).add(code.getAsString());
                    }
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Set<String>> device : codes.entrySet()) {
            JsonObject product = find("products", "equipment_no", device.getKey()).deepCopy();
            product.addProperty("equipment_code", String.join(",", device.getValue()));
            product.add("codeList", GSON.toJsonTree(device.getValue()));
            product.addProperty("number", Math.max(device.getValue().size(), 1));
            rows.add(product);
        }
        return obj("list", rows, "count", rows.size());
    }

    // ------------------------------------------------------------------ listing, details, deleting

    /**
     * The caller's orders of one type, newest first, narrowed by customer name, state (result_final) and the days
     * (yyyy-MM-dd, both ends included) their result_date falls in.
     */
    private static Object screenWork(Req r) {
        String me = s(me(r), "userCode");
        List<JsonElement> rows = new ArrayList<JsonElement>();
        JsonArray all = list("workOrders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            String day = s(o, "result_date").length() < 10 ? "" : s(o, "result_date").substring(0, 10);
            if (s(o, "fcode").equals(me) && (r.get("type").isEmpty() || s(o, "type").equals(r.get("type")))
                    && matches(s(o, "customer_unit_name"), r.get("name"))
                    && (r.get("state").isEmpty() || s(o, "result_final").equals(r.get("state")))
                    && (r.get("startTime").isEmpty() || day.compareTo(r.get("startTime")) >= 0)
                    && (r.get("endTime").isEmpty() || day.compareTo(r.get("endTime")) <= 0)) {
                List<String> names = new ArrayList<String>(), codes = new ArrayList<String>();
                for (JsonElement d : o.getAsJsonArray("equipmentList")) {
                    names.add(s(d, "equipmentName"));
                    codes.add(s(d, "equipmentCode"));
                }
                rows.add(obj("fid", o.get("fid"), "fcode", s(o, "fcode"), "customer_unit_name", s(o, "customer_unit_name"),
                        "equipment_name", String.join(",", names), "equipment_code", String.join(",", codes),
                        "result_final", s(o, "result_final"), "result_date", s(o, "result_date")));
            }
        }
        return page(rows, r);
    }

    /** The order with the asked fid and this type. */
    static JsonObject order(Req r, String type) {
        for (JsonElement o : list("workOrders")) {
            if (s(o, "fid").equals(r.get("fid").trim()) && s(o, "type").equals(type)) {
                return o.getAsJsonObject();
            }
        }
        throw new Refused("工单不存在");
    }

    private static Object getRepairByFid(Req r) {
        return detail(r, "1");
    }

    private static Object getOverhaulByFid(Req r) {
        return detail(r, "2");
    }

    private static Object getMountByFid(Req r) {
        return detail(r, "3");
    }

    private static Object appGetDeliverByFid(Req r) {
        return detail(r, "4");
    }

    private static Object getXunZhengByFid(Req r) {
        return detail(r, "5");
    }

    /** The order as the detail screens show it: its run state (a code in the store) under its name in "WS". */
    private static JsonObject detail(Req r, String type) {
        JsonObject o = order(r, type).deepCopy();
        JsonObject state = find(db.getAsJsonObject("globals").getAsJsonArray("WS"), "fvalue", s(o, "overhaul_process"));
        if (state != null) {
            o.addProperty("overhaul_process", s(state, "fname"));
        }
        return o;
    }

    private static Object deleteWorkByState(Req r) {
        JsonObject o = order(r, r.get("type"));
        if (!s(o, "fcode").equals(s(me(r), "userCode"))) {
            throw new Refused("只能删除自己的工单");
        }
        list("workOrders").remove(o);
        return done(r, "删除成功");
    }

    // ------------------------------------------------------------------ editing and completing

    /** The asked order of this type, if the caller made it: only its creator handles an order. */
    private static JsonObject mine(Req r, String type) {
        JsonObject o = order(r, type);
        if (!s(o, "fcode").equals(s(me(r), "userCode"))) {
            throw new Refused("只能处理自己创建的工单");
        }
        return o;
    }

    private static Object appEditRepair(Req r) {
        return edit(r, "1");
    }

    private static Object appEditOverHaul(Req r) {
        return edit(r, "2");
    }

    private static Object appEditMount(Req r) {
        return edit(r, "3");
    }

    private static Object appEditEsComDeliverGoods(Req r) {
        return edit(r, "4");
    }

    private static Object appEditXunZheng(Req r) {
        return edit(r, "5");
    }

    /** Saves what was posted over the order, as creating does; its state, and its run state if none is posted, stay. */
    private static Object edit(Req r, String type) {
        if (r.get("overhaul_process").isEmpty()) {
            r.p.remove("overhaul_process");
        }
        fill(mine(r, type), r);
        return done(r, "修改成功");
    }

    private static Object appUpdateRepair(Req r) {
        return complete(r, "1");
    }

    private static Object appUpdateOverHaul(Req r) {
        return complete(r, "2");
    }

    private static Object appUpdateMount(Req r) {
        return complete(r, "3");
    }

    private static Object appUpdateEsComDeliverGoods(Req r) {
        return complete(r, "4");
    }

    private static Object appUpdateXunZheng(Req r) {
        return complete(r, "5");
    }

    /**
     * Completes a pending order: it keeps the posted devices, parts, photos, signature and texts (a blank or missing
     * one leaves what the order has) and is done ("01") from now on, its completion date (repairDate or now) being
     * its type's date as well.
     */
    private static Object complete(Req r, String type) {
        JsonObject o = mine(r, type);
        if (!s(o, "result_final").equals("02")) {
            throw new Refused("工单已处理，不能再次完成");
        }
        if (!r.get("equipmentList").trim().isEmpty()) {
            o.add("equipmentList", devices(r.get("equipmentList")));
        }
        if (!r.get("partsList").trim().isEmpty()) {
            o.add("partsList", parts(r.get("partsList")));
        }
        for (String[] f : FIELDS) {
            if (!r.get(f[0]).isEmpty()) {
                o.addProperty(f[1], r.get(f[0]));
            }
        }
        String day = r.get("repairDate").isEmpty() ? now() : r.get("repairDate");
        o.addProperty("result_final", "01");
        o.addProperty("result_date", day);
        if (FORECAST[Integer.parseInt(type) - 1] != null) {
            o.addProperty(FORECAST[Integer.parseInt(type) - 1], day);
        }
        return done(r, "工单已完成");
    }
}
