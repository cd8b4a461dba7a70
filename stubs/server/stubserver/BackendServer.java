/*
 * A stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers every path the app calls under ApiConfig.getBaseUrl(), with the rules computed from an
 * in-memory state that is seeded in code (Backend). Started in-process by the tests and by the
 * README's start; it also plays the phone (SMS and service codes) and the service centre (pushed
 * orders, accepted applications) for them. Not the product's server, and keeps nothing on disk.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts and stops the backend stand-in, and gives the tests what only the phone or the service
 * centre would see. Seeded users: 13800000001 and 13800000002, both with password 123456.
 */
public final class BackendServer {

    private static final String PREFIX = "/api/Repair/";

    private final HttpServer server;
    private final Backend backend;

    private BackendServer(HttpServer server, Backend backend) {
        this.server = server;
        this.backend = backend;
    }

    /**
     * Binds a free port of 127.0.0.1 with a fresh state, serves, and points the app at it through
     * the system property {@code lianbao.baseUrl}.
     */
    public static BackendServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            BackendServer instance = new BackendServer(http, new Backend(host));
            http.createContext("/", new Dispatcher(instance));
            http.start();
            System.setProperty("lianbao.baseUrl", host + PREFIX.substring(1));
            return instance;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * @return the last SMS code sent to the phone, null when none is waiting
     */
    public synchronized String smsCode(String phone) {
        return backend.smsCodes.get(phone);
    }

    /**
     * @return the last service code sent to the order's customer, null when none is waiting
     */
    public synchronized String endCode(String orderNumber) {
        Backend.Order order = backend.orders.get(orderNumber);
        return order == null ? null : order.endCode;
    }

    /**
     * @return every code the phones hold now, as the start shows them: "SMS code to PHONE" and
     *         "service code of order N" (sent to the order's customer), each with its code
     */
    public synchronized Map<String, String> sentCodes() {
        Map<String, String> codes = new LinkedHashMap<>();
        for (Map.Entry<String, String> sms : backend.smsCodes.entrySet()) {
            codes.put("SMS code to " + sms.getKey(), sms.getValue());
        }
        for (Backend.Order order : backend.orders.values()) {
            if (order.endCode != null) {
                codes.put("service code of order " + order.number, order.endCode);
            }
        }
        return codes;
    }

    /**
     * Plays the service centre: hands a new order to the user, which MyOrder/eject then offers.
     *
     * @return the new order's number
     */
    public synchronized String pushOrder(String userPhone) {
        return backend.pushOrder(backend.users.get(userPhone));
    }

    /**
     * Plays the service centre: accepts the user's application to become a service centre.
     */
    public synchronized void approveService(String userPhone) {
        Backend.User user = backend.users.get(userPhone);
        if ("1".equals(user.applyServiceStatus)) {
            user.applyServiceStatus = "2";
        }
    }

    /**
     * @return the order's status as MyOrder/detail names it (待接单 when back in the open pool),
     *         null for an unknown order
     */
    public synchronized String orderStatus(String orderNumber) {
        Backend.Order order = backend.orders.get(orderNumber);
        return order == null ? null : Backend.statusText(order);
    }

    /**
     * @return what is stored of the user, under the names the app sends them (and
     *         {@code token} = the session, {@code feedback} = the last feedback, {@code cards} = the
     *         number of cards, {@code pushed} = the order MyOrder/eject offers), null for an unknown phone
     */
    public synchronized Map<String, String> user(String phone) {
        Backend.User u = backend.users.get(phone);
        if (u == null) {
            return null;
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("token", u.token);
        m.put("password", u.password);
        m.put("taking_password", u.takingPassword);
        m.put("rel_name", u.realName);
        m.put("shop_add", u.shopAdd);
        m.put("detail_add", u.detailAdd);
        m.put("id_card", u.idCard);
        m.put("id_card_picture_1", u.picture1);
        m.put("id_card_picture_2", u.picture2);
        m.put("skill", u.skill);
        m.put("qq", u.qq);
        m.put("phone", u.phone);
        m.put("rec_city", u.recCity);
        m.put("rec_address", u.recAddress);
        m.put("company", u.company);
        m.put("type", u.memberType);
        m.put("apply_service_status", u.applyServiceStatus);
        for (Backend.Order o : backend.orders.values()) {
            if (o.pushedTo == u) {
                m.put("pushed", o.number);
            }
        }
        m.put("balance", Backend.money(u.balance));
        m.put("cards", String.valueOf(u.cards.size()));
        m.put("feedback", u.feedback.isEmpty() ? "" : u.feedback.get(u.feedback.size() - 1));
        return m;
    }

    private synchronized Map<String, Object> reply(String path, Request request) {
        return backend.reply(path, request);
    }

    /**
     * Serves the API under /api/Repair/ (a doubled slash is the same path), the uploaded files
     * under /files/ and the message and agreement pages under /page/.
     */
    private static final class Dispatcher implements HttpHandler {
        private final BackendServer owner;

        Dispatcher(BackendServer owner) {
            this.owner = owner;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            int status = 200;
            String type = "application/json; charset=utf-8";
            byte[] body;
            try {
                String path = exchange.getRequestURI().getPath();
                Request request = new Request(exchange.getRequestHeaders().getFirst("Content-Type"),
                        exchange.getRequestBody());
                Object found;
                if (path.startsWith("/files/")) {
                    synchronized (owner) {
                        found = owner.backend.file(path.substring("/files/".length()));
                    }
                    type = "image/png";
                } else if (path.startsWith("/page/")) {
                    synchronized (owner) {
                        found = owner.backend.page(path.substring("/page/".length()));
                    }
                    type = "text/html; charset=utf-8";
                } else if (path.startsWith(PREFIX)) {
                    found = owner.reply(path.substring(PREFIX.length()).replaceFirst("^/+", ""), request);
                } else {
                    found = null;
                }
                if (found == null) {
                    status = 404;
                    body = "{}".getBytes(StandardCharsets.UTF_8);
                } else if (found instanceof byte[]) {
                    body = (byte[]) found;
                } else if (found instanceof String) {
                    body = ((String) found).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = Json.write(found).getBytes(StandardCharsets.UTF_8);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
