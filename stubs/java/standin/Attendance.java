// Stand-in backend, part of StandInBackend: the paths for sign-in slots and records, daily reports, sales statistics, personnel archives.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInBackend.*;

final class Attendance {

    /** What appAddEsComGover and appUpdateEsComGover post; a personnel file is stored under the same names. */
    private static final String[] FILE_FIELDS = {"personName", "company", "companyPost", "levelId", "hospital", "hospitalPost",
            "hospitalCode", "companyCode", "sex", "age", "phone", "taboo", "hobby", "expertIntroduce", "provinceCode",
            "provinceName", "cityCode", "cityName", "districtCode", "districtName"};

    private Attendance() {
    }

    // ------------------------------------------------------------------ sign-in: slots of the day, records

    /*
     * db "signSlots": [{ftype, siteTime, siteString}] the day's slots, in order.
     * db "checkIns": [{fid, userCode, ftype, fdate "yyyy-MM-dd HH:mm:ss", flocation, fxway (longitude), fyway (latitude)}].
     */

    /** The day's slots; siteIsCheck 1 where I signed in today for that slot. */
    private static Object timeForSite(Req r) {
        String me = s(me(r), "userCode");
        JsonArray out = new JsonArray();
        for (JsonElement slot : list("signSlots")) {
            out.add(obj("siteTime", s(slot, "siteTime"), "siteString", s(slot, "siteString"),
                    "siteIsCheck", signedToday(me, s(slot, "ftype")) ? 1 : 0));
        }
        return out;
    }

