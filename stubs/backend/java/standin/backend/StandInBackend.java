// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that takes the
// app's form-encoded POSTs, routes them by the last path segment to the endpoint classes and answers with one JSON
// object {status, message, parameters}. Also serves GET /debug/otp and gives tests otp() and answerPaid().
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class StandInBackend {
    /** One endpoint: takes the decoded form fields, gives the reply. */
    interface Endpoint {
        Reply handle(Map<String, String> p) throws Exception;
    }

    static final class Reply {
        final int code;
        final String type, body;

        Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(String status, String message, Object parameters) throws Exception {
            JSONObject o = new JSONObject();
            o.put("status", status);
            o.put("message", message);
            o.put("parameters", parameters);
            return new Reply(200, "application/json; charset=utf-8", o.toString());
        }
    }

    /** Fields the app URL-encodes before its HTTP helper form-encodes them again. */
    private static final Map<String, String[]> DOUBLE_ENCODED = new HashMap<>();

    static {
        DOUBLE_ENCODED.put("loginl", new String[]{"username", "password"});
        DOUBLE_ENCODED.put("registerationl", new String[]{"mobile"});
        DOUBLE_ENCODED.put("verifysendotpl", new String[]{"otp"});
        DOUBLE_ENCODED.put("verifymailotp", new String[]{"otp"});
        DOUBLE_ENCODED.put("forgotpasswdl", new String[]{"username_forgot"});
        DOUBLE_ENCODED.put("changepaswodl", new String[]{"new_password", "profile_confirm_password"});
        DOUBLE_ENCODED.put("contactusl", new String[]{"contact_email", "contact_mobile", "user_id"});
        DOUBLE_ENCODED.put("customercarel", new String[]{"customer_mobile_no", "customer_order_number", "user_id"});
        DOUBLE_ENCODED.put("profileupdatel", new String[]{"profile_gender", "profile_postal_code", "user_id"});
        DOUBLE_ENCODED.put("profilechangpwdl", new String[]{"profile_old_password", "profile_new_password",
                "profile_confirm_password", "user_id"});
        DOUBLE_ENCODED.put("insertsocialprofile", new String[]{"mobile"});
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private volatile boolean unavailable;

    private StandInBackend(int port) throws Exception {
        store = new Store(System.getProperty("standin.data", "stubs/backend/data.json"));
        AccountApi.register(routes, store);
        MoneyApi.register(routes, store);
        CatalogApi.register(routes, store);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port, see port()). */
    public static StandInBackend start(int port) {
        try {
            return new StandInBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The latest OTP sent for a mobile number (SMS OTPs) or a user id (email OTPs), or null. */
    public String otp(String key) {
        synchronized (store) {
            return store.sentOtps.get(key);
        }
    }

    /** Makes the payment gateway stand-in (api/paymentpagel) answer paid (true) or unpaid (false, the default). */
    public void answerPaid(boolean paid) {
        synchronized (store) {
            store.answerPaid = paid;
        }
    }

    /** Makes every request get a 503 page that is not JSON (true), as a server out of service, or be served again (false). */
    public void unavailable(boolean down) {
        unavailable = down;
    }

    /** Blocks or unblocks the wallet of a user id; proceedwallet then answers 47 and the payment page 48. */
    public void blockWallet(String userId, boolean blocked) {
        synchronized (store) {
            Map<String, String> u = store.user(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.put("wallet_blocked", blocked ? "1" : "0");
        }
    }

    /** Sets the payment flags of a user id ("1" allowed, "0" not), as userwalletl reports them. */
    public void paymentFlags(String userId, String isDebit, String isCredit, String isNetbanking) {
        synchronized (store) {
            Map<String, String> u = store.user(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.put("is_debit", isDebit);
            u.put("is_credit", isCredit);
            u.put("is_netbanking", isNetbanking);
        }
    }

    /** Makes a user id change the password at the next checkout login (password_change_status "0"), as an admin reset does. */
    public void forcePasswordChange(String userId) {
        synchronized (store) {
            Map<String, String> u = store.user(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.put("password_change_status", "0");
        }
    }

    public static void main(String[] args) throws Exception {
        StandInBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[stand-in] backend on http://127.0.0.1:" + b.port() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (unavailable) {
                reply = new Reply(503, "text/plain; charset=utf-8", "service unavailable\n");
            } else if (path.equals("/debug/otp") && ex.getRequestMethod().equals("GET")) {
                String key = p.containsKey("mobile") ? p.get("mobile") : p.get("user_id");
                String otp = otp(key);
                reply = otp == null ? new Reply(404, "text/plain; charset=utf-8", "no OTP for " + key + "\n")
                        : new Reply(200, "text/plain; charset=utf-8", otp);
            } else if (!routes.containsKey(name)) {
                reply = new Reply(404, "application/json; charset=utf-8",
                        Reply.json("404", "Unknown endpoint: " + path, "").body);
            } else if (!ex.getRequestMethod().equals("POST")) {
                reply = new Reply(405, "application/json; charset=utf-8",
                        Reply.json("405", "Use POST", "").body);
            } else {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
                synchronized (store) {
                    for (String f : DOUBLE_ENCODED.getOrDefault(name, new String[0]))
                        if (p.containsKey(f) && !(name.equals("profilechangpwdl") && forcedChange(p))) p.put(f, decode(p.get(f)));
                    reply = routes.get(name).handle(p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", "stand-in error: " + e + "\n");
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** ChangePasswordTask (forced change, password_change_status "0") sends its password fields unencoded. */
    private boolean forcedChange(Map<String, String> p) {
        Map<String, String> u = store.user(decode(p.getOrDefault("user_id", "")));
        return u != null && u.get("password_change_status").equals("0");
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
