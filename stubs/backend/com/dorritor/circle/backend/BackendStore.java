/*
 * Stand-in for the app's REST server (its data): the in-memory state that BackendServer answers
 * from. Loaded from seed.json beside this file; every call that changes data changes it here.
 */
package com.dorritor.circle.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendStore {

    /** Answer 503 to every API call while set. */
    public volatile boolean maintenance = false;
    /** Paths whose service is down: their calls get 500 with this message. */
    public final Map<String, String> down = new java.util.concurrent.ConcurrentHashMap<>();
    /** Oldest app version (the version in the User-Agent) that may call; older ones get 426. */
    public volatile String minAppVersion;
    public String termVersion;

    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, JsonObject> devices = new HashMap<>();
    /** "follower>followed" and "blocker>blocked". */
    public final Set<String> follows = new HashSet<>();
    public final Set<String> blocks = new HashSet<>();
    public final Map<Integer, JsonObject> outfits = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> outfitStars = new HashMap<>();
    public final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> itemComments = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> itemCommentLikes = new HashMap<>();
    public final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> itemStars = new HashMap<>();
    public final Map<Integer, JsonObject> tips = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> tipStars = new HashMap<>();
    public final Map<Integer, JsonObject> closet = new LinkedHashMap<>();
    public final Map<String, byte[]> images = new HashMap<>();
    /**
     * Twitter's OAuth 1.0a stand-in: request token to its secret, callback and, once the authenticate page
     * authorised it, the verifier and the access token and secret its exchange gives; access token to secret.
     */
    public final Map<String, JsonObject> twitterRequests = new HashMap<>();
    public final Map<String, String> twitterAccess = new HashMap<>();
    /** Brand re-login code (delete account) to the user whose brand account signed in (-1: none has linked it). */
    public final Map<String, Integer> reLoginCodes = new HashMap<>();
    /** Hashtag to its id, given when an outfit first uses it. */
    public final Map<String, Integer> hashtagIds = new LinkedHashMap<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    public final List<JsonObject> announcements = new ArrayList<>();
    public final List<JsonObject> directMessages = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> dataDownloads = new ArrayList<>();
    /** Per user: tab category to keywords, newest first. */
    public final Map<Integer, Map<Integer, List<String>>> searchHistory = new HashMap<>();
    public JsonObject seed;

    private int nextId = 1;

    public BackendStore() {
        String seedFile = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try (Reader r = new InputStreamReader(new java.io.FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(seedFile + ": " + e.getMessage(), e);
        }
        termVersion = seed.get("term_version").getAsString();
        minAppVersion = seed.get("min_app_version").getAsString();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(u.get("username").getAsString(), u.get("nickname").getAsString(), u.get("gender").getAsInt(),
                    u.get("region").getAsString(), "en", UUID.randomUUID().toString())
                    .add("height", u.get("height"));
            users.get(users.size()).addProperty("biography", u.get("biography").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            int id = id();
            i.addProperty("id_pf_item", id);
            i.addProperty("source_image_url", "images/item" + id + ".png");
            i.addProperty("im_name", i.get("product_id").getAsString());
            items.put(id, i);
        }
        List<Integer> itemIds = new ArrayList<>(items.keySet());
        for (JsonElement e : seed.getAsJsonArray("outfits")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject outfit = addOutfit(o.get("user").getAsInt(), o.get("caption").getAsString(),
                    o.get("style_gender").getAsInt(), o.get("height").getAsInt(), o.get("place_main_text").getAsString(),
                    o.getAsJsonArray("hashtags"), false);
            // "items" are the seed items' places in their list (from 1)
            JsonArray tagged = new JsonArray();
            for (JsonElement n : o.getAsJsonArray("items")) tagged.add(itemIds.get(n.getAsInt() - 1));
            outfit.add("items", tagged);
        }
        for (JsonElement e : seed.getAsJsonArray("tips")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int id = id();
            t.addProperty("id", id);
            t.addProperty("id_user_app", t.remove("user").getAsInt());
            t.addProperty("post_datetime", now());
            t.add("images", new JsonArray());
            if (e.getAsJsonObject().has("images")) t.add("images", e.getAsJsonObject().get("images").deepCopy());
            tips.put(id, t);
        }
        for (JsonElement e : seed.getAsJsonArray("announcements")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("id", id());
            a.addProperty("type", 1);
            a.addProperty("created_at", now());
            announcements.add(a);
        }
        if (seed.has("direct_messages")) for (JsonElement e : seed.getAsJsonArray("direct_messages")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("id_direct_message", id());
            d.addProperty("id_target_user_app", d.remove("to").getAsInt());
            d.addProperty("created_at", now());
            d.addProperty("expired_at", now() + 30 * 24 * 3600);
            directMessages.add(d);
        }
        // activities between seed users: "outfit" is the seed outfit's place in its list (from 1)
        List<Integer> outfitIds = new ArrayList<>(outfits.keySet());
        if (seed.has("activities")) for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            notify(a.get("to").getAsInt(), a.get("from").getAsInt(), a.get("type").getAsString(),
                    a.has("outfit") ? outfitIds.get(a.get("outfit").getAsInt() - 1) : null);
        }
        // closet entries of seed users: "item" is the seed item's place in its list (from 1)
        if (seed.has("closet")) for (JsonElement e : seed.getAsJsonArray("closet")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int user = c.remove("user").getAsInt();
            c.addProperty("id_pf_item", itemIds.get(c.remove("item").getAsInt() - 1));
            addCloset(user, c);
        }
        // item comments of seed users, kept per product family (l1_code): "item" is the seed item's place in its list (from 1)
        if (seed.has("item_comments")) for (JsonElement e : seed.getAsJsonArray("item_comments")) {
            JsonObject s = e.getAsJsonObject(), u = users.get(s.get("user").getAsInt()), c = new JsonObject(), author = new JsonObject(), content = new JsonObject();
            int id = id();
            author.addProperty("id", String.valueOf(s.get("user").getAsInt()));
            author.add("username", u.get("username"));
            author.add("nickname", u.get("nickname"));
            content.add("message", s.get("message"));
            content.add("mentions", new JsonArray());
            c.addProperty("id", String.valueOf(id));
            c.addProperty("uuid", UUID.randomUUID().toString());
            c.add("l1_code", items.get(itemIds.get(s.get("item").getAsInt() - 1)).get("product_id"));
            c.addProperty("root", String.valueOf(id));
            c.addProperty("parent", "0");
            c.add("author", author);
            c.addProperty("created_at", now());
            c.add("content", content);
            itemComments.put(id, c);
        }
    }

    public synchronized int id() {
        return nextId++;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The seed palette's name for a colour code, or "" for a code it does not hold. */
    public String colorName(String code) {
        return seed.getAsJsonArray("color_palette").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(p -> p.get("manual_color_code").getAsString().equals(code)).map(p -> p.get("display_name").getAsString()).findFirst().orElse("");
    }

    public synchronized JsonObject addUser(String username, String nickname, int gender, String region, String language, String uuid) {
        int id = id();
        JsonObject u = new JsonObject();
        u.addProperty("user_type", "normal");
        u.addProperty("id_user_app", id);
        u.addProperty("username", username);
        u.addProperty("nickname", nickname);
        u.addProperty("gender", gender);
        u.addProperty("user_profile_image_url", "");
        u.addProperty("profile_site_link", "");
        // no height (0, as the app sends for "no height") and no biography until set
        u.addProperty("height", 0);
        u.addProperty("biography", "");
        u.addProperty("account_status", 1);
        u.addProperty("post_permission", true);
        u.addProperty("uuid", uuid);
        u.addProperty("badge_url", "");
        u.addProperty("region", region);
        u.addProperty("language", language);
        u.addProperty("unit", 1);
        // outfit of the day for a place the user chose (0 would be: by the phone's location)
        u.addProperty("ootd_flag", 1);
        JsonObject push = new JsonObject();
        for (String k : new String[]{"follow", "likes", "comment", "mention", "news", "saved_items", "following_users_posts", "new_ootd"}) {
            push.addProperty(k, true);
        }
        u.add("push", push);
        JsonObject privacy = new JsonObject();
        for (String k : new String[]{"outfit_image", "geo_location", "activity_log", "profile"}) {
            privacy.addProperty(k, true);
        }
        u.add("privacy", privacy);
        users.put(id, u);
        return u;
    }

    public synchronized String newToken(int userId) {
        String token = UUID.randomUUID().toString();
        // shaped as the server's JWT: the app reads the user id from the payload's context.user.id
        token = jwt(userId, token);
        tokens.put(token, userId);
        return token;
    }

    /** A JWT-shaped token (header.payload.signature, URL-safe Base64) naming [userId] in context.user.id. */
    static String jwt(int userId, String nonce) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(("{\"context\":{\"user\":{\"id\":" + userId + "}},\"jti\":\"" + nonce + "\"}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + b64.encodeToString(nonce.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized JsonObject addOutfit(int userId, String caption, int styleGender, int height, String place,
                                             JsonArray hashtags, boolean isPrivate) {
        int id = id();
        JsonObject o = new JsonObject();
        o.addProperty("id_outfit", id);
        o.addProperty("id_user_app", userId);
        o.addProperty("caption", caption == null ? "" : caption);
        o.addProperty("style_gender", styleGender);
        o.addProperty("height", height);
        o.addProperty("place_id", place == null ? "" : place.toLowerCase());
        o.addProperty("place_main_text", place == null ? "" : place);
        o.add("hashtags", hashtags == null ? new JsonArray() : hashtags);
        for (JsonElement t : o.getAsJsonArray("hashtags")) hashtagId(t.getAsString());
        o.addProperty("private_flag", isPrivate);
        o.addProperty("deleted", false);
        o.addProperty("outfit_post_datetime", now() * 1000 + id);
        o.addProperty("source_image_url", "images/outfit" + id + ".png");
        o.add("items", new JsonArray());
        outfits.put(id, o);
        return o;
    }

    /**
     * Keeps a closet entry of the user: one naming a catalogue item takes the item's names, image,
     * colour and category (closet type 1); one without is an item of the user's own (closet type 3).
     */
    public synchronized JsonObject addCloset(int userId, JsonObject c) {
        int id = id();
        JsonObject item = c.has("id_pf_item") && !c.get("id_pf_item").isJsonNull() ? items.get(c.get("id_pf_item").getAsInt()) : null;
        c.addProperty("id_my_closet", id);
        c.addProperty("id_user_app", userId);
        if (item == null) c.addProperty("id_pf_item", 0);
        fill(c, "item_name", item == null ? "" : item.get("product_name").getAsString());
        fill(c, "brand_name", item == null ? "" : item.get("brand_name").getAsString());
        fill(c, "im_name", item == null ? "" : item.get("product_id").getAsString());
        fill(c, "source_image_url", item != null ? item.get("source_image_url").getAsString()
                : c.has("source_image_file_name") ? "images/" + c.get("source_image_file_name").getAsString() : "");
        fill(c, "color_code", item == null ? "" : item.get("color_code").getAsString());
        fill(c, "color_name", colorName(c.get("color_code").getAsString()));
        fill(c, "color_chip", "");
        fill(c, "manual_color_code", "");
        fill(c, "size_name", "");
        fill(c, "gender", item == null ? "" : item.get("gender").getAsString());
        if (!c.has("categories") || c.get("categories").isJsonNull()) {
            JsonArray categories = new JsonArray();
            if (item != null) categories.add(item.get("category").getAsString());
            c.add("categories", categories);
        }
        if (!c.has("sizes")) c.add("sizes", new JsonArray());
        c.addProperty("id_region", 1);
        c.addProperty("closet_type", item == null ? 3 : 1);
        closet.put(id, c);
        return c;
    }

    private static void fill(JsonObject o, String key, String value) {
        if (!o.has(key) || o.get(key).isJsonNull()) o.addProperty(key, value);
    }

    public synchronized int hashtagId(String tag) {
        return hashtagIds.computeIfAbsent(tag, t -> hashtagIds.size() + 1);
    }

    /** Records an activity for the user it concerns, unless it is their own doing. */
    public synchronized void notify(int toUser, int fromUser, String type, Integer outfitId) {
        notify(toUser, fromUser, type, outfitId, null);
    }

    /** The same, for a comment or mention: the activity shows that comment. */
    public synchronized void notify(int toUser, int fromUser, String type, Integer outfitId, Integer commentId) {
        if (toUser == fromUser) return;
        JsonObject n = new JsonObject();
        n.addProperty("id_notification", id());
        n.addProperty("id_user_app", toUser);
        n.addProperty("id_from_user_app", fromUser);
        n.addProperty("type", type);
        if (outfitId != null) n.addProperty("id_outfit", outfitId);
        if (commentId != null) n.addProperty("id_outfit_comment", commentId);
        n.addProperty("created_at", now());
        n.addProperty("read", false);
        notifications.add(n);
    }

    public boolean follows(int follower, int followed) {
        return follows.contains(follower + ">" + followed);
    }

    public boolean blocks(int blocker, int blocked) {
        return blocks.contains(blocker + ">" + blocked);
    }
}
