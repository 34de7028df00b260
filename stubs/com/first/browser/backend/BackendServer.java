// Stand-in for the app's own backend server, which cannot be had: a small working HTTP server on
// this machine's loopback address that serves the AuthApi calls and keeps its data in memory while
// it runs.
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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String FILES = "/files/";

    private final int port;
    private volatile String version;
    private HttpServer server;
    private File fileDir;
    private int fileCount;
    private final List<JsonObject> feedbacks = new ArrayList<JsonObject>();
    // Accounts by accountId, each {accountId, phone, nickName, headImg}.
    private final Map<String, JsonObject> accounts = new HashMap<String, JsonObject>();

    /**
     * version: what the VERSION call replies with.
     */
    public BackendServer(int port, String version) {
        this.port = port;
        this.version = version;
    }

    public void start() throws IOException {
        fileDir = Files.createTempDirectory("backend-files").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        server.stop(0);
        for (File file : fileDir.listFiles()) {
            file.delete();
        }
        fileDir.delete();
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** Every feedback received so far: type, content and the common fields. */
    public synchronized List<JsonObject> getFeedbacks() {
        return new ArrayList<JsonObject>(feedbacks);
    }

    /** The account {accountId, phone, nickName, headImg}, or null if unknown. */
    public synchronized JsonObject getAccount(String accountId) {
        return accounts.get(accountId);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        XResult result;
        if (path.startsWith(FILES)) {
            File file = new File(fileDir, new File(path).getName());
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
            return;
        } else if (path.equals("/" + AuthApi.VERSION)) {
            result = success();
            result.result = version;
        } else if (path.equals("/" + AuthApi.UPLOAD_HEAD)) {
            result = uploadHead(exchange, body);
        } else if (path.equals("/" + AuthApi.FEEDBACK)) {
            synchronized (this) {
                feedbacks.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            result = success();
        } else if (path.equals("/" + AuthApi.LOGIN)) {
            result = login(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        } else if (path.equals("/" + AuthApi.UPDATE_PERSON)) {
            result = updatePerson(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        } else {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, new Gson().toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    /** Finds or creates the account of the phone number. */
    private synchronized XResult login(JsonObject body) {
        String phone = text(body, "phone");
        if (phone == null || phone.isEmpty()) {
            return error("手机号不能为空");
        }
        for (JsonObject account : accounts.values()) {
            if (phone.equals(text(account, "phone"))) {
                return accountResult(account);
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("accountId", String.valueOf(10001 + accounts.size()));
        account.addProperty("phone", phone);
        account.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        account.addProperty("headImg", "");
        accounts.put(text(account, "accountId"), account);
        return accountResult(account);
    }

    /** Changes the nickName and/or headImg of the account named by accountId. */
    private synchronized XResult updatePerson(JsonObject body) {
        JsonObject account = accounts.get(text(body, "accountId"));
        if (account == null) {
            return error("账号不存在");
        }
        for (String key : new String[]{"nickName", "headImg"}) {
            if (body.has(key)) {
                account.addProperty(key, text(body, key));
            }
        }
        return accountResult(account);
    }

    /** Saves the multipart part AuthApi.UPLOAD_PART; result is the URL that serves it back. */
    private XResult uploadHead(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so the indexes below are byte offsets.
        String data = new String(body, StandardCharsets.ISO_8859_1);
        int header = data.indexOf("name=\"" + AuthApi.UPLOAD_PART + "\"");
        if (header < 0) {
            return error("没有上传文件");
        }
        int start = data.indexOf("\r\n\r\n", header) + 4;
        int end = data.indexOf("\r\n" + boundary, start);
        int fileName = data.indexOf("filename=\"", header) + 10;
        String name;
        synchronized (this) {
            name = ++fileCount + "_" + new File(data.substring(fileName, data.indexOf('"', fileName))).getName();
        }
        Files.write(new File(fileDir, name).toPath(), data.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        XResult result = success();
        result.result = "http://" + exchange.getRequestHeaders().getFirst("Host") + FILES + name;
        return result;
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static XResult success() {
        XResult result = new XResult();
        result.code = XResult.SUCCESS;
        result.msg = "成功";
        return result;
    }

    private static XResult error(String msg) {
        XResult result = new XResult();
        result.code = 1;
        result.msg = msg;
        return result;
    }

    private static XResult accountResult(JsonObject account) {
        XResult result = success();
        result.accountId = text(account, "accountId");
        result.nickName = text(account, "nickName");
        result.headImg = text(account, "headImg");
        return result;
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
