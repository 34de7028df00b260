// A small working stand-in for the app's own backend server, which cannot be had.
// It serves the AuthApi calls over plain HTTP on the loopback address and keeps
// its data in memory while it runs.
package com.first.browser.backend;

import com.first.browser.bean.XResult;
import com.first.browser.network.AuthApi;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final int ERROR = 1;
    private static final String FILES = "/files/";

    private final Gson gson = new Gson();
    private final int port;
    private volatile String version;

    private HttpServer server;
    private ExecutorService executor;
    private File fileDir;
    private int fileCount;
    private int accountCount;

    // Guarded by "this".
    private final List<JsonObject> feedbacks = new ArrayList<JsonObject>();
    private final Map<String, JsonObject> accounts = new HashMap<String, JsonObject>();
    private final Map<String, String> accountIdByPhone = new HashMap<String, String>();

    public BackendServer(int port, String version) {
        this.port = port;
        this.version = version;
    }

    public synchronized void start() throws IOException {
        fileDir = Files.createTempDirectory("backend-files").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } catch (Exception e) {
                    reply(exchange, error("服务器错误: " + e));
                } finally {
                    exchange.close();
                }
            }
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        // Remove the saved files and their folder.
        if (fileDir != null) {
            File[] files = fileDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            fileDir.delete();
            fileDir = null;
        }
    }

    /** The port actually bound (useful when started on port 0). */
    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : port;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    /** A copy of every feedback received so far. */
    public synchronized List<JsonObject> getFeedbacks() {
        List<JsonObject> copy = new ArrayList<JsonObject>();
        for (JsonObject o : feedbacks) {
            copy.add(o.deepCopy());
        }
        return copy;
    }

    /** A copy of the account (accountId, phone, nickName, headImg), or null if unknown. */
    public synchronized JsonObject getAccount(String accountId) {
        JsonObject account = accounts.get(accountId);
        return account == null ? null : account.deepCopy();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith(FILES)) {
            if (!expect(exchange, "GET")) return;
            serveFile(exchange, path.substring(FILES.length()));
        } else if (path.equals("/" + AuthApi.FEEDBACK)) {
            if (!expect(exchange, "POST")) return;
            reply(exchange, feedback(exchange));
        } else if (path.equals("/" + AuthApi.LOGIN)) {
            if (!expect(exchange, "POST")) return;
            reply(exchange, login(exchange));
        } else if (path.equals("/" + AuthApi.UPDATE_PERSON)) {
            if (!expect(exchange, "POST")) return;
            reply(exchange, updatePerson(exchange));
        } else if (path.equals("/" + AuthApi.UPLOAD_HEAD)) {
            if (!expect(exchange, "POST")) return;
            reply(exchange, uploadHead(exchange));
        } else if (path.equals("/" + AuthApi.VERSION)) {
            if (!expect(exchange, "GET")) return;
            XResult r = success();
            r.result = version;
            reply(exchange, r);
        } else {
            sendStatus(exchange, 404, "Not Found: " + method + " " + path);
        }
    }

    private XResult feedback(HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        if (body == null) return error("请求格式错误");
        synchronized (this) {
            feedbacks.add(body);
        }
        return success();
    }

    private XResult login(HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        if (body == null) return error("请求格式错误");
        String phone = getString(body, "phone");
        phone = phone == null ? "" : phone.trim();
        if (phone.isEmpty()) return error("手机号不能为空");
        synchronized (this) {
            String accountId = accountIdByPhone.get(phone);
            if (accountId == null) {
                // First sign-in of this phone: create the account.
                accountId = String.valueOf(10001 + accountCount++);
                String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
                JsonObject account = new JsonObject();
                account.addProperty("accountId", accountId);
                account.addProperty("phone", phone);
                account.addProperty("nickName", "用户" + tail);
                account.addProperty("headImg", "");
                accounts.put(accountId, account);
                accountIdByPhone.put(phone, accountId);
            }
            return accountResult(accounts.get(accountId));
        }
    }

    private XResult updatePerson(HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        if (body == null) return error("请求格式错误");
        String accountId = getString(body, "accountId");
        String nickName = getString(body, "nickName");
        String headImg = getString(body, "headImg");
        if (accountId == null || accountId.isEmpty()) return error("缺少账号");
        if (nickName == null && headImg == null) return error("没有要修改的内容");
        if (nickName != null && nickName.trim().isEmpty()) return error("昵称不能为空");
        synchronized (this) {
            JsonObject account = accounts.get(accountId);
            if (account == null) return error("账号不存在");
            if (nickName != null) account.addProperty("nickName", nickName.trim());
            if (headImg != null) account.addProperty("headImg", headImg);
            return accountResult(account);
        }
    }

    private XResult uploadHead(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = boundaryOf(contentType);
        if (boundary == null) return error("不是文件上传请求");
        byte[] body = readAll(exchange.getRequestBody());
        Part part = findPart(body, boundary, AuthApi.UPLOAD_PART);
        if (part == null) return error("没有上传文件");

        String name;
        synchronized (this) {
            name = "file" + (++fileCount) + extensionOf(part.fileName);
        }
        Files.write(new File(fileDir, name).toPath(), part.data);

        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort();
        }
        XResult r = success();
        r.result = "http://" + host + FILES + name;
        return r;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        // Only plain saved names; nothing that could leave the folder.
        File file = new File(fileDir, name);
        if (!name.matches("[A-Za-z0-9_-]+(\\.[A-Za-z0-9]+)?") || !file.isFile()) {
            sendStatus(exchange, 404, "Not Found");
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type",
                type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    // ---- multipart ----

    private static class Part {
        String fileName;
        byte[] data;
    }

    private static String boundaryOf(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase().startsWith("boundary=")) {
                String b = param.substring("boundary=".length());
                if (b.length() > 1 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b.isEmpty() ? null : b;
            }
        }
        return null;
    }

    /** Finds the part of the given name; its bytes are kept exactly as sent. */
    private static Part findPart(byte[] body, String boundary, String wanted) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlfDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" right after a delimiter marks the end of the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) break;
            int dataStart = headersEnd + headerEnd.length;
            int next = indexOf(body, crlfDelimiter, dataStart);
            if (next < 0) break;

            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String disposition = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
            }
            if (disposition != null && wanted.equals(paramOf(disposition, "name"))) {
                Part part = new Part();
                part.fileName = paramOf(disposition, "filename");
                part.data = new byte[next - dataStart];
                System.arraycopy(body, dataStart, part.data, 0, part.data.length);
                return part;
            }
            pos = next + 2; // skip the CRLF before the next delimiter
        }
        return null;
    }

    /** Reads name="value" (or name=value) from a Content-Disposition line. */
    private static String paramOf(String header, String key) {
        for (String param : header.split(";")) {
            param = param.trim();
            int eq = param.indexOf('=');
            if (eq > 0 && param.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = param.substring(eq + 1).trim();
                if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static String extensionOf(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) return "";
        String ext = fileName.substring(dot + 1);
        return ext.matches("[A-Za-z0-9]{1,10}") ? "." + ext.toLowerCase() : "";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private static boolean expect(HttpExchange exchange, String method) throws IOException {
        if (method.equalsIgnoreCase(exchange.getRequestMethod())) return true;
        exchange.getResponseHeaders().set("Allow", method);
        sendStatus(exchange, 405, "Method Not Allowed");
        return false;
    }

    /** The request body as a JSON object, or null if it is not one. */
    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String getString(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    private static XResult success() {
        XResult r = new XResult();
        r.code = XResult.SUCCESS;
        r.msg = "成功";
        return r;
    }

    private static XResult error(String msg) {
        XResult r = new XResult();
        r.code = ERROR;
        r.msg = msg;
        return r;
    }

    private static XResult accountResult(JsonObject account) {
        XResult r = success();
        r.accountId = account.get("accountId").getAsString();
        r.nickName = account.get("nickName").getAsString();
        r.headImg = account.get("headImg").getAsString();
        return r;
    }

    private void reply(HttpExchange exchange, XResult result) throws IOException {
        byte[] data = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    private static void sendStatus(HttpExchange exchange, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
