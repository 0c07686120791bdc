// Stand-in backend, part of StandInBackend: the paths of the main screen, the home banner and the my tab's figures.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

import static standin.StandInBackend.*;

/**
 * The store's "articles" are the company's articles (fid, title, picture: a file under /standin/, publishTime); the
 * banner shows their pictures. The my tab's figures count my work orders, which the work-order area keeps under
 * "workOrders" (type "1" repair, "2" overhaul, "3" mount; fcode: whose they are).
 */
final class Home {

    /** The work-order type and name of each figure, in the order the my tab shows them (overhaul, repair, mount). */
    private static final String[][] FIGURES = {{"2", "检修工单"}, {"1", "维修工单"}, {"3", "安装工单"}};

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

    /** My figures: how many overhaul, repair and mount orders are mine; the server offers no web page for them. */
    private static Object appGetMyselfShow(Req r) {
        String me = s(me(r), "userCode");
        JsonArray out = new JsonArray();
        for (String[] figure : FIGURES) {
            int count = 0;
            for (JsonElement order : list("workOrders")) {
                if (s(order, "fcode").equals(me) && s(order, "type").equals(figure[0])) {
                    count++;
                }
            }
            out.add(obj("fname", figure[1], "fvalue", String.valueOf(count), "furl", ""));
        }
        return out;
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
