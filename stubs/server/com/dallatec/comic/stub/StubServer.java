package com.dallatec.comic.stub;

import com.dallatec.comic.constant.NetCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands for the app's backend, which is not rebuilt: a small HTTP server on 127.0.0.1 that
 * answers every request (GET and POST alike) from a folder of data files named after the request
 * path, e.g. v1/comic/12/details.json from &lt;data&gt;/v1/comic/12/details.json (the query is
 * ignored). Replies use the envelope BaseBean reads ({"code":0,"msg":"...","data":...}); "${base}"
 * in a reply becomes this server's base URL, so the image URLs in the data (png/jpg files of the
 * same folder) point here. A path without a file gets code NetCode.RESOURCE_NOT_EXISTS with HTTP
 * 200, as the app's callbacks handle a server error. Every request is kept for tests to read.
 * It also stands for the OSS object store (an endpoint setting points the SDK here): a PUT stores
 * its body under the path (the object key), a GET of a stored path returns it and a DELETE removes it.
 */
public class StubServer {

    /**
     * One request as received; params holds the query and form parameters, headers ignore case.
     */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, Map<String, String> params, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + " headers=" + headers + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> replyHeaders = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private HttpServer server;
    private File dataDir;
    private String baseUrl;

    /**
     * Starts on a free port and returns the base URL, e.g. http://127.0.0.1:40123/
     */
    public String start(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /**
     * Answers path (e.g. "v1/accounts/info.json") with json from now on, before any data file.
     */
    public void put(String path, String json) {
        replies.put(path, json);
    }

    /**
     * Sends the header with every reply to path, as the backend does with the session headers
     * (Authorization, req_type, ud) on a login.
     */
    public void putHeader(String path, String name, String value) {
        replyHeaders.computeIfAbsent(path, k -> new ConcurrentHashMap<>()).put(name, value);
    }

    /**
     * The object stored under path (its key), or null.
     */
    public byte[] object(String path) {
        return objects.get(path);
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] content = readAll(exchange.getRequestBody());
        String body = new String(content, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(exchange.getRequestHeaders());
        requests.add(new Request(exchange.getRequestMethod(), path, params, headers, body));

        if (handleObject(exchange, path, content)) {
            return;
        }
        File file = new File(dataDir, path);
        byte[] reply;
        if (file.isFile() && (path.endsWith(".png") || path.endsWith(".jpg"))) {
            reply = Files.readAllBytes(file.toPath());
            contentType = path.endsWith(".png") ? "image/png" : "image/jpeg";
        } else {
            String json = replies.get(path);
            if (json == null && file.isFile()) {
                json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            if (json == null) {
                json = "{\"code\":" + NetCode.RESOURCE_NOT_EXISTS + ",\"msg\":\"no data for " + path + "\",\"data\":null}";
            }
            reply = json.replace("${base}", baseUrl).getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        replyHeaders.getOrDefault(path, new TreeMap<>()).forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The object store's part: PUT answers with the body's MD5 as ETag, as OSS does, and DELETE
     * with 204.
     */
    private boolean handleObject(HttpExchange exchange, String path, byte[] content) throws IOException {
        String method = exchange.getRequestMethod();
        byte[] stored = objects.get(path);
        if ("PUT".equals(method)) {
            objects.put(path, content);
            try {
                StringBuilder etag = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                    etag.append(String.format("%02X", b));
                }
                exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            exchange.sendResponseHeaders(200, -1);
        } else if ("DELETE".equals(method)) {
            objects.remove(path);
            exchange.sendResponseHeaders(204, -1);
        } else if ("GET".equals(method) && stored != null) {
            exchange.sendResponseHeaders(200, stored.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(stored);
            }
        } else {
            return false;
        }
        exchange.close();
        return true;
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
