/*
 * 替身（stand-in）：代替 app 的数据服务器 http://sqsyscjss.mofcom.gov.cn/app.jhtml（这里连不上）。
 * 用 JDK 的 com.sun.net.httpserver 在本机端口上回答 GET /app.jhtml，数据来自 stubs/server/app.json，
 * countyNum 每次请求都按数据里的县数计算。app 的 URL 不变：把 JVM 的 http.proxyHost/http.proxyPort
 * 指到这个端口（proxy() 做这件事），代理式的请求行 "GET http://.../app.jhtml" 就到了这里。
 */
package mofcom;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DataServer {
    public static final Path DATA = Paths.get("stubs/server/app.json");

    /** 在本机的空闲端口上开始服务 data 文件的数据 */
    public static HttpServer start(Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.jhtml", exchange -> {
            JsonArray datas = JsonParser.parseString(Files.readString(data)).getAsJsonObject().getAsJsonArray("datas");
            int countyNum = 0;
            for (JsonElement province : datas) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("items")) {
                    countyNum += city.getAsJsonObject().getAsJsonArray("list").size();
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("countyNum", countyNum);
            body.add("datas", datas);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** 让本 JVM 的 http 请求都走这个服务器 */
    public static void proxy(HttpServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
