// Stand-in backend, part of StandInBackend: the paths for customer-sharing requests (payroll and marketing plans call no server).
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInBackend.*;

/**
 * Customer-sharing requests (store "shareRequests"). ftype 1: the applicant offers one of their own customers for
 * sharing, their manager decides; ftype 2: the applicant asks for a customer not open to them, its owner decides.
 * An approved request opens the customer to whichever of the two is not its owner (customers' "sharedWith").
 * fisApprove: "0" not decided, "1" approved, "2" refused. Payroll and marketing plans have no paths.
 */
final class Sharing {

    private Sharing() {
    }

    private static Object appSubmitCustommerApprove(Req r) {
        String me = s(me(r), "userCode");
        JsonObject c = find("customers", "fcode", r.get("customerCode"));
        if (c == null) {
            throw new Refused("客户不存在");
        }
        String approver = s(c, "owner");
        if (r.get("ftype").equals("1")) {
            approver = "";
            for (JsonElement a : list("accounts")) {
                if (a.getAsJsonObject().getAsJsonArray("subordinates").contains(new JsonPrimitive(me))) {
                    approver = s(a, "userCode");
                }
            }
        }
        list("shareRequests").add(obj("fid", newId(), "ftype", r.get("ftype"), "customerCode", s(c, "fcode"),
                "applicant", me, "approver", approver, "fisApprove", "0", "createTime", now()));
        return done(r, "提交成功");
    }

    /** My requests of one ftype, newest first. */
    private static Object appListCustommerNotApprove(Req r) {
        String me = s(me(r), "userCode");
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("shareRequests")) {
            if (s(e, "applicant").equals(me) && s(e, "ftype").equals(r.get("ftype"))) {
                rows.add(0, obj("fid", s(e, "fid"), "fisApprove", s(e, "fisApprove"), "createTime", s(e, "createTime"),
                        "customerName", s(find("customers", "fcode", s(e, "customerCode")), "fname")));
            }
        }
        return page(rows, r);
    }

    /** Undecided requests of one ftype that I decide, newest first; approveName is the applicant's. */
    private static Object appListCustommerApprove(Req r) {
        String me = s(me(r), "userCode");
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("shareRequests")) {
            if (s(e, "approver").equals(me) && s(e, "ftype").equals(r.get("ftype")) && s(e, "fisApprove").equals("0")) {
                rows.add(0, obj("fid", s(e, "fid"), "createTime", s(e, "createTime"),
                        "customerName", s(find("customers", "fcode", s(e, "customerCode")), "fname"),
                        "approveName", s(find("accounts", "userCode", s(e, "applicant")), "fullName")));
            }
        }
        return page(rows, r);
    }

    private static Object appDoneSubmitCustommerApprove(Req r) {
        JsonObject request = toDecide(r);
        request.addProperty("fisApprove", "1");
        JsonObject c = find("customers", "fcode", s(request, "customerCode"));
        JsonArray sharedWith = c.getAsJsonArray("sharedWith");
        JsonPrimitive other = new JsonPrimitive(s(c, "owner").equals(s(request, "applicant"))
                ? s(request, "approver") : s(request, "applicant"));
        if (!sharedWith.contains(other)) {
            sharedWith.add(other);
        }
        return done(r, "已同意共享");
    }

    private static Object appCancelSubmitCustommerApprove(Req r) {
        toDecide(r).addProperty("fisApprove", "2");
        return done(r, "已驳回共享");
    }

    private static JsonObject toDecide(Req r) {
        JsonObject request = find("shareRequests", "fid", r.get("fid"));
        if (request == null || !s(request, "approver").equals(s(me(r), "userCode"))) {
            throw new Refused("申请不存在");
        }
        if (!s(request, "fisApprove").equals("0")) {
            throw new Refused("该申请已审批");
        }
        return request;
    }
}
