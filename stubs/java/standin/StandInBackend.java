// Stand-in backend: a small working replacement for the company's server, which can't be had.
// Written from this app's callers (common/ApiService.java and the screens that use it), not from
// the server's code. It runs in-process on 127.0.0.1 with an in-memory store seeded from
// /standin/seed.json; every answer is computed from that store and from what was posted.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths under com/ are answered by the static method of the same name, in one of {@link #AREAS}, that takes a
 * {@link Req} and returns Object; each returns the envelope's result or throws {@link Refused}. Uploaded files are
 * kept in memory and served at files/&lt;id&gt;/&lt;name&gt;.
 */
public final class StandInBackend {

    private static final String HOST = "127.0.0.1";
    private static final String VERSION_PATH = "app/appv!getCurrentVersion.do";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] REGION_LEVELS = {"province", "city", "district", "town", "village"};
    /** What addEsComCustomerAPP and updateEsComCustomerApp post; stored under the same names. */
    private static final String[] CUSTOMER_FIELDS = {"fname", "shortName", "customerArea", "customerCode", "relation",
            "assessment", "ftype", "scope", "industry", "province", "city", "district", "town", "village", "address",
            "companyName", "companyAddress", "openBank", "openName", "zipCode", "remarks", "registrationNum", "freserv1",
            "licenseImgUrl", "credentialsImgUrl", "contacts", "contactWay", "freserv10"};
    private static final String[] OTHER_EQUIPMENT_FIELDS = {"equipmentManufacturer", "equipmentName", "equipmentModel",
            "inTheTime", "totalAmount", "departmentName", "departmentCode", "equipmentPhotoes", "customerCode", "customerName"};
    /** Posted contact field, then the name the contact is stored and listed under (bean Contact). */
    private static final String[][] PERSON_FIELDS = {{"fcontacts", "fcontacts"}, {"fcontactWay", "fcontact_way"},
            {"fheadPortrait", "fhead_portrait"}, {"fdoctorLevel", "fdoctor_level"}, {"fdoctorOffice", "fdoctor_office"},
            {"fisPublicUse", "fis_public_use"}, {"sex", "sex"}, {"age", "age"}, {"socialRelations", "socialRelations"},
            {"hobby", "hobby"}, {"taboo", "taboo"}};

    /** Classes whose static methods answer com/ paths; each may bring its seed as /standin/&lt;SimpleName&gt;.json. */
    private static final Class<?>[] AREAS = {StandInBackend.class, Attendance.class, Visits.class, WorkOrders.class,
            Declarations.class, Orders.class, Mine.class, Sharing.class, Home.class};

    private static HttpServer server;
    static String base;
    static JsonObject db;
    static final Map<String, byte[]> files = new HashMap<String, byte[]>();

    private StandInBackend() {
    }

    /** Starts the server once (fresh store from the seed) and points xj.api.base at it. */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            db = JsonParser.parseReader(new InputStreamReader(
                    StandInBackend.class.getResourceAsStream("/standin/seed.json"), UTF_8)).getAsJsonObject();
            for (Class<?> area : AREAS) {
                InputStream seed = StandInBackend.class.getResourceAsStream("/standin/" + area.getSimpleName() + ".json");
                if (area != StandInBackend.class && seed != null) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(seed, UTF_8))
                            .getAsJsonObject().entrySet()) {
                        db.add(e.getKey(), e.getValue());
                    }
                }
            }
            files.clear();
            server = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start", e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        base = "http://" + HOST + ":" + server.getAddress().getPort() + "/";
        System.setProperty("xj.api.base", base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty("xj.api.base");
        }
    }

    /** The stand-in's SMS: the code esComSentMessage last sent to this phone, or null. */
    public static synchronized String sentCode(String phone) {
        return db == null || !db.getAsJsonObject("smsCodes").has(phone) ? null
                : db.getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    // ------------------------------------------------------------------ plumbing

    static final class Req {
        final Map<String, String> p = new HashMap<String, String>();
        final List<String> files = new ArrayList<String>();
        JsonObject user;
        String message;
        String cookie;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int num(String key, int otherwise) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }

        Refused(String message) {
            this(1, message);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1).trim();
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        Req r = new Req();
        try {
            synchronized (StandInBackend.class) {
                read(ex, r);
                Method m = path.startsWith("com/") ? handler(path.substring(4)) : null;
                if (files.containsKey(path)) {
                    out = files.get(path);
                    type = URLConnection.guessContentTypeFromName(path);
                } else if (path.equals(Home.PAGE)) {
                    out = Home.page(r).getBytes(UTF_8);
                    type = "text/html;charset=UTF-8";
                } else if (path.equals(VERSION_PATH)) {
                    JsonObject v = db.getAsJsonObject("version");
                    out = obj("result", 1, "data", obj("versionCode", v.get("versionCode"), "versionName", s(v, "versionName"),
                            "url", base + "app/" + s(v, "file"), "content", s(v, "content"))).toString().getBytes(UTF_8);
                } else if (m == null) {
                    status = 404;
                    type = "text/plain;charset=UTF-8";
                    out = ("no such path: " + path).getBytes(UTF_8);
                } else {
                    out = envelope(m, r).toString().getBytes(UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain;charset=UTF-8";
            out = e.toString().getBytes(UTF_8);
        }
        if (r.cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", r.cookie);
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Method handler(String name) {
        for (Class<?> area : AREAS) {
            try {
                Method m = area.getDeclaredMethod(name, Req.class);
                if (m.getReturnType() == Object.class) {
                    m.setAccessible(true);
                    return m;
                }
            } catch (NoSuchMethodException e) {
                // not in this area
            }
        }
        return null;
    }

    private static JsonObject envelope(Method m, Req r) {
        try {
            JsonElement result = GSON.toJsonTree(m.invoke(null, r));
            boolean empty = result.isJsonArray() && result.getAsJsonArray().size() == 0;
            if (result.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : result.getAsJsonObject().entrySet()) {
                    empty |= e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() == 0;
                }
            }
            return obj("success", true, "code", 0, "message", r.message != null ? r.message : empty ? "暂无数据" : "操作成功",
                    "result", result);
        } catch (InvocationTargetException e) {
            if (!(e.getCause() instanceof Refused)) {
                throw new IllegalStateException(e.getCause());
            }
            return obj("success", false, "code", ((Refused) e.getCause()).code, "message", e.getCause().getMessage());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query string, url-encoded form, multipart parts (files are stored) and the caller's token. */
    private static void read(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = bytes(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, UTF_8), r.p);
        } else if (type.startsWith("multipart/") && boundary.find()) {
            multipart(body, boundary.group(1), r);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        Matcher cookie = Pattern.compile("(?:^|;\\s*)token=([^;]*)").matcher(
                String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
        if (token == null && cookie.find()) {
            token = cookie.group(1);
        }
        JsonObject tokens = db.getAsJsonObject("tokens");
        r.user = token != null && tokens.has(token) ? find("accounts", "accountName", tokens.get(token).getAsString()) : null;
    }

    /** All that the stream holds. */
    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(LATIN_1);
        Pattern name = Pattern.compile(";\\s*name=\"([^\"]*)\""), fileName = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(LATIN_1), start);
            if (next < 0 || headEnd < 0) {
                return;
            }
            String head = new String(body, start, headEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = name.matcher(head), f = fileName.matcher(head);
            if (f.find()) {
                r.files.add(keep(f.group(1), content));
            } else if (n.find()) {
                r.p.put(n.group(1), new String(content, UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file and answers the absolute URL it is served at. */
    static String keep(String fileName, byte[] content) {
        String path = "files/" + newId() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, content);
        return base + path;
    }

    // ------------------------------------------------------------------ store helpers

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    static String s(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static JsonArray list(String key) {
        return db.getAsJsonArray(key);
    }

    static JsonObject find(JsonArray in, String field, String value) {
        for (JsonElement e : in) {
            if (s(e, field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject find(String key, String field, String value) {
        return find(list(key), field, value);
    }

    static boolean matches(String text, String query) {
        return text.toLowerCase().contains(query.trim().toLowerCase());
    }

    static String newId() {
        int id = db.get("nextId").getAsInt() + 1;
        db.addProperty("nextId", id);
        return String.valueOf(id);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The page that pageNum (from 1) and pageSize ask for; no pageSize means the whole list. */
    static JsonArray page(List<JsonElement> all, Req r) {
        int size = r.num("pageSize", 0);
        int from = size > 0 ? (Math.max(r.num("pageNum", 1), 1) - 1) * size : 0;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && (size <= 0 || i < from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Descending by the first field, then by the second (numerically when both are numbers). */
    static Comparator<JsonElement> newestFirst(final String field, final String then) {
        return new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                int c = s(b, field).compareTo(s(a, field));
                if (c != 0) {
                    return c;
                }
                String x = s(a, then), y = s(b, then);
                return x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(y), Long.parseLong(x)) : y.compareTo(x);
            }
        };
    }

    static void copy(Req r, JsonObject into, String... keys) {
        for (String key : keys) {
            if (r.p.containsKey(key)) {
                into.addProperty(key, r.get(key));
            }
        }
    }

    static String done(Req r, String message) {
        r.message = message;
        return message;
    }

    static JsonObject me(Req r) {
        if (r.user == null) {
            throw new Refused(401, "登录已失效，请重新登录");
        }
        return r.user;
    }

    private static JsonObject region(String code, JsonArray nodes) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            JsonObject hit = s(n, "code").equals(code) ? n : n.has("children") ? region(code, n.getAsJsonArray("children")) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static JsonObject regionLevel(String key, String parentCode) {
        JsonObject parent = parentCode == null ? null : region(parentCode, list("regions"));
        JsonArray nodes = parentCode == null ? list("regions")
                : parent != null && parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement n : nodes) {
            out.add(obj("code", s(n, "code"), "name", s(n, "name")));
        }
        return obj(key, out);
    }

    // ------------------------------------------------------------------ account

    private static Object appLogin(Req r) {
        JsonObject a = find("accounts", "accountName", r.get("accountName"));
        if (a == null) {
            throw new Refused("账号不存在");
        }
        if (!s(a, "passWord").equalsIgnoreCase(r.get("passWord"))) {
            throw new Refused("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        db.getAsJsonObject("tokens").addProperty(token, s(a, "accountName"));
        r.cookie = "token=" + token + "; Path=/";
        JsonObject user = a.deepCopy();
        user.remove("passWord");
        user.remove("subordinates");
        user.addProperty("token", token);
        return user;
    }

    private static Object appChangePassword(Req r) {
        JsonObject a = find("accounts", "fid", r.get("fid"));
        if (a == null) {
            throw new Refused("账号不存在");
        }
        if (!s(a, "passWord").equalsIgnoreCase(r.get("oldPwd"))) {
            throw new Refused("原密码错误");
        }
        if (!r.get("newPwd").equals(r.get("newConfirmPwd"))) {
            throw new Refused("两次新密码输入不一致");
        }
        a.addProperty("passWord", r.get("newPwd").toLowerCase());
        return done(r, "密码修改成功");
    }

    private static Object esComSentMessage(Req r) {
        if (find("accounts", "accountName", r.get("phone")) == null) {
            throw new Refused("该手机号未注册");
        }
        db.getAsJsonObject("smsCodes").addProperty(r.get("phone"), String.format("%06d", RANDOM.nextInt(1000000)));
        return done(r, "验证码已发送");
    }

    private static Object forgetEsComPassword(Req r) {
        JsonObject a = find("accounts", "accountName", r.get("phone"));
        JsonObject codes = db.getAsJsonObject("smsCodes");
        if (a == null) {
            throw new Refused("该手机号未注册");
        }
        if (!codes.has(r.get("phone")) || !codes.get(r.get("phone")).getAsString().equals(r.get("checkPassword"))) {
            throw new Refused("验证码错误");
        }
        codes.remove(r.get("phone"));
        a.addProperty("passWord", r.get("password").toLowerCase());
        return done(r, "密码重置成功");
    }

    private static Object getEsComPhoneLoginById(Req r) {
        return obj("phoneid", r.get("phoneid"), "phonename", s(db.getAsJsonObject("phoneLogins"), r.get("phoneid")));
    }

    private static Object updateEsComPhoneLogin(Req r) {
        db.getAsJsonObject("phoneLogins").addProperty(r.get("phoneid"), r.get("phonename"));
        return r.get("phonename");
    }

    // ------------------------------------------------------------------ regions

    private static Object getEsBiProvinceApp(Req r) {
        return regionLevel("provinceList", null);
    }

    private static Object getEsBiCityBypCodeApp(Req r) {
        return regionLevel("cityList", r.get("provinceCode"));
    }

    private static Object getEsBiDistrictBycCodeApp(Req r) {
        return regionLevel("districtList", r.get("cityCode"));
    }

    private static Object getEsBiTownBydCodeApp(Req r) {
        return regionLevel("townList", r.get("districtCode"));
    }

    private static Object getEsBiVillageBytCodeApp(Req r) {
        return regionLevel("villageList", r.get("townCode"));
    }

    // ------------------------------------------------------------------ dictionaries

    private static Object getGlobalByFgname(Req r) {
        JsonElement values = db.getAsJsonObject("globals").get(r.get("fgvalue"));
        return values == null ? new JsonArray() : values;
    }

    private static Object listEsComDicTypeApp(Req r) {
        return obj("typeList", list("dicType"));
    }

    private static Object listEsComDicIndustryApp(Req r) {
        return obj("industryList", list("industry"));
    }

    private static Object listEsComDicScopeApp(Req r) {
        return obj("scopeList", list("scope"));
    }

    private static Object listEsComDicAssessmentApp(Req r) {
        return obj("assessmentLit", list("assessment"));
    }

    private static Object listEsComDicRelationApp(Req r) {
        return obj("relationList", list("relation"));
    }

    private static Object listEsComOfficeApp(Req r) {
        return list("offices");
    }

    private static Object listEsComLevelApp(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement l : list("levels")) {
            if (r.get("type").isEmpty() || s(l, "type").equals(r.get("type"))) {
                out.add(obj("id", s(l, "id"), "name", s(l, "name")));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ customers

    /**
     * customerType 1 service units (every class but dealer 02 and agent 03), 2 dealers, 3 agents.
     * A customer is open to its owner and to those it is shared with (isShow 1); others see it
     * greyed (isShow 0). ftypes 1: my own customers, the ones I can offer for sharing; 2: the
     * ones not open to me, which I can apply for; 3: the ones open to me.
     */
    private static Object getCustomerApp(Req r) {
        String me = s(me(r), "userCode"), type = r.get("customerType"), ftypes = r.get("ftypes");
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("customers")) {
            JsonObject c = e.getAsJsonObject();
            String cls = s(c, "customerCode");
            boolean mine = s(c, "owner").equals(me), open = mine || c.getAsJsonArray("sharedWith").contains(new JsonPrimitive(me));
            boolean typeOk = type.equals("1") ? !cls.equals("02") && !cls.equals("03")
                    : type.equals("2") ? cls.equals("02") : !type.equals("3") || cls.equals("03");
            boolean ftypesOk = ftypes.equals("1") ? mine : ftypes.equals("2") ? !open : !ftypes.equals("3") || open;
            if (matches(s(c, "fname"), r.get("fname")) && typeOk && ftypesOk) {
                JsonObject row = obj("fid", s(c, "fid"), "fcode", s(c, "fcode"), "fname", s(c, "fname"),
                        "customer_code", cls, "abbreviation", s(c, "shortName"), "remarks", s(c, "remarks"),
                        "address", s(c, "address"), "freserv1", s(c, "freserv1"), "isShow", open || !ftypes.isEmpty() ? 1 : 0);
                for (String level : REGION_LEVELS) {
                    row.addProperty(level, s(c, level));
                    row.addProperty(level + "_name", s(region(s(c, level), list("regions")), "name"));
                }
                rows.add(row);
            }
        }
        return obj("customerList", page(rows, r));
    }

    private static Object getAppCustomerByFid(Req r) {
        JsonObject c = find("customers", "fid", r.get("fid"));
        if (c == null) {
            throw new Refused("客户不存在");
        }
        JsonObject info = c.deepCopy();
        info.remove("sharedWith");
        info.remove("owner");
        info.addProperty("fownerName", s(find("accounts", "userCode", s(c, "owner")), "fullName"));
        info.addProperty("phone", s(find("accounts", "userCode", s(c, "owner")), "accountName"));
        JsonObject globals = db.getAsJsonObject("globals");
        info.addProperty("customerAreaName", s(find(globals.getAsJsonArray("customerType"), "fvalue", s(c, "customerArea")), "fname"));
        info.addProperty("customerCodeName", s(find(globals.getAsJsonArray("customerClass"), "fvalue", s(c, "customerCode")), "fname"));
        String[][] dictionaries = {{"relation", "relation"}, {"assessment", "assessment"}, {"ftype", "dicType"},
                {"scope", "scope"}, {"industry", "industry"}};
        for (String[] d : dictionaries) {
            info.addProperty(d[0] + "Name", s(find(d[1], "value", s(c, d[0])), "name"));
        }
        for (String level : REGION_LEVELS) {
            info.addProperty(level + "Name", s(region(s(c, level), list("regions")), "name"));
        }
        return info;
    }

    private static Object addEsComCustomerAPP(Req r) {
        String fid = newId();
        JsonObject c = obj("fid", fid, "fcode", "KH" + String.format("%05d", Integer.parseInt(fid)),
                "owner", s(me(r), "userCode"), "sharedWith", new JsonArray());
        copy(r, c, CUSTOMER_FIELDS);
        list("customers").add(c);
        return done(r, "添加成功");
    }

    private static Object updateEsComCustomerApp(Req r) {
        JsonObject c = find("customers", "fid", r.get("fid"));
        if (c == null) {
            throw new Refused("客户不存在");
        }
        copy(r, c, CUSTOMER_FIELDS);
        return done(r, "修改成功");
    }

    private static Object getAppPersonByFcustomerCode(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("persons")) {
            if (s(e, "fcustomer_code").equals(r.get("fcustomerCode"))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("fcustomer_name", s(find("customers", "fcode", s(p, "fcustomer_code")), "fname"));
                p.addProperty("flevelName", s(find("levels", "id", s(p, "fdoctor_level")), "name"));
                p.addProperty("fofficeName", s(find("offices", "id", s(p, "fdoctor_office")), "name"));
                out.add(p);
            }
        }
        return out;
    }

    private static Object addEsComCustomerPersonAPP(Req r) {
        JsonObject c = find("customers", "fid", r.get("fid"));
        if (c == null) {
            throw new Refused("客户不存在");
        }
        for (JsonElement posted : JsonParser.parseString(r.get("personList")).getAsJsonArray()) {
            JsonObject p = obj("fid", newId(), "fcustomer_code", s(c, "fcode"), "fis_can_use", "1");
            for (String[] f : PERSON_FIELDS) {
                p.addProperty(f[1], s(posted, f[0]));
            }
            list("persons").add(p);
        }
        return done(r, "添加成功");
    }

    private static Object updateEsComCustomerPersonAPP(Req r) {
        JsonObject p = find("persons", "fid", r.get("fid"));
        if (p == null) {
            throw new Refused("联系人不存在");
        }
        for (String[] f : PERSON_FIELDS) {
            if (r.p.containsKey(f[0])) {
                p.addProperty(f[1], r.get(f[0]));
            }
        }
        return done(r, "修改成功");
    }

    /** Relations of one customer, each with the count, units and amount of the approved orders between them. */
    private static Object getCustomerRelationListForApp(Req r) {
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("customerRelations")) {
            if (s(e, "customerCode").equals(r.get("customerCode"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                double[] deals = Orders.deals(r.get("customerCode"), s(e, "customerName"));
                row.addProperty("total", (int) deals[0]);
                row.addProperty("amount", (int) deals[1]);
                row.addProperty("totalAmount", String.format("%.2f", deals[2]));
                rows.add(row);
            }
        }
        return obj("completeCount", (int) Orders.deals(r.get("customerCode"), null)[0], "listCount", rows.size(), "list", page(rows, r));
    }

    private static Object addCustomerRelationForApp(Req r) {
        JsonObject row = obj("fid", newId());
        copy(r, row, "customerCode", "ftype", "customerName", "contacts", "contactWay", "positions");
        list("customerRelations").add(row);
        return done(r, "添加成功");
    }

    private static Object listOtherCompanyEsComEquipmentForApp(Req r) {
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("otherEquipment")) {
            if (r.get("customerCode").isEmpty() ? s(e, "customerName").equals(r.get("customerName"))
                    : s(e, "customerCode").equals(r.get("customerCode"))) {
                rows.add(e);
            }
        }
        return obj("equipmentList", page(rows, r), "equipmentCount", rows.size());
    }

    private static Object addOtherCompanyEsComEquipmentForApp(Req r) {
        JsonObject me = me(r);
        JsonObject row = obj("fid", newId(), "createUser", s(me, "fullName"), "createUserCode", s(me, "userCode"), "createTime", now());
        copy(r, row, OTHER_EQUIPMENT_FIELDS);
        list("otherEquipment").add(row);
        return done(r, "添加成功");
    }

    private static Object updateOtherCompanyEsComEquipmentForApp(Req r) {
        JsonObject row = find("otherEquipment", "fid", r.get("fid"));
        if (row == null) {
            throw new Refused("设备不存在");
        }
        copy(r, row, OTHER_EQUIPMENT_FIELDS);
        return done(r, "修改成功");
    }

    // ------------------------------------------------------------------ uploads; recognition (OCR) is an outside service

    static String firstFile(Req r) {
        if (r.files.isEmpty()) {
            throw new Refused("请选择要上传的图片");
        }
        return r.files.get(0);
    }

    private static Object appUploadPhotos(Req r) {
        firstFile(r);
        StringBuilder urls = new StringBuilder();
        for (String url : r.files) {
            urls.append(urls.length() == 0 ? "" : ",").append(url);
        }
        return urls.toString();
    }

    /** The caller's new avatar, recorded on the account, whose login answers it as headPicture from now on. */
    private static Object appUploadAvatar(Req r) {
        String url = firstFile(r);
        me(r).addProperty("headPicture", url);
        return url;
    }

    private static Object appUpdateOperatorSignImage(Req r) {
        return firstFile(r);
    }

    private static Object appScanBizLicense(Req r) {
        JsonObject info = obj("ImgUrl", firstFile(r));
        for (String field : new String[]{"Name", "Address", "Person", "Capital", "Type", "Business", "Period", "RegNum",
                "ComposingForm", "RequestId"}) {
            info.addProperty(field, "");
        }
        r.message = "图片已上传，未识别到营业执照文字";
        return info;
    }

    private static Object appScanCallingCard(Req r) {
        firstFile(r);
        r.message = "图片已上传，未识别到名片文字";
        return obj("businessCardInfos", new JsonArray());
    }

    private static Object appEsComForm(Req r) {
        firstFile(r);
        r.message = "图片已上传，未识别到设备清单";
        return new JsonArray();
    }

    // ------------------------------------------------------------------ products, parts, stock

    private static Object listEsComEquipmentGelclassifyForApp(Req r) {
        List<JsonElement> all = new ArrayList<JsonElement>();
        for (JsonElement e : list("categories")) {
            all.add(e);
        }
        return obj("equipmentGellassifyList", page(all, r));
    }

    /** Products of one category (none given: all), searched by model or name; total is the quantity available. */
    private static Object listEsComEquipmentApp(Req r) {
        List<JsonElement> rows = new ArrayList<JsonElement>();
        String query = r.get("equipmentModel");
        for (JsonElement e : list("products")) {
            if ((r.get("classifyCode").isEmpty() || s(e, "classify_code").equals(r.get("classifyCode")))
                    && (matches(s(e, "equipment_model"), query) || matches(s(e, "equipment_name"), query))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("classify_name", s(find("categories", "classify_code", s(p, "classify_code")), "classify_name"));
                p.add("total", p.get("stock"));
                rows.add(p);
            }
        }
        return obj("equipmentList", page(rows, r));
    }

    private static Object listEsComPartsApp(Req r) {
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement e : list("parts")) {
            if (matches(s(e, "parts_name") + " " + s(e, "parts_model") + " " + s(e, "parts_code"), r.get("partsName"))) {
                rows.add(e);
            }
        }
        return obj("partsList", page(rows, r));
    }

    private static Object getEquipmentBomForApp(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement b : list("boms")) {
            if (s(b, "equipmentNo").equals(r.get("equipmentNo"))) {
                out.add(obj("code", s(b, "version")));
            }
        }
        return out;
    }

    /** The parts of a device's BOM version (no version given: of all its versions). */
    private static Object getEquipmentChildForApp(Req r) {
        Set<String> codes = new LinkedHashSet<String>();
        for (JsonElement b : list("boms")) {
            if (s(b, "equipmentNo").equals(r.get("parents"))
                    && (r.get("version").isEmpty() || s(b, "version").equals(r.get("version")))) {
                for (JsonElement code : b.getAsJsonObject().getAsJsonArray("parts")) {
                    codes.add(code.getAsString());
                }
            }
        }
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (String code : codes) {
            rows.add(find("parts", "parts_code", code));
        }
        return obj("partsList", page(rows, r));
    }

    private static Object listEquipmentNameAPP(Req r) {
        Set<String> names = new LinkedHashSet<String>();
        for (JsonElement e : list("products")) {
            if (matches(s(e, "equipment_name"), r.get("equipmentName"))) {
                names.add(s(e, "equipment_name"));
            }
        }
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (String name : names) {
            rows.add(obj("equipmentName", name));
        }
        return page(rows, r);
    }

    private static Object getCurrentBalance(Req r) {
        JsonObject p = find("products", "equipment_no", r.get("fcode"));
        if (p == null) {
            throw new Refused("未找到该设备的库存");
        }
        return obj("currentCount", p.get("stock"), "availableCount", p.get("stock"));
    }
}