    private static boolean signedToday(String userCode, String ftype) {
        String today = now().substring(0, 10);
        for (JsonElement c : list("checkIns")) {
            if (s(c, "userCode").equals(userCode) && s(c, "ftype").equals(ftype) && s(c, "fdate").startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    /** A GET: fxway is the longitude, latitude the latitude, ftype the slot (1 to 3). */
    private static Object addAppCheckSite(Req r) {
        String me = s(me(r), "userCode");
        if (find("signSlots", "ftype", r.get("ftype")) == null) {
            throw new Refused("签到时段不存在");
        }
        if (signedToday(me, r.get("ftype"))) {
            throw new Refused("该时段今天已签到");
        }
        list("checkIns").add(obj("fid", newId(), "userCode", me, "ftype", r.get("ftype"), "fdate", now(),
                "flocation", r.get("flocations"), "fxway", r.get("fxway"), "fyway", r.get("latitude")));
        return done(r, "签到成功");
    }

    /** My sign-ins, newest first, page by page. */
    private static Object getAppCheckSiteById(Req r) {
        String me = s(me(r), "userCode");
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement c : list("checkIns")) {
            if (s(c, "userCode").equals(me)) {
                String fdate = s(c, "fdate");
                rows.add(obj("fid", s(c, "fid"), "fdate", fdate, "date", fdate.substring(0, 10), "time", fdate.substring(11),
                        "flocation", s(c, "flocation")));
            }
        }
        Collections.sort(rows, newestFirst("fdate", "fid"));
        return page(rows, r);
    }

    // ------------------------------------------------------------------ daily reports

    /*
     * db "dailyReports": [{fid, fuserCode, fuserName, ftype, fnote, fcreateTime, ftime}]
     *   ftype     a value of getGlobalByFgname?fgvalue=recordType ("day", "week", "month"), as postNotes sends it
     *   fcreateTime  the day reported on, "yyyy-MM-dd", as postNotes sends it
     *   ftime     when it was written, "yyyy-MM-dd HH:mm:ss"
     * The lists add ftypeName, ftitle and updateState (1: my own, which I may edit); the detail adds fdate
     * and actionList, the writer's visits (db "visits" of the visits area: {fid, owner, fcode, fdate, flocation,
     * user_record, persons}) in the reported day, week or month.
     */

    private static Object getMySelfEsComDailyNew(Req r) {
        JsonObject me = me(r);
        return reports(r, me, new String[]{s(me, "userCode")});
    }

    /** The reports of my subordinates, searchable by the reporter's name. */
    private static Object getMyBranchEsComDailyNew(Req r) {
        JsonObject me = me(r);
        List<String> codes = new ArrayList<String>();
        for (JsonElement code : me.getAsJsonArray("subordinates")) {
            codes.add(code.getAsString());
        }
        return reports(r, me, codes.toArray(new String[0]));
    }

    private static JsonArray reports(Req r, JsonObject me, String[] userCodes) {
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("dailyReports")) {
            String day = s(e, "fcreateTime");
            boolean who = false;
            for (String code : userCodes) {
                who |= code.equals(s(e, "fuserCode"));
            }
            if (who && matches(s(e, "fuserName"), r.get("fname"))
                    && (r.get("ftype").isEmpty() || s(e, "ftype").equals(r.get("ftype")))
                    && (r.get("fdate").isEmpty() || day.equals(r.get("fdate")))
                    && inQuickRange(day, r.get("quickDate"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                String typeName = recordTypeName(s(e, "ftype"));
                row.addProperty("ftypeName", typeName);
                row.addProperty("ftitle", s(e, "fuserName") + "的" + typeName);
                row.addProperty("updateState", s(e, "fuserCode").equals(s(me, "userCode")) ? 1 : 0);
                rows.add(row);
            }
        }
        Collections.sort(rows, newestFirst("fcreateTime", "ftime"));
        return page(rows, r);
    }

    /** quickDate 1: this week (from Monday), 2: this month, 3: this year; anything else: no limit. */
    private static boolean inQuickRange(String day, String quickDate) {
        Calendar from = Calendar.getInstance();
        if (quickDate.equals("1")) {
            from.setFirstDayOfWeek(Calendar.MONDAY);
            from.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (quickDate.equals("2")) {
            from.set(Calendar.DAY_OF_MONTH, 1);
        } else if (quickDate.equals("3")) {
            from.set(Calendar.DAY_OF_YEAR, 1);
        } else {
            return true;
        }
        String start = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
        return day.compareTo(start) >= 0 && day.compareTo(now().substring(0, 10)) <= 0;
    }

    private static String recordTypeName(String ftype) {
        JsonElement types = db.getAsJsonObject("globals").get("recordType");
        JsonObject type = types == null ? null : find(types.getAsJsonArray(), "fvalue", ftype);
        return type == null ? "" : s(type, "fname");
    }

    private static Object getEsComDailyByIdForApp(Req r) {
        me(r);
        JsonObject report = find("dailyReports", "fid", r.get("fid"));
        if (report == null) {
            throw new Refused("报告不存在");
        }
        String[] period = period(s(report, "fcreateTime"), s(report, "ftype"));
        JsonArray actions = new JsonArray();
        for (JsonElement v : list("visits")) {
            String day = s(v, "fdate");
            if (s(v, "owner").equals(s(report, "fuserCode")) && day.compareTo(period[0]) >= 0 && day.compareTo(period[1]) <= 0) {
                JsonArray persons = new JsonArray();
                for (JsonElement id : v.getAsJsonObject().getAsJsonArray("persons")) {
                    JsonObject p = find("persons", "fid", id.getAsString());
                    if (p != null) {
                        persons.add(obj("fid", s(p, "fid"), "fcontacts", s(p, "fcontacts"), "fcontactWay", s(p, "fcontact_way")));
                    }
                }
                actions.add(obj("fid", s(v, "fid"), "fcode", s(v, "fcode"), "fname", s(find("customers", "fcode", s(v, "fcode")), "fname"),
                        "fdate", day, "flocation", s(v, "flocation"), "user_code", s(v, "owner"),
                        "user_record", s(v, "user_record"), "psersonList", persons));
            }
        }
        return obj("fid", s(report, "fid"), "fdate", s(report, "fcreateTime"), "ftime", s(report, "ftime"),
                "fnote", s(report, "fnote"), "ftype", s(report, "ftype"), "fuserName", s(report, "fuserName"),
                "fuserCode", s(report, "fuserCode"), "actionList", actions);
    }

    /** First and last day a report covers: its day, its week (Monday to Sunday) or its month. */
    private static String[] period(String day, String ftype) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(day));
        } catch (ParseException e) {
            return new String[]{day, day};
        }
        if (ftype.equals("week")) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            Date first = c.getTime();
            c.add(Calendar.DAY_OF_MONTH, 6);
            return new String[]{f.format(first), f.format(c.getTime())};
        }
        if (ftype.equals("month")) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            Date first = c.getTime();
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            return new String[]{f.format(first), f.format(c.getTime())};
        }
        return new String[]{day, day};
    }

    /** Only the writer may change a report. */
    private static Object appUpdateEsComDaily(Req r) {
        JsonObject report = find("dailyReports", "fid", r.get("fid"));
        if (report == null) {
            throw new Refused("报告不存在");
        }
        if (!s(report, "fuserCode").equals(s(me(r), "userCode"))) {
            throw new Refused("只能修改自己的报告");
        }
        report.addProperty("fnote", r.get("fnote"));
        return done(r, "修改成功");
    }

    // ------------------------------------------------------------------ sales statistics

    /**
     * An HTML table of the approved orders (db "orders" of the orders area, approveState "5") of me and my
     * subordinates: count and amount per owner and in all. Filters: startTime and endTime on the order's
     * createDate, province (code), industry (the customer's, a value of listEsComDicIndustryApp), departmentCode
     * (an office id of listEsComOfficeApp) and theme (part of the order's theme).
     */
    private static Object getTheOrderSaleDetails(Req r) {
        JsonObject me = me(r);
        String start = r.get("startTime"), end = r.get("endTime");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
            throw new Refused("起始日期不能晚于结束日期");
        }
        List<String> owners = new ArrayList<String>();
        owners.add(s(me, "userCode"));
        for (JsonElement code : me.getAsJsonArray("subordinates")) {
            owners.add(code.getAsString());
        }
        Map<String, double[]> byOwner = new LinkedHashMap<String, double[]>();
        for (String code : owners) {
            byOwner.put(code, new double[2]);
        }
        double[] all = new double[2];
        for (JsonElement o : list("orders")) {
            String day = s(o, "createDate").length() >= 10 ? s(o, "createDate").substring(0, 10) : s(o, "createDate");
            JsonObject customer = find("customers", "fcode", s(o, "customerCode"));
            if (s(o, "approveState").equals("5") && owners.contains(s(o, "ownerCode")) && (start.isEmpty() || day.compareTo(start) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)
                    && (r.get("province").isEmpty() || s(o, "provinceCode").equals(r.get("province")))
                    && (r.get("industry").isEmpty() || s(customer, "industry").equals(r.get("industry")))
                    && (r.get("departmentCode").isEmpty() || s(o, "departmentCode").equals(r.get("departmentCode")))
                    && matches(s(o, "theme"), r.get("theme"))) {
                double amount = o.getAsJsonObject().has("totalAmount") ? o.getAsJsonObject().get("totalAmount").getAsDouble() : 0;
                double[] sum = byOwner.get(s(o, "ownerCode"));
                sum[0]++;
                sum[1] += amount;
                all[0]++;
                all[1] += amount;
            }
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>销售统计</h3><p>");
        html.append("日期：").append(start.isEmpty() ? "不限" : html(start)).append(" 至 ").append(end.isEmpty() ? "不限" : html(end));
        html.append("　省份：").append(named(s(find("regions", "code", r.get("province")), "name")));
        html.append("　行业：").append(named(s(find("industry", "value", r.get("industry")), "name")));
        html.append("　科室：").append(named(s(find("offices", "id", r.get("departmentCode")), "name")));
        html.append("　主题：").append(named(r.get("theme")));
        html.append("</p><table border=\"1\" cellspacing=\"0\" cellpadding=\"4\"><tr><th>销售人员</th><th>订单数</th><th>销售额（元）</th></tr>");
        for (Map.Entry<String, double[]> e : byOwner.entrySet()) {
            html.append(row(s(find("accounts", "userCode", e.getKey()), "fullName"), e.getValue()));
        }
        html.append(row("合计", all)).append("</table></body></html>");
        return html.toString();
    }

    private static String row(String name, double[] sum) {
        return "<tr><td>" + html(name) + "</td><td>" + (int) sum[0] + "</td><td>" + String.format("%.2f", sum[1]) + "</td></tr>";
    }

    private static String named(String name) {
        return name.isEmpty() ? "全部" : html(name);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------ personnel archives

    /*
     * db "personnelFiles": [{fid, type ("1" expert, "2" government), the FILE_FIELDS, createTime, founderCode, founderName}].
     */

    private static Object appEsComExpertList(Req r) {
        return files("1", r);
    }

    private static Object appEsComGovernmentList(Req r) {
        return files("2", r);
    }

    /** One kind of file, searched by name, newest first, page by page. */
    private static JsonArray files(String type, Req r) {
        me(r);
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement f : list("personnelFiles")) {
            if (s(f, "type").equals(type) && matches(s(f, "personName"), r.get("name"))) {
                rows.add(f);
            }
        }
        Collections.sort(rows, newestFirst("createTime", "fid"));
        return page(rows, r);
    }

    private static Object appAddEsComGover(Req r) {
        JsonObject me = me(r);
        if (!r.get("type").equals("1") && !r.get("type").equals("2")) {
            throw new Refused("档案类型不正确");
        }
        JsonObject f = obj("fid", newId(), "type", r.get("type"), "createTime", now(),
                "founderCode", s(me, "userCode"), "founderName", s(me, "fullName"));
        copy(r, f, FILE_FIELDS);
        list("personnelFiles").add(f);
        return done(r, "添加成功");
    }

    private static JsonObject file(Req r) {
        me(r);
        for (JsonElement f : list("personnelFiles")) {
            if (s(f, "fid").equals(r.get("fid")) && s(f, "type").equals(r.get("type"))) {
                return f.getAsJsonObject();
            }
        }
        throw new Refused("档案不存在");
    }

    private static Object appGetEsComGover(Req r) {
        return file(r);
    }

    private static Object appUpdateEsComGover(Req r) {
        copy(r, file(r), FILE_FIELDS);
        return done(r, "修改成功");
    }

    private static Object appDeleteEsComGover(Req r) {
        list("personnelFiles").remove(file(r));
        return done(r, "删除成功");
    }
}
