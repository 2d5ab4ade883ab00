/*
 * Stand-in for the app's REST server: serves every path of RenleRiaService on 127.0.0.1 from the
 * in-memory BackendStore, plus one plain page per outside sign-in or coupon site that the app
 * opens in a WebView. Started in-process by the tests (and by the start command).
 */
package com.dorritor.circle.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BackendServer {

    /** One received call, kept for tests to look at. */
    public static class Call {
        public final String method, path, authorization, region, language, userAgent, body;
        /** The query parameters, region names given as the store's codes. */
        public final Map<String, List<String>> query;

        Call(String method, String path, HttpExchange ex, String body, Map<String, List<String>> query) {
            this.query = query;
            this.method = method;
            this.path = path;
            this.authorization = ex.getRequestHeaders().getFirst("Authorization");
            this.region = ex.getRequestHeaders().getFirst("X-Region");
            this.language = ex.getRequestHeaders().getFirst("Accept-Language");
            this.userAgent = ex.getRequestHeaders().getFirst("User-Agent");
            this.body = body;
        }
    }

    /** The request as a handler sees it. */
    static class Req {
        String method, path, body, contentType;
        Matcher m;
        Map<String, List<String>> q = new HashMap<>();
        Integer user;
        String token;

        String q(String k) { List<String> v = q.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        String q(String k, String d) { String v = q(k); return v == null ? d : v; }
        int qi(String k, int d) { String v = q(k); return v == null || v.isEmpty() ? d : Integer.parseInt(v); }
        List<String> ql(String k) { return q.getOrDefault(k, Collections.emptyList()); }
        int p(int g) { return Integer.parseInt(m.group(g)); }
        JsonObject json() { return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(); }
        /** Form fields (url-encoded) or multipart text parts. */
        Map<String, String> form() {
            Map<String, String> f = new HashMap<>();
            if (contentType != null && contentType.startsWith("multipart/")) {
                String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
                for (String part : body.split(Pattern.quote(boundary))) {
                    Matcher n = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?[^\\r]*\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n(.*)\\r\\n$", Pattern.DOTALL).matcher(part);
                    if (n.find()) f.put(n.group(1), n.group(2) != null ? "file:" + n.group(2) : n.group(3));
                }
            } else if (body != null) {
                parse(body, f);
            }
            return f;
        }
    }

    static class Reply extends RuntimeException {
        final int status;
        final String body, type;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body instanceof String ? (String) body : GSON.toJson(body);
            this.type = body instanceof String && ((String) body).startsWith("<") ? "text/html" : "application/json";
        }
    }

    interface Handler { Object handle(Req r); }

    private static final Gson GSON = new Gson();
    public final BackendStore store;
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> routes = new ArrayList<>();
    /** The region names the app sends in region filters, by the code the store keeps. */
    private static final Map<String, String> REGION_CODES = Map.ofEntries(Map.entry("Japan", "JP"), Map.entry("Taiwan", "TW"),
            Map.entry("Hong Kong", "HK"), Map.entry("Korea", "KR"), Map.entry("United States", "US"), Map.entry("Canada", "CA"),
            Map.entry("United Kingdom", "GB"), Map.entry("France", "FR"), Map.entry("Italy", "IT"), Map.entry("Germany", "DE"),
            Map.entry("Spain", "ES"), Map.entry("Sweden", "SE"), Map.entry("Denmark", "DK"), Map.entry("Australia", "AU"),
            Map.entry("Philippines", "PH"), Map.entry("Thailand", "TH"), Map.entry("Singapore", "SG"), Map.entry("Malaysia", "MY"),
            Map.entry("Indonesia", "ID"), Map.entry("India", "IN"), Map.entry("Vietnam", "VN"));
    private HttpServer server;

    public BackendServer(BackendStore store) {
        this.store = store;
        routes();
    }

    /** Starts on the loopback address (port 0 = any free port) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public Call lastCall(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).path.equals(path)) return calls.get(i);
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        r.body = buf.toString(StandardCharsets.ISO_8859_1);
        if (ex.getRequestURI().getRawQuery() != null) {
            for (String kv : ex.getRequestURI().getRawQuery().split("&")) {
                String[] p = kv.split("=", 2);
                r.q.computeIfAbsent(dec(p[0]), k -> new ArrayList<>()).add(p.length > 1 ? dec(p[1]) : "");
            }
        }
        // The app names regions in its filters by their English names (RegionType.value); the store keeps codes.
        if (r.q.containsKey("region")) r.q.get("region").replaceAll(v -> REGION_CODES.getOrDefault(v, v));
        calls.add(new Call(r.method, r.path, ex, r.body, r.q));
        Reply reply;
        try {
            Object result = dispatch(r, ex);
            if (result instanceof byte[]) {
                byte[] bytes = (byte[]) result;
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
                return;
            }
            reply = new Reply(200, result);
        } catch (Reply e) {
            reply = e;
        } catch (RuntimeException e) {
            reply = new Reply(400, error(String.valueOf(e.getMessage())));
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object dispatch(Req r, HttpExchange ex) {
        if (r.path.startsWith("web/")) return page(r);
        if (r.path.startsWith("oauth/")) return twitter(r, ex.getRequestHeaders().getFirst("Authorization"));
        if (r.path.equals("v1/auth-scopes") || r.path.equals("re-login/v1/auth-scopes")) return authScope(r);
        if (store.maintenance) throw new Reply(503, error("maintenance"));
        if (store.down.containsKey(r.path)) throw new Reply(500, error(store.down.get(r.path)));
        String ua = ex.getRequestHeaders().getFirst("User-Agent");
        Matcher v = Pattern.compile("/(\\d+(?:\\.\\d+)*)").matcher(ua == null ? "" : ua);
        if (v.find() && compareVersions(v.group(1), store.minAppVersion) < 0) {
            JsonObject update = error("update required");
            update.addProperty("status", "outdated");
            update.addProperty("latest_version", store.minAppVersion);
            update.addProperty("update_url", "");
            throw new Reply(426, update);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // an app without a session sends an empty bearer token
        if (auth != null && !auth.replaceFirst("^Bearer ?", "").trim().isEmpty()) {
            r.token = auth.replaceFirst("^Bearer ", "");
            r.user = store.tokens.get(r.token);
            if (r.user == null || !store.users.containsKey(r.user)) throw new Reply(401, error("session expired"));
        }
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (route[0].equals(r.method) && m.matches()) {
                r.m = m;
                if ((Boolean) route[2] && r.user == null) throw new Reply(401, error("login required"));
                Object result = ((Handler) route[3]).handle(r);
                return result == null ? "" : result;
            }
        }
        throw new Reply(404, error("no such path: " + r.method + " " + r.path));
    }

    /** open = answered without a session token. */
    private void on(String method, String path, boolean open, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(path.replace("{id}", "([^/]+)")), !open, h});
    }

    private void routes() {
        BackendStore s = store;
        // Device, sign-up, log-in, terms
        on("POST", "devices/mapping", true, r -> { JsonObject b = r.json(); s.devices.put(b.get("device_id").getAsString(), b); return null; });
        on("POST", "devices/token", true, r -> { Map<String, String> f = r.form(); JsonObject d = new JsonObject(); d.addProperty("push_token", f.get("token")); s.devices.put(f.get("uuid"), d); return new JsonObject(); });
        on("POST", "auth/terms/accept", true, r -> {
            JsonObject b = r.json();
            String name = b.get("username").getAsString();
            if (findUser(name) != null) throw new Reply(409, error("username taken", "username"));
            JsonObject u = s.addUser(name, b.get("nickname").getAsString(), b.get("gender").getAsInt(),
                    str(b, "region"), str(b, "language"), str(b, "uuid"));
            u.addProperty("term_version", s.termVersion);
            return token(u.get("id_user_app").getAsInt());
        });
        on("PUT", "auth/terms/policy", false, r -> { me(r).addProperty("term_version", s.termVersion); return obj("status", true); });
        on("GET", "terms/version", true, r -> obj("term_version", s.termVersion));
        on("GET", "regions", true, r -> obj("id_user_app", r.user == null ? 0 : r.user, "region", r.user == null ? s.seed.getAsJsonArray("regions").get(0).getAsString() : str(me(r), "region")));
        on("GET", "languages", true, r -> obj("id_user_app", r.user == null ? 0 : r.user, "language", r.user == null ? s.seed.getAsJsonArray("languages").get(0).getAsString() : str(me(r), "language")));
        on("GET", "users/name-exists", true, r -> obj("result", findUser(r.q("user_name")) != null));
        on("POST", "auth/instagram", true, r -> snsLogin("instagram", r.q("code")));
        on("POST", "auth/tw", true, r -> {
            JsonObject b = r.json();
            // The GU account sends its token as gu_access_token.
            JsonObject t = "GU".equals(str(b, "login_brand")) ? snsLogin("tw_gu", str(b, "gu_access_token")) : snsLogin("tw", str(b, "access_token"));
            t.addProperty("message", "");
            return t;
        });
        on("POST", "auth/sns/logout", false, r -> { s.tokens.values().removeIf(id -> id.equals(r.user)); return null; });
        on("POST", "auth/hk", true, r -> {
            JsonObject b = r.json();
            // The UNIQLO account sends its ticket and access token, the GU account its user id and token.
            String account = !str(b, "user_id").isEmpty() ? str(b, "user_id") : !str(b, "access_token").isEmpty() ? str(b, "access_token") : str(b, "ticket");
            JsonObject t = snsLogin("hk_" + str(b, "brand_cd").toLowerCase(Locale.ROOT), account);
            JsonObject u = s.users.get(s.tokens.get(t.get("token").getAsString()));
            if (str(u, "region").isEmpty()) u.addProperty("region", str(b, "region_cd"));
            return t;
        });
        on("POST", "auth/device", true, r -> {
            JsonObject b = r.json();
            String device = str(b, "device_id");
            if (device.isEmpty()) throw new Reply(400, error("device_id missing", "device_id"));
            Integer id = s.users.entrySet().stream().filter(e -> str(e.getValue(), "user_type").equals("anonymous") && device.equals(str(e.getValue(), "uuid")))
                    .map(Map.Entry::getKey).findFirst().orElse(null);
            if (id == null) {
                JsonObject u = s.addUser("guest" + s.users.size(), "", 9, str(b, "region"), str(b, "language"), device);
                u.addProperty("user_type", "anonymous");
                id = u.get("id_user_app").getAsInt();
            }
            return obj("token", s.newToken(id));
        });
        on("POST", "auth/twitter", true, r -> snsLogin("twitter", r.q("oauth_token")));
        on("POST", "instagram/connect", false, r -> {
            String code = r.q("code");
            if (code == null || code.isEmpty()) throw new Reply(400, error("code missing", "code"));
            Integer other = s.users.entrySet().stream().filter(e -> code.equals(str(e.getValue(), "instagram"))).map(Map.Entry::getKey).findFirst().orElse(null);
            if (other != null && !other.equals(r.user)) throw new Reply(409, error("instagram account linked to another user", "code"));
            me(r).addProperty("instagram", code);
            return obj("status", true);
        });
        on("GET", "auth/terms/policy", false, r -> obj("status", s.termVersion.equals(str(me(r), "term_version"))));
        // a new token; the one refreshed stays valid (as a signed token does until it expires): the app checks its version
        // with it while the refresh is under way
        on("POST", "auth/token/refresh", false, r -> token(r.user));
        on("DELETE", "account", false, r -> {
            int me = r.user;
            // a brand re-login's code must be of the account being deleted
            Integer signedIn = s.reLoginCodes.remove(String.valueOf(r.form().get("code")));
            if (signedIn != null && signedIn != me) throw new Reply(403, error("the brand account signed in is not this user's", "code"));
            s.users.remove(me);
            s.tokens.values().removeIf(id -> id == me);
            s.follows.removeIf(f -> f.startsWith(me + ">") || f.endsWith(">" + me));
            s.outfits.values().forEach(o -> { if (o.get("id_user_app").getAsInt() == me) o.addProperty("deleted", true); });
            JsonObject reason = new JsonObject();
            reason.addProperty("id_user_app", me);
            reason.addProperty("reason", r.form().get("reason"));
            s.reports.add(reason);
            return obj("status", "deleted");
        });
        on("POST", "account/data-download", false, r -> { JsonObject d = r.json(); d.addProperty("id_user_app", r.user); s.dataDownloads.add(d); return null; });
        // Users, follows, blocks
        on("GET", "users/me", false, r -> user(r.user, r.user));
        on("PATCH", "users/me", false, r -> {
            JsonObject u = me(r);
            Map<String, String> f = r.form();
            if (f.containsKey("nick_name")) u.addProperty("nickname", f.get("nick_name"));
            for (String k : new String[]{"gender", "height"}) if (f.containsKey(k)) u.addProperty(k, Integer.parseInt(f.get(k)));
            // the app sends the height in the user's measurement system; the store keeps centimetres
            if (f.containsKey("height") && imperial(r.user)) u.addProperty("height", Math.round(Integer.parseInt(f.get("height")) * 2.54f));
            for (String k : new String[]{"place_id", "place_main_text", "biography", "profile_site_link"}) if (f.containsKey(k)) u.addProperty(k, f.get(k));
            if (f.containsKey("profile_image_file")) u.addProperty("user_profile_image_url", "images/" + f.get("profile_image_file").substring(5));
            return null;
        });
        on("PATCH", "users/me/import-setting", false, r -> {
            JsonObject b = r.json();
            if (b.has("username") && !b.get("username").isJsonNull()) {
                String name = b.get("username").getAsString();
                Integer other = findUser(name);
                if (other != null && !other.equals(r.user)) throw new Reply(409, error("username taken", "username"));
                me(r).addProperty("username", name);
            }
            b.entrySet().forEach(e -> { if (!e.getKey().equals("username")) me(r).add(e.getKey(), e.getValue()); });
            return null;
        });
        on("GET", "users/me/upload-visibility", false, r -> obj("outfit_disclaimer", me(r).has("outfit_disclaimer") && me(r).get("outfit_disclaimer").getAsBoolean(), "outfit_hidden", !me(r).get("post_permission").getAsBoolean()));
        on("GET", "users/me/blocks", false, r -> obj("user_list", users(s.blocks.stream().filter(b -> b.startsWith(r.user + ">"))
                .map(b -> Integer.parseInt(b.substring(b.indexOf('>') + 1))).collect(Collectors.toList()), r.user)));
        on("GET", "users/me/saved-items", false, r -> page(r, itemsList(s.itemStars.entrySet().stream()
                .filter(e -> e.getValue().contains(r.user)).map(Map.Entry::getKey).collect(Collectors.toList()), r.user), "saved_items"));
        on("GET", "users/me/ec-collections", false, r -> page(r, itemsList(new ArrayList<>(s.itemStars.keySet()), r.user).stream()
                .filter(i -> i.get("star_flag").getAsBoolean()).collect(Collectors.toList()), "items"));
        on("GET", "users/popular", true, r -> obj("user_list", users(rankUsers(r, null), r.user)));
        on("GET", "users/recommended", true, r -> page(r, users(rankUsers(r, r.q("gender")).stream()
                .filter(id -> r.user == null || (!id.equals(r.user) && !s.follows(r.user, id))).collect(Collectors.toList()), r.user), "items"));
        // rows of the recommended user (user_app), whether the viewer follows them and their latest outfits
        on("GET", "users/recommendations", true, r -> page(r, users(rankUsers(r, r.q("gender")).stream().filter(id -> !id.equals(r.user))
                .collect(Collectors.toList()), r.user).stream().map(u -> {
            JsonObject row = obj("is_following", u.get("is_follow").getAsBoolean());
            row.add("user_app", u);
            row.add("latest_outfits", GSON.toJsonTree(outfitsWhere(o -> o.get("id_user_app").getAsInt() == u.get("id_user_app").getAsInt(), r.user).stream().limit(3).collect(Collectors.toList())));
            return row;
        }).collect(Collectors.toList()), "items"));
        on("GET", "users/mentions", true, r -> obj("mentions_users", users(matchUsers(r.q("q")), r.user)));
        on("GET", "users/profiles", true, r -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : r.q("user_ids", "").split(",")) if (!id.isBlank() && s.users.containsKey(Integer.parseInt(id.trim()))) ids.add(Integer.parseInt(id.trim()));
            return obj("result_count", ids.size(), "results", users(ids, r.user));
        });
        on("GET", "users/by-name/{id}", true, r -> {
            Integer id = findUser(r.m.group(1));
            if (id == null) throw new Reply(404, error("no such user"));
            return obj("id_user_app", String.valueOf(id));
        });
        on("GET", "users/{id}", true, r -> { int id = r.p(1); if (!s.users.containsKey(id)) throw new Reply(404, error("no such user")); return user(id, r.user); });
        on("POST", "users/{id}/follow", false, r -> { int id = r.p(1); s.follows.add(r.user + ">" + id); s.notify(id, r.user, "follow", null); return followState(r.user, id); });
        on("DELETE", "users/{id}/follow", false, r -> { int id = r.p(1); s.follows.remove(r.user + ">" + id); return followState(r.user, id); });
        // Follow list rows as the app's Follower model reads them: the user under "user", beside the viewer's follow state
        // (registered first, so these answer the follow lists).
        on("GET", "users/{id}/followers", true, r -> page(r, followRows(followList(r, r.p(1), false), r.user), "followers"));
        on("GET", "users/{id}/followings", true, r -> page(r, followRows(followList(r, r.p(1), true), r.user), "followings"));
        on("GET", "users/{id}/followers", true, r -> page(r, users(followList(r, r.p(1), false), r.user), "followers"));
        on("GET", "users/{id}/followings", true, r -> page(r, users(followList(r, r.p(1), true), r.user), "followings"));
        on("POST", "users/{id}/block", false, r -> { int id = r.p(1); s.blocks.add(r.user + ">" + id); s.follows.remove(r.user + ">" + id); s.follows.remove(id + ">" + r.user); return null; });
        on("DELETE", "users/{id}/block", false, r -> { s.blocks.remove(r.user + ">" + r.p(1)); return null; });
        on("POST", "users/{id}/report", false, r -> report(r, "user", r.m.group(1)));
        on("GET", "users/{id}/outfits", true, r -> page(r, outfitsWhere(o -> o.get("id_user_app").getAsInt() == r.p(1), r.user), "result"));
        on("GET", "users/{id}/tips", true, r -> page(r, tipCards(tipsWhere(t -> t.get("id_user_app").getAsInt() == r.p(1), r.user)), "items"));
        // Each favourite comes wrapped as {"favorite_outfit": outfit}.
        on("GET", "users/{id}/favorites", true, r -> page(r, outfitsWhere(o -> s.outfitStars.getOrDefault(o.get("id_outfit").getAsInt(), Set.of()).contains(r.p(1)), r.user)
                .stream().map(o -> obj("favorite_outfit", o)).collect(Collectors.toList()), "result"));
        on("GET", "users/{id}/favorite-tips", true, r -> page(r, tipCards(tipsWhere(t -> s.tipStars.getOrDefault(t.get("id").getAsInt(), Set.of()).contains(r.p(1)), r.user)), "items"));
        on("GET", "users/{id}/tagged-items", true, r -> page(r, itemsList(s.outfits.values().stream().filter(o -> o.get("id_user_app").getAsInt() == r.p(1))
                .flatMap(o -> ints(o.getAsJsonArray("items")).stream()).distinct().collect(Collectors.toList()), r.user), "items"));
        // Closet
        on("GET", "closet", false, r -> page(r, s.closet.values().stream().filter(c -> c.get("id_user_app").getAsInt() == r.user)
                .filter(c -> r.ql("brand").isEmpty() || r.ql("brand").contains(str(c, "brand_name"))).collect(Collectors.toList()), "items"));
        on("POST", "closet", false, r -> { s.addCloset(r.user, r.json()); return null; });
        on("DELETE", "closet", false, r -> { for (JsonElement id : firstArray(r.json())) s.closet.remove(id.getAsInt()); return null; });
        on("PATCH", "closet/{id}", false, r -> { JsonObject c = s.closet.get(r.p(1)); if (c == null) throw new Reply(404, error("no such item")); r.json().entrySet().forEach(e -> c.add(e.getKey(), e.getValue())); return null; });
        on("GET", "closet/items/{id}/match-it", false, r -> matchIt(r, true));
        // Outfits
        // Video collections (seed video_groups): a group lists its collections, each with its JSON body and the outfits of its hashtag
        on("GET", "videos/{id}", true, r -> videoGroup(r.m.group(1), r.user));
        on("GET", "outfits/collections/{id}", true, r -> videoCollection(r, r.m.group(1)));
        on("GET", "outfits/explore", true, r -> page(r, outfitsWhere(filter(r), r.user), "items"));
        on("GET", "outfits/count", true, r -> obj("result_count", outfitsWhere(filter(r), r.user).size()));
        on("GET", "feed", false, r -> {
            long max = Long.parseLong(r.q("max_feed_datetime", String.valueOf(Long.MAX_VALUE)));
            List<JsonObject> feed = outfitsWhere(o -> (s.follows(r.user, o.get("id_user_app").getAsInt()) || o.get("id_user_app").getAsInt() == r.user)
                    && o.get("outfit_post_datetime").getAsLong() < max, r.user);
            int limit = r.qi("result_limit", 20);
            List<JsonObject> pageItems = feed.subList(0, Math.min(limit, feed.size()));
            return obj("result_count", pageItems.size(), "next_page_flg", feed.size() > limit,
                    "next_max_feed_datetime", pageItems.isEmpty() ? 0 : pageItems.get(pageItems.size() - 1).get("outfit_post_datetime").getAsLong(),
                    "following_count", s.follows.stream().filter(f -> f.startsWith(r.user + ">")).count(), "outfit_list", pageItems);
        });
        on("GET", "feed/suggestions", false, r -> page(r, users(s.users.keySet().stream().filter(id -> !id.equals(r.user) && !s.follows(r.user, id)).collect(Collectors.toList()), r.user), "userlist"));
        on("GET", "outfits/stars", true, r -> page(r, r.ql("id").stream().map(Integer::parseInt).map(id -> obj("id_outfit", id,
                "star_count", s.outfitStars.getOrDefault(id, Set.of()).size(), "star_flag", s.outfitStars.getOrDefault(id, Set.of()).contains(r.qi("user_id", -1)))).collect(Collectors.toList()), "results"));
        on("GET", "outfits/collections/{id}", true, r -> obj("id_outfit_collection", 1, "key", r.m.group(1), "title", r.m.group(1), "body", "",
                "thumbnail_url", "", "created_at", 0, "updated_at", 0, "outfit_list", obj("outfits", outfitsWhere(o -> true, r.user))));
        on("GET", "outfits/match-it/{id}", true, r -> matchIt(r, false));
        // per detected area (detection_information), the outfits of the asked style gender tagging one of the area's similar items
        on("POST", "outfits/visual-search", true, r -> { List<JsonObject> areas = new ArrayList<>();
            for (JsonElement e : r.json().has("detection_information") ? r.json().getAsJsonArray("detection_information") : new JsonArray()) {
                JsonObject area = e.getAsJsonObject(); Set<String> names = new HashSet<>();
                for (JsonElement i : area.has("similar_items") ? area.getAsJsonArray("similar_items") : new JsonArray()) names.add(str(i.getAsJsonObject(), "im_name"));
                areas.add(obj("box", area.get("box"), "score", area.get("score"), "original_detection_type", str(area, "original_detection_type"),
                        "similar_outfits", outfitsWhere(o -> (r.q("style_gender") == null || o.get("style_gender").getAsString().equals(r.q("style_gender")))
                                && tagged(o).stream().anyMatch(i -> names.contains(str(i, "im_name"))), r.user)));
            }
            return obj("current_time", BackendStore.now(), "result", areas); });
        on("GET", "outfits/{id}", true, r -> outfit(live(r.p(1)), r.user));
        // A tip shares the outfits' ids: its tagged items, stars and star users are asked for on the outfit paths; these
        // answer before the outfits' own routes below, as those do for an outfit.
        on("GET", "outfits/{id}/tagged-items", true, r -> { if (s.tips.containsKey(r.p(1))) return tipTagged(s.tips.get(r.p(1))); List<JsonObject> it = taggedItems(live(r.p(1)), r.user); return obj("tagged_item_count", it.size(), "tagged_item_list", it); });
        // a star user's row says whether it is the viewer's own (is_owner)
        on("GET", "outfits/{id}/star-users", true, r -> { List<JsonObject> u = users(new ArrayList<>((s.tips.containsKey(r.p(1)) ? s.tipStars : s.outfitStars).getOrDefault(r.p(1), Set.of())), r.user);
            u.forEach(x -> x.addProperty("is_owner", x.get("is_self").getAsBoolean())); return obj("users", u); });
        on("POST", "outfits/{id}/star", false, r -> {
            if (!s.tips.containsKey(r.p(1))) { JsonObject o = live(r.p(1)); s.outfitStars.computeIfAbsent(r.p(1), k -> new HashSet<>()).add(r.user); s.notify(o.get("id_user_app").getAsInt(), r.user, "star", r.p(1)); return obj("star_count", s.outfitStars.get(r.p(1)).size()); }
            s.tipStars.computeIfAbsent(r.p(1), k -> new HashSet<>()).add(r.user);
            s.notify(s.tips.get(r.p(1)).get("id_user_app").getAsInt(), r.user, "star", r.p(1));
            return obj("star_count", s.tipStars.get(r.p(1)).size());
        });
        on("DELETE", "outfits/{id}/star", false, r -> { Map<Integer, Set<Integer>> stars = s.tips.containsKey(r.p(1)) ? s.tipStars : s.outfitStars; stars.getOrDefault(r.p(1), new HashSet<>()).remove(r.user); return obj("star_count", stars.getOrDefault(r.p(1), Set.of()).size()); });
        on("GET", "outfits/{id}/tagged-items", true, r -> { List<JsonObject> it = itemsList(ints(live(r.p(1)).getAsJsonArray("items")), r.user); return obj("tagged_item_count", it.size(), "tagged_item_list", it); });
        on("GET", "outfits/{id}/item-tags", true, r -> { List<JsonObject> it = taggedItems(live(r.p(1)), r.user); return obj("result_count", it.size(), "tagged_items", it); });
        on("GET", "outfits/{id}/similar-items", true, r -> {
            Set<String> cats = itemsList(ints(live(r.p(1)).getAsJsonArray("items")), r.user).stream().map(i -> str(i, "category")).collect(Collectors.toSet());
            JsonObject p = page(r, itemsList(new ArrayList<>(s.items.keySet()), r.user).stream().filter(i -> cats.contains(str(i, "category"))).collect(Collectors.toList()), "items");
            p.addProperty("search_id", "similar-" + r.p(1));
            return p;
        });
        on("GET", "outfits/{id}/star-users", true, r -> obj("users", users(new ArrayList<>(s.outfitStars.getOrDefault(r.p(1), Set.of())), r.user)));
        on("POST", "outfits/{id}/star", false, r -> { JsonObject o = live(r.p(1)); s.outfitStars.computeIfAbsent(r.p(1), k -> new HashSet<>()).add(r.user); s.notify(o.get("id_user_app").getAsInt(), r.user, "star", r.p(1)); return obj("star_count", s.outfitStars.get(r.p(1)).size()); });
        on("DELETE", "outfits/{id}/star", false, r -> { s.outfitStars.getOrDefault(r.p(1), new HashSet<>()).remove(r.user); return obj("star_count", s.outfitStars.getOrDefault(r.p(1), Set.of()).size()); });
        on("POST", "outfits", false, r -> {
            JsonObject b = r.json();
            JsonObject o = s.addOutfit(r.user, str(b, "caption"), b.get("style_gender").getAsInt(), centimetres(b.get("height").getAsInt(), r.user), str(b, "place_main_text"),
                    b.has("hashtags") && b.get("hashtags").isJsonArray() ? b.getAsJsonArray("hashtags") : null, b.has("private_flag") && b.get("private_flag").getAsBoolean());
            o.addProperty("source_image_url", "images/" + str(b, "source_image_file_name"));
            // the tagged items (detection_item): one naming a store item, by its im_name or by its name, brand and colour (a searched
            // item comes with its colour as manual_color_code), is kept by id as the seed's outfits keep theirs; one entered by hand as posted (own_items)
            JsonArray ids = new JsonArray(), own = new JsonArray();
            for (JsonElement e : b.has("detection_item") && b.get("detection_item").isJsonArray() ? b.getAsJsonArray("detection_item") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject();
                JsonObject i = s.items.values().stream().filter(x -> !str(d, "im_name").isEmpty() ? str(x, "im_name").equals(str(d, "im_name"))
                        : str(x, "product_name").equals(str(d, "product_name")) && str(x, "brand_name").equals(str(d, "brand_name")) && str(x, "color_code").equals(str(d, "manual_color_code"))).findFirst().orElse(null);
                if (i != null) ids.add(i.get("id_pf_item")); else own.add(d);
            }
            o.add("items", ids);
            o.add("own_items", own);
            s.follows.stream().filter(f -> f.endsWith(">" + r.user)).forEach(f -> s.notify(Integer.parseInt(f.substring(0, f.indexOf('>'))), r.user, "post", o.get("id_outfit").getAsInt()));
            return null;
        });
        on("PATCH", "outfits/{id}", false, r -> { JsonObject o = own(r, live(r.p(1))); JsonObject b = r.json(); b.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            if (b.has("height") && !b.get("height").isJsonNull()) o.addProperty("height", centimetres(b.get("height").getAsInt(), r.user)); return null; });
        on("DELETE", "outfits/{id}", false, r -> { own(r, live(r.p(1))).addProperty("deleted", true); return obj("id_outfit", r.p(1)); });
        on("POST", "outfits/{id}/restore", false, r -> { JsonObject o = own(r, s.outfits.get(r.p(1))); o.addProperty("deleted", false); return obj("id_outfit", r.p(1)); });
        on("POST", "outfits/{id}/report", false, r -> report(r, "outfit", r.m.group(1)));
        on("GET", "videos/{id}", true, r -> obj("id_outfit_collection_group", 1, "title", r.m.group(1), "body", "", "created_at", 0,
                "collections", List.of(obj("key", r.m.group(1), "title", r.m.group(1), "outfit_count", outfitsWhere(o -> true, r.user).size()))));
        on("GET", "instagram/info", false, r -> obj("is_connected", me(r).has("instagram"), "is_new_post", false));
        // The connected account's posts (seed instagram_media), count per page after the post max_id names; answers before the route below.
        // Each post's photo is listed at this server's address (the images route serves it).
        on("GET", "instagram/media", false, r -> { List<JsonObject> all = new ArrayList<>(); if (me(r).has("instagram")) for (JsonElement e : s.seed.getAsJsonArray("instagram_media")) {
                JsonObject m = e.getAsJsonObject().deepCopy(), photo = m.getAsJsonObject("images").getAsJsonObject("standard_resolution");
                photo.addProperty("url", baseUrl() + str(photo, "url")); all.add(m); }
            int from = 0; for (int i = 0; i < all.size(); i++) if (str(all.get(i), "id").equals(r.q("max_id", ""))) from = i + 1;
            int to = Math.min(all.size(), from + Math.max(1, r.qi("count", 20))); List<JsonObject> pageItems = all.subList(Math.min(from, to), to);
            return obj("is_connected", me(r).has("instagram"), "count", pageItems.size(), "next_max_id", pageItems.isEmpty() ? "" : str(pageItems.get(pageItems.size() - 1), "id"), "next_page_flg", to < all.size(), "results", pageItems); });
        on("GET", "instagram/media", false, r -> obj("is_connected", me(r).has("instagram"), "count", 0, "next_max_id", "", "next_page_flg", false));
        // Outfit (and tip) comments, newest first: since_id is the newest comment of the page (0: the newest of all), next_since_id
        // the next page's newest, older than the page's last (0: no page left), so a comment posted meanwhile is on no later page
        on("GET", "outfits/{id}/comments", true, r -> {
            int reply = r.qi("reply_to", 0), since = r.qi("since_id", 0), limit = r.qi("result_limit", 20);
            List<JsonObject> all = s.comments.values().stream().filter(c -> c.get("id_outfit").getAsInt() == r.p(1) && !c.get("deleted").getAsBoolean()
                    && c.get("reply_to").getAsInt() == reply && (since == 0 || c.get("id_outfit_comment").getAsInt() <= since))
                    .sorted(Comparator.comparingInt((JsonObject c) -> c.get("id_outfit_comment").getAsInt()).reversed()).map(this::comment).collect(Collectors.toList());
            List<JsonObject> pageItems = all.subList(0, Math.min(limit, all.size()));
            return obj("results", pageItems, "next_since_id", all.size() > limit ? all.get(limit).get("id_outfit_comment").getAsInt() : 0,
                    "current_time", BackendStore.now(), "remain_reply_count", all.size() - pageItems.size(), "followers", List.of(),
                    "parent_comment", s.comments.containsKey(reply) ? comment(s.comments.get(reply)) : null, "outfit", obj("id_outfit", r.p(1)));
        });
        on("POST", "comments", false, r -> {
            JsonObject b = r.json(); int id = s.id();
            // the app posts a tip's comments here too, with the tip's id as id_outfit
            int target = b.get("id_outfit").getAsInt();
            JsonObject o = s.tips.containsKey(target) ? liveTip(target) : live(target);
            JsonObject c = obj("id_outfit_comment", id, "id_outfit", target, "id_user_app", r.user, "comment_detail", str(b, "comment_detail"),
                    "reply_to", b.get("reply_to").getAsInt(), "deleted", false, "comment_post_datetime", BackendStore.now());
            s.comments.put(id, c);
            s.notify(o.get("id_user_app").getAsInt(), r.user, "comment", target, id);
            if (b.has("mentions") && b.get("mentions").isJsonArray()) for (JsonElement m : b.getAsJsonArray("mentions")) {
                Integer u = findUser(m.getAsString()); if (u != null) s.notify(u, r.user, "mention", target, id);
            }
            return comment(c);
        });
        on("DELETE", "comments/{id}", false, r -> { ownComment(r).addProperty("deleted", true); return null; });
        on("POST", "comments/{id}/restore", false, r -> { ownComment(r).addProperty("deleted", false); return null; });
        on("POST", "outfits/{id}/comments/([^/]+)/report", false, r -> {
            // a comment its author has deleted can no longer be reported
            JsonObject c = s.comments.get(Integer.parseInt(r.m.group(2)));
            if (c == null || c.get("deleted").getAsBoolean()) throw new Reply(404, error("no such comment"));
            return report(r, "comment", r.m.group(2));
        });
        // Item comments
        // each comment with its two newest replies, newest first (where the list puts a reply it posts); the list links to the rest
        on("GET", "item-comments", true, r -> page(r, s.itemComments.values().stream().filter(c -> str(c, "l1_code").equals(r.q("l1_code")) && str(c, "root").equals(str(c, "id")))
                .map(c -> { JsonObject o = itemComment(c, r.user); o.add("replies", GSON.toJsonTree(s.itemComments.values().stream().filter(x -> str(x, "root").equals(str(c, "id")) && x != c)
                        .sorted(Comparator.comparingInt((JsonObject x) -> Integer.parseInt(str(x, "id"))).reversed()).limit(2).map(x -> itemComment(x, r.user)).collect(Collectors.toList()))); return o; })
                .collect(Collectors.toList()), "items"));
        on("GET", "item-comments/{id}", true, r -> {
            JsonObject c = s.itemComments.get(r.p(1));
            if (c == null) throw new Reply(404, error("no such comment"));
            JsonObject p = page(r, s.itemComments.values().stream().filter(x -> str(x, "root").equals(r.m.group(1)) && !str(x, "id").equals(r.m.group(1))).map(x -> itemComment(x, r.user)).collect(Collectors.toList()), "items");
            p.add("comment", itemComment(c, r.user));
            return p;
        });
        on("POST", "item-comments", false, r -> {
            JsonObject b = r.json(); int id = s.id(); JsonObject u = me(r);
            // a comment (root "0") is its own thread's root; a reply names its thread's root
            String root = str(b, "root").isEmpty() || str(b, "root").equals("0") ? String.valueOf(id) : str(b, "root");
            JsonObject c = obj("id", String.valueOf(id), "uuid", str(b, "uuid"), "l1_code", str(b, "l1_code"), "root", root, "parent", str(b, "parent"),
                    "author", obj("id", String.valueOf(r.user), "username", str(u, "username"), "nickname", str(u, "nickname")),
                    "created_at", BackendStore.now(), "content", b.get("content"));
            s.itemComments.put(id, c);
            return itemComment(c, r.user);
        });
        on("POST", "item-comments/likes", false, r -> { JsonObject b = r.json(); s.itemCommentLikes.computeIfAbsent(Integer.parseInt(str(b, "target_id")), k -> new HashSet<>()).add(r.user); return b; });
        on("DELETE", "item-comments/likes", false, r -> { JsonObject b = r.json(); s.itemCommentLikes.getOrDefault(Integer.parseInt(str(b, "target_id")), new HashSet<>()).remove(r.user); return b; });
        on("DELETE", "item-comments/{id}", false, r -> { JsonObject c = s.itemComments.get(r.p(1)); if (c == null || !str(c.getAsJsonObject("author"), "id").equals(String.valueOf(r.user))) throw new Reply(403, error("not yours")); s.itemComments.remove(r.p(1)); return obj("id", r.m.group(1)); });
        on("POST", "item-comments/report", false, r -> report(r, r.q("target_type"), r.q("target_id")));
        // Items
        on("GET", "items/color-palette", true, r -> obj("colors", s.seed.get("color_palette")));
        // each category as S2SCategory reads it: its id as ss_category_name, its name as display_name
        on("GET", "items/categories", true, r -> obj("items", java.util.stream.StreamSupport.stream(s.seed.getAsJsonArray("categories").spliterator(), false)
                .map(c -> obj("ss_category_name", str(c.getAsJsonObject(), "id"), "display_name", str(c.getAsJsonObject(), "name"))).collect(Collectors.toList())));
        // each item as the pick-up cards read it: its name as title, its brand, image and the outfits it is tagged in
        on("GET", "items/pick-up", true, r -> obj("items", itemsList(new ArrayList<>(s.items.keySet()), r.user).stream()
                .sorted(Comparator.comparingInt((JsonObject i) -> -i.get("star_count").getAsInt()))
                .map(i -> obj("id_pf_item", i.get("id_pf_item"), "im_name", str(i, "im_name"), "title", str(i, "product_name"), "brand", str(i, "brand_name"),
                        "image_url", str(i, "source_image_url"), "brand_page_url", str(i, "brand_page_url"), "gender", str(i, "gender"),
                        "outfits", outfitsWhere(o -> ints(o.getAsJsonArray("items")).contains(i.get("id_pf_item").getAsInt()), r.user).stream()
                                .map(o -> obj("id_outfit", o.get("id_outfit"), "source_image_url", str(o, "source_image_url"))).collect(Collectors.toList())))
                .collect(Collectors.toList())));
        on("GET", "items/search", true, r -> {
            JsonObject p = page(r, searchSorted(r, searchItems(r)).stream().map(this::searchResult).collect(Collectors.toList()), "result");
            return p;
        });
        on("GET", "items/search/count", true, r -> obj("count", searchItems(r).size()));
        // Visual search: keeps the uploaded photo and answers one detected object holding the items of the gender in
        // advanced_param ("gender:MEN"; none for all).
        on("POST", "items/search/image", true, r -> {
            s.images.put("search-" + s.id() + ".jpg", r.body.getBytes(StandardCharsets.ISO_8859_1));
            String g = r.q("advanced_param", "").replace("gender:", "");
            int limit = Integer.parseInt(r.q("result_limit", "100"));
            List<JsonObject> found = itemsList(new ArrayList<>(s.items.keySet()), r.user).stream().map(this::searchResult)
                    .filter(i -> g.isEmpty() || g.equalsIgnoreCase(str(i, "gender"))).limit(limit).collect(Collectors.toList());
            return obj("result_limit", limit, "detection_limit", 1, "page", Integer.parseInt(r.q("page", "1")),
                    "objects", List.of(obj("type", "item", "box", List.of(0, 0, 1, 1), "total", found.size(), "score", 1.0, "result", found)));
        });
        on("GET", "items/purchased", false, r -> page(r, s.closet.values().stream().filter(c -> c.get("id_user_app").getAsInt() == r.user).collect(Collectors.toList()), "items"));
        on("GET", "items/by-product/{id}", true, r -> obj("items", itemsList(s.items.values().stream().filter(i -> str(i, "product_id").equals(r.m.group(1)))
                .map(i -> i.get("id_pf_item").getAsInt()).collect(Collectors.toList()), r.user)));
        on("GET", "items/{id}", true, r -> { JsonObject i = s.items.get(r.p(1)); if (i == null) throw new Reply(404, error("no such item")); return item(i, r.user); });
        on("GET", "items/{id}/outfits", true, r -> { JsonObject p = page(r, outfitsWhere(o -> ints(o.getAsJsonArray("items")).contains(r.p(1)), r.user), "similar_outfit_list"); p.addProperty("current_time", BackendStore.now()); return p; });
        on("POST", "items/{id}/star", false, r -> { s.itemStars.computeIfAbsent(r.p(1), k -> new HashSet<>()).add(r.user); return obj("star_count", s.itemStars.get(r.p(1)).size()); });
        on("DELETE", "items/{id}/star", false, r -> { s.itemStars.getOrDefault(r.p(1), new HashSet<>()).remove(r.user); return obj("star_count", s.itemStars.getOrDefault(r.p(1), Set.of()).size()); });
        // Tips
        // The list's cards carry their first photo; this route answers before the plain one below.
        // in the sort asked for: recency the newest first, else (popularity) the most starred first
        on("GET", "tips", true, r -> page(r, tipCards(tipsWhere(t -> r.ql("region").isEmpty() || r.ql("region").contains(str(t, "region")), r.user).stream()
                .sorted("recency".equals(r.q("sort")) ? Comparator.comparingLong((JsonObject t) -> -t.get("post_datetime").getAsLong()).thenComparingInt(t -> -t.get("id").getAsInt())
                        : Comparator.comparingInt((JsonObject t) -> -t.get("star_count").getAsInt())).collect(Collectors.toList())), "items"));
        on("GET", "tips", true, r -> page(r, tipsWhere(t -> r.ql("region").isEmpty() || r.ql("region").contains(str(t, "region")), r.user), "items"));
        on("GET", "tips/{id}", true, r -> tip(liveTip(r.p(1)), r.user));
        on("GET", "tips/{id}/edit", false, r -> tip(own(r, liveTip(r.p(1))), r.user));
        on("DELETE", "tips/{id}", false, r -> { s.tips.remove(own(r, liveTip(r.p(1))).get("id").getAsInt()); return null; });
        on("POST", "tips", false, r -> { JsonObject t = r.json(); int id = s.id(); t.addProperty("id", id); t.addProperty("id_user_app", r.user); t.addProperty("post_datetime", BackendStore.now()); t.addProperty("region", str(me(r), "region")); s.tips.put(id, t); return null; });
        on("PATCH", "tips/{id}", false, r -> { JsonObject t = own(r, liveTip(r.p(1))); r.json().entrySet().forEach(e -> t.add(e.getKey(), e.getValue())); return null; });
        on("POST", "images", false, r -> {
            Map<String, String> f = r.form();
            String name = "upload-" + f.get("request_id") + ".jpg";
            s.images.put(name, r.body.getBytes(StandardCharsets.ISO_8859_1));
            return obj("source_image_file_name", name, "object_count", 0, "page", 1, "objects", List.of(), "im_id", f.get("request_id"));
        });
        // A kept upload, or an Instagram post's photo (a plain one of its listed size).
        on("GET", "images/{id}", true, r -> {
            if (s.images.containsKey(r.m.group(1))) return s.images.get(r.m.group(1));
            for (JsonElement e : s.seed.getAsJsonArray("instagram_media")) {
                JsonObject photo = e.getAsJsonObject().getAsJsonObject("images").getAsJsonObject("standard_resolution");
                if (str(photo, "url").equals("images/" + r.m.group(1))) return solidJpeg(photo.get("width").getAsInt(), photo.get("height").getAsInt());
            }
            throw new Reply(404, error("no such image"));
        });
        on("GET", "images/{id}/objects", false, r -> {
            if (!s.images.containsKey(r.m.group(1))) throw new Reply(404, error("no such image"));
            return obj("source_image_file_name", r.m.group(1), "object_count", 0, "page", 1, "objects", List.of(), "im_id", null);
        });
        // Search and rankings
        on("GET", "search/outfits", true, r -> { saveHistory(r, r.q("keyword"), 1); return page(r, searchSorted(r, outfitsWhere(filter(r).and(o -> str(o, "caption").toLowerCase(Locale.ROOT).contains(r.q("keyword", "").toLowerCase(Locale.ROOT))), r.user)), "outfit_list"); });
        on("GET", "search/outfits/count", true, r -> obj("count", outfitsWhere(filter(r).and(o -> str(o, "caption").toLowerCase(Locale.ROOT).contains(r.q("keyword", "").toLowerCase(Locale.ROOT))), r.user).size()));
        on("GET", "search/hashtags/outfits", true, r -> { if (Boolean.parseBoolean(r.q("save_history", "false"))) saveHistory(r, r.q("tag"), 4); return page(r, searchSorted(r, outfitsWhere(filter(r).and(hasTag(r.q("tag"))), r.user)), "outfit_list"); });
        on("GET", "search/hashtags/outfits/count", true, r -> obj("count", outfitsWhere(filter(r).and(hasTag(r.q("tag"))), r.user).size()));
        on("GET", "search/hashtags", true, r -> { List<JsonObject> tags = hashtagCounts().entrySet().stream().filter(e -> e.getKey().startsWith(r.q("q", "").replace("#", "")))
                .map(e -> obj("hashtag", e.getKey(), "post_count", e.getValue())).limit(r.qi("result_limit", 20)).collect(Collectors.toList()); return obj("result_count", tags.size(), "hashtag_list", tags); });
        // keyword suggestions per search tab (outfit caption words, item names and brands, hashtags), each with its result count
        on("GET", "search/suggestions", true, r -> { String q = r.q("q", "").toLowerCase(Locale.ROOT); List<JsonObject> outfits = outfitsWhere(o -> true, r.user); Map<String, Integer> words = new LinkedHashMap<>(), items = new LinkedHashMap<>();
            for (JsonObject o : outfits) for (String w : str(o, "caption").toLowerCase(Locale.ROOT).replace("#", "").split("\\s+")) if (!q.isEmpty() && w.startsWith(q)) words.put(w, (int) outfits.stream().filter(x -> str(x, "caption").toLowerCase(Locale.ROOT).contains(w)).count());
            for (JsonObject i : store.items.values()) for (String k : List.of(str(i, "product_name"), str(i, "brand_name"))) if (!q.isEmpty() && k.toLowerCase(Locale.ROOT).contains(q)) items.merge(k, 1, Integer::sum);
            List<JsonObject> tags = hashtagCounts().entrySet().stream().filter(e -> !q.isEmpty() && e.getKey().contains(q.replace("#", ""))).map(e -> obj("keyword", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
            return obj("keywords", obj("outfit", words.entrySet().stream().map(e -> obj("keyword", e.getKey(), "count", e.getValue())).collect(Collectors.toList()),
                    "item", items.entrySet().stream().map(e -> obj("keyword", e.getKey(), "count", e.getValue())).collect(Collectors.toList()), "hashtag", tags,
                    "hashtags", tags.stream().map(t -> str(t, "keyword")).collect(Collectors.toList()), "brands", store.items.values().stream().map(x -> str(x, "brand_name")).filter(b -> b.toLowerCase(Locale.ROOT).contains(q)).distinct().collect(Collectors.toList()))); });
        on("GET", "search/suggestions", true, r -> obj("keywords", obj("hashtags", hashtagCounts().keySet().stream().filter(t -> t.contains(r.q("q", ""))).collect(Collectors.toList()),
                "brands", s.items.values().stream().map(i -> str(i, "brand_name")).filter(b -> b.toLowerCase(Locale.ROOT).contains(r.q("q", "").toLowerCase(Locale.ROOT))).distinct().collect(Collectors.toList()))));
        // each matching user under user_app, beside the user's most starred outfit (none without outfits)
        on("GET", "search/suggestions/users", true, r -> page(r, users(matchUsers(r.q("q")), r.user).stream().map(u -> obj("user_app", u,
                "popular_outfit", outfitsWhere(o -> o.get("id_user_app").getAsInt() == u.get("id_user_app").getAsInt(), r.user).stream()
                        .max(Comparator.comparingInt((JsonObject o) -> o.get("star_count").getAsInt()))
                        .map(o -> obj("id_outfit", o.get("id_outfit"), "source_image_url", str(o, "source_image_url"))).orElse(null))).collect(Collectors.toList()), "user_list"));
        on("GET", "search/suggestions/brands", true, r -> { List<JsonObject> b = s.items.values().stream().map(i -> str(i, "brand_name")).distinct()
                .filter(n -> n.toLowerCase(Locale.ROOT).contains(r.q("keyword", "").toLowerCase(Locale.ROOT))).limit(r.qi("result_limit", 20)).map(n -> obj("brand_name", n)).collect(Collectors.toList());
            return obj("result_count", b.size(), "brand_list", b); });
        on("GET", "search/suggestions/items", true, r -> page(r, itemsList(new ArrayList<>(s.items.keySet()), r.user).stream()
                .filter(i -> r.ql("brand_name").isEmpty() || r.ql("brand_name").contains(str(i, "brand_name"))).map(this::searchResult).collect(Collectors.toList()), "items"));
        on("PUT", "search/history", false, r -> { JsonObject b = r.json(); saveHistory(r, str(b, "keyword_history"), b.get("tab_category").getAsInt()); return null; });
        on("GET", "search/history", false, r -> obj("items", history(r).stream().limit(r.qi("result_limit", 20)).map(k -> obj("tab_category", r.qi("tab_category", 1), "keyword_history", k)).collect(Collectors.toList())));
        on("DELETE", "search/history", false, r -> { history(r).clear(); return null; });
        // the asked tab's most popular entries: for outfits and hashtags (1, 4) the hashtags by their outfits, for items (2) the brands by
        // their items, for people (3) the users but guests (their ids, which the app then asks search/trending/users for) by their followers
        on("GET", "search/trending", true, r -> { int tab = r.qi("tab_category", 1); Map<String, Integer> counts = new LinkedHashMap<>();
            if (tab == 3) rankUsers(r, null).forEach(id -> counts.put(String.valueOf(id), (int) store.follows.stream().filter(f -> f.endsWith(">" + id)).count()));
            else if (tab == 2) store.items.values().forEach(i -> counts.merge(str(i, "brand_name"), 1, Integer::sum));
            else counts.putAll(hashtagCounts());
            List<JsonObject> k = counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> obj("keyword", e.getKey(), "tab_category", tab, "count", e.getValue())).collect(Collectors.toList()); return obj("result_count", k.size(), "keywords", k); });
        on("GET", "search/trending/users", true, r -> obj("items", users(matchIds(r.q("user_ids", "")), r.user)));
        on("GET", "rankings/outfits", true, r -> page(r, outfitsWhere(filter(r), r.user).stream().sorted(Comparator.comparingInt((JsonObject o) -> -o.get("star_count").getAsInt())).collect(Collectors.toList()), "items"));
        on("GET", "rankings/users", true, r -> { List<JsonObject> u = users(rankUsers(r, null), r.user).stream().map(x -> { x.addProperty("is_self", x.get("id_user_app").getAsInt() == (r.user == null ? -1 : r.user));
            x.addProperty("user_name", str(x, "username"));
            x.add("outfits", GSON.toJsonTree(outfitsWhere(o -> o.get("id_user_app").getAsInt() == x.get("id_user_app").getAsInt(), r.user))); return x; }).collect(Collectors.toList());
            return obj("result_count", u.size(), "items", u); });
        // hashtags ranked by their outfits in the asked regions and genders, each with those outfits
        on("GET", "rankings/hashtags", true, r -> obj("items", hashtagCounts().keySet().stream().map(t -> Map.entry(t, outfitsWhere(filter(r).and(hasTag(t)), r.user)))
                .filter(e -> !e.getValue().isEmpty()).sorted(Comparator.comparingInt((Map.Entry<String, List<JsonObject>> e) -> -e.getValue().size()))
                .map(e -> obj("id_hashtag", store.hashtagId(e.getKey()), "hashtag_key_word", e.getKey(), "outfit_count", e.getValue().size(), "outfits", e.getValue())).collect(Collectors.toList())));
        // hashtags ranked by their outfits in the asked region and genders, each as the app's HashTag reads it, with its latest outfit's photo
        on("GET", "rankings/hashtags/explore", true, r -> page(r, hashtagCounts().keySet().stream().map(t -> Map.entry(t, outfitsWhere(filter(r).and(hasTag(t)), r.user)))
                .filter(e -> !e.getValue().isEmpty()).sorted(Comparator.comparingInt((Map.Entry<String, List<JsonObject>> e) -> -e.getValue().size()))
                .map(e -> obj("hashtag_id", store.hashtagId(e.getKey()), "hashtag_key_word", e.getKey(), "post_count", e.getValue().size(),
                        "id_outfit", e.getValue().get(0).get("id_outfit"), "caption", str(e.getValue().get(0), "caption"),
                        "source_image_url", str(e.getValue().get(0), "source_image_url"))).collect(Collectors.toList()), "hashtag_list"));
        on("GET", "locations/suggest", true, r -> { List<JsonObject> l = new ArrayList<>(); for (JsonElement e : s.seed.getAsJsonArray("locations")) {
                JsonObject loc = e.getAsJsonObject().deepCopy(); if (!str(loc, "main_text").toLowerCase(Locale.ROOT).contains(r.q("key", "").toLowerCase(Locale.ROOT))) continue;
                // the place as one line, and whether the outfit of the day has weather for it (every stored place has)
                loc.addProperty("description", str(loc, "main_text") + ", " + str(loc, "secondary_text")); loc.addProperty("is_ootd_supported_region", true); l.add(loc); }
            return obj("result_count", l.size(), "location_list", l.stream().limit(r.qi("result_limit", 100)).collect(Collectors.toList())); });
        // OOTD and weather
        // the day's (day 0 today, 1 tomorrow) weather at the place asked for (place_id, else the stored place at latitude and longitude,
        // else the user's place, else the first stored one) with its outfit guide (the weather's guideline and tips text) and the outfits of the asked genders, one theme per hashtag
        on("GET", "ootd", true, r -> { int day = r.qi("day", 0); JsonObject w = s.seed.getAsJsonObject("weather").getAsJsonObject(day == 0 ? "today" : "tomorrow");
            JsonObject place = null;
            for (JsonElement e : s.seed.getAsJsonArray("locations")) { JsonObject l = e.getAsJsonObject();
                if (place == null && (r.q("place_id") != null ? str(l, "place_id").equals(r.q("place_id")) : r.q("latitude") != null ? str(l, "latitude").equals(r.q("latitude")) && str(l, "longitude").equals(r.q("longitude"))
                        : str(l, "place_id").equals(r.user == null ? "" : str(me(r), "place_id")))) place = l; }
            if (place == null && r.q("place_id") == null && r.q("latitude") == null) place = s.seed.getAsJsonArray("locations").get(0).getAsJsonObject();
            java.time.LocalDate date = java.time.LocalDate.now().plusDays(day);
            JsonObject weather = obj("id", day + 1, "date", date.toString(), "weekday", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                    "temperature", obj("min", w.get("temperature_min"), "max", w.get("temperature_max"), "unit", "C"), "humidity", str(w, "humidity"),
                    "probability_precipitation", str(w, "probability_precipitation"), "wind", str(w, "wind"),
                    "weather_telop", obj("text", str(w, "text"), "icon_url", "images/weather" + str(w, "weather_code") + ".png"),
                    "updated_at", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9)).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX:00")));
            List<JsonObject> outfits = outfitsWhere(o -> r.ql("gender").isEmpty() || r.ql("gender").contains(o.get("style_gender").getAsString()), r.user);
            List<JsonObject> themes = hashtagCounts().keySet().stream().map(t -> obj("theme", t, "outfits", outfits.stream().filter(hasTag(t))
                    .map(o -> obj("id_outfit", str(o, "id_outfit"), "source_image_url", str(o, "source_image_url"))).collect(Collectors.toList())))
                    .filter(t -> t.getAsJsonArray("outfits").size() > 0).collect(Collectors.toList());
            // tooltip 0: the place is known; 2: no weather for the place asked for
            return obj("ootd_flag", r.user == null ? 1 : me(r).get("ootd_flag").getAsInt(), "location", obj("name", place == null ? "" : str(place, "main_text"), "tooltip", place == null ? 2 : 0),
                    "weather", weather, "tips", obj("guideline", str(w, "guideline"), "text", str(w, "tips_text")), "ootd", themes); });
        on("GET", "weathers", true, r -> obj("weather", s.seed.get("weather")));
        // Notifications, announcements, messages
        on("GET", "notifications", false, r -> {
            int since = r.qi("since_id", 0), limit = r.qi("result_limit", 20);
            List<JsonObject> mine = new ArrayList<>();
            for (int i = s.notifications.size() - 1; i >= 0; i--) { JsonObject n = s.notifications.get(i);
                if (n.get("id_user_app").getAsInt() == r.user && (since == 0 || n.get("id_notification").getAsInt() < since)) mine.add(n); }
            List<JsonObject> pageItems = mine.subList(0, Math.min(limit, mine.size()));
            pageItems.forEach(n -> n.addProperty("read", true));
            return obj("notification_list", pageItems.stream().map(n -> activity(n, r.user)).collect(Collectors.toList()), "current_time", BackendStore.now(), "result_count", pageItems.size(),
                    "next_since_id", mine.size() > limit ? pageItems.get(pageItems.size() - 1).get("id_notification").getAsLong() : null);
        });
        on("GET", "notifications/badge", false, r -> obj("unread_notification_flag", s.notifications.stream().anyMatch(n -> n.get("id_user_app").getAsInt() == r.user && !n.get("read").getAsBoolean()),
                "unread_announcement_flag", s.announcements.stream().anyMatch(a -> !a.has("read_by_" + r.user)), "unread_direct_message_flag",
                s.directMessages.stream().anyMatch(d -> d.get("id_target_user_app").getAsInt() == r.user && !d.has("read"))));
        on("GET", "announcements", true, r -> obj("announcement_list", s.announcements, "current_time", BackendStore.now()));
        on("GET", "announcements/{id}", true, r -> { for (JsonObject a : s.announcements) if (a.get("id").getAsInt() == r.p(1)) { if (r.user != null) a.addProperty("read_by_" + r.user, true); return a; }
            throw new Reply(404, error("no such announcement")); });
        on("GET", "direct-messages", false, r -> obj("direct_message_list", s.directMessages.stream().filter(d -> d.get("id_target_user_app").getAsInt() == r.user).collect(Collectors.toList()), "current_time", BackendStore.now()));
        on("GET", "direct-messages/{id}", false, r -> { for (JsonObject d : s.directMessages) if (d.get("id_direct_message").getAsInt() == r.p(1) && d.get("id_target_user_app").getAsInt() == r.user) { d.addProperty("read", true); return d; }
            throw new Reply(404, error("no such message")); });
        // Settings, config, reports, coupons
        on("GET", "settings/push", false, r -> obj("push_notification_setting", me(r).get("push")));
        on("PUT", "settings/push", false, r -> { JsonObject p = me(r).getAsJsonObject("push"); r.form().forEach((k, v) -> p.addProperty(k, Boolean.parseBoolean(v))); return null; });
        on("GET", "app/version", true, r -> obj("status", "ok", "latest_version", "", "update_url", ""));
        on("GET", "settings/ads-consent", false, r -> obj("ads_consent_expired", !me(r).getAsJsonObject("push").has("ads_consent")));
        on("GET", "settings/privacy", false, r -> me(r).get("privacy"));
        on("PATCH", "settings/privacy", false, r -> { JsonObject p = me(r).getAsJsonObject("privacy"); r.json().entrySet().forEach(e -> p.add(e.getKey(), e.getValue())); return obj("status", "ok"); });
        on("PUT", "settings/region", false, r -> { me(r).addProperty("region", r.form().get("region")); return null; });
        on("PUT", "settings/language", false, r -> { me(r).addProperty("language", r.form().get("language")); return null; });
        // the measurement system patch (measurement_system) is the unit the user's profile reads
        on("PATCH", "settings", false, r -> { JsonObject b = r.json(); if (b.has("measurement_system")) me(r).add("unit", b.get("measurement_system")); b.entrySet().forEach(e -> me(r).add(e.getKey(), e.getValue())); return null; });
        on("PATCH", "settings", false, r -> { r.json().entrySet().forEach(e -> me(r).add(e.getKey(), e.getValue())); return null; });
        // a value naming one of the web/ pages below is answered as its address on this server
        on("GET", "config", true, r -> { JsonArray out = new JsonArray(); for (JsonElement e : s.seed.getAsJsonArray("config")) if (r.q("key") == null || str(e.getAsJsonObject(), "key").equals(r.q("key")))
            out.add(str(e.getAsJsonObject(), "value").startsWith("web/") ? obj("key", str(e.getAsJsonObject(), "key"), "value", baseUrl() + str(e.getAsJsonObject(), "value")) : e); return out; });
        on("GET", "banners", true, r -> obj("results", s.seed.get("banners")));
        // the reasons of a code_type (1 withdraw, 2 user, 3 outfit, 4 comment, 5 item comment) with the asking user
        on("GET", "reports/selections", true, r -> selections(r));
        on("GET", "reports/comment-selections", true, r -> selections(r));
        on("GET", "reports/selections", true, r -> reportSelections(r));
        on("GET", "reports/comment-selections", true, r -> reportSelections(r));
        on("GET", "coupons", false, r -> coupon(r, "eu"));
        on("POST", "coupons/tw", false, r -> coupon(r, "tw"));
        on("POST", "coupons/hk", false, r -> coupon(r, "hk"));
        on("POST", "accounts/drop-ins-migration", false, r -> {
            // the signed-in (old) account moves its posts and follows to the new account's id
            JsonObject b = r.json();
            int from = b.get("old_id_user_app").getAsInt(), to = b.get("new_id_user_app").getAsInt();
            if (from != r.user) throw new Reply(403, error("not the signed-in account"));
            if (!store.users.containsKey(to) || to == from) throw new Reply(406, error("no such account"));
            s.outfits.values().forEach(o -> { if (o.get("id_user_app").getAsInt() == from) o.addProperty("id_user_app", to); });
            List<String> moved = s.follows.stream().filter(f -> f.startsWith(from + ">")).collect(Collectors.toList());
            s.follows.removeAll(moved);
            moved.forEach(f -> s.follows.add(to + f.substring(f.indexOf('>'))));
            return null;
        });
        on("POST", "accounts/link", false, r -> { me(r).add("linked_account", r.json()); return obj("status", "linked"); });
    }

    // ---- outside web pages: each ends at the URL the app's WebView client intercepts ----

    private Object page(Req r) {
        String title = r.path.substring(4);
        if (title.equals("sign-in")) return signIn(r);
        JsonObject flows = store.seed.getAsJsonObject("web_flows");
        String next = r.q("redirect_uri", r.q("callback", flows.has(title) ? flows.get(title).getAsString() : "app://web/close"));
        String code = "code-" + store.id();
        String target = next + (next.contains("?") ? "&" : "?") + "code=" + code + "&oauth_token=" + code + "&oauth_verifier=" + code;
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<form action=\"" + target + "\" method=\"get\"><input name=\"user\"><button type=\"submit\">Continue</button></form>"
                + "<a id=\"continue\" href=\"" + target + "\">Continue</a></body></html>";
    }

    /**
     * The brand sign-in hosts' auth scope (settings brand_jp.base_url, plst_jp.base_url, global_account.base_url; the
     * delete-account re-login hosts plst_jp_delete.base_url and global_account_delete.base_url under re-login/): the
     * address of the sign-in page of the brand's account in the region, with its redirect_uri last and unencoded, as
     * the US screens cut it out. A log-in goes on to the host's v2/jp/auth; a re-login (brand STORE, or a re-login
     * host) to v1/jp/token/fr/verify, a US one to v2/jp/auth as the US re-login screen waits for it.
     */
    private Object authScope(Req r) {
        String brand = r.q("brand", ""), region = r.q("region", "");
        String flow = ("PLST".equals(brand) ? "pl" : "GU".equals(brand) ? "gu" : "uq") + region.toLowerCase(Locale.ROOT);
        boolean reLogin = "STORE".equals(brand) || r.path.startsWith("re-login/");
        String redirect = baseUrl() + (reLogin && !"US".equals(region) ? "v1/jp/token/fr/verify" : "v2/jp/auth") + "?flow=" + flow;
        return baseUrl() + "web/sign-in?flow=" + flow + (reLogin ? "&re_login=true" : "") + "&redirect_uri=" + redirect;
    }

    /**
     * A brand's sign-in page: its form names the account (user property [flow]); signed in (an account no user
     * has linked is a new user), its link goes on to redirect_uri with the session token; on a re-login, with a
     * code kept for the user who linked the account, which the account deletion checks.
     */
    private Object signIn(Req r) {
        String flow = r.q("flow", ""), next = r.q("redirect_uri", ""), account = r.q("account");
        boolean reLogin = "true".equals(r.q("re_login"));
        String head = "<!DOCTYPE html><html><head><title>" + flow + "</title></head><body><h1>" + flow + "</h1>";
        if (account == null) return head + "<form action=\"sign-in\" method=\"get\"><input type=\"hidden\" name=\"flow\" value=\"" + flow + "\">"
                + (reLogin ? "<input type=\"hidden\" name=\"re_login\" value=\"true\">" : "")
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + next + "\"><input name=\"account\"><button type=\"submit\">Sign in</button></form></body></html>";
        String target = next + (next.contains("?") ? "&" : "?");
        if (reLogin) {
            String code = "re-login-" + store.id();
            store.reLoginCodes.put(code, store.users.entrySet().stream().filter(e -> account.equals(str(e.getValue(), flow))).map(Map.Entry::getKey).findFirst().orElse(-1));
            target += "code=" + code;
        } else {
            target += "token=" + snsLogin(flow, account).get("token").getAsString();
        }
        return head + "<a id=\"continue\" href=\"" + target + "\">Continue</a></body></html>";
    }

    /**
     * Twitter's OAuth 1.0a host (setting twitter.base_url): request_token and access_token answer form-encoded
     * tokens kept in the store, read from the signed request's OAuth header; authenticate is the sign-in page,
     * which authorises the request token and links to its callback with oauth_token and oauth_verifier.
     */
    private Object twitter(Req r, String authorization) {
        Map<String, String> oauth = new HashMap<>();
        if (authorization != null && authorization.startsWith("OAuth ")) {
            // Only the quoted key-value pairs of the Authorization header are read, and the
            // oauth_signature among them is never checked. Twitter, by contrast, rejects a request
            // whose OAuth signature does not match.
            Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(authorization);
            while (m.find()) oauth.put(m.group(1), dec(m.group(2)));
        }
        switch (r.path) {
            case "oauth/request_token": {
                String token = "tw-request-" + store.id(), secret = "tw-request-secret-" + store.id();
                JsonObject request = obj("secret", secret);
                String callback = oauth.getOrDefault("oauth_callback", "");
                // Here an empty or "oob" callback leads on to the seed's twitter web flow. Twitter
                // instead takes "oob" as the PIN-based flow, whose authorize page shows a PIN and
                // does not redirect.
                request.addProperty("callback", callback.isEmpty() || callback.equals("oob")
                        ? store.seed.getAsJsonObject("web_flows").get("twitter").getAsString() : callback);
                store.twitterRequests.put(token, request);
                return "oauth_token=" + token + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true";
            }
            case "oauth/authenticate": {
                JsonObject request = store.twitterRequests.get(r.q("oauth_token", ""));
                if (request == null) throw new Reply(401, "<!DOCTYPE html><html><body><h1>Invalid request token</h1></body></html>");
                if (!request.has("verifier")) {
                    request.addProperty("verifier", "tw-verifier-" + store.id());
                    request.addProperty("access_token", "tw-access-" + store.id());
                    request.addProperty("access_token_secret", "tw-access-secret-" + store.id());
                }
                String next = str(request, "callback");
                String target = next + (next.contains("?") ? "&" : "?") + "oauth_token=" + r.q("oauth_token") + "&oauth_verifier=" + str(request, "verifier");
                return "<!DOCTYPE html><html><head><title>twitter</title></head><body><h1>Authorize app</h1>"
                        + "<a id=\"continue\" href=\"" + target + "\">Authorize app</a></body></html>";
            }
            case "oauth/access_token": {
                // The request token and verifier are taken from the Authorization header only, so
                // a verifier sent as a query parameter gives 401 here. Twitter also accepts
                // oauth_verifier as a query parameter of this request.
                JsonObject request = store.twitterRequests.get(oauth.getOrDefault("oauth_token", ""));
                if (request == null || !request.has("verifier") || !str(request, "verifier").equals(oauth.get("oauth_verifier")))
                    throw new Reply(401, "Invalid or expired token");
                store.twitterRequests.remove(oauth.get("oauth_token"));
                store.twitterAccess.put(str(request, "access_token"), str(request, "access_token_secret"));
                return "oauth_token=" + str(request, "access_token") + "&oauth_token_secret=" + str(request, "access_token_secret");
            }
            default:
                throw new Reply(404, error("no such path: " + r.method + " " + r.path));
        }
    }

    // ---- answers built from the store ----

    private JsonObject user(int id, Integer viewer) {
        JsonObject u = store.users.get(id).deepCopy();
        u.remove("push");
        u.remove("privacy");
        u.addProperty("follower_count", store.follows.stream().filter(f -> f.endsWith(">" + id)).count());
        u.addProperty("following_count", store.follows.stream().filter(f -> f.startsWith(id + ">")).count());
        u.addProperty("outfit_count", outfitsWhere(o -> o.get("id_user_app").getAsInt() == id, viewer).size());
        u.addProperty("is_self", viewer != null && viewer == id);
        u.addProperty("is_follow", viewer != null && store.follows(viewer, id));
        u.addProperty("is_block", viewer != null && store.blocks(viewer, id));
        // heights are answered in the viewer's measurement system (unit 1: whole inches), which the answer names
        if (imperial(viewer) && u.has("height")) u.addProperty("height", Math.round(u.get("height").getAsInt() / 2.54f));
        u.addProperty("unit", imperial(viewer) ? 1 : 0);
        return u;
    }

    /** A height the app sent in {@code user}'s measurement system, in the centimetres the store keeps. */
    private int centimetres(int height, Integer user) {
        return imperial(user) ? Math.round(height * 2.54f) : height;
    }

    /** Whether {@code user}'s measurement system is the imperial one (unit 1), in which the app reads and sends heights. */
    private boolean imperial(Integer user) {
        return user != null && store.users.containsKey(user) && store.users.get(user).get("unit").getAsInt() == 1;
    }

    private List<JsonObject> users(List<Integer> ids, Integer viewer) {
        return ids.stream().filter(store.users::containsKey).map(id -> user(id, viewer)).collect(Collectors.toList());
    }

    private JsonObject outfit(JsonObject o, Integer viewer) {
        JsonObject out = o.deepCopy();
        int id = o.get("id_outfit").getAsInt();
        int owner = o.get("id_user_app").getAsInt();
        Set<Integer> stars = store.outfitStars.getOrDefault(id, Set.of());
        out.addProperty("star_count", stars.size());
        out.addProperty("star_flag", viewer != null && stars.contains(viewer));
        out.addProperty("comment_count", store.comments.values().stream().filter(c -> c.get("id_outfit").getAsInt() == id && !c.get("deleted").getAsBoolean()).count());
        out.addProperty("is_own_outfit", viewer != null && viewer == owner);
        out.addProperty("current_time", BackendStore.now());
        out.addProperty("source_image_url", str(o, "source_image_url"));
        // the outfit's height in the viewer's measurement system, which the answer names (as for users)
        if (imperial(viewer) && o.has("height")) out.addProperty("height", Math.round(o.get("height").getAsInt() / 2.54f));
        out.addProperty("unit", imperial(viewer) ? 1 : 0);
        out.add("source_image", obj("url", str(o, "source_image_url"), "width", o.has("width") ? o.get("width").getAsInt() : 0,
                "height", o.has("height") ? o.get("height").getAsInt() : 0, "original_url", str(o, "source_image_url")));
        out.addProperty("nickname", store.users.containsKey(owner) ? str(store.users.get(owner), "nickname") : "");
        out.add("user_app", store.users.containsKey(owner) ? obj("id_user_app", owner, "username", str(store.users.get(owner), "username"),
                "nickname", str(store.users.get(owner), "nickname"), "user_profile_image_url", "") : null);
        List<JsonObject> tagged = taggedItems(o, viewer);
        out.add("tagged_item_list", GSON.toJsonTree(tagged));
        out.addProperty("tagged_item_count", tagged.size());
        return out;
    }

    private List<JsonObject> outfitsWhere(Predicate<JsonObject> p, Integer viewer) {
        return store.outfits.values().stream()
                .filter(o -> !o.get("deleted").getAsBoolean())
                .filter(o -> !o.get("private_flag").getAsBoolean() || (viewer != null && o.get("id_user_app").getAsInt() == viewer))
                .filter(o -> viewer == null || !store.blocks(viewer, o.get("id_user_app").getAsInt()))
                .filter(p)
                .sorted(Comparator.comparingLong((JsonObject o) -> -o.get("outfit_post_datetime").getAsLong()))
                .map(o -> outfit(o, viewer)).collect(Collectors.toList());
    }

    private JsonObject item(JsonObject i, Integer viewer) {
        JsonObject out = i.deepCopy();
        Set<Integer> stars = store.itemStars.getOrDefault(i.get("id_pf_item").getAsInt(), Set.of());
        out.addProperty("star_count", stars.size());
        out.addProperty("star_flag", viewer != null && stars.contains(viewer));
        out.addProperty("brand_page_url", "web/brand?name=" + str(i, "brand_name"));
        // Item comments are kept per product family (l1_code, the product id): the detail shows its latest top-level ones.
        out.addProperty("l1_code", str(i, "product_id"));
        out.add("comments", GSON.toJsonTree(store.itemComments.values().stream().filter(c -> str(c, "l1_code").equals(str(i, "product_id")) && str(c, "root").equals(str(c, "id")))
                .map(c -> itemComment(c, viewer)).limit(3).collect(Collectors.toList())));
        return out;
    }

    /** The items tagged on an outfit: the store's, then those entered by hand (own_items), as posted. */
    private List<JsonObject> taggedItems(JsonObject o, Integer viewer) {
        List<JsonObject> out = itemsList(ints(o.getAsJsonArray("items")), viewer);
        if (o.has("own_items")) for (JsonElement e : o.getAsJsonArray("own_items")) out.add(posted(e));
        return out;
    }

    private List<JsonObject> itemsList(List<Integer> ids, Integer viewer) {
        return ids.stream().filter(store.items::containsKey).map(id -> item(store.items.get(id), viewer)).collect(Collectors.toList());
    }

    private List<JsonObject> searchItems(Req r) {
        String kw = r.q("keyword", "").toLowerCase(Locale.ROOT);
        return itemsList(new ArrayList<>(store.items.keySet()), r.user).stream()
                .filter(i -> (str(i, "product_name") + " " + str(i, "brand_name")).toLowerCase(Locale.ROOT).contains(kw))
                .filter(i -> r.ql("brand_name").isEmpty() || r.ql("brand_name").contains(str(i, "brand_name")))
                .filter(i -> r.ql("brand_id").isEmpty() || r.ql("brand_id").contains(str(i, "id_pf_item")))
                .filter(i -> r.ql("gender").isEmpty() || r.ql("gender").contains(str(i, "gender")))
                .filter(i -> r.q("color_code") == null || r.q("color_code").equals(str(i, "color_code")))
                .collect(Collectors.toList());
    }

    /**
     * A search result in the order its sort asks: most starred (-star_count) or most tagged in outfits (-tag_count) first,
     * the latest listed item first (-sales_start_date); else as found (outfits newest first, -created_at).
     */
    private List<JsonObject> searchSorted(Req r, List<JsonObject> found) {
        String sort = r.q("sort", "");
        Comparator<JsonObject> order = sort.equals("-star_count") ? Comparator.comparingInt((JsonObject o) -> -o.get("star_count").getAsInt())
                : sort.equals("-tag_count") ? Comparator.comparingLong((JsonObject i) -> -outfitsWhere(o -> ints(o.getAsJsonArray("items")).contains(i.get("id_pf_item").getAsInt()), r.user).size())
                : sort.equals("-sales_start_date") ? Comparator.comparingInt((JsonObject i) -> -i.get("id_pf_item").getAsInt()) : null;
        return order == null ? found : found.stream().sorted(order).collect(Collectors.toList());
    }

    /**
     * An item as the item search answers it: its colour's name (the palette's for its code), and its name, gender and colour
     * again under value_map, which the tagging screens read.
     */
    private JsonObject searchResult(JsonObject i) {
        String colorName = store.colorName(str(i, "color_code"));
        i.addProperty("color_name", colorName);
        i.add("value_map", obj("title", str(i, "product_name"), "gender", str(i, "gender"), "color_code", str(i, "color_code"), "color_name", colorName));
        return i;
    }

    private JsonObject tip(JsonObject t, Integer viewer) {
        JsonObject out = t.deepCopy();
        int owner = t.get("id_user_app").getAsInt();
        Set<Integer> stars = store.tipStars.getOrDefault(t.get("id").getAsInt(), Set.of());
        out.addProperty("star_count", stars.size());
        out.addProperty("star_flag", viewer != null && stars.contains(viewer));
        if (store.users.containsKey(owner)) {
            out.addProperty("nickname", str(store.users.get(owner), "nickname"));
            out.addProperty("username", str(store.users.get(owner), "username"));
            out.addProperty("is_follow", viewer != null && store.follows(viewer, owner));
            out.addProperty("user_profile_image_url", str(store.users.get(owner), "user_profile_image_url"));
        }
        // What the tip's detail and edit screens read beside the stored fields: each photo with its id (its place among
        // the posted photos), url and size, only those an edit kept (image_ids) in their order.
        JsonArray stored = t.has("images") ? t.getAsJsonArray("images") : new JsonArray();
        JsonArray images = new JsonArray();
        List<Integer> kept = t.has("image_ids") ? ints(t.getAsJsonArray("image_ids")) : null;
        for (int n = 1; n <= stored.size(); n++) if (kept == null) images.add(tipImage(stored.get(n - 1).getAsJsonObject(), n));
        if (kept != null) for (int n : kept) if (n >= 1 && n <= stored.size()) images.add(tipImage(stored.get(n - 1).getAsJsonObject(), n));
        out.add("images", images);
        for (String k : List.of("caption", "place_id", "place_main_text", "badge_url", "user_profile_image_url"))
            if (!out.has(k) || out.get(k).isJsonNull()) out.addProperty(k, "");
        if (!out.has("private_flag")) out.addProperty("private_flag", false);
        if (!out.has("unit")) out.addProperty("unit", 0);
        out.addProperty("comment_count", store.comments.values().stream().filter(c -> c.get("id_outfit").getAsInt() == t.get("id").getAsInt() && !c.get("deleted").getAsBoolean()).count());
        return out;
    }

    /** The items tagged on a tip's photos as posted (detection items), each with its photo's id. */
    private JsonObject tipTagged(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray images = t.has("images") ? t.getAsJsonArray("images") : new JsonArray();
        for (int n = 1; n <= images.size(); n++) {
            JsonObject image = images.get(n - 1).getAsJsonObject();
            if (!image.has("detection_item") || !image.get("detection_item").isJsonArray()) continue;
            for (JsonElement e : image.getAsJsonArray("detection_item")) {
                JsonObject i = posted(e);
                i.addProperty("image_id", n);
                out.add(i);
            }
        }
        return obj("tagged_item_count", out.size(), "tagged_item_list", out);
    }

    /** A tagged item as posted (a detection item), with the keys the app reads that it lacks. */
    private static JsonObject posted(JsonElement e) {
        JsonObject i = e.getAsJsonObject().deepCopy();
        for (String k : List.of("brand_name", "im_name", "product_name", "source_image_url", "brand_page_url", "size", "manual_color_code", "color_code", "color_name", "color_chip"))
            if (!i.has(k)) i.addProperty(k, "");
        if (!i.has("object_box")) i.add("object_box", new JsonArray());
        if (!i.has("id_pf_item")) i.addProperty("id_pf_item", 0);
        return i;
    }

    /** A JPEG of one solid colour, {@code width} by {@code height}. */
    private static byte[] solidJpeg(int width, int height) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x9E, 0xB8, 0xC9));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A tip's photo as the app reads it: posted ones name their upload, whose size is read from the kept file. */
    private JsonObject tipImage(JsonObject i, int id) {
        String name = i.has("source_image_file_name") ? str(i, "source_image_file_name") : str(i, "source_image_url").replaceFirst("^images/", "");
        int width = i.has("width") ? i.get("width").getAsInt() : 0, height = i.has("height") ? i.get("height").getAsInt() : 0;
        byte[] bytes = store.images.get(name);
        if (bytes != null) {
            try {
                java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
                if (img != null) { width = img.getWidth(); height = img.getHeight(); }
            } catch (IOException e) {
                // an unreadable upload keeps no size
            }
        }
        return obj("id", id, "source_image_url", "images/" + name, "width", width, "height", height);
    }

    private List<JsonObject> tipsWhere(Predicate<JsonObject> p, Integer viewer) {
        return store.tips.values().stream().filter(p).map(t -> tip(t, viewer)).collect(Collectors.toList());
    }

    /** Tips as the lists' cards read them: each with its first photo (url and size, where "height" is the photo's) and photo count. */
    private List<JsonObject> tipCards(List<JsonObject> tips) {
        tips.forEach(this::tipCard);
        return tips;
    }

    private JsonObject tipCard(JsonObject tip) {
        JsonArray images = tip.getAsJsonArray("images");
        JsonObject first = images.size() > 0 ? images.get(0).getAsJsonObject() : obj("source_image_url", "", "width", 0, "height", 0);
        tip.addProperty("source_image_url", str(first, "source_image_url"));
        tip.addProperty("width", first.get("width").getAsInt());
        tip.addProperty("height", first.get("height").getAsInt());
        tip.addProperty("image_count", images.size());
        return tip;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject out = c.deepCopy();
        int u = c.get("id_user_app").getAsInt();
        out.add("user_app", store.users.containsKey(u) ? obj("id_user_app", u, "username", str(store.users.get(u), "username"), "nickname", str(store.users.get(u), "nickname")) : null);
        out.addProperty("reply_count", store.comments.values().stream().filter(x -> x.get("reply_to").getAsInt() == c.get("id_outfit_comment").getAsInt() && !x.get("deleted").getAsBoolean()).count());
        return out;
    }

    private JsonObject itemComment(JsonObject c, Integer viewer) {
        JsonObject out = c.deepCopy();
        int id = Integer.parseInt(str(c, "id"));
        Set<Integer> likes = store.itemCommentLikes.getOrDefault(id, Set.of());
        out.addProperty("like_count", likes.size());
        out.addProperty("like_flag", viewer != null && likes.contains(viewer));
        out.addProperty("reply_count", store.itemComments.values().stream().filter(x -> str(x, "root").equals(str(c, "id")) && x != c).count());
        return out;
    }

    private JsonObject matchIt(Req r, boolean closet) {
        JsonObject base = closet ? store.closet.get(r.p(1)) : store.items.get(r.p(1));
        if (base == null) throw new Reply(404, error("no such item"));
        String color = r.q("color_code", str(base, "color_code"));
        List<JsonObject> out = matchIt(r, color, r.q("category"));
        JsonObject p = page(r, out, "items");
        if (!r.ql("count_by").contains("color")) p.add("count_by_color", GSON.toJsonTree(List.of(obj("manual_color_code", color, "count", out.size()))));
        // count_by: the outfits per colour of the palette (in the asked category) and per category (in the asked colour); none listed has no outfit
        else p.add("count_by_color", GSON.toJsonTree(seedList("color_palette").stream().map(c -> str(c, "manual_color_code"))
                .map(c -> obj("manual_color_code", c, "count", matchIt(r, c, r.q("category")).size())).filter(c -> c.get("count").getAsInt() > 0).collect(Collectors.toList())));
        if (r.ql("count_by").contains("category")) p.add("count_by_category", GSON.toJsonTree(seedList("categories").stream().map(k -> str(k, "id"))
                .map(k -> obj("category", k, "count", matchIt(r, color, k).size())).filter(k -> k.get("count").getAsInt() > 0).collect(Collectors.toList())));
        return p;
    }

    /** Outfits with an item of that colour (any if empty) and category (any if null). */
    private List<JsonObject> matchIt(Req r, String color, String category) {
        return outfitsWhere(o -> ints(o.getAsJsonArray("items")).stream().map(store.items::get)
                .anyMatch(i -> i != null && (color.isEmpty() || color.equals(str(i, "color_code")))
                        && (category == null || category.equals(str(i, "category")))), r.user);
    }

    private List<JsonObject> seedList(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private Predicate<JsonObject> filter(Req r) {
        List<String> genders = r.ql("gender");
        // the heights come in the viewer's measurement system; the store keeps centimetres
        Integer minH = r.q("min_height") == null ? null : centimetres(r.qi("min_height", 0), r.user);
        Integer maxH = r.q("max_height") == null ? null : centimetres(r.qi("max_height", 0), r.user);
        return o -> (genders.isEmpty() || genders.contains(o.get("style_gender").getAsString()))
                && (minH == null || o.get("height").getAsInt() >= minH) && (maxH == null || o.get("height").getAsInt() <= maxH)
                && (r.ql("region").isEmpty() || r.ql("region").contains(str(store.users.getOrDefault(o.get("id_user_app").getAsInt(), new JsonObject()), "region")))
                // brand and top/bottom colour: some tagged item of that brand, or of that colour in the tops/bottoms category
                && (r.ql("brand_id").isEmpty() || tagged(o).stream().anyMatch(i -> r.ql("brand_id").contains(str(i, "brand_id"))))
                && (r.q("top_color_code") == null || tagged(o).stream().anyMatch(i -> str(i, "category").equals("tops") && r.q("top_color_code").equals(str(i, "color_code"))))
                && (r.q("bottom_color_code") == null || tagged(o).stream().anyMatch(i -> str(i, "category").equals("bottoms") && r.q("bottom_color_code").equals(str(i, "color_code"))));
    }

    /** The store's items tagged on an outfit. */
    private List<JsonObject> tagged(JsonObject o) {
        return ints(o.getAsJsonArray("items")).stream().filter(store.items::containsKey).map(store.items::get).collect(Collectors.toList());
    }

    private Predicate<JsonObject> hasTag(String tag) {
        String t = tag == null ? "" : tag.replace("#", "");
        return o -> o.getAsJsonArray("hashtags").contains(new com.google.gson.JsonPrimitive(t));
    }

    private Map<String, Integer> hashtagCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : store.outfits.values()) if (!o.get("deleted").getAsBoolean())
            for (JsonElement t : o.getAsJsonArray("hashtags")) counts.merge(t.getAsString(), 1, Integer::sum);
        return counts;
    }

    private List<Integer> rankUsers(Req r, String gender) {
        return store.users.keySet().stream().filter(id -> !str(store.users.get(id), "user_type").equals("anonymous"))
                .filter(id -> gender == null || gender.equals(store.users.get(id).get("gender").getAsString()))
                .filter(id -> r.ql("region").isEmpty() || r.ql("region").contains(str(store.users.get(id), "region")))
                .sorted(Comparator.comparingLong((Integer id) -> -store.follows.stream().filter(f -> f.endsWith(">" + id)).count()))
                .collect(Collectors.toList());
    }

    private List<JsonObject> followRows(List<Integer> ids, Integer viewer) {
        return users(ids, viewer).stream().map(u -> {
            JsonObject row = obj("is_follow", u.get("is_follow").getAsBoolean(), "is_self", u.get("is_self").getAsBoolean());
            row.add("user", u);
            return row;
        }).collect(Collectors.toList());
    }

    private List<Integer> followList(Req r, int id, boolean followings) {
        String kw = r.q("keyword", "").toLowerCase(Locale.ROOT);
        return store.follows.stream()
                .filter(f -> followings ? f.startsWith(id + ">") : f.endsWith(">" + id))
                .map(f -> Integer.parseInt(followings ? f.substring(f.indexOf('>') + 1) : f.substring(0, f.indexOf('>'))))
                .filter(u -> store.users.containsKey(u) && (str(store.users.get(u), "username") + " " + str(store.users.get(u), "nickname")).toLowerCase(Locale.ROOT).contains(kw))
                .sorted().collect(Collectors.toList());
    }

    private List<Integer> matchUsers(String q) {
        String k = q == null ? "" : q.toLowerCase(Locale.ROOT);
        return store.users.entrySet().stream().filter(e -> (str(e.getValue(), "username") + " " + str(e.getValue(), "nickname")).toLowerCase(Locale.ROOT).contains(k))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private List<Integer> matchIds(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String id : csv.split(",")) if (!id.isBlank()) ids.add(Integer.parseInt(id.trim()));
        return ids;
    }

    /** A stored activity as the app's list reads it: its category and the user, outfit or tip it points to. */
    private JsonObject activity(JsonObject n, int viewer) {
        int from = n.get("id_from_user_app").getAsInt();
        Integer target = n.has("id_outfit") ? n.get("id_outfit").getAsInt() : null;
        boolean isTip = target != null && store.tips.containsKey(target);
        int category = Map.of("follow", 2, "star", isTip ? 19 : 3, "comment", 4, "mention", 5, "post", 8).getOrDefault(str(n, "type"), -1);
        JsonObject out = obj("id_notification", n.get("id_notification"), "id_user_app", viewer, "category", category,
                "notify_timestamp", n.get("created_at"), "target_user_app", store.users.containsKey(from) ? obj("id_user_app", from,
                        "username", str(store.users.get(from), "username"), "nickname", str(store.users.get(from), "nickname"),
                        "user_profile_image_url", str(store.users.get(from), "user_profile_image_url"), "is_follow", store.follows(viewer, from)) : null);
        if (target != null && isTip) out.add("target_post", obj("id_outfit", target, "source_image_url", "",
                "star_count", store.tipStars.getOrDefault(target, Set.of()).size()));
        else if (target != null && store.outfits.containsKey(target)) out.add("target_outfit", obj("id_outfit", target,
                "source_image_url", str(store.outfits.get(target), "source_image_url"), "star_count", store.outfitStars.getOrDefault(target, Set.of()).size(),
                "comment", n.has("id_outfit_comment") && store.comments.containsKey(n.get("id_outfit_comment").getAsInt()) ? comment(store.comments.get(n.get("id_outfit_comment").getAsInt())) : null));
        return out;
    }

    private JsonObject followState(int me, int other) {
        if (!store.users.containsKey(other)) throw new Reply(404, error("no such user"));
        return obj("is_follow", store.follows(me, other), "follower_count", store.follows.stream().filter(f -> f.endsWith(">" + other)).count(),
                "following_count", store.follows.stream().filter(f -> f.startsWith(me + ">")).count());
    }

    private JsonObject snsLogin(String service, String code) {
        if (code == null || code.isEmpty()) throw new Reply(400, error("code missing", "code"));
        Integer id = store.users.entrySet().stream().filter(e -> code.equals(str(e.getValue(), service))).map(Map.Entry::getKey).findFirst().orElse(null);
        boolean known = id != null;
        if (!known) {
            JsonObject u = store.addUser(service + store.users.size(), service + " user", 9, "", "", "");
            u.addProperty(service, code);
            id = u.get("id_user_app").getAsInt();
        }
        JsonObject t = token(id);
        t.addProperty("is_login", known);
        t.addProperty("username", str(store.users.get(id), "username"));
        t.addProperty("nickname", str(store.users.get(id), "nickname"));
        t.addProperty("is_gender_select", store.users.get(id).get("gender").getAsInt() != 9);
        t.addProperty("profile_image_url", str(store.users.get(id), "user_profile_image_url"));
        return t;
    }

    private JsonObject token(int userId) {
        return obj("token", store.newToken(userId), "expire", BackendStore.now() + 30L * 24 * 3600);
    }

    private JsonObject selections(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("selections")) if (r.q("code_type") == null || str(e.getAsJsonObject(), "code_type").equals(r.q("code_type"))) list.add(e);
        JsonObject u = r.user == null ? null : store.users.get(r.user);
        JsonObject app = u == null ? null : obj("id_user_app", r.user, "username", str(u, "username"), "nickname", str(u, "nickname"), "user_type", str(u, "user_type"),
                "account_type", !str(u, "instagram").isEmpty() ? "instagram" : !str(u, "twitter").isEmpty() ? "twitter" : brandAccountType(u));
        return obj("result_count", list.size(), "user_app", app, "selection_list", list);
    }

    private JsonObject reportSelections(Req r) {
        return obj("result_count", store.seed.getAsJsonArray("report_selections").size(), "user_app", r.user == null ? null : obj("id_user_app", r.user),
                "selection_list", store.seed.get("report_selections"));
    }

    private Object report(Req r, String type, String target) {
        JsonObject rep = obj("id_user_app", r.user, "target_type", type, "target_id", target, "reason", r.q("reason"));
        store.reports.add(rep);
        return null;
    }

    private JsonObject coupon(Req r, String kind) {
        JsonObject u = me(r);
        if (u.has("coupon_" + kind)) throw new Reply(403, error("coupon already issued"));
        u.addProperty("coupon_" + kind, BackendStore.now());
        return obj("status", "issued");
    }

    private List<String> history(Req r) {
        int tab = r.qi("tab_category", 1);
        return store.searchHistory.computeIfAbsent(r.user, k -> new HashMap<>()).computeIfAbsent(tab, k -> new ArrayList<>());
    }

    private void saveHistory(Req r, String keyword, int tab) {
        if (r.user == null || keyword == null || keyword.isEmpty()) return;
        List<String> h = store.searchHistory.computeIfAbsent(r.user, k -> new HashMap<>()).computeIfAbsent(tab, k -> new ArrayList<>());
        h.remove(keyword);
        h.add(0, keyword);
    }

    /** The account type of the brand account a user linked through a brand sign-in page (flow uqjp: UQJP, pljp: PLSTJP), else its user type. */
    private static String brandAccountType(JsonObject u) {
        return u.keySet().stream().filter(k -> k.matches("(uq|gu|pl)[a-z]{2}")).findFirst()
                .map(k -> k.toUpperCase(Locale.ROOT).replaceFirst("^PL", "PLST")).orElse(str(u, "user_type"));
    }

    private JsonObject me(Req r) {
        return store.users.get(r.user);
    }

    private JsonObject live(int outfitId) {
        JsonObject o = store.outfits.get(outfitId);
        if (o == null || o.get("deleted").getAsBoolean()) throw new Reply(404, error("no such outfit"));
        return o;
    }

    private JsonObject liveTip(int tipId) {
        JsonObject t = store.tips.get(tipId);
        if (t == null) throw new Reply(404, error("no such tip"));
        return t;
    }

    private JsonObject own(Req r, JsonObject o) {
        if (o == null) throw new Reply(404, error("not found"));
        if (o.get("id_user_app").getAsInt() != r.user) throw new Reply(403, error("not yours"));
        return o;
    }

    private JsonObject ownComment(Req r) {
        return own(r, store.comments.get(r.p(1)));
    }

    private Integer findUser(String username) {
        return store.users.entrySet().stream().filter(e -> str(e.getValue(), "username").equalsIgnoreCase(username == null ? "" : username))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** A page of a list: page (from 1), result_limit, and the paging fields the app reads. */
    private JsonObject page(Req r, List<JsonObject> all, String key) {
        int page = Math.max(1, r.qi("page", 1)), limit = Math.max(1, r.qi("result_limit", 20));
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return obj("page", page, "result_count", to - from, "total_count", all.size(), "next_page_flg", to < all.size(), key, all.subList(from, to));
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    private static JsonArray firstArray(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        return new JsonArray();
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? null : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject error(String message, String... fields) {
        return obj("message", message, "errors", List.of(fields));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private JsonObject videoGroup(String key, Integer viewer) {
        JsonObject g = store.seed.getAsJsonObject("video_groups").getAsJsonObject(key);
        if (g == null) throw new Reply(404, error("no such video collection group"));
        JsonObject out = g.deepCopy();
        out.addProperty("created_at", 0);
        for (JsonElement c : out.getAsJsonArray("collections")) {
            JsonObject col = c.getAsJsonObject();
            col.add("outfit_ids", GSON.toJsonTree(outfitsWhere(hasTag(str(col, "hashtag")), viewer).stream().map(o -> o.get("id_outfit").getAsInt()).collect(Collectors.toList())));
        }
        return out;
    }

    private JsonObject videoCollection(Req r, String key) {
        for (Map.Entry<String, JsonElement> g : store.seed.getAsJsonObject("video_groups").entrySet())
            for (JsonElement c : g.getValue().getAsJsonObject().getAsJsonArray("collections")) {
                JsonObject col = c.getAsJsonObject();
                if (!str(col, "key").equals(key)) continue;
                JsonObject out = col.deepCopy();
                out.addProperty("created_at", 0);
                out.addProperty("updated_at", 0);
                JsonObject p = page(r, outfitsWhere(hasTag(str(col, "hashtag")), r.user), "items");
                p.add("total", p.get("total_count"));
                out.add("outfit_list", p);
                return out;
            }
        throw new Reply(404, error("no such video collection"));
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parse(String body, Map<String, String> f) {
        for (String kv : body.split("&")) if (!kv.isEmpty()) { String[] p = kv.split("=", 2); f.put(dec(p[0]), p.length > 1 ? dec(p[1]) : ""); }
    }
}
