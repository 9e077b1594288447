/*
 * Stand-in for the sign-in service that auto-login calls: an HTTP server on port 8765 answering
 * form POSTs to /Login and /TokenLogin with JSON, from the accounts given at its start
 * (phone:password:nickname:roleType:sex:imageNo; an account's user id is its place, from 1).
 */
package signin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Listens on loopback only, splitting each form body into fields; unknown mobiles get errCode 2,
 * wrong passwords errCode 1, and token login matches only the userId field, with every success
 * carrying a fresh random session id.
 */
public class SignInService {

    public static void main(String[] accounts) throws IOException {
        start(8765, accounts);
    }

    public static HttpServer start(int port, String... accounts) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            boolean token = exchange.getRequestURI().getPath().endsWith("/TokenLogin");
            byte[] reply = (token ? tokenLogin(form, accounts) : login(form, accounts)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String login(Map<String, String> form, String[] accounts) {
        for (int i = 0; i < accounts.length; i++) {
            String[] a = accounts[i].split(":");
            if (a[0].equals(form.get("mobile"))) {
                return !a[1].equals(form.get("password")) ? "{\"errCode\":\"1\",\"errMsg\":\"密码错误\"}"
                        : String.format("{\"errCode\":\"0\",\"userId\":%d,\"sessionId\":\"%s\",\"sign\":\"%s\","
                        + "\"mobile\":\"%s\",\"nickName\":\"%s\",\"sex\":\"%s\",\"imageNo\":\"%s\"}",
                        i + 1, UUID.randomUUID(), UUID.randomUUID(), a[0], a[2], a[4], a[5]);
            }
        }
        return "{\"errCode\":\"2\",\"errMsg\":\"用户不存在\"}";
    }

    private static String tokenLogin(Map<String, String> form, String[] accounts) {
        for (int i = 0; i < accounts.length; i++) {
            if (String.valueOf(i + 1).equals(form.get("userId"))) {
                return String.format("{\"headInfo\":{\"respCode\":\"0\"},\"sessionId\":\"%s\",\"roleType\":%s}",
                        UUID.randomUUID(), accounts[i].split(":")[3]);
            }
        }
        return "{\"headInfo\":{\"respCode\":\"1\"}}";
    }
}
