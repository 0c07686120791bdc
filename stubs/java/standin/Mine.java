// Stand-in backend, part of StandInBackend: the paths behind the my tab's pages: agreement and introduction pages, messages, a newer app version.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static standin.StandInBackend.*;

public final class Mine {

    private Mine() {
    }

    /**
     * The server's side of a release: from now on the version check answers with this version, and its
     * package is served at the URL the answer names.
     */
    public static void publishVersion(int versionCode, String versionName, String content, byte[] apk) {
        synchronized (StandInBackend.class) {
            String file = "xj_" + versionCode + ".apk";
            db.add("version", obj("versionCode", versionCode, "versionName", versionName, "file", file, "content", content));
            files.put("app/" + file, apk);
        }
    }

    /** The service agreement, as HTML. */
    private static Object getAgreement(Req r) {
        return s(db, "agreementPage");
    }

    /** The about page, as HTML. */
    private static Object getIntroduce(Req r) {
        return s(db, "introducePage");
    }

    /** The messages sent to me, newest first, one page at a time; a work-order message answers its order's state. */
    private static Object appGetAllMessage(Req r) {
        String me = s(me(r), "userCode");
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("messages")) {
            if (s(e, "receiver").equals(me)) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonObject order = s(m, "ftype").matches("[2456]") ? find("workOrders", "fid", s(m, "fcontent")) : null;
                if (order != null) {
                    m.addProperty("result_final", s(order, "result_final"));
                }
                rows.add(m);
            }
        }
        Collections.sort(rows, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return s(b, "fcreate_time").compareTo(s(a, "fcreate_time"));
            }
        });
        return page(rows, r);
    }

    private static Object appDeleteMessage(Req r) {
        JsonObject m = find("messages", "fid", r.get("fid"));
        if (m == null || !s(m, "receiver").equals(s(me(r), "userCode"))) {
            throw new Refused("消息不存在");
        }
        list("messages").remove(m);
        return done(r, "删除成功");
    }
}
