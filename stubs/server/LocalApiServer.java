// Stands in for the app's book service (its API server and its A/B and settings hosts): a small HTTP
// server on this machine that answers the API paths the app calls, from the data files in
// stubs/server/data (books, the category tab, comments, the user profile, settings, A/B values, short series, recommendation plans, reader questionnaires, posts, replies, the search page, feedback reasons). The bookshelf, reading history and posted
// comments and replies, reports and feedback tickets are kept in memory while it runs.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Start: {@code java server.LocalApiServer [port] [dataDir]} (defaults: the port of the
 * "app.server" setting, else 8080, and stubs/server/data), or {@link #start(int, File)} from a test.
 * Every reply is the API's envelope: code 0 with data, or an error code with a message.
 */
public final class LocalApiServer {
    public static final String DATA_SETTING = "app.server.data";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject books;
    private final JsonObject comments;
    private final JsonObject settings;
    private final JsonObject ab;
    /** The category tab's cell (tab_type 1): its dimensions, categories and first books. */
    private final JsonObject category;
    /** The video recommend page's cell (its videos), answered for its cell id. */
    private final JsonObject videoRec;
    /** The user's profile, which set_profile changes. */
    private final JsonObject profile;
    /** The user's home page besides the profile's fields (its follow counts and tabs). */
    private final JsonObject homePage;
    /** This device's user's id (profile.json's user_id), under which what the user writes is kept. */
    private final String userId;
    /** The vip products on sale. */
    private final JsonObject vip;
    /** Web pages the app's web view opens, served as they are from dataDir/web (the app's own pages by their folder's name). */
    private final File web;
    /** Comic page pictures, served as they are from dataDir/comic. */
    private final File comic;
    /** Book covers, served as they are from dataDir/cover. */
    private final File cover;
    /** This server's address, which a comic page's picture address and a served cover's address start with. */
    private String origin = "";
    /** Sound files the app's audio player plays, served as they are from dataDir/audio. */
    private final File audio;
    /**
     * Books on the shelf, each as its id and type (book_type as the app sends it: 0 read, 1 listen,
     * 2 short play), with the time each was added (ms, as the app reads last_operate_time).
     */
    private final Map<List<String>, Long> shelf = new LinkedHashMap<>();
    /** Books (id and type) in the reading history, in the order they were read, with the time of each read (ms). */
    private final Map<List<String>, Long> history = new LinkedHashMap<>();
    /** Each book's last reported reading position, in the order they were reported. */
    private final Map<String, JsonObject> progress = new LinkedHashMap<>();
    /** This user's bookmarks and underlines (reader bookmark add), each as the API's bookmark data with its id. */
    private final List<JsonObject> bookmarks = new ArrayList<>();
    /** Book ids whose updates this user is alerted to (special push). */
    private final java.util.Set<String> updateAlerts = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Book ids this user dislikes (book_action), which a store cell changes in no more. */
    private final java.util.Set<String> disliked = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Reports on what is neither a comment nor a post (users, videos), each as the report's object with its reports. */
    private final Map<String, JsonObject> otherReports = new LinkedHashMap<>();
    /** The feedback tickets this user sent (ocic ticket create), each with its id, template and fields. */
    private final List<JsonObject> tickets = new ArrayList<>();
    /** Users this user followed (true) or unfollowed (false) by ugc action while the server runs, over profile.json's relations. */
    private final Map<String, Boolean> follows = new LinkedHashMap<>();
    private final AtomicLong nextCommentId = new AtomicLong(System.currentTimeMillis());
    private HttpServer http;

    public LocalApiServer(File dataDir) throws IOException {
        books = read(new File(dataDir, "books.json"));
        comments = read(new File(dataDir, "comments.json"));
        settings = read(new File(dataDir, "settings.json"));
        ab = read(new File(dataDir, "ab.json"));
        category = read(new File(dataDir, "category.json"));
        videoRec = read(new File(dataDir, "videorec.json"));
        profile = read(new File(dataDir, "profile.json")).getAsJsonObject("user_profile");
        homePage = read(new File(dataDir, "profile.json")).getAsJsonObject("home_page");
        userId = read(new File(dataDir, "profile.json")).get("user_id").getAsString();
        web = new File(dataDir, "web");
        comic = new File(dataDir, "comic");
        cover = new File(dataDir, "cover");
        audio = new File(dataDir, "audio");
        vip = read(new File(dataDir, "vip.json"));
        if (books.has("bookshelf")) {
            for (JsonElement id : books.getAsJsonArray("bookshelf")) {
                shelf.put(List.of(id.getAsString(), "0"), System.currentTimeMillis());
            }
        }
    }

    /** The short series by id, each as its detail's data (video_data with its episodes' video_list). */
    private JsonObject series() {
        try {
            return read(new File(web.getParentFile(), "series.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An episode's video-engine model (its "video_model" object, sent as a string) and frame size; null for no such vid. */
    private JsonObject videoModel(String vid) {
        for (Map.Entry<String, JsonElement> one : series().entrySet()) {
            for (JsonElement video : one.getValue().getAsJsonObject().getAsJsonObject("video_data").getAsJsonArray("video_list")) {
                JsonObject episode = video.getAsJsonObject();
                if (episode.get("vid").getAsString().equals(vid)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("video_model", episode.get("video_model").toString());
                    data.add("video_width", episode.get("video_width"));
                    data.add("video_height", episode.get("video_height"));
                    return data;
                }
            }
        }
        return null;
    }

    /** A data file of this server's data folder, read as it is now. */
    private JsonObject read(String name) {
        try {
            return read(new File(web.getParentFile(), name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static File defaultDataDir() {
        return new File(System.getProperty(DATA_SETTING, "stubs/server/data"));
    }

    /** Starts a server on port (0 picks a free one); its port is {@code getAddress().getPort()}. */
    public static HttpServer start(int port, File dataDir) throws IOException {
        LocalApiServer server = new LocalApiServer(dataDir);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        server.origin = "http://127.0.0.1:" + server.http.getAddress().getPort();
        return server.http;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        String setting = System.getProperty("app.server", System.getenv("APP_SERVER"));
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (setting != null && URI.create(setting).getPort() > 0) {
            port = URI.create(setting).getPort();
        }
        File dataDir = args.length > 1 ? new File(args[1]) : defaultDataDir();
        HttpServer server = start(port, dataDir);
        System.out.println("serving " + dataDir + " on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/comic/") || exchange.getRequestURI().getPath().startsWith("/cover/")) {
            File folder = exchange.getRequestURI().getPath().startsWith("/cover/") ? cover : comic;
            File picture = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            byte[] png = picture.isFile() ? Files.readAllBytes(picture.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(picture.isFile() ? 200 : 404, png.length == 0 ? -1 : png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/web/") || exchange.getRequestURI().getPath().startsWith("/audio/")
                || exchange.getRequestURI().getPath().startsWith("/novelapp/feoffline/")) {
            boolean isAudio = exchange.getRequestURI().getPath().startsWith("/audio/");
            // The app's own web pages (WebUrlConfig's …/page/NAME/index.html) are web/NAME.html.
            File page = exchange.getRequestURI().getPath().startsWith("/novelapp/feoffline/")
                    ? new File(web, new File(exchange.getRequestURI().getPath()).getParentFile().getName() + ".html")
                    : new File(isAudio ? audio : web, new File(exchange.getRequestURI().getPath()).getName());
            byte[] html = page.isFile() ? Files.readAllBytes(page.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", isAudio ? "audio/wav" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page.isFile() ? 200 : 404, html.length == 0 ? -1 : html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
            return;
        }
        JsonElement reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.endsWith("/")) {
                path = path + "/";
            }
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = body(exchange);
            reply = route(path.replace("/i18n_novel_cdn/", "/i18n_novel/"), params, body);
            if (reply == null) {
                status = 404;
                reply = error(404, "no such API: " + path);
                System.err.println("LocalApiServer: no answer for " + path);
            }
        } catch (ApiError e) {
            status = 400;
            reply = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        String text = out.toString(StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        if (!text.isEmpty() && !text.startsWith("[")) {
            query(text).forEach(form::addProperty);
        }
        return form;
    }

    /** The value of a request field, from the JSON body or else the query string. */
    private static String param(Map<String, String> params, JsonObject body, String name) {
        if (body.has(name) && !body.get(name).isJsonNull()) {
            JsonElement value = body.get(name);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return params.get(name);
    }

    private static List<String> list(String value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            String text = value.trim();
            if (text.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                    list.add(e.getAsString());
                }
            } else {
                for (String part : text.split(",")) {
                    if (!part.trim().isEmpty()) {
                        list.add(part.trim());
                    }
                }
            }
        }
        return list;
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A paging parameter (offset, limit, count): its number, else (none, or 0) the given default. */
    private static int number(String text, int orElse) {
        return text == null || text.isEmpty() || "0".equals(text) ? orElse : Integer.parseInt(text);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "success");
        reply.addProperty("log_id", Long.toHexString(System.nanoTime()));
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("log_id", Long.toHexString(System.nanoTime()));
        return reply;
    }

    private JsonElement route(String path, Map<String, String> params, JsonObject body) {
        switch (path) {
            case "/i18n_novel/talvetix/tab/v1/":
                return ok("1".equals(param(params, body, "tab_type")) ? categoryTab(param(params, body, "last_category_id"), param(params, body, "last_genre")) : mall());
            case "/i18n_novel/book/books/detail/": {
                List<String> ids = list(param(params, body, "book_ids"));
                ids.addAll(list(param(params, body, "book_id_list")));
                JsonArray data = new JsonArray();
                for (String id : ids) {
                    data.add(detail(book(id)));
                }
                return encryptDetail(ok(data), param(params, body, "key"));
            }
            case "/i18n_novel/book/directory/info/v1/":
                return ok(directory(book(param(params, body, "book_id"))));
            case "/i18n_novel/book/directory/item_infos/v1/": {
                if (param(params, body, "book_id") == null) {
                    return ok(itemTones(list(param(params, body, "item_ids"))));
                }
                JsonObject book = book(param(params, body, "book_id"));
                JsonArray data = new JsonArray();
                List<String> wanted = list(param(params, body, "item_ids"));
                JsonArray chapters = book.getAsJsonArray("chapters");
                for (int i = 0; i < chapters.size(); i++) {
                    String itemId = chapters.get(i).getAsJsonObject().get("item_id").getAsString();
                    if (wanted.isEmpty() || wanted.contains(itemId)) {
                        data.add(itemInfo(book, i));
                    }
                }
                return ok(data);
            }
            case "/i18n_novel/reader/items/full/":
                return ok(encrypt(content(bookOf(param(params, body, "book_id"), param(params, body, "item_ids")), list(param(params, body, "item_ids")),
                        list(param(params, body, "item_id_list"))), param(params, body, "key")));
            case "/i18n_novel/book/bookshelf/list/v1/":
                return ok(shelfList());
            case "/i18n_novel/book/bookshelf/add/v1/":
            case "/i18n_novel/book/bookshelf/sync/v1/":
                return ok(shelfChange(body, true));
            case "/i18n_novel/book/bookshelf/delete/v1/":
                shelfChange(body, false);
                return ok(null);
            case "/i18n_novel/reader/history/report/v1/":
                progressReport(body);
                return ok(null);
            case "/i18n_novel/reader/history/list/v1/":
                return ok(progressList());
            case "/i18n_novel/reader/book_history/update/v1/":
                return ok(historyUpdate(body));
            case "/i18n_novel/reader/book_history/list/v1/":
                return ok(historyList());
            case "/i18n_novel/search/page/v1/":
                return ok(search(param(params, body, "query"), param(params, body, "offset"),
                        param(params, body, "limit")));
            case "/i18n_novel/book/questionnaire/list/v1/": {
                // This reply holds its questionnaire under "questionnaire_info", not "data".
                JsonObject reply = ok(null);
                reply.add("questionnaire_info", questionnaire(param(params, body, "questionnaire_pool_id")));
                return reply;
            }
            case "/i18n_novel/book/category/list/v1/":
                return ok(categoryList(param(params, body, "category_id"), param(params, body, "book_status"),
                        param(params, body, "offset"), param(params, body, "limit")));
            case "/i18n_novel/book/feedback/reason_list/v1/":
                return ok(feedbackReasons(param(params, body, "feedback_source")));
            case "/i18n_novel/search/front_page/v1/":
                return ok(searchFrontPage());
            case "/i18n_novel/search/suggest/v1/":
                return ok(searchSuggest(param(params, body, "query")));
            case "/i18n_novel/ug/upload_event/v1/":
            case "/i18n_novel/userapi/report_user_info/v1/":
                // Reports the app sends and reads nothing back from.
                return ok(null);
            case "/i18n_novel/ug/info_v2/v1/": {
                // The growth service's cold-start info holds its payloads beside the envelope's fields, not under "data".
                JsonObject reply = ok(null);
                read("profile.json").getAsJsonObject("cold_start").entrySet().forEach(field -> reply.add(field.getKey(), field.getValue()));
                return reply;
            }
            case "/i18n_novel/userapi/ocic/ticket/has/v1/":
            case "/i18n_novel/userapi/ocic/ticket/create/v1/":
                return ok(ticket(path.contains("/create/") ? body : null, param(params, body, "template_id")));
            case "/i18n_novel/userapi/ocic/reply/has_new/v1/":
                return ok(read("profile.json").get("ocic_reply"));
            case "/region/v1/upload/":
                return ok(region(param(params, body, "locale")));
            case "/i18n_novel/ugc/comment/book/list/v1/": {
                JsonObject data = commentList(param(params, body, "book_id"), param(params, body, "book_id"), param(params, body, "sort"),
                        param(params, body, "offset"), param(params, body, "count"));
                data.add("user_comment", userComment(param(params, body, "book_id")));
                return ok(data);
            }
            case "/i18n_novel/ugc/comment/item/list/v1/":
                return ok(commentList(param(params, body, "book_id"), param(params, body, "item_id"), param(params, body, "sort"),
                        param(params, body, "offset"), param(params, body, "count")));
            case "/i18n_novel/ugc/comment/digg/v1/":
                digg(body);
                return ok(null);
            case "/i18n_novel/ugc/comment/report/v1/":
            case "/i18n_novel/ugc/report/v1/":
                report(body);
                return ok(null);
            case "/i18n_novel/ugc/comment/delete/v1/":
                deleteComment(body.get("comment_id").getAsString());
                return ok(null);
            case "/i18n_novel/ugc/delete/v1/":
                deleteObject(body.get("object_type").getAsString(), body.get("object_id").getAsString());
                return ok(null);
            case "/i18n_novel/ugc/action/v1/":
                doAction(body);
                return ok(null);
            case "/i18n_novel/ugc/comment/update/v1/":
                return ok(updateComment(body));
            case "/i18n_novel/ugc/user_relation/list/v1/": {
                // This reply holds its list under "relation_data", not "data".
                JsonObject reply = ok(null);
                reply.add("relation_data", relations(param(params, body, "user_relation_type"), param(params, body, "offset"),
                        param(params, body, "count")));
                return reply;
            }
            case "/i18n_novel/ugc/comment/add/v1/":
                // A post's comment (the post comment service, 113) names its post as its group and no book.
                return ok("113".equals(param(params, body, "service_id")) ? addPostComment(body) : addComment(body));
            case "/i18n_novel/ugc/user_post/list/v1/":
                return ok(userPosts(param(params, body, "query_encrypted_user_id"), param(params, body, "offset"), param(params, body, "count")));
            case "/i18n_novel/ugc/user_comment_reply/list/v1/":
                return ok(userComments(param(params, body, "query_encrypted_user_id"), param(params, body, "offset"), param(params, body, "count")));
            case "/i18n_novel/ugc/message/item_reply/v1/":
                return commentReplies(param(params, body, "comment_id"), param(params, body, "book_id"), param(params, body, "item_id"),
                        param(params, body, "offset"), param(params, body, "count"));
            case "/i18n_novel/ugc/reply/add/v1/":
                return addReply(body);
            case "/i18n_novel/ugc/reply/item/list/v1/": {
                // A page of a comment's replies, past those its list brought; this reply holds the comment and
                // its replies beside the envelope's fields, not under "data".
                JsonObject reply = ok(null);
                reply.add("comment", comment(param(params, body, "book_id"), keptComment(param(params, body, "comment_id"))));
                reply.add("reply_list", replyList(param(params, body, "comment_id"), param(params, body, "book_id"),
                        param(params, body, "item_id"), param(params, body, "offset"), param(params, body, "count")));
                return reply;
            }
            case "/i18n_novel/ugc/post/url/v1/": {
                // the post's share page, from posts.json
                JsonObject url = new JsonObject();
                url.add("url", post(param(params, body, "post_id")).get("share_url"));
                return ok(url);
            }
            case "/share_strategy/v2/init/":
                // the share SDK's config server: its share panels, from share.json
                return ok(read("share.json"));
            case "/share_strategy/v1/info/": {
                // The share texts the config server keeps for a panel (share.json's share_info; a
                // panel with none lets the app share its own), in the share SDK's reply form.
                JsonObject info = read("share.json").getAsJsonObject("share_info");
                String panel = param(params, body, "share_panel_id");
                JsonObject reply = new JsonObject();
                reply.addProperty("status", 0);
                reply.addProperty("tips", "success");
                reply.add("shareInfoList", panel != null && info.has(panel) ? info.get(panel) : new JsonArray());
                return reply;
            }
            case "/i18n_novel/ugc/post/detail/v1/":
                return ok(posts(list(param(params, body, "post_ids"))));
            case "/i18n_novel/ugc/comment/post/list/v1/":
                return ok(postComments(param(params, body, "post_id"), param(params, body, "offset"), param(params, body, "count")));
            case "/i18n_novel/reader/recommend/book_end/v1/":
                // The book-end page's recommendations: the horizontal plan's cells for the book (the page shows a horizontal cell).
                return ok(plan("book_end_horizontal", param(params, body, "book_id"), null));
            case "/i18n_novel/talvetix/plan/v1/":
                return ok(plan(param(params, body, "plan_source"), param(params, body, "book_id"), param(params, body, "genre")));
            case "/i18n_novel/talvetix/cell/change/v1/":
                if (videoRec.getAsJsonObject("cell").get("id").getAsString().equals(param(params, body, "cell_id"))) {
                    return ok(videoRec);
                }
                if ("1".equals(param(params, body, "tab_type"))) {
                    return ok(categoryBooks(param(params, body, "category_id"), param(params, body, "genre"), param(params, body, "book_status")));
                }
                return ok(mallCellChange(param(params, body, "cell_id"), param(params, body, "offset"), param(params, body, "limit")));
            case "/i18n_novel/reader/bookmark/add/v1/":
            case "/i18n_novel/reader/bookmark/item/v1/":
            case "/i18n_novel/reader/bookmark/list/v1/":
            case "/i18n_novel/reader/bookmark/del/v1/": {
                // These replies hold their bookmarks beside the envelope's fields, not under "data".
                JsonObject reply = ok(null);
                bookmarks(path.substring("/i18n_novel/reader/bookmark/".length(), path.length() - "/v1/".length()), params, body).entrySet()
                        .forEach(field -> reply.add(field.getKey(), field.getValue()));
                return reply;
            }
            case "/i18n_novel/userapi/special_push/get/v1/":
            case "/i18n_novel/userapi/special_push/set/v1/":
                return ok(updateAlert(path.contains("/set/") ? body.getAsJsonObject("data") : null, param(params, body, "book_id")));
            case "/i18n_novel/userapi/book_action/v1/":
                bookAction(body);
                return ok(null);
            case "/i18n_novel/userapi/set_profile/v1/":
                return ok(setProfile(body));
            case "/i18n_novel/userapi/get_profile/v1/":
                return ok(setProfile(new JsonObject()));
            case "/i18n_novel/userapi/get_homepage/v1/":
                return ok(homePage(param(params, body, "query_encrypted_user_id")));
            case "/i18n_novel/userapi/get_config/v1/":
                return ok(settings.get("config"));
            case "/i18n_novel/userapi/ab/result/": {
                JsonObject data = new JsonObject();
                data.add("ab_result", ab.get("ab_result"));
                return ok(data);
            }
            case "/novel/saas/videoapi/video_detail/v/": {
                JsonElement detail = series().get(param(params, body, "video_series_id"));
                if (detail == null) {
                    throw new ApiError(100404, "no series " + param(params, body, "video_series_id"));
                }
                return ok(detail);
            }
            case "/novel/saas/videoapi/video_model/v/":
                return ok(videoModel(param(params, body, "video_id")));
            case "/i18n_novel/trade/get_vip_product_list/v1/":
                return ok(vip);
            case "/i18n_novel/reader/audio/playinfo2/v1/":
                return ok(playInfo(param(params, body, "item_id")));
            case "/i18n_novel/reader/audio/timepoint/v1/": {
                // A chapter's audio here is a plain tone, not a reading, so none has time points that tie its text to it.
                JsonObject data = new JsonObject();
                data.addProperty("item_version", "1");
                data.add("time_points", new JsonArray());
                data.add("audio_time_points", new JsonArray());
                return ok(data);
            }
            case "/i18n_novel/reader/warning_tone/v1/": {
                JsonObject data = new JsonObject();
                data.addProperty("audio_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/audio/warning_tone.wav");
                data.addProperty("is_backup_url", false);
                data.addProperty("wait_ms", 0);
                return ok(data);
            }
            case "/common/":
                return ok(ab.get("values"));
            case "/service/settings/v3/": {
                JsonObject data = new JsonObject();
                data.add("settings", settings.get("settings"));
                return ok(data);
            }
            default:
                return null;
        }
    }

    /**
     * The home page of the user the encrypted id names. This device's user's: the profile's name,
     * bio and avatar with the home page's counts and medals. Another's: their name and bio, the
     * follows known here (this user following them, them following this user) and no medals.
     */
    private synchronized JsonObject homePage(String encryptedUserId) {
        String user = userOf(encryptedUserId);
        JsonObject data = homePage.deepCopy();
        if (user.equals(userId)) {
            for (String key : new String[] {"username", "bio", "avatar_url"}) {
                data.add(key, profile.get(key));
            }
            data.addProperty("follow_num", following().size());
            return data;
        }
        boolean followed = listedIn("following", user);
        boolean follower = listedIn("followers", user);
        data.addProperty("username", nameOf(user));
        data.addProperty("bio", relation("user_id", user, "bio", ""));
        data.addProperty("avatar_url", "");
        data.addProperty("followed_num", followed ? 1 : 0);
        data.addProperty("follow_num", follower ? 1 : 0);
        data.addProperty("is_current_user_followed", followed);
        data.add("medals", new JsonArray());
        return data;
    }

    /** Whether the relations list the user on that side (following, as the follows sent left it, or followers). */
    private boolean listedIn(String side, String user) {
        return ("following".equals(side) ? following() : read("profile.json").getAsJsonObject("relations").getAsJsonArray(side).asList()).stream()
                .anyMatch(e -> e.getAsJsonObject().get("user_id").getAsString().equals(user));
    }

    /** A user's name: theirs in profile.json's relations, else the one their comments or posts carry. */
    private synchronized String nameOf(String user) {
        String name = relation("user_id", user, "user_name", null);
        List<JsonElement> writings = new ArrayList<>();
        commentLists().forEach(list -> list.forEach(writings::add));
        posts.entrySet().forEach(post -> writings.add(post.getValue()));
        for (JsonElement e : writings) {
            if (name == null && e.isJsonObject() && e.getAsJsonObject().has("user_id") && e.getAsJsonObject().get("user_id").getAsString().equals(user)) {
                name = e.getAsJsonObject().get("user_name").getAsString();
            }
        }
        return name == null ? "" : name;
    }

    /**
     * Takes the profile fields the request sets; answers the profile. An empty username is not a
     * rename (the edit page sends none): it is the app's account before it has read the profile.
     */
    private synchronized JsonObject setProfile(JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (profile.has(field.getKey()) && !(field.getKey().equals("username") && field.getValue().getAsString().isEmpty())) {
                profile.add(field.getKey(), field.getValue());
            }
        }
        JsonObject data = new JsonObject();
        data.add("user_profile", profile.deepCopy());
        return data;
    }

    private JsonObject book(String id) {
        for (JsonElement e : books.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("book_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // A series of series.json is a book too (a short video, kind 203): its episodes are its chapters.
        JsonElement series = series().get(id);
        if (series != null) {
            JsonObject data = series.getAsJsonObject().getAsJsonObject("video_data");
            JsonObject book = new JsonObject();
            book.addProperty("book_id", id);
            book.add("book_name", data.get("series_title"));
            book.add("abstract", data.get("series_intro"));
            if (data.has("genre")) {
                book.add("genre", data.get("genre"));
            }
            book.addProperty("genre_type", "203");
            JsonArray chapters = new JsonArray();
            for (JsonElement video : data.getAsJsonArray("video_list")) {
                JsonObject chapter = new JsonObject();
                chapter.add("item_id", video.getAsJsonObject().get("vid"));
                chapter.add("title", video.getAsJsonObject().get("title"));
                chapters.add(chapter);
            }
            book.add("chapters", chapters);
            return book;
        }
        throw new ApiError(100404, "no book " + id);
    }

    /**
     * A chapter's audio as the play info API gives it: the book's "audio" block (its tone, whether
     * it is an audio book) and the chapter's audio availability: 0 available, with the video engine's
     * model of its sound file (the chapter's "audio", in the audio folder), else 2 no audio.
     */
    private JsonObject playInfo(String itemId) {
        for (JsonElement e : books.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            for (JsonElement c : book.getAsJsonArray("chapters")) {
                if (c.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                    JsonObject audio = book.has("audio") ? book.getAsJsonObject("audio") : new JsonObject();
                    int tone = audio.has("tone_id") ? audio.get("tone_id").getAsInt() : 0;
                    JsonObject info = new JsonObject();
                    info.add("book_id", book.get("book_id"));
                    info.addProperty("item_version", c.getAsJsonObject().has("version") ? c.getAsJsonObject().get("version").getAsString() : "1");
                    info.addProperty("audio_availability", c.getAsJsonObject().has("audio") ? "0" : "2");
                    if (c.getAsJsonObject().has("audio")) {
                        info.addProperty("video_model", soundModel(itemId, c.getAsJsonObject().get("audio").getAsString()).toString());
                    }
                    info.addProperty("is_audio_book", audio.has("is_audio_book") && audio.get("is_audio_book").getAsBoolean());
                    info.addProperty("tts_tone_id", tone);
                    info.addProperty("recommend_tone_id", tone);
                    JsonObject toneInfo = new JsonObject();
                    toneInfo.addProperty("id", tone);
                    toneInfo.add("title", audio.has("tone_title") ? audio.get("tone_title") : new JsonPrimitive(""));
                    JsonArray tones = new JsonArray();
                    tones.add(toneInfo);
                    info.add("tts_tone_infos", tones);
                    return info;
                }
            }
        }
        throw new ApiError(100404, "no chapter " + itemId);
    }

    /** A sound file of the audio folder as the video engine's model of a sound alone: its id, length in seconds and address. */
    private JsonObject soundModel(String id, String name) {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new File(audio, name));
            JsonObject model = new JsonObject();
            model.addProperty("video_id", id);
            model.addProperty("media_type", "audio");
            model.addProperty("video_duration", Math.round(format.getFrameLength() / format.getFormat().getFrameRate()));
            model.addProperty("main_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/audio/" + name);
            return model;
        } catch (IOException | UnsupportedAudioFileException e) {
            throw new IllegalStateException("no sound file " + name, e);
        }
    }

    /** The book of that id; with none (the comic reader asks by chapter alone), the book that holds the first item. */
    private JsonObject bookOf(String id, String itemIds) {
        if (id != null || list(itemIds).isEmpty()) {
            return book(id);
        }
        String itemId = list(itemIds).get(0);
        for (JsonElement e : books.getAsJsonArray("books")) {
            for (JsonElement chapter : e.getAsJsonObject().getAsJsonArray("chapters")) {
                if (chapter.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new ApiError(100404, "no chapter " + itemId);
    }

    /** The audio player's form of the item infos: each chapter's tones (none where it has no audio). */
    private JsonObject itemTones(List<String> itemIds) {
        JsonArray tones = new JsonArray();
        JsonArray toneInfos = new JsonArray();
        for (String itemId : itemIds) {
            JsonObject info = playInfo(itemId);
            JsonArray itemTones = new JsonArray();
            if ("0".equals(info.get("audio_availability").getAsString())) {
                itemTones.add(info.get("tts_tone_id"));
            }
            tones.add(itemTones);
            if (toneInfos.size() == 0) {
                toneInfos.addAll(info.getAsJsonArray("tts_tone_infos"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("item_tts_tones", tones);
        data.add("tts_tone_infos", toneInfos);
        return data;
    }

    /** A book as the API's book info. */
    private JsonObject bookInfo(JsonObject book) {
        JsonObject info = new JsonObject();
        for (String key : Arrays.asList("book_id", "book_name", "author", "abstract", "thumb_url", "score",
                "creation_status", "language", "genre_type", "shelf_cnt_history", "reader_uv_history")) {
            if (book.has(key)) {
                info.add(key, book.get(key));
            }
        }
        addKindAndCategories(book, info);
        // The words for the book's status (show_creation_status_v2, a JSON text): the name of
        // category.json's filter value that keeps the books of its creation status.
        JsonObject status = new JsonObject();
        for (JsonElement value : category.getAsJsonArray("filters").get(0).getAsJsonObject().getAsJsonArray("rule_value")) {
            JsonObject one = value.getAsJsonObject();
            if (one.has("book_creation_status") && one.get("book_creation_status").equals(book.get("creation_status"))) {
                status.add("other_scene", one.get("name"));
            }
        }
        info.addProperty("show_creation_status_v2", status.toString());
        // A cover served here (a path) is sent as its address on this server.
        if (info.has("thumb_url") && info.get("thumb_url").getAsString().startsWith("/")) {
            info.addProperty("thumb_url", origin + info.get("thumb_url").getAsString());
        }
        JsonArray chapters = book.getAsJsonArray("chapters");
        int words = 0;
        for (JsonElement chapter : chapters) {
            for (JsonElement p : paragraphs(chapter.getAsJsonObject())) {
                words += p.getAsString().split("\\s+").length;
            }
        }
        JsonObject first = chapters.get(0).getAsJsonObject();
        JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
        info.addProperty("book_type", "0");
        // The chapters are plain text (the NORMAL text type), none EPUB.
        info.addProperty("novel_text_type", "0");
        // No book is age-gated: an age gate under 13 shows no age mark.
        info.addProperty("age_gate", "0");
        info.addProperty("serial_count", String.valueOf(chapters.size()));
        info.addProperty("chapter_number", String.valueOf(chapters.size()));
        info.addProperty("word_number", String.valueOf(words));
        info.addProperty("first_chapter_item_id", first.get("item_id").getAsString());
        info.addProperty("first_chapter_title", first.get("title").getAsString());
        info.addProperty("last_chapter_item_id", last.get("item_id").getAsString());
        info.addProperty("last_chapter_title", last.get("title").getAsString());
        info.addProperty("in_bookshelf", shelf.keySet().stream().anyMatch(key -> key.get(0).equals(book.get("book_id").getAsString())) ? "1" : "0");
        return info;
    }

    private JsonObject mall() {
        JsonObject mall = books.getAsJsonObject("mall");
        JsonObject tab = new JsonObject();
        tab.addProperty("tab_title", mall.get("tab_title").getAsString());
        tab.addProperty("tab_type", mall.get("tab_type").getAsLong());
        tab.addProperty("tab_scene", 1);
        tab.addProperty("has_more", false);
        JsonArray cells = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("cells")) {
            JsonObject source = e.getAsJsonObject();
            JsonObject cell = new JsonObject();
            cell.addProperty("id", source.get("id").getAsString());
            cell.addProperty("name", source.get("name").getAsString());
            cell.add("cell_type", source.get("cell_type"));
            cell.add("show_type", source.get("show_type"));
            if (source.has("operation_type")) {
                cell.add("operation_type", source.get("operation_type"));
                cell.add("url", source.get("url"));
            }
            // A cell with books to change in has more: the cell change answers them from offset 0.
            cell.addProperty("has_more", source.has("change_book_ids") && source.getAsJsonArray("change_book_ids").size() > 0);
            cell.addProperty("next_offset", 0);
            JsonArray cellBooks = new JsonArray();
            for (JsonElement id : source.getAsJsonArray("book_ids")) {
                cellBooks.add(bookInfo(book(id.getAsString())));
            }
            cell.add("books", cellBooks);
            // The store's video list: the videos of videorec.json's cell of this id.
            if (source.get("id").equals(videoRec.getAsJsonObject("cell").get("id"))) {
                cell.add("video_data", videoRec.getAsJsonObject("cell").get("video_data"));
            }
            cells.add(cell);
        }
        tab.add("cells", cells);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        JsonObject data = new JsonObject();
        data.add("book_tab_infos", tabs);
        data.addProperty("select_tab_type", mall.get("tab_type").getAsLong());
        data.addProperty("select_tab_scene", 1);
        return data;
    }

    /**
     * A store cell's change (books.json's mall cell of that id): the next page of the books it
     * changes in (change_book_ids, less those the user dislikes), as many as asked (else as many as the cell shows).
     */
    private JsonObject mallCellChange(String cellId, String offsetText, String limitText) {
        for (JsonElement e : books.getAsJsonObject("mall").getAsJsonArray("cells")) {
            JsonObject source = e.getAsJsonObject();
            if (!source.get("id").getAsString().equals(cellId)) {
                continue;
            }
            JsonArray pool = new JsonArray();
            for (JsonElement id : source.has("change_book_ids") ? source.getAsJsonArray("change_book_ids") : new JsonArray()) {
                if (!disliked.contains(id.getAsString())) {
                    pool.add(id);
                }
            }
            int offset = number(offsetText, 0);
            int limit = number(limitText, source.getAsJsonArray("book_ids").size());
            JsonArray cellBooks = new JsonArray();
            for (int i = offset; i < Math.min(pool.size(), offset + limit); i++) {
                cellBooks.add(bookInfo(book(pool.get(i).getAsString())));
            }
            JsonObject cell = new JsonObject();
            cell.add("id", source.get("id"));
            cell.add("show_type", source.get("show_type"));
            cell.add("books", cellBooks);
            JsonObject data = new JsonObject();
            data.add("cell", cell);
            data.addProperty("has_more", offset + limit < pool.size());
            data.addProperty("next_offset", Math.min(pool.size(), offset + limit));
            data.addProperty("session_id", cellId);
            return data;
        }
        throw new ApiError(100404, "no cell " + cellId);
    }

    /**
     * This user's bookmarks (add: keeps each with a new id and answers them; item: a chapter's;
     * list: a page of a book's; del: drops those of the ids), of the form type asked (1 bookmark,
     * 2 underline) where one is.
     */
    private synchronized JsonObject bookmarks(String action, Map<String, String> params, JsonObject body) {
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        if ("add".equals(action)) {
            for (JsonElement e : body.getAsJsonArray("bookmark_data")) {
                JsonObject kept = e.getAsJsonObject().deepCopy();
                book(kept.get("book_id").getAsString());
                kept.addProperty("bookmark_id", nextCommentId.incrementAndGet());
                bookmarks.add(kept);
                data.add(kept.deepCopy());
            }
        } else if ("del".equals(action)) {
            List<String> ids = list(param(params, body, "bookmark_ids"));
            bookmarks.removeIf(b -> ids.contains(b.get("bookmark_id").getAsString()));
            return reply;
        } else {
            String form = param(params, body, "bookmark_form_type");
            String item = "item".equals(action) ? param(params, body, "item_id") : null;
            for (JsonObject kept : bookmarks) {
                if (kept.get("book_id").getAsString().equals(param(params, body, "book_id"))
                        && (item == null || item.equals(kept.get("item_id").getAsString()))
                        && (form == null || !kept.has("bookmark_form_type") || form.equals(kept.get("bookmark_form_type").getAsString()))) {
                    data.add(kept.deepCopy());
                }
            }
        }
        if ("list".equals(action)) {
            String offsetText = param(params, body, "offset");
            String limitText = param(params, body, "limit");
            int offset = number(offsetText, 0);
            int limit = number(limitText, 20);
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(data.size(), offset + limit); i++) {
                page.add(data.get(i));
            }
            reply.addProperty("has_more", offset + limit < data.size());
            reply.addProperty("next_offset", Math.min(data.size(), offset + limit));
            data = page;
        }
        reply.add("bookmark_data", data);
        return reply;
    }

    /** Whether this user is alerted to a book's updates (special push get); with a setting (set), keeps it first. */
    private JsonObject updateAlert(JsonObject setting, String bookId) {
        if (setting != null) {
            bookId = book(setting.get("book_id").getAsString()).get("book_id").getAsString();
            if (setting.has("is_special_push") && setting.get("is_special_push").getAsBoolean()) {
                updateAlerts.add(bookId);
            } else {
                updateAlerts.remove(bookId);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("book_id", bookId);
        data.addProperty("is_special_push", updateAlerts.contains(bookId));
        return data;
    }

    /** Keeps a dislike of a book (action type 1) or its undoing (2); other actions change nothing here. */
    private void bookAction(JsonObject body) {
        String id = book(body.get("book_id").getAsString()).get("book_id").getAsString();
        String type = body.has("action_type") ? body.get("action_type").getAsString() : "";
        if ("1".equals(type)) {
            disliked.add(id);
        } else if ("2".equals(type)) {
            disliked.remove(id);
        }
    }

    /** The category tab: category.json's cell with the infos of its books and the category list's filters. */
    private JsonObject categoryTab(String lastCategoryId, String lastGenre) {
        JsonObject cell = category.getAsJsonObject("cell").deepCopy();
        JsonArray cellBooks = new JsonArray();
        for (JsonElement id : cell.remove("book_ids").getAsJsonArray()) {
            cellBooks.add(bookInfo(book(id.getAsString())));
        }
        // The category last shown (last_category_id), where a dimension of its genre (last_genre) holds it, is selected, with its books.
        for (JsonElement dim : cell.getAsJsonArray("dims")) {
            for (JsonElement item : dim.getAsJsonObject().getAsJsonArray("categorys")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(lastCategoryId) && ofGenre(dim, lastGenre)) {
                    cell.addProperty("select_category_id", lastCategoryId);
                    cell.add("select_category_dim", dim.getAsJsonObject().get("id"));
                    cellBooks = categoryBooks(lastCategoryId, lastGenre, null).getAsJsonObject("cell").getAsJsonArray("books");
                }
            }
        }
        cell.add("books", cellBooks);
        cell.add("category_filters", category.get("filters"));
        JsonArray cells = new JsonArray();
        cells.add(cell);
        JsonObject tab = new JsonObject();
        tab.add("tab_title", category.get("tab_title"));
        tab.addProperty("tab_type", 1);
        tab.add("cells", cells);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        JsonObject data = new JsonObject();
        data.add("book_tab_infos", tabs);
        data.addProperty("select_tab_type", 1);
        return data;
    }

    /**
     * A recommendation plan: one cell as plans.json names it for the plan source (else its default),
     * holding the other books, those of the asked kind (the genre asked, else the asked book's) and
     * of the asked book's genre first, then the better scored; at most the plan's "size" of them.
     */
    private synchronized JsonObject plan(String source, String bookId, String genre) {
        JsonObject plans = read("plans.json");
        JsonObject plan = plans.getAsJsonObject("plans").has(String.valueOf(source))
                ? plans.getAsJsonObject("plans").getAsJsonObject(source) : plans.getAsJsonObject("default");
        JsonObject asked = bookId == null || bookId.isEmpty() ? null : book(bookId);
        String kind = genre != null ? genre : asked != null ? genreType(asked) : null;
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : books.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            if (book != asked) {
                others.add(book);
            }
        }
        others.sort(java.util.Comparator.comparing((JsonObject b) -> kind != null && !kind.equals(genreType(b)))
                .thenComparing(b -> asked != null && !java.util.Objects.equals(asked.get("genre"), b.get("genre")))
                .thenComparing(b -> -b.get("score").getAsDouble()));
        int size = plan.has("size") ? plan.get("size").getAsInt() : others.size();
        JsonArray cellBooks = new JsonArray();
        for (JsonObject book : others.subList(0, Math.min(size, others.size()))) {
            cellBooks.add(bookInfo(book));
        }
        JsonObject cell = new JsonObject();
        cell.addProperty("id", source);
        cell.add("name", plan.get("name"));
        cell.add("show_type", plan.get("show_type"));
        cell.add("books", cellBooks);
        JsonArray cells = new JsonArray();
        cells.add(cell);
        JsonObject data = new JsonObject();
        data.add("cells", cells);
        data.addProperty("has_more", false);
        data.addProperty("plan_id", source);
        return data;
    }

    /**
     * The API's genre is the book's kind (genreType); the data's genre, a category name, goes to
     * category_info (the categories as the app parses them: ObjectId, Name, NameStarlingKey; the id
     * and key of category.json's category of that name), and category_v2_ids names the ids of the
     * category.json categories that hold the book.
     */
    private void addKindAndCategories(JsonObject book, JsonObject info) {
        info.addProperty("genre", genreType(book));
        JsonObject named = new JsonObject();
        named.addProperty("ObjectId", 0);
        named.add("Name", book.get("genre"));
        List<String> ids = new ArrayList<>();
        for (JsonElement dim : category.getAsJsonObject("cell").getAsJsonArray("dims")) {
            for (JsonElement item : dim.getAsJsonObject().getAsJsonArray("categorys")) {
                JsonObject one = item.getAsJsonObject();
                if (one.get("name").equals(book.get("genre"))) {
                    named.addProperty("ObjectId", one.get("id").getAsInt());
                    named.add("NameStarlingKey", one.get("starling_key"));
                }
                if (one.getAsJsonArray("book_ids").contains(book.get("book_id"))) {
                    ids.add(one.get("id").getAsString());
                }
            }
        }
        JsonArray categories = new JsonArray();
        if (book.has("genre")) {
            categories.add(named);
        }
        info.addProperty("category_info", categories.toString());
        info.addProperty("category_v2_ids", String.join(",", ids));
    }

    /** A book's kind as the API numbers it: 0 a novel, 1 a comic (203, a short video, for a series). */
    private static String genreType(JsonObject book) {
        return book.has("genre_type") ? book.get("genre_type").getAsString() : "0";
    }

    /** Whether a dimension of the category tab is of the genre asked (any, when none is asked). */
    private static boolean ofGenre(JsonElement dim, String genre) {
        return genre == null || genre.isEmpty() || dim.getAsJsonObject().get("genre").getAsString().equals(genre);
    }

    /**
     * The category list (category.json): all categories (each once) and the filters with, for the category
     * asked (else the first), a page of its books that the chosen filter value keeps (a value
     * that names a book_creation_status keeps the books of that creation status; others keep all).
     */
    private JsonObject categoryList(String categoryId, String status, String offsetText, String limitText) {
        JsonArray categories = new JsonArray();
        List<String> listed = new ArrayList<>();
        for (JsonElement dim : category.getAsJsonObject("cell").getAsJsonArray("dims")) {
            for (JsonElement item : dim.getAsJsonObject().getAsJsonArray("categorys")) {
                JsonObject one = item.getAsJsonObject().deepCopy();
                one.remove("book_ids");
                if (listed.contains(one.get("id").getAsString())) {
                    continue;
                }
                listed.add(one.get("id").getAsString());
                categories.add(one);
                if (categoryId == null || categoryId.isEmpty()) {
                    categoryId = one.get("id").getAsString();
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : categoryBooks(categoryId, null, status).getAsJsonObject("cell").getAsJsonArray("books")) {
            found.add(e.getAsJsonObject());
        }
        int offset = number(offsetText, 0);
        int limit = number(limitText, 10);
        JsonArray page = new JsonArray();
        found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit)).forEach(page::add);
        JsonObject data = new JsonObject();
        data.add("categories", categories);
        data.add("filters", category.get("filters"));
        data.add("books", page);
        data.addProperty("has_more", offset + limit < found.size());
        return data;
    }

    /**
     * The books of one category of the category tab (under the dimensions of the genre asked) that the
     * filter value asked keeps (a value that names a book_creation_status keeps the books of that creation
     * status; others keep all), as the cell change API answers (one page).
     */
    private JsonObject categoryBooks(String categoryId, String genre, String status) {
        String kept = null;
        for (JsonElement value : category.getAsJsonArray("filters").get(0).getAsJsonObject().getAsJsonArray("rule_value")) {
            if (value.getAsJsonObject().get("value").getAsString().equals(status) && value.getAsJsonObject().has("book_creation_status")) {
                kept = value.getAsJsonObject().get("book_creation_status").getAsString();
            }
        }
        JsonArray cellBooks = new JsonArray();
        for (JsonElement dim : category.getAsJsonObject("cell").getAsJsonArray("dims")) {
            for (JsonElement item : dim.getAsJsonObject().getAsJsonArray("categorys")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(categoryId) && ofGenre(dim, genre)) {
                    for (JsonElement id : item.getAsJsonObject().getAsJsonArray("book_ids")) {
                        JsonObject book = book(id.getAsString());
                        if (kept == null || kept.equals(book.get("creation_status").getAsString())) {
                            cellBooks.add(bookInfo(book));
                        }
                    }
                }
            }
        }
        JsonObject cell = new JsonObject();
        cell.add("id", category.getAsJsonObject("cell").get("id"));
        cell.add("show_type", category.getAsJsonObject("cell").get("show_type"));
        cell.add("books", cellBooks);
        JsonObject data = new JsonObject();
        data.add("cell", cell);
        data.addProperty("has_more", false);
        data.addProperty("next_offset", cellBooks.size());
        return data;
    }

    private JsonObject detail(JsonObject book) {
        JsonObject data = new JsonObject();
        data.add("book_info", bookInfo(book));
        data.addProperty("book_score", book.has("score") ? book.get("score").getAsString() : "");
        data.addProperty("first_item_content", render(book.getAsJsonArray("chapters").get(0).getAsJsonObject()));
        data.addProperty("has_compact", false);
        // The books here have no speech data (TtsAvailability 1, NoTtsData).
        data.addProperty("tts_availability", "1");
        return data;
    }

    private JsonObject directory(JsonObject book) {
        JsonArray items = new JsonArray();
        JsonArray titles = new JsonArray();
        JsonArray versions = new JsonArray();
        JsonArray sizes = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            items.add(chapter.get("item_id"));
            titles.add(chapter.get("title"));
            versions.add(chapter.has("version") ? chapter.get("version").getAsString() : "1");
            sizes.add(comicSize(chapter));
        }
        JsonObject data = new JsonObject();
        data.add("item_list", items);
        data.add("title_list", titles);
        data.add("version_list", versions);
        data.add("comic_item_size_list", sizes);
        data.add("read_item_id_list", new JsonArray());
        data.add("book_info", bookInfo(book));
        return data;
    }

    /** A comic chapter's size: the bytes of the picture files that its pages name, as served from dataDir/comic (0 with no pages). */
    private long comicSize(JsonObject chapter) {
        long size = 0;
        for (JsonElement e : chapter.has("pages") ? chapter.getAsJsonArray("pages") : new JsonArray()) {
            size += new File(comic, new File(URI.create(e.getAsJsonObject().get("url").getAsString()).getPath()).getName()).length();
        }
        return size;
    }

    private JsonObject itemInfo(JsonObject book, int index) {
        JsonArray chapters = book.getAsJsonArray("chapters");
        JsonObject chapter = chapters.get(index).getAsJsonObject();
        JsonObject info = new JsonObject();
        info.add("item_id", chapter.get("item_id"));
        info.add("group_id", chapter.get("item_id"));
        info.add("title", chapter.get("title"));
        info.add("book_id", book.get("book_id"));
        info.add("book_name", book.get("book_name"));
        info.add("author", book.get("author"));
        info.addProperty("real_chapter_order", String.valueOf(index + 1));
        info.addProperty("version", chapter.has("version") ? chapter.get("version").getAsString() : "1");
        if (index > 0) {
            info.add("pre_item_id", chapters.get(index - 1).getAsJsonObject().get("item_id"));
        }
        if (index + 1 < chapters.size()) {
            info.add("next_item_id", chapters.get(index + 1).getAsJsonObject().get("item_id"));
        }
        return info;
    }

    /** A chapter's paragraphs; none for a comic's chapter that has only its pages. */
    private static JsonArray paragraphs(JsonObject chapter) {
        return chapter.has("paragraphs") ? chapter.getAsJsonArray("paragraphs") : new JsonArray();
    }

    /** A chapter's text: one paragraph a line, each in a p element with its index, in the article element the reader parses. */
    private static String render(JsonObject chapter) {
        StringBuilder text = new StringBuilder();
        int idx = 0;
        for (JsonElement p : paragraphs(chapter)) {
            text.append("<p idx=\"").append(idx++).append("\">").append(p.getAsString()).append("</p>\n");
        }
        return "<article>\n" + text + "</article>";
    }

    /** The chapters asked for, as plain (not encrypted) content. */
    private JsonObject content(JsonObject book, List<String> ids, List<String> moreIds) {
        ids.addAll(moreIds);
        JsonObject contents = new JsonObject();
        JsonArray chapters = book.getAsJsonArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject chapter = chapters.get(i).getAsJsonObject();
            String id = chapter.get("item_id").getAsString();
            if (!ids.contains(id)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("content", render(chapter));
            item.addProperty("content_type", 0);
            item.addProperty("item_status", 1);
            item.addProperty("publish_time", 0);
            item.add("item_info", itemInfo(book, i));
            if (chapter.has("pages")) {
                item.add("comic_content", comicContent(chapter));
            }
            contents.add(id, item);
        }
        if (contents.size() == 0) {
            throw new ApiError(100404, "no such chapters " + ids + " in book " + book.get("book_id"));
        }
        JsonObject data = new JsonObject();
        data.add("item_contents", contents);
        data.addProperty("key", "");
        data.addProperty("crypt_status", 0);
        data.addProperty("comic_crypt_status", 0);
        data.addProperty("has_compact", false);
        return data;
    }

    /** A comic chapter's pages: each page's picture, served here, at both resolutions (1 and 2), not encrypted. */
    private JsonObject comicContent(JsonObject chapter) {
        JsonArray infos = new JsonArray();
        for (JsonElement e : chapter.getAsJsonArray("pages")) {
            JsonObject picture = e.getAsJsonObject().deepCopy();
            picture.addProperty("url", origin + picture.get("url").getAsString());
            JsonObject page = new JsonObject();
            page.add("1", picture);
            page.add("2", picture);
            infos.add(page);
        }
        JsonObject content = new JsonObject();
        content.addProperty("key", "");
        content.add("image_infos", infos);
        return content;
    }

    /**
     * Where a request carries a key (an RSA public key, Base64), the content goes out encrypted as
     * the app's EncryptContext reads it: a fresh AES content key, RSA-encrypted with the request's
     * key, as "key"; each content AES/CBC-encrypted with that key, the IV first, Base64.
     */
    private static JsonObject encrypt(JsonObject data, String publicKey) {
        if (publicKey == null || publicKey.isEmpty()) {
            return data;
        }
        byte[] contentKey = new byte[16];
        RANDOM.nextBytes(contentKey);
        for (Map.Entry<String, JsonElement> item : data.getAsJsonObject("item_contents").entrySet()) {
            JsonObject value = item.getValue().getAsJsonObject();
            value.addProperty("content", aes(contentKey, value.get("content").getAsString()));
        }
        data.addProperty("key", rsa(publicKey, contentKey));
        data.addProperty("crypt_status", 1);
        return data;
    }

    /** The book detail's first chapter, encrypted like {@link #encrypt}; its key goes in "extra". */
    private static JsonObject encryptDetail(JsonObject reply, String publicKey) {
        if (publicKey == null || publicKey.isEmpty()) {
            return reply;
        }
        byte[] contentKey = new byte[16];
        RANDOM.nextBytes(contentKey);
        for (JsonElement e : reply.getAsJsonArray("data")) {
            JsonObject detail = e.getAsJsonObject();
            detail.addProperty("first_item_content", aes(contentKey, detail.get("first_item_content").getAsString()));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("key", rsa(publicKey, contentKey));
        reply.add("extra", extra);
        return reply;
    }

    private static String rsa(String publicKey, byte[] contentKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(contentKey));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiError(100400, "bad key: " + e);
        }
    }

    private static String aes(byte[] contentKey, String text) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(contentKey, "AES"), new IvParameterSpec(iv));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(iv);
            out.write(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized JsonObject shelfList() {
        JsonArray infos = new JsonArray();
        for (Map.Entry<List<String>, Long> entry : shelf.entrySet()) {
            JsonObject item = new JsonObject();
            JsonObject info = bookInfo(book(entry.getKey().get(0)));
            info.addProperty("book_type", entry.getKey().get(1));
            item.add("book_info", info);
            item.addProperty("last_operate_time", entry.getValue());
            infos.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("shelf_infos", infos);
        return data;
    }

    private synchronized JsonObject shelfChange(JsonObject body, boolean add) {
        JsonArray identify = body.has("identify_data") ? body.getAsJsonArray("identify_data") : new JsonArray();
        for (JsonElement e : identify) {
            String id = e.getAsJsonObject().get("book_id").getAsString();
            book(id);
            List<String> key = List.of(id, bookType(e.getAsJsonObject()));
            if (add) {
                shelf.put(key, System.currentTimeMillis());
            } else {
                shelf.remove(key);
            }
        }
        // The reply names the books that could not be changed (the app keeps those as offline adds): none.
        JsonObject data = new JsonObject();
        data.add("identify_data", new JsonArray());
        return data;
    }

    /** Applies the reading-history records (read or deleted); the reply names the ones that failed: none. */
    private synchronized JsonObject historyUpdate(JsonObject body) {
        JsonArray records = body.has("update_datas") ? body.getAsJsonArray("update_datas") : new JsonArray();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            String id = record.get("book_id").getAsString();
            book(id);
            List<String> key = List.of(id, bookType(record));
            history.remove(key);
            if (!record.has("is_delete") || !record.get("is_delete").getAsBoolean()) {
                history.put(key, record.has("read_timestamp_ms") ? record.get("read_timestamp_ms").getAsLong() : System.currentTimeMillis());
            }
        }
        JsonObject data = new JsonObject();
        data.add("update_fail_datas", new JsonArray());
        return data;
    }

    /** Keeps each book's reported reading position (its history info: item_id, read_timestamp_ms). */
    private synchronized void progressReport(JsonObject body) {
        for (JsonElement e : body.has("history_infos") ? body.getAsJsonArray("history_infos") : new JsonArray()) {
            String id = e.getAsJsonObject().get("book_id").getAsString();
            book(id);
            progress.remove(id);
            progress.put(id, e.getAsJsonObject());
        }
    }

    /** The reported reading positions, the book read last first: each book with its last read chapter. */
    private synchronized JsonObject progressList() {
        List<JsonObject> reports = new ArrayList<>(progress.values());
        java.util.Collections.reverse(reports);
        JsonArray list = new JsonArray();
        for (JsonObject report : reports) {
            JsonObject book = book(report.get("book_id").getAsString());
            JsonArray chapters = book.getAsJsonArray("chapters");
            int index = 0;
            while (index < chapters.size() - 1
                    && !chapters.get(index).getAsJsonObject().get("item_id").getAsString().equals(report.get("item_id").getAsString())) {
                index++;
            }
            JsonObject item = itemInfo(book, index);
            item.addProperty("read_timestamp_ms", report.has("read_timestamp_ms") ? report.get("read_timestamp_ms").getAsString() : "0");
            JsonObject info = new JsonObject();
            info.add("book_id", bookInfo(book));
            info.add("last_read_item_info", item);
            list.add(info);
        }
        JsonObject data = new JsonObject();
        data.add("read_history", list);
        return data;
    }

    /** The type a shelf or history record names its book by (book_type); a read book (0) where it names none. */
    private static String bookType(JsonObject record) {
        return record.has("book_type") && !record.get("book_type").isJsonNull() ? record.get("book_type").getAsString() : "0";
    }

    /** The reading history, the book read last first. */
    private synchronized JsonObject historyList() {
        List<List<String>> keys = new ArrayList<>(history.keySet());
        java.util.Collections.reverse(keys);
        JsonArray list = new JsonArray();
        for (List<String> key : keys) {
            JsonObject item = new JsonObject();
            item.addProperty("book_id", key.get(0));
            item.addProperty("book_type", key.get(1));
            JsonObject info = bookInfo(book(key.get(0)));
            info.addProperty("book_type", key.get(1));
            item.add("book_info", info);
            item.addProperty("read_timestamp_ms", history.get(key));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data_list", list);
        return data;
    }

    /** The questionnaire of the pool asked for (questionnaires.json; without a pool, the one that names none). */
    private JsonObject questionnaire(String poolId) {
        for (JsonElement e : read("questionnaires.json").getAsJsonArray("questionnaires")) {
            JsonObject one = e.getAsJsonObject();
            String pool = one.has("pool_id") ? one.get("pool_id").getAsString() : null;
            if (java.util.Objects.equals(pool, poolId == null || poolId.isEmpty() ? null : poolId)) {
                JsonObject info = new JsonObject();
                info.add("questionnaire_id", one.get("questionnaire_id"));
                info.add("question_info_list", one.get("questions"));
                return info;
            }
        }
        throw new ApiError(100404, "no questionnaire in pool " + poolId);
    }

    /** The feedback reasons of a feedback source (feedback.json; without one, a book's rating, 0), with their starling keys. */
    private JsonObject feedbackReasons(String source) {
        JsonArray reasons = new JsonArray();
        JsonArray keys = new JsonArray();
        for (JsonElement e : read("feedback.json").getAsJsonObject("reasons").getAsJsonArray(source == null || source.isEmpty() ? "0" : source)) {
            reasons.add(e.getAsJsonObject().get("reason"));
            keys.add(e.getAsJsonObject().get("key"));
        }
        JsonObject data = new JsonObject();
        data.add("reason_list", reasons);
        data.add("reason_starling_key_list", keys);
        return data;
    }

    /**
     * The search page's front page (search.json's front_page): one hot words cell, the names of the
     * best scored books, each searched for by its book.
     */
    private JsonArray searchFrontPage() {
        JsonObject page = read("search.json").getAsJsonObject("front_page");
        List<JsonObject> all = new ArrayList<>();
        books.getAsJsonArray("books").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort(java.util.Comparator.comparing(b -> -b.get("score").getAsDouble()));
        JsonArray words = new JsonArray();
        for (JsonObject book : all.subList(0, Math.min(page.get("size").getAsInt(), all.size()))) {
            JsonObject word = new JsonObject();
            word.add("data", book.get("book_name"));
            word.addProperty("is_hot", words.size() < page.get("hot").getAsInt() ? "1" : "0");
            word.add("search_info", searchInfo(book));
            words.add(word);
        }
        JsonObject cell = new JsonObject();
        cell.addProperty("id", "search_front_page");
        cell.add("name", page.get("name"));
        cell.add("show_type", page.get("show_type"));
        cell.add("hot_search_word", words);
        JsonArray cells = new JsonArray();
        cells.add(cell);
        return cells;
    }

    /** Suggestions for the words typed: the names of the books whose name holds them, each with where the words stand in it. */
    private JsonObject searchSuggest(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        int size = read("search.json").getAsJsonObject("suggest").get("size").getAsInt();
        JsonArray names = new JsonArray();
        JsonArray highlights = new JsonArray();
        JsonArray infos = new JsonArray();
        for (JsonElement e : books.getAsJsonArray("books")) {
            String name = e.getAsJsonObject().get("book_name").getAsString();
            int at = name.toLowerCase(Locale.ROOT).indexOf(q);
            if (q.isEmpty() || at < 0 || names.size() >= size) {
                continue;
            }
            names.add(name);
            JsonObject highlight = new JsonObject();
            highlight.addProperty("text", name);
            JsonArray range = new JsonArray();
            range.add(at);
            range.add(q.length());
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            highlight.add("high_light_position", ranges);
            highlights.add(highlight);
            infos.add(searchInfo(e.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("query_key", query);
        data.add("query_result", names);
        data.add("search_hight_light", highlights);
        data.add("search_infos", infos);
        return data;
    }

    /** A search word's search info: a book's name (word type 2) that searches for that book. */
    private JsonObject searchInfo(JsonObject book) {
        JsonObject info = new JsonObject();
        info.addProperty("word_type", 2);
        info.add("search_source_book_id", book.get("book_id"));
        info.addProperty("search_source_id", "book_" + book.get("book_id").getAsString());
        info.addProperty("search_source_book_genre", genreType(book));
        return info;
    }

    /** This device's region, as its locale (language_COUNTRY) names its country; none (status 2: ask again) without one. */
    private static JsonObject region(String locale) {
        String[] parts = locale == null ? new String[0] : locale.split("_");
        JsonObject data = new JsonObject();
        if (parts.length > 1 && !parts[1].isEmpty()) {
            data.addProperty("region", parts[1]);
        }
        data.addProperty("status", parts.length > 1 && !parts[1].isEmpty() ? 0 : 2);
        return data;
    }

    /** Books whose name, author or abstract holds the query (case does not matter). */
    private JsonObject search(String query, String offsetText, String limitText) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        int offset = number(offsetText, 0);
        int limit = number(limitText, 20);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : books.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            String haystack = (book.get("book_name").getAsString() + "\n" + book.get("author").getAsString() + "\n"
                    + (book.has("abstract") ? book.get("abstract").getAsString() : "")).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && haystack.contains(q)) {
                found.add(book);
            }
        }
        JsonArray cells = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            JsonObject cell = new JsonObject();
            cell.addProperty("id", found.get(i).get("book_id").getAsString());
            cell.addProperty("name", found.get(i).get("book_name").getAsString());
            // A search result cell shows its one book (show type WD_SEARCH_BOOK).
            cell.addProperty("show_type", 310);
            JsonArray cellBooks = new JsonArray();
            cellBooks.add(bookInfo(found.get(i)));
            cell.add("books", cellBooks);
            cells.add(cell);
        }
        JsonObject data = new JsonObject();
        data.addProperty("query_word", query);
        data.add("search_data", cells);
        data.addProperty("has_more", offset + limit < found.size());
        data.addProperty("next_offset", Math.min(found.size(), offset + limit));
        data.addProperty("search_id", Long.toHexString(System.nanoTime()));
        return data;
    }

    private synchronized JsonArray commentsOf(String bookId) {
        if (!comments.has(bookId)) {
            comments.add(bookId, new JsonArray());
        }
        return comments.getAsJsonArray(bookId);
    }

    /**
     * The comments kept under key (the book's id, or a chapter's id for that chapter's comments)
     * that have words (a rating alone is none), the newest first (sort smart_time) or the most
     * liked first (smart_hot), else as kept.
     */
    private synchronized JsonObject commentList(String bookId, String key, String sort, String offsetText, String countText) {
        book(bookId);
        List<JsonObject> all = new ArrayList<>();
        commentsOf(key).forEach(e -> all.add(e.getAsJsonObject()));
        all.removeIf(c -> c.get("text").getAsString().isEmpty());
        if ("smart_time".equals(sort)) {
            all.sort(Comparator.comparingLong((JsonObject c) -> c.get("create_timestamp").getAsLong()).reversed());
        } else if ("smart_hot".equals(sort)) {
            all.sort(Comparator.comparingInt((JsonObject c) -> c.has("digg_count") ? c.get("digg_count").getAsInt() : 0).reversed());
        }
        int offset = number(offsetText, 0);
        int count = number(countText, 20);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            // Each comment with the first page of its replies (a chapter's key is the replies' item).
            JsonObject comment = comment(bookId, all.get(i));
            comment.add("reply_list", replyList(comment.get("comment_id").getAsString(), bookId, key.equals(bookId) ? "0" : key, null, null));
            page.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("comments", page);
        // A chapter's count holds its comments' replies too, as the chapter comment page counts a reply sent.
        int commentCount = all.size();
        if (!key.equals(bookId)) {
            for (JsonObject kept : all) {
                commentCount += repliesOf(kept.get("comment_id").getAsString()).size();
            }
        }
        data.addProperty("comment_cnt", commentCount);
        data.addProperty("has_more", offset + count < all.size());
        data.addProperty("next_offset", Math.min(all.size(), offset + count));
        return data;
    }

    /** A kept comment as the API's comment. */
    private JsonObject comment(String bookId, JsonObject kept) {
        JsonObject comment = new JsonObject();
        comment.add("comment_id", kept.get("comment_id"));
        comment.add("text", kept.get("text"));
        comment.add("score", kept.get("score"));
        comment.add("create_timestamp", kept.get("create_timestamp"));
        comment.addProperty("novel_book_id", Long.parseLong(bookId));
        comment.addProperty("digg_count", kept.has("digg_count") ? kept.get("digg_count").getAsInt() : 0);
        comment.addProperty("user_digg", kept.has("user_digg") && kept.get("user_digg").getAsBoolean());
        JsonObject user = new JsonObject();
        user.add("user_id", kept.get("user_id"));
        user.addProperty("encrypted_user_id", encryptedUserOf(kept.get("user_id")));
        user.add("user_name", authorName(kept.get("user_id"), kept.get("user_name")));
        comment.add("user_info", user);
        return comment;
    }

    /** Every list of kept comments: each book's and chapter's, each post's (posts.json), and each comment's replies. */
    private synchronized List<JsonArray> commentLists() {
        if (posts == null) {
            posts = read("posts.json");
        }
        if (replies == null) {
            replies = read("replies.json");
        }
        List<JsonArray> lists = new ArrayList<>();
        for (JsonObject byKey : List.of(comments, replies)) {
            for (Map.Entry<String, JsonElement> list : byKey.entrySet()) {
                if (list.getValue().isJsonArray()) {
                    lists.add(list.getValue().getAsJsonArray());
                }
            }
        }
        for (Map.Entry<String, JsonElement> post : posts.entrySet()) {
            if (post.getValue().isJsonObject()) {
                lists.add(post.getValue().getAsJsonObject().getAsJsonArray("comments"));
            }
        }
        return lists;
    }

    /** A kept comment by its id, among every book's, chapter's and post's comments, or a reply (liked or reported as a comment is) by its id. */
    private synchronized JsonObject keptComment(String commentId) {
        for (JsonArray list : commentLists()) {
            for (JsonElement e : list) {
                JsonObject kept = e.getAsJsonObject();
                if ((kept.has("comment_id") ? kept.get("comment_id") : kept.get("reply_id")).getAsString().equals(commentId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new ApiError(100404, "no comment " + commentId);
    }

    /** A comment (or post) of this device's user; another's is refused. */
    private JsonObject own(JsonObject kept, String what) {
        if (!kept.get("user_id").getAsString().equals(userId)) {
            throw new ApiError(100403, "not this user's " + what);
        }
        return kept;
    }

    /** Deletes a comment of this device's user from the list that holds it. */
    private synchronized void deleteComment(String commentId) {
        JsonObject kept = own(keptComment(commentId), "comment " + commentId);
        for (JsonArray list : commentLists()) {
            list.remove(kept);
        }
    }

    /** Deletes what the object type names (2 a comment, 4 a post) of this device's user. */
    private synchronized void deleteObject(String type, String id) {
        if ("2".equals(type)) {
            deleteComment(id);
        } else if ("4".equals(type)) {
            own(post(id), "post " + id);
            posts.remove(id);
        } else {
            throw new ApiError(100400, "no delete of object type " + type);
        }
    }

    /** This device's user's newest comment kept on the book (a rating, with or without words); none without one. */
    private synchronized JsonElement userComment(String bookId) {
        JsonElement found = com.google.gson.JsonNull.INSTANCE;
        for (JsonElement e : commentsOf(bookId)) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                found = comment(bookId, e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Changes this user's comment as the update's action asks (1 its score, 2 its words, 3 both); answers it. */
    private synchronized JsonObject updateComment(JsonObject body) {
        JsonObject kept = own(keptComment(body.get("comment_id").getAsString()), "comment " + body.get("comment_id"));
        String action = body.get("action").getAsString();
        if (!"2".equals(action)) {
            kept.add("score", body.get("score"));
        }
        if (!"1".equals(action)) {
            kept.addProperty("text", body.has("text") ? body.get("text").getAsString().trim() : "");
        }
        JsonObject data = new JsonObject();
        data.add("comment_id", kept.get("comment_id"));
        data.add("create_time", kept.get("create_timestamp"));
        data.add("comment", comment(body.get("book_id").getAsString(), kept));
        return data;
    }

    /** A like (digg type 1) or its undoing (3) by this user, counted on the comment. */
    private synchronized void digg(JsonObject body) {
        JsonObject kept = keptComment(body.get("comment_id").getAsString());
        boolean digg = "1".equals(body.get("digg_type").getAsString());
        boolean was = kept.has("user_digg") && kept.get("user_digg").getAsBoolean();
        int count = kept.has("digg_count") ? kept.get("digg_count").getAsInt() : 0;
        kept.addProperty("digg_count", count + (digg == was ? 0 : digg ? 1 : -1));
        kept.addProperty("user_digg", digg);
    }

    /**
     * Keeps a report (its reason and words) for the reviewers: on the comment (a comment's report,
     * or a ugc report of object type 2) or the post (object type 4) it names, else on the reported
     * object among the other reports.
     */
    private synchronized void report(JsonObject body) {
        String type = body.has("comment_id") ? "2" : body.get("object_type").getAsString();
        String id = body.has("comment_id") ? body.get("comment_id").getAsString() : body.get("object_id").getAsString();
        JsonObject kept = "2".equals(type) ? keptComment(id) : "4".equals(type) ? post(id)
                : otherReports.computeIfAbsent(type + "/" + id, key -> new JsonObject());
        JsonArray reports = kept.has("reports") ? kept.getAsJsonArray("reports") : new JsonArray();
        JsonObject report = new JsonObject();
        report.add("reason", body.get("reason"));
        report.add("content", body.get("content"));
        reports.add(report);
        kept.add("reports", reports);
    }

    /**
     * This user's followings (relation type 2), followers (3) or mutual follows (4), from
     * profile.json's relations and the follows sent since: one page, each user marked related where this user follows them.
     */
    private JsonObject relations(String type, String offsetText, String countText) {
        JsonObject relations = read("profile.json").getAsJsonObject("relations");
        JsonArray following = new JsonArray();
        following().forEach(following::add);
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : "2".equals(type) ? following : relations.getAsJsonArray("followers")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            boolean related = false;
            for (JsonElement f : following) {
                related |= f.getAsJsonObject().get("user_id").equals(user.get("user_id"));
            }
            user.addProperty("is_related", related);
            if (!"4".equals(type) || related) {
                users.add(user);
            }
        }
        int offset = number(offsetText, 0);
        int count = number(countText, 20);
        JsonArray page = new JsonArray();
        users.subList(Math.min(offset, users.size()), Math.min(users.size(), offset + count)).forEach(page::add);
        JsonObject list = new JsonObject();
        list.add("relation_user_list", page);
        list.addProperty("total", users.size());
        list.addProperty("has_more", offset + count < users.size());
        list.addProperty("next_offset", Math.min(users.size(), offset + count));
        return list;
    }

    /** The users this user follows: profile.json's following, less the ones unfollowed since, with the ones followed since. */
    private synchronized List<JsonElement> following() {
        Map<String, JsonElement> users = new LinkedHashMap<>();
        read("profile.json").getAsJsonObject("relations").getAsJsonArray("following")
                .forEach(e -> users.put(e.getAsJsonObject().get("user_id").getAsString(), e));
        follows.forEach((user, followed) -> {
            if (!followed) {
                users.remove(user);
            } else if (!users.containsKey(user)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("user_id", user);
                entry.addProperty("encrypted_user_id", encryptedUserOf(new JsonPrimitive(user)));
                entry.addProperty("user_name", nameOf(user));
                entry.addProperty("bio", relation("user_id", user, "bio", ""));
                users.put(user, entry);
            }
        });
        return new ArrayList<>(users.values());
    }

    /**
     * A ugc action of this user's (action_type and object_type as their enums' numbers): a follow
     * (12) or unfollow (15) of a user (object type 1), kept for the follow lists and home pages; a
     * like (digg, 7) or its undoing (14) of a post (4), counted on the post as digg counts a comment's.
     */
    private synchronized void doAction(JsonObject body) {
        String action = body.get("action_type").getAsString();
        String type = body.get("object_type").getAsString();
        String id = body.get("object_id").getAsString();
        if ("1".equals(type) && ("12".equals(action) || "15".equals(action))) {
            follows.remove(id);
            follows.put(id, "12".equals(action));
        } else if ("4".equals(type) && ("7".equals(action) || "14".equals(action))) {
            JsonObject kept = post(id);
            boolean digg = "7".equals(action);
            boolean was = kept.has("user_digg") && kept.get("user_digg").getAsBoolean();
            kept.addProperty("digg_count", kept.get("digg_count").getAsInt() + (digg == was ? 0 : digg ? 1 : -1));
            kept.addProperty("user_digg", digg);
        } else {
            throw new ApiError(100400, "no action " + action + " on object type " + type);
        }
    }

    /**
     * What this device's user writes (a comment or a reply), as the server keeps it: a new id under
     * idName, the text, its time and no likes yet; an empty text is refused, but for a book's rating
     * alone (the fake book comment service, 3), which carries none.
     */
    private JsonObject newWriting(JsonObject body, String idName, String what) {
        String text = body.has("text") ? body.get("text").getAsString().trim() : "";
        if (text.isEmpty() && !"3".equals(param(Map.of(), body, "service_id"))) {
            throw new ApiError(100400, "empty " + what);
        }
        JsonObject kept = new JsonObject();
        kept.addProperty(idName, nextCommentId.incrementAndGet());
        kept.addProperty("text", text);
        kept.addProperty("create_timestamp", System.currentTimeMillis() / 1000);
        kept.addProperty("digg_count", 0);
        kept.addProperty("user_id", Long.parseLong(userId));
        return kept;
    }

    private synchronized JsonObject addComment(JsonObject body) {
        String bookId = body.get("book_id").getAsString();
        book(bookId);
        JsonObject kept = newWriting(body, "comment_id", "comment");
        long id = kept.get("comment_id").getAsLong();
        long now = kept.get("create_timestamp").getAsLong();
        kept.addProperty("score", body.has("score") ? body.get("score").getAsInt() : 0);
        // A chapter's comment names the chapter as its group (group_id); a book's names none.
        boolean chapter = body.has("group_id") && body.get("group_id").getAsLong() != 0;
        commentsOf(chapter ? body.get("group_id").getAsString() : bookId).add(kept);
        JsonObject data = new JsonObject();
        data.addProperty("comment_id", id);
        data.addProperty("create_time", now);
        data.add("comment", comment(bookId, kept));
        return data;
    }

    /** Replies by comment id (replies.json), with those added while the server runs; read on first use. */
    private JsonObject replies;
    /** The posts by id (posts.json); read on first use. */
    private JsonObject posts;

    private synchronized JsonArray repliesOf(String commentId) {
        if (replies == null) {
            replies = read("replies.json");
        }
        if (!replies.has(commentId)) {
            replies.add(commentId, new JsonArray());
        }
        return replies.getAsJsonArray(commentId);
    }

    private synchronized JsonObject post(String postId) {
        if (!holdsPost(postId)) {
            throw new ApiError(100404, "no post " + postId);
        }
        return posts.getAsJsonObject(postId);
    }

    /** Whether posts.json (with what this run added or deleted) holds the post. */
    private synchronized boolean holdsPost(String postId) {
        if (posts == null) {
            posts = read("posts.json");
        }
        return postId != null && posts.has(postId);
    }

    /** A book as the API's book info with its shelf status: a book this server serves is on the shelf (UpShelf, 1). */
    private JsonObject shelvedBookInfo(JsonObject book) {
        JsonObject info = bookInfo(book);
        info.addProperty("book_status", "1");
        return info;
    }

    /** A kept reply as the API's reply to commentId. */
    private JsonObject reply(JsonObject kept, String commentId, String bookId, String itemId) {
        JsonObject reply = new JsonObject();
        for (String key : new String[] {"reply_id", "text", "create_timestamp", "digg_count"}) {
            reply.add(key, kept.get(key));
        }
        reply.addProperty("user_digg", kept.has("user_digg") && kept.get("user_digg").getAsBoolean());
        reply.addProperty("reply_to_comment_id", Long.parseLong(commentId));
        reply.addProperty("book_id", bookId == null || bookId.isEmpty() ? 0 : Long.parseLong(bookId));
        reply.addProperty("item_id", itemId == null || itemId.isEmpty() ? 0 : Long.parseLong(itemId));
        JsonObject user = new JsonObject();
        user.add("user_id", kept.get("user_id"));
        user.addProperty("encrypted_user_id", encryptedUserOf(kept.get("user_id")));
        user.add("user_name", authorName(kept.get("user_id"), kept.get("user_name")));
        reply.add("user_info", user);
        if (kept.has("reply_to_user_name")) {
            JsonObject to = new JsonObject();
            to.add("user_id", kept.get("reply_to_user_id"));
            to.add("user_name", authorName(kept.get("reply_to_user_id"), kept.get("reply_to_user_name")));
            reply.add("reply_to_user_info", to);
            reply.add("reply_to_reply_id", kept.get("reply_to_reply_id"));
        }
        return reply;
    }

    /** A page of a comment's replies, as the API's reply list. */
    private synchronized JsonObject replyList(String commentId, String bookId, String itemId, String offsetText, String countText) {
        JsonArray all = repliesOf(commentId);
        int offset = number(offsetText, 0);
        int count = number(countText, 20);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            page.add(reply(all.get(i).getAsJsonObject(), commentId, bookId, itemId));
        }
        JsonObject list = new JsonObject();
        list.add("reply_list", page);
        list.addProperty("count", all.size());
        list.addProperty("has_more", offset + count < all.size());
        list.addProperty("next_offset", Math.min(all.size(), offset + count));
        return list;
    }

    /** A book's or chapter's comment, with its book and chapter and a page of its replies (the reply message's form). */
    private synchronized JsonObject commentReplies(String commentId, String bookId, String itemId, String offset, String count) {
        JsonObject book = book(bookId);
        JsonObject kept = keptComment(commentId);
        // A kept comment is shown (status Visible, 1).
        JsonObject comment = comment(bookId, kept);
        comment.addProperty("status", 1);
        JsonObject data = new JsonObject();
        data.add("comment", comment);
        data.add("reply_list", replyList(commentId, bookId, itemId, offset, count));
        data.add("book_info", shelvedBookInfo(book));
        JsonArray chapters = book.getAsJsonArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                data.add("item_info", itemInfo(book, i));
            }
        }
        if (!data.has("item_info")) {
            // A book's comment (item_id -1) is on the book itself, which stands as its item.
            JsonObject item = new JsonObject();
            item.add("book_id", book.get("book_id"));
            item.add("title", book.get("book_name"));
            data.add("item_info", item);
        }
        JsonObject reply = ok(null);
        reply.add("message_comment_reply", data);
        return reply;
    }

    /** Adds a reply to a comment (and, with reply_to_reply_id, to one of its replies); answers it in the reply-data form. */
    private synchronized JsonObject addReply(JsonObject body) {
        String commentId = body.get("reply_to_comment_id").getAsString();
        JsonObject kept = newWriting(body, "reply_id", "reply");
        long id = kept.get("reply_id").getAsLong();
        long now = kept.get("create_timestamp").getAsLong();
        String toReply = body.has("reply_to_reply_id") ? body.get("reply_to_reply_id").getAsString() : "0";
        for (JsonElement e : repliesOf(commentId)) {
            if (e.getAsJsonObject().get("reply_id").getAsString().equals(toReply)) {
                kept.addProperty("reply_to_reply_id", Long.parseLong(toReply));
                kept.add("reply_to_user_id", e.getAsJsonObject().get("user_id"));
                kept.add("reply_to_user_name", e.getAsJsonObject().get("user_name"));
            }
        }
        repliesOf(commentId).add(kept);
        String bookId = body.has("book_id") ? body.get("book_id").getAsString() : "0";
        String itemId = body.has("item_id") ? body.get("item_id").getAsString() : "0";
        JsonObject data = new JsonObject();
        data.add("reply", reply(kept, commentId, bookId, itemId));
        data.addProperty("reply_id", id);
        data.addProperty("book_id", Long.parseLong(bookId));
        data.addProperty("item_id", Long.parseLong(itemId));
        data.addProperty("post_id", body.has("post_id") ? body.get("post_id").getAsLong() : 0);
        data.addProperty("create_time", now);
        JsonObject reply = ok(null);
        reply.add("reply_data", data);
        return reply;
    }

    /** The posts of those ids, each with its author and the books it is about. */
    private synchronized JsonObject posts(List<String> ids) {
        JsonArray list = new JsonArray();
        for (String id : ids) {
            if (!holdsPost(id)) {
                // A post not held (deleted, or never there) is left out: the app shows its page for a missing post.
                continue;
            }
            JsonObject kept = post(id);
            JsonObject post = new JsonObject();
            post.addProperty("post_id", id);
            post.add("content", kept.get("content"));
            post.add("create_time", kept.get("create_time"));
            post.add("digg_count", kept.get("digg_count"));
            post.addProperty("user_digg", kept.has("user_digg") && kept.get("user_digg").getAsBoolean());
            post.addProperty("reply_count", kept.getAsJsonArray("comments").size());
            JsonObject user = new JsonObject();
            user.add("user_id", kept.get("user_id"));
            user.addProperty("encrypted_user_id", encryptedUserOf(kept.get("user_id")));
            user.add("user_name", authorName(kept.get("user_id"), kept.get("user_name")));
            user.add("user_avatar", kept.get("user_avatar"));
            post.add("user_info", user);
            JsonArray books = new JsonArray();
            for (JsonElement bookId : kept.getAsJsonArray("book_ids")) {
                books.add(shelvedBookInfo(book(bookId.getAsString())));
            }
            post.add("book_info_list", books);
            list.add(post);
        }
        JsonObject data = new JsonObject();
        data.add("post_data", list);
        return data;
    }

    /** A page of a post's comments, each with its first replies. */
    private synchronized JsonObject postComments(String postId, String offsetText, String countText) {
        if (!holdsPost(postId)) {
            // A post not held (deleted, or never there) has no comments: an empty last page.
            JsonObject none = new JsonObject();
            none.add("comments", new JsonArray());
            none.addProperty("has_more", false);
            return none;
        }
        JsonObject post = post(postId);
        String bookId = post.getAsJsonArray("book_ids").get(0).getAsString();
        JsonArray all = post.getAsJsonArray("comments");
        int offset = number(offsetText, 0);
        int count = number(countText, 20);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            JsonObject kept = all.get(i).getAsJsonObject();
            JsonObject comment = comment(bookId, kept);
            comment.addProperty("group_id", Long.parseLong(postId));
            comment.add("reply_list", replyList(kept.get("comment_id").getAsString(), bookId, "0", "0", "3"));
            page.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("comments", page);
        data.addProperty("comment_cnt", all.size());
        data.addProperty("has_more", offset + count < all.size());
        data.addProperty("next_offset", Math.min(all.size(), offset + count));
        return data;
    }

    /** Adds a comment to a post (posts.json) from this device's user; answers it as a book's comment is answered, in the post's book. */
    private synchronized JsonObject addPostComment(JsonObject body) {
        String postId = body.get("group_id").getAsString();
        JsonObject post = post(postId);
        JsonObject kept = newWriting(body, "comment_id", "comment");
        long id = kept.get("comment_id").getAsLong();
        long now = kept.get("create_timestamp").getAsLong();
        post.getAsJsonArray("comments").add(kept);
        JsonObject comment = comment(post.getAsJsonArray("book_ids").get(0).getAsString(), kept);
        comment.addProperty("group_id", Long.parseLong(postId));
        JsonObject data = new JsonObject();
        data.addProperty("comment_id", id);
        data.addProperty("create_time", now);
        data.add("comment", comment);
        return data;
    }

    /**
     * The user an encrypted user id names: theirs in profile.json's relations, else the user of the
     * id after its "u" (the form the relations use); else (none asked) this device's user.
     */
    private String userOf(String encryptedUserId) {
        String other = encryptedUserId != null && encryptedUserId.startsWith("u") ? encryptedUserId.substring(1) : userId;
        return relation("encrypted_user_id", encryptedUserId, "user_id", other);
    }

    /** The encrypted id that userOf finds a user by: "" for this device's user; another's in the relations, else "u" and their id. */
    private String encryptedUserOf(JsonElement user) {
        return user.getAsString().equals(userId) ? "" : relation("user_id", user.getAsString(), "encrypted_user_id", "u" + user.getAsString());
    }

    /** The name an author is answered with: this device's user's as the profile has it now; another's, the one kept. */
    private JsonElement authorName(JsonElement user, JsonElement kept) {
        return user.getAsString().equals(userId) ? profile.get("username") : kept;
    }

    /** The answer field of the user in profile.json's relations whose key field is value; otherwise none. */
    private String relation(String key, String value, String answer, String none) {
        JsonObject relations = read("profile.json").getAsJsonObject("relations");
        for (String side : new String[] {"following", "followers"}) {
            for (JsonElement e : relations.getAsJsonArray(side)) {
                if (e.getAsJsonObject().get(key).getAsString().equals(value) && e.getAsJsonObject().has(answer)) {
                    return e.getAsJsonObject().get(answer).getAsString();
                }
            }
        }
        return none;
    }

    /**
     * Keeps a feedback ticket sent (create: its template and fields, under a new id, which is
     * answered); without one (has), whether this user has sent a ticket of that template.
     */
    private synchronized JsonObject ticket(JsonObject sent, String templateId) {
        JsonObject data = new JsonObject();
        if (sent != null) {
            JsonObject kept = new JsonObject();
            kept.addProperty("ticket_id", nextCommentId.incrementAndGet());
            kept.addProperty("template_id", String.valueOf(param(Map.of(), sent, "template_id")));
            kept.add("fields", sent.get("fields"));
            tickets.add(kept);
            data.add("ticket_id", kept.get("ticket_id"));
            return data;
        }
        data.addProperty("has_ticket", tickets.stream().anyMatch(t -> t.get("template_id").getAsString().equals(String.valueOf(templateId))));
        return data;
    }

    /** A page of a user's posts (posts.json and the ones added), newest first, each as the post detail gives it. */
    private synchronized JsonObject userPosts(String encryptedUserId, String offsetText, String countText) {
        String user = userOf(encryptedUserId);
        if (posts == null) {
            posts = read("posts.json");
        }
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : posts.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().get("user_id").getAsString().equals(user)) {
                ids.add(e.getKey());
            }
        }
        ids.sort(Comparator.comparingLong((String id) -> posts.getAsJsonObject(id).get("create_time").getAsLong()).reversed());
        int offset = number(offsetText, 0);
        int count = number(countText, 20);
        JsonObject data = new JsonObject();
        data.addProperty("total", ids.size());
        data.addProperty("has_more", offset + count < ids.size());
        data.addProperty("next_offset", Math.min(ids.size(), offset + count));
        data.add("post_data", posts(ids.subList(Math.min(offset, ids.size()), Math.min(ids.size(), offset + count))).get("post_data"));
        return data;
    }

    /**
     * A page of a user's comments on books and chapters (comments.json and the ones added), newest
     * first, each with its book, its chapter when it is a chapter's, and its reply count.
     */
    private synchronized JsonObject userComments(String encryptedUserId, String offsetText, String countText) {
        String user = userOf(encryptedUserId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement b : books.getAsJsonArray("books")) {
            JsonObject book = b.getAsJsonObject();
            String bookId = book.get("book_id").getAsString();
            JsonArray chapters = book.getAsJsonArray("chapters");
            for (int i = -1; i < chapters.size(); i++) {
                String key = i < 0 ? bookId : chapters.get(i).getAsJsonObject().get("item_id").getAsString();
                JsonElement kept = comments.get(key);
                for (JsonElement e : kept != null && kept.isJsonArray() ? kept.getAsJsonArray() : new JsonArray()) {
                    if (!e.getAsJsonObject().get("user_id").getAsString().equals(user)) {
                        continue;
                    }
                    JsonObject comment = comment(bookId, e.getAsJsonObject());
                    comment.add("reply_list", replyList(comment.get("comment_id").getAsString(), bookId, i < 0 ? "0" : key, "0", "0"));
                    JsonObject item = new JsonObject();
                    item.add("comment", comment);
                    item.add("book_info", shelvedBookInfo(book));
                    if (i >= 0) {
                        // A chapter served here is published (item status 1, as its content is answered).
                        JsonObject chapter = itemInfo(book, i);
                        chapter.addProperty("item_status", "1");
                        item.add("item_info", chapter);
                    }
                    found.add(item);
                }
            }
        }
        found.sort(Comparator.comparingLong((JsonObject c) -> c.getAsJsonObject("comment").get("create_timestamp").getAsLong()).reversed());
        int offset = number(offsetText, 0);
        int count = number(countText, 20);
        JsonArray page = new JsonArray();
        found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + count)).forEach(page::add);
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("has_more", offset + count < found.size());
        // This list's next offset is named NextOffset (GetUserCommentReplyListData).
        data.addProperty("NextOffset", Math.min(found.size(), offset + count));
        data.add("comment_reply_data", page);
        return data;
    }
}
