// Stand-in backend, part of StandInBackend: the paths for visits (movements) and their contacts.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.joda.time.LocalDate;

import static standin.StandInBackend.*;

/**
 * A visit is stored as {fid, owner (userCode), fcode (customer), fdate (yyyy-MM-dd), flocation, user_record, fxway
 * (longitude), fyway (latitude), persons (contact fids)}. One sees one's own visits and one's subordinates'; one
 * changes and deletes only one's own.
 */
final class Visits {

    private Visits() {
    }

    /** The days of a month (yearMonth yyyy-MM), sign "1" on those with visits of userCode. */
    private static Object selectNewEsComActionOne(Req r) {
        String owner = visible(r);
        if (!r.get("yearMonth").matches("\\d{4}-\\d{2}")) {
            throw new Refused("请选择月份");
        }
        LocalDate first = LocalDate.parse(r.get("yearMonth") + "-01");
        JsonArray out = new JsonArray();
        for (LocalDate d = first; d.getMonthOfYear() == first.getMonthOfYear(); d = d.plusDays(1)) {
            String sign = "0";
            for (JsonElement v : list("visits")) {
                if (s(v, "owner").equals(owner) && s(v, "fdate").equals(d.toString())) {
                    sign = "1";
                }
            }
            out.add(obj("date", d.toString(), "sign", sign));
        }
        return out;
    }

    /** The visits of userCode on fdate, as MyMovementListDBean reads them. */
    private static Object selectEsComActionOne(Req r) {
        String owner = visible(r);
        JsonArray rows = new JsonArray();
        for (JsonElement v : list("visits")) {
            if (s(v, "owner").equals(owner) && s(v, "fdate").equals(r.get("fdate"))) {
                rows.add(row(v.getAsJsonObject()));
            }
        }
        return rows;
    }

    private static Object addEsComAction(Req r) {
        JsonObject v = obj("fid", newId(), "owner", s(me(r), "userCode"), "fxway", r.get("fxway"), "fyway", r.get("fyway"));
        write(r, v);
        JsonArray persons = new JsonArray();
        for (String id : r.get("psersonId").split(",")) {
            JsonObject p = find("persons", "fid", id.trim());
            if (p != null) {
                if (!s(p, "fcustomer_code").equals(s(v, "fcode"))) {
                    throw new Refused("联系人不属于该客户");
                }
                persons.add(new JsonPrimitive(s(p, "fid")));
            }
        }
        v.add("persons", persons);
        list("visits").add(v);
        return done(r, "添加成功");
    }

    /** Changes the note, customer, date and place of one's own visit; its position and contacts stay. */
    private static Object updateEsComAction(Req r) {
        JsonObject v = own(r);
        write(r, v);
        return done(r, "修改成功");
    }

    private static Object deleteEsComAction(Req r) {
        list("visits").remove(own(r));
        return done(r, "删除成功");
    }

    /** The posted customer, date, place and note, checked, into the visit. */
    private static void write(Req r, JsonObject v) {
        if (find("customers", "fcode", r.get("fcode")) == null) {
            throw new Refused("请选择客户");
        }
        if (r.get("userRecord").trim().isEmpty()) {
            throw new Refused("请填写行动内容");
        }
        if (!r.get("fdate").matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refused("请选择时间");
        }
        v.addProperty("fcode", r.get("fcode"));
        v.addProperty("fdate", r.get("fdate"));
        v.addProperty("flocation", r.get("flocation"));
        v.addProperty("user_record", r.get("userRecord"));
    }

    /** The posted userCode, when it is the caller's own or a subordinate's. */
    private static String visible(Req r) {
        JsonObject me = me(r);
        String code = r.get("userCode");
        if (!code.equals(s(me, "userCode")) && !me.getAsJsonArray("subordinates").contains(new JsonPrimitive(code))) {
            throw new Refused("无权查看该人员的行动轨迹");
        }
        return code;
    }

    /** The visit fid names, when it is the caller's own. */
    private static JsonObject own(Req r) {
        JsonObject v = find("visits", "fid", r.get("fid"));
        if (v == null) {
            throw new Refused("行动轨迹不存在");
        }
        if (!s(v, "owner").equals(s(me(r), "userCode"))) {
            throw new Refused("只能修改或删除自己的行动轨迹");
        }
        return v;
    }

    private static JsonObject row(JsonObject v) {
        JsonArray persons = new JsonArray();
        for (JsonElement id : v.getAsJsonArray("persons")) {
            JsonObject p = find("persons", "fid", id.getAsString());
            if (p != null) {
                persons.add(obj("fid", s(p, "fid"), "fcontacts", s(p, "fcontacts"), "fcontactWay", s(p, "fcontact_way")));
            }
        }
        return obj("fid", s(v, "fid"), "fcode", s(v, "fcode"), "fname", s(find("customers", "fcode", s(v, "fcode")), "fname"),
                "fdate", s(v, "fdate"), "flocation", s(v, "flocation"), "user_record", s(v, "user_record"),
                "fxway", s(v, "fxway"), "fyway", s(v, "fyway"), "psersonList", persons);
    }
}
