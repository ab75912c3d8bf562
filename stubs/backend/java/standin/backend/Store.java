// Stand-in for the app's backend: the seed data read from data.json and the in-memory state (users, OTPs,
// orders, wallet transactions, quick recharge, missed-call users, user coupons, promo usage, GCM ids, messages),
// with the operations the endpoints share (OTPs, wallet moves, promo checks, recording a paid order).
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Store {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] USER_BLOCK = {"user_id", "email", "mobile", "display_name", "verified", "address", "dob", "city",
            "state", "postal_code", "cash_wallet_amount", "user_group_id", "registered_ip", "gender", "verified_email",
            "password_change_status"};

    final JSONObject data;
    final JSONObject settings;
    final SecureRandom random = new SecureRandom();
    final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    final Map<String, String> activeOtps = new HashMap<>();
    final Map<String, String> sentOtps = new HashMap<>();
    final List<Map<String, String>> orders = new ArrayList<>();
    final List<Map<String, String>> walletTxns = new ArrayList<>();
    final List<Map<String, String>> quickRecharge = new ArrayList<>();
    final List<Map<String, String>> missedCallUsers = new ArrayList<>();
    final List<Map<String, String>> userCoupons = new ArrayList<>();
    final List<Map<String, String>> promoUsage = new ArrayList<>();
    final Map<String, String> gcm = new HashMap<>();
    final List<Map<String, String>> contactMsgs = new ArrayList<>();
    final List<Map<String, String>> careMsgs = new ArrayList<>();
    int nextUser = 1001, nextOrder = 1, nextSnid = 1, nextMissedCall = 1;
    boolean answerPaid;

    Store(String dataPath) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        settings = data.getJSONObject("settings");
    }

    static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static JSONObject pick(Map<String, String> m, String... keys) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, m.getOrDefault(k, ""));
        return o;
    }

    /** A whole number, or -1 for anything else (empty, signs, decimals). */
    static int num(String s) {
        if (s == null || !s.matches("\\d{1,9}")) return -1;
        return Integer.parseInt(s);
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    String setting(String key) {
        return settings.optString(key, "");
    }

    JSONObject find(String listKey, String field, String value) throws Exception {
        JSONArray a = data.getJSONArray(listKey);
        for (int i = 0; i < a.length(); i++)
            if (a.getJSONObject(i).optString(field).equals(value)) return a.getJSONObject(i);
        return null;
    }

    // ---- users

    Map<String, String> user(String id) {
        return id == null ? null : users.get(id);
    }

    Map<String, String> userByLogin(String login) {
        for (Map<String, String> u : users.values())
            if (u.get("mobile").equals(login) || (!login.isEmpty() && u.get("email").equalsIgnoreCase(login))) return u;
        return null;
    }

    Map<String, String> newUser(String name, String email, String mobile, String password) {
        String id = String.valueOf(nextUser++);
        Map<String, String> u = rec("user_id", id, "email", email, "mobile", mobile, "display_name", name,
                "verified", "0", "address", "", "dob", "", "city", "", "state", "0", "postal_code", "",
                "cash_wallet_amount", "0", "user_group_id", "1", "registered_ip", "127.0.0.1", "gender", "",
                "verified_email", "0", "password_change_status", "1", "password", password, "block_status", "0",
                "is_debit", "1", "is_netbanking", "1", "is_credit", "1", "wallet_blocked", "0", "provider", "",
                "identifier", "", "reset_allowed", "0");
        users.put(id, u);
        return u;
    }

    JSONObject userBlock(Map<String, String> u) throws Exception {
        return pick(u, USER_BLOCK);
    }

    // ---- OTPs: one active OTP per key (a mobile number, or a user id for email OTPs)

    String issueOtp(String key) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        activeOtps.put(key, otp);
        sentOtps.put(key, otp);
        System.out.println("[stand-in] OTP for " + key + ": " + otp);
        return otp;
    }

    boolean checkOtp(String key, String otp) {
        if (otp == null || otp.isEmpty() || !otp.equals(activeOtps.get(key))) return false;
        activeOtps.remove(key);
        return true;
    }

    // ---- wallet

    int wallet(Map<String, String> u) {
        return Integer.parseInt(u.get("cash_wallet_amount"));
    }

    void walletMove(Map<String, String> u, int amount, boolean credit, String description, String orderNo) {
        int balance = wallet(u) + (credit ? amount : -amount);
        u.put("cash_wallet_amount", String.valueOf(balance));
        walletTxns.add(rec("user_id", u.get("user_id"), "amount", String.valueOf(balance), "used_amount",
                String.valueOf(amount), "transaction_type", credit ? "credit" : "debit", "description", description,
                "order_no", orderNo, "date", now()));
    }

    String newOrderNo() {
        return String.format("JR%08d", nextOrder++);
    }

    /** "" when amount is within the settings' limits of the service (1 mobile, 2 dth, 3 datacard, wallet). */
    String limitProblem(String kind, int amount) {
        int min = num(setting(kind + "_min_amount")), max = num(setting(kind + "_max_amount"));
        if (amount < min || amount > max)
            return "The amount must be between Rs " + min + " and Rs " + max + ".";
        return "";
    }

    static String serviceKind(String serviceId) {
        switch (serviceId) {
            case "1": return "mobile";
            case "2": return "dth";
            case "3": return "datacard";
            default: return null;
        }
    }

    // ---- promo codes

    /** The promo-code status for using code: 44 usable, 39 unknown, 40 expired, 41 used up, 42 below minimum, 43 not for this user/device. */
    String promoStatus(JSONObject promo, Map<String, String> u, String deviceId, int amount) throws Exception {
        if (promo == null) return "39";
        if (LocalDate.now().isAfter(LocalDate.parse(promo.getString("expiry")))) return "40";
        if (u == null) return "43";
        int byUser = 0;
        for (Map<String, String> p : promoUsage) {
            if (!p.get("code").equals(promo.getString("code"))) continue;
            if (p.get("user_id").equals(u.get("user_id"))) byUser++;
            else if (!deviceId.isEmpty() && p.get("device_id").equals(deviceId)) return "43";
        }
        if (byUser >= num(promo.getString("per_user_limit"))) return "41";
        if (amount < num(promo.getString("min_amount"))) return "42";
        return "44";
    }

    JSONObject promo(String code) throws Exception {
        return code == null || code.isEmpty() ? null : find("promo_codes", "code", code.trim().toUpperCase());
    }

    // ---- orders

    /**
     * Records a paid order as a successful recharge: debits walletPay from the wallet, adds the order, updates the
     * quick-recharge entry, gives the user the coupons, records a usable promo code (crediting a wallet-type
     * cashback). Returns the order number.
     */
    String completeOrder(Map<String, String> u, Map<String, String> o, int walletPay, int couponAmt, String deviceId) throws Exception {
        String orderNo = newOrderNo();
        String uid = u.get("user_id"), number = o.get("recharge_number"), amount = o.get("recharge_amount");
        String kind = serviceKind(o.get("service_id"));
        if (walletPay > 0)
            walletMove(u, walletPay, false, "Recharge of Rs " + amount + " for " + number, orderNo);
        Map<String, String> order = rec("user_id", uid, "order_no", orderNo, "recharge_number", number,
                "recharge_amount", amount, "circle_id", o.get("circle_id"), "operator_id", o.get("operator_id"),
                "operator_name", o.get("operator_name"), "date_added", now(), "recharge_status", "success",
                "service_id", o.get("service_id"), "transaction_type", "recharge", "payment_options",
                o.get("payment_options"), "platform_used", "Android", "coupon_ids", o.get("coupon_ids"),
                "promocode", o.get("promocode"));
        orders.add(order);

        Map<String, String> q = null;
        for (Map<String, String> e : quickRecharge)
            if (e.get("user_id").equals(uid) && e.get("kind").equals(kind) && e.get("recharge_number").equals(number)) q = e;
        if (q == null) {
            q = rec("user_id", uid, "kind", kind, "recharge_number", number, "snid", "null", "shortname", "null",
                    "firstvalue", "null", "secondvalue", "null", "thirdvalue", "null");
            quickRecharge.add(q);
        }
        List<String> last = new ArrayList<>();
        last.add(amount);
        for (String k : new String[]{"firstvalue", "secondvalue", "thirdvalue"})
            if (!q.get(k).equals("null") && !last.contains(q.get(k)) && last.size() < 3) last.add(q.get(k));
        String[] slots = {"firstvalue", "secondvalue", "thirdvalue"};
        for (int i = 0; i < 3; i++) q.put(slots[i], i < last.size() ? last.get(i) : "null");
        q.put("recharge_amount", amount);
        q.put("operator_id", o.get("operator_id"));
        JSONObject op = kind.equals("datacard") ? null
                : find(kind.equals("dth") ? "dth_operators" : "mobile_operators", "id", o.get("operator_id"));
        q.put("opname", op != null ? op.getString("name") : o.get("operator_name"));
        q.put("circle_id", o.get("circle_id"));
        JSONObject circle = find("circles", "id", o.get("circle_id"));
        q.put("circle", circle != null ? circle.getString("name") : o.get("circle_name"));

        String expiry = LocalDate.now().plusDays(num(setting("coupon_validity_days"))).toString();
        for (String id : o.get("coupon_ids").split(",")) {
            JSONObject c = find("coupons", "coupon_id", id.trim());
            if (c == null) continue;
            userCoupons.add(rec("user_id", uid, "order_no", orderNo, "coupon_id", c.getString("coupon_id"),
                    "title", c.getString("coupon_title"), "short_description", c.getString("short_description"),
                    "coupon_expiry_date", expiry, "coupon_active_status", "0", "jv_image", c.getString("coupon_img_app"),
                    "coupon_code", "JRC" + (100000 + random.nextInt(900000))));
        }

        JSONObject promo = promo(o.get("promocode"));
        if (promo != null && promoStatus(promo, u, deviceId, num(amount) + couponAmt).equals("44")) {
            promoUsage.add(rec("code", promo.getString("code"), "user_id", uid, "device_id", deviceId, "order_no", orderNo));
            if (promo.getString("type").equals("wallet"))
                walletMove(u, num(promo.getString("amount")), true, "Cashback of promocode " + promo.getString("code"), orderNo);
        }
        return orderNo;
    }
}
