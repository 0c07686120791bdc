// Stand-in backend, part of StandInBackend: the paths of the main screen, the home banner and the my tab's figures.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static standin.StandInBackend.*;

/**
 * The store's "articles" are the company's articles (fid, title, picture: a file under /standin/, publishTime); the
 * banner shows their pictures. The my tab's figures count my work orders, which the work-order area keeps under
 * "workOrders" (type "1" repair, "2" overhaul, "3" mount; fcode: whose they are), and each opens the page that lists
 * them, served at {@link #PAGE}.
 */
final class Home {

    /** The work-order type and name of each figure, in the order the my tab shows them (overhaul, repair, mount). */
    private static final String[][] FIGURES = {{"2", "检修工单"}, {"1", "维修工单"}, {"3", "安装工单"}};
    /** The path of a figure's page; its query names the user and the work-order type. */
    static final String PAGE = "standin/myWorkOrders";

    private Home() {
    }

    /** The addresses of the articles' pictures; each picture is served from the files once it is first asked for. */
    private static Object findArticle(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("articles")) {
            JsonObject article = e.getAsJsonObject();
            if (!article.has("pictureUrl")) {
                String picture = s(article, "picture");
                article.addProperty("pictureUrl", keep(picture.substring(picture.lastIndexOf('/') + 1), read("/standin/" + picture)));
            }
            out.add(s(article, "pictureUrl"));
        }
        return out;
    }

    /** My figures: how many overhaul, repair and mount orders are mine, each with the address of the page listing them. */
    private static Object appGetMyselfShow(Req r) {
        String me = s(me(r), "userCode");
        JsonArray out = new JsonArray();
        for (String[] figure : FIGURES) {
            out.add(obj("fname", figure[1], "fvalue", String.valueOf(orders(me, figure[0]).size()),
                    "furl", base + PAGE + "?user=" + me + "&type=" + figure[0]));
        }
        return out;
    }

    /** The work orders of this type that are the user's, newest first. */
    private static List<JsonObject> orders(String user, String type) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonArray all = list("workOrders");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (s(all.get(i), "fcode").equals(user) && s(all.get(i), "type").equals(type)) {
                out.add(all.get(i).getAsJsonObject());
            }
        }
        return out;
    }

    /** A figure's page: the user's work orders of its type as the store holds them, with customer, devices and state. */
    static String page(Req r) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (String[] figure : FIGURES) {
            if (figure[0].equals(r.get("type"))) {
                html.append("<h3>").append(figure[1]).append("</h3>");
            }
        }
        List<JsonObject> orders = orders(r.get("user"), r.get("type"));
        for (JsonObject o : orders) {
            html.append("<p>").append(s(o, "customer_unit_name"));
            for (JsonElement d : o.getAsJsonArray("equipmentList")) {
                html.append("<br>").append(s(d, "equipmentName")).append(" ").append(s(d, "equipmentCode"));
            }
            String state = s(o, "result_final");
            html.append("<br>").append(state.equals("02") ? "待处理" : state.equals("01") ? "已完成" : "已验收")
                    .append(" ").append(s(o, "result_date")).append("</p>");
        }
        return html.append(orders.isEmpty() ? "<p>暂无工单</p>" : "").append("</body></html>").toString();
    }

    private static byte[] read(String resource) {
        InputStream in = Home.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("no such file: " + resource);
        }
        try {
            byte[] content = bytes(in);
            in.close();
            return content;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
