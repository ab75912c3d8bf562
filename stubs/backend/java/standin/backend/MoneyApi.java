// Stand-in for the app's backend: the money endpoints (wallet balance and history, promo code check,
// proceedwallet in its two forms) and the payment gateway stand-in page api/paymentpagel, which answers unpaid
// unless a test called answerPaid(true).
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.backend.StandInBackend.Endpoint;
import standin.backend.StandInBackend.Reply;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        r.put("userwalletl", p -> wallet(s, p));
        r.put("wallet_historyl", p -> history(s, p));
        r.put("checkpromocodel", p -> checkPromo(s, p));
        r.put("proceedwallet", p -> p.containsKey("params") ? proceedEncrypted(s, p) : proceedPromo(s, p));
        r.put("paymentpagel", p -> paymentPage(s, p));
    }

    private static String v(Map<String, String> p, String k) {
        return AccountApi.v(p, k);
    }

    private static Reply wallet(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        if (u == null) return Reply.json("0", "Unknown user.", "");
        JSONObject reply = new JSONObject().put("amount", u.get("cash_wallet_amount"));
        for (String k : new String[]{"block_status", "is_debit", "is_netbanking", "is_credit", "verified",
                "verified_email", "password_change_status"}) reply.put(k, u.get(k));
        return Reply.json("45", "Wallet details.", reply);
    }

    private static Reply history(Store s, Map<String, String> p) throws Exception {
        String uid = v(p, "user_id");
        JSONArray rows = new JSONArray();
        for (int i = s.walletTxns.size() - 1; i >= 0; i--) {
            Map<String, String> t = s.walletTxns.get(i);
            if (!t.get("user_id").equals(uid)) continue;
            LocalDateTime d = LocalDateTime.parse(t.get("date"), Store.DATE_TIME);
            rows.put(Store.pick(t, "amount", "description", "transaction_type", "order_no", "used_amount")
                    .put("OrderDay", d.format(DateTimeFormatter.ofPattern("dd")))
                    .put("OrderMonth", d.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)))
                    .put("OrderYear", d.format(DateTimeFormatter.ofPattern("yyyy")))
                    .put("OrderTime", d.format(DateTimeFormatter.ofPattern("HH:mm"))));
        }
        if (rows.length() == 0) return Reply.json("17", "No wallet transactions.", "");
        return Reply.json("16", "Wallet transactions.", rows);
    }

    private static final String[] PROMO_MESSAGES = {"39", "Invalid promocode.", "40", "This promocode has expired.",
            "41", "You have already used this promocode.", "42", "The amount is below the minimum for this promocode.",
            "43", "This promocode is not valid for this user or device."};

    private static Reply checkPromo(Store s, Map<String, String> p) throws Exception {
        String code = v(p, "promocode");
        int amount = Store.num(v(p, "recharge_amount"));
        if (code.isEmpty() || amount < 0) return Reply.json("100", "Please enter a promocode.", "");
        JSONObject promo = s.promo(code);
        String status = s.promoStatus(promo, s.user(v(p, "user_id")), v(p, "device_id"), amount);
        if (!status.equals("44")) {
            String msg = "";
            for (int i = 0; i < PROMO_MESSAGES.length; i += 2) if (PROMO_MESSAGES[i].equals(status)) msg = PROMO_MESSAGES[i + 1];
            return Reply.json(status, msg, "");
        }
        JSONObject data = new JSONObject().put("type", promo.getString("type"));
        if (promo.getString("type").equals("recharge")) data.put("amount", promo.getString("amount"));
        return Reply.json("44", "Promocode " + promo.getString("code") + " applied.",
                new JSONObject().put("terms", promo.getString("terms")).put("promocode_data", data));
    }

    /** Form 1: params = hex of AES/ECB/PKCS5 of the 25-field pipe string. */
    private static Reply proceedEncrypted(Store s, Map<String, String> p) throws Exception {
        String[] f;
        try {
            String hex = v(p, "params");
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(s.setting("param_key").getBytes(StandardCharsets.UTF_8), "AES"));
            f = new String(c.doFinal(bytes), StandardCharsets.UTF_8).split("\\|", -1);
        } catch (Exception e) {
            f = new String[0];
        }
        if (f.length != 25) return Reply.json("31", "Invalid order.", "");
        String deviceId = f[0], number = f[2], recharge = f[3], uid = f[4], walletPay = f[5], coupon = f[8],
                hash = f[10], counter = f[13], service = f[14], mobile = f[19];
        Map<String, String> u = s.user(uid);
        if (u == null) return Reply.json("31", "Invalid order: unknown user.", "");
        String expected = sha256(uid + "|" + mobile + "|" + recharge + "|" + coupon + "|" + walletPay + "|" + counter
                + "|" + s.setting("root_key"));
        if (!expected.equals(hash)) return Reply.json("31", "Invalid order: the order hash does not match.", "");
        Map<String, String> o = Store.rec("recharge_number", number, "recharge_amount", recharge, "circle_id", f[6],
                "circle_name", f[7], "coupon_ids", f[9], "service_id", service, "promocode", f[16], "operator_id",
                f[17], "operator_name", f[18], "payment_options", "wallet");
        String bad = orderProblem(s, o);
        if (bad != null) return Reply.json(bad.startsWith("The amount") ? "35" : "31", bad, "");
        int pay = Store.num(walletPay), couponAmt = coupon.isEmpty() ? 0 : Store.num(coupon);
        JSONObject promo = s.promo(f[16]); // a usable recharge promo code pays its amount of the order
        int promoAmt = promo != null && promo.getString("type").equals("recharge")
                && s.promoStatus(promo, u, deviceId, Store.num(recharge) + couponAmt).equals("44") ? Store.num(promo.getString("amount")) : 0;
        if (pay < 0 || couponAmt < 0 || pay + promoAmt != Store.num(recharge) + couponAmt)
            return Reply.json("31", "Invalid order: the wallet amount does not match the order.", "");
        if (u.get("wallet_blocked").equals("1")) return Reply.json("47", "Your wallet is disabled.", "");
        if (s.wallet(u) < pay)
            return Reply.json("35", "Recharge failed: your wallet balance (Rs " + s.wallet(u) + ") is too low.", "");
        String orderNo = s.completeOrder(u, o, pay, couponAmt, deviceId);
        return Reply.json("33", "Recharge of Rs " + recharge + " for " + number + " is successful. Order no: "
                + orderNo + ". Rs " + pay + " paid from your wallet.", "");
    }

    /** Form 2: a recharge promo code covers the whole amount (WalletPaymentTask2). */
    private static Reply proceedPromo(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        if (u == null) return Reply.json("31", "Invalid order: unknown user.", "");
        Map<String, String> o = Store.rec("recharge_number", v(p, "recharge_number"), "recharge_amount",
                v(p, "recharge_amount"), "circle_id", v(p, "circle_id"), "circle_name", v(p, "circle_name"),
                "coupon_ids", v(p, "coupon_data"), "service_id", v(p, "service_id"), "promocode", v(p, "promocode"),
                "operator_id", v(p, "operator_id"), "operator_name", v(p, "operator_name"), "payment_options", "promocode");
        String bad = orderProblem(s, o);
        if (bad != null) return Reply.json(bad.startsWith("The amount") ? "35" : "31", bad, "");
        int recharge = Store.num(o.get("recharge_amount"));
        int coupon = v(p, "coupon_amount").isEmpty() ? 0 : Store.num(v(p, "coupon_amount"));
        int walletPay = v(p, "using_wallet_amount").isEmpty() ? 0 : Store.num(v(p, "using_wallet_amount"));
        if (coupon < 0 || walletPay < 0) return Reply.json("31", "Invalid order: bad amounts.", "");
        JSONObject promo = s.promo(o.get("promocode"));
        String status = s.promoStatus(promo, u, v(p, "device_id"), recharge + coupon);
        if (!status.equals("44") || !promo.getString("type").equals("recharge"))
            return Reply.json("35", "Recharge failed: the promocode can not be used for this order.", "");
        if (Store.num(promo.getString("amount")) + walletPay < recharge + coupon)
            return Reply.json("35", "Recharge failed: the promocode does not cover the amount.", "");
        if (walletPay > 0 && u.get("wallet_blocked").equals("1")) return Reply.json("47", "Your wallet is disabled.", "");
        if (s.wallet(u) < walletPay) return Reply.json("35", "Recharge failed: your wallet balance is too low.", "");
        String orderNo = s.completeOrder(u, o, walletPay, coupon, v(p, "device_id"));
        return Reply.json("33", "Recharge of Rs " + recharge + " for " + o.get("recharge_number")
                + " is successful with promocode " + promo.getString("code") + ". Order no: " + orderNo + ".", "");
    }

    /** Why an order can't be made, or null: a bad service, number or amount ("The amount ..." for the limits). */
    private static String orderProblem(Store s, Map<String, String> o) {
        String kind = Store.serviceKind(o.get("service_id"));
        if (kind == null) return "Invalid order: unknown service.";
        if (o.get("recharge_number").isEmpty()) return "Invalid order: no recharge number.";
        int amount = Store.num(o.get("recharge_amount"));
        if (amount < 0) return "Invalid order: bad recharge amount.";
        String limits = s.limitProblem(kind, amount);
        return limits.isEmpty() ? null : limits;
    }

    /**
     * The payment gateway stand-in. Unpaid (the default): code 24, nothing changes. Paid: a wallet top-up (23) or a
     * recharge order (33), crediting what was paid beyond the order to the wallet; codes 26 (amount outside the limits), 31 (invalid order), 32 (wallet balance too low) and
     * 48 (wallet disabled) refuse the order before any money moves.
     */
    private static Reply paymentPage(Store s, Map<String, String> p) throws Exception {
        if (!s.answerPaid)
            return page("24", "Payment failed: the payment was not completed, so no money was taken.");
        Map<String, String> u = s.user(v(p, "user_id"));
        if (u == null) return page("31", "Invalid order: unknown user.");
        String method = v(p, "category").equals("1") ? "debit card" : v(p, "category").equals("2") ? "netbanking"
                : v(p, "category").equals("3") ? "credit card" : null;
        if (method == null) return page("31", "Invalid order: unknown payment method.");
        if (v(p, "enterdwallet").equals("1")) {
            int amount = Store.num(v(p, "wallet_amt_enter"));
            if (amount < 0) return page("31", "Invalid order: bad amount.");
            String limits = s.limitProblem("wallet", amount);
            if (!limits.isEmpty()) return page("26", limits);
            if (u.get("wallet_blocked").equals("1")) return page("48", "Your wallet is disabled.");
            s.walletMove(u, amount, true, "Added to wallet by " + method, s.newOrderNo());
            return page("23", "Rs " + amount + " added to your JR Wallet. Balance: Rs " + s.wallet(u) + ".");
        }
        Map<String, String> o = Store.rec("recharge_number", v(p, "recharge_number"), "recharge_amount",
                v(p, "recharge_amount"), "circle_id", v(p, "circle_id"), "circle_name", v(p, "circle_name"),
                "coupon_ids", v(p, "coupon_data"), "service_id", v(p, "service_id"), "promocode", v(p, "promocode"),
                "operator_id", v(p, "operator_id"), "operator_name", v(p, "operator_name"), "payment_options", method);
        String bad = orderProblem(s, o);
        if (bad != null) return page(bad.startsWith("The amount") ? "26" : "31", bad);
        int walletPay = v(p, "payfromwallet").equals("1") ? Store.num(v(p, "walletpayamt").isEmpty() ? "0" : v(p, "walletpayamt")) : 0;
        if (walletPay < 0) return page("31", "Invalid order: bad wallet amount.");
        if (walletPay > 0 && u.get("wallet_blocked").equals("1")) return page("48", "Your wallet is disabled.");
        if (s.wallet(u) < walletPay) return page("32", "Your wallet balance (Rs " + s.wallet(u) + ") is too low.");
        // What the card paid beyond the order (recharge plus coupons, less a recharge promo) is a wallet top-up.
        int couponPay = Math.max(0, Store.num(v(p, "couponpayamt")));
        int topUp = Math.max(0, Store.num(v(p, "netpayamt"))) + walletPay - Store.num(o.get("recharge_amount"))
                - couponPay + Math.max(0, Store.num(v(p, "promocode_amt")));
        String orderNo = s.completeOrder(u, o, walletPay, couponPay, v(p, "device_id"));
        if (topUp > 0) s.walletMove(u, topUp, true, "Added to wallet with order " + orderNo, orderNo);
        return page("33", "Recharge of Rs " + o.get("recharge_amount") + " for " + o.get("recharge_number")
                + " is successful. Order no: " + orderNo + "." + (topUp > 0 ? " Rs " + topUp + " added to your JR Wallet." : ""));
    }

    private static Reply page(String code, String message) {
        String js = JSONObject.quote(message).replace("<", "\\u003c");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>\n"
                + "<div id=\"result\" data-code=\"" + code + "\">" + escape(message) + "</div>\n"
                + "<script>if (window.Android) { Android.showToast(\"" + code + "\", " + js + "); }</script>\n"
                + "</body></html>\n";
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String sha256(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
            b.append(String.format("%02x", x));
        return b.toString();
    }
}
