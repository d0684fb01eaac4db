// Stands in for the app's server (https://api.service.example/v1/): a small HTTP server on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    /** The envelope's status of a successful answer (model.ApiResponse.isSuccess). */
    public static final int OK = 200;
    public static final String SESSION_COOKIE = "SESSIONID";
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private final HttpServer server;
    private final BackendState state = new BackendState();
    private final Map<String, Endpoint> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        AccountEndpoints.register(routes);
        HomeEndpoints.register(routes);
        SettingsEndpoints.register(routes);
        PlanEndpoints.register(routes);
        PractiseEndpoints.register(routes);
        RaceEndpoints.register(routes);
        WalletEndpoints.register(routes);
        CounselorEndpoints.register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/", this::serve);
        server.start();
    }

    public static BackendServer start() {
        try {
            return new BackendServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    public BackendState state() {
        return state;
    }

    /** A page as the app's PageResult reads it; pageNo is the 1-based index of the page at start. */
    public static Map<String, Object> page(List<?> all, int start, int size) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("rows", new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + size, all.size()))));
        page.put("pageNo", size > 0 ? start / size + 1 : 1);
        page.put("total", all.size());
        return page;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/v1/".length());
        Request r = new Request(ex.getRequestMethod(), path, state, ex.getRequestHeaders());
        byte[] body = readAll(ex.getRequestBody());
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Endpoint endpoint = routes.get(path);
        int http = 200;
        synchronized (state) {
            try {
                if (endpoint == null) throw new ApiError(404, "no such path: " + path);
                Object data = endpoint.handle(r);
                if (data instanceof RawBody) {
                    RawBody raw = (RawBody) data;
                    ex.getResponseHeaders().add("Content-Type", raw.contentType);
                    ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + raw.fileName + "\"");
                    send(ex, 200, raw.bytes);
                    return;
                }
                envelope.put("status", OK);
                envelope.put("message", "success");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("status", e.status);
                envelope.put("message", e.getMessage());
                if (endpoint == null) http = 404;
            } catch (RuntimeException e) {
                state.log("error on " + path + ": " + e);
                envelope.put("status", 500);
                envelope.put("message", String.valueOf(e));
            }
        }
        if (r.newSession != null) ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + r.newSession + "; Path=/");
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        send(ex, http, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart body: named parts with a filename are files, the others parameters. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int headStart = at + sep.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, sep, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            if (name != null && attribute(head, "filename") != null) r.files.put(name, content);
            else if (name != null) r.params.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Runs the stand-in alone: java backend.BackendServer [port]; prints the base URL to give the app. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend running; start the app with -Dhealthclub.api.url=" + s.baseUrl());
    }
}
