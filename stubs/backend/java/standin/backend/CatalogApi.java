// Stand-in for the app's backend: the catalogue and list endpoints (settings, GCM ids, operator lookup, tariffs,
// coupons, deals, issue questions), quick recharge, missed-call users, order history and the two message forms,
// answered from data.json and the state in Store.
package standin.backend;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.backend.StandInBackend.Endpoint;
import standin.backend.StandInBackend.Reply;

final class CatalogApi {
    private CatalogApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        r.put("setconstantsl", p -> settings(s));
        r.put("setpushnotifil", p -> pushId(s, p));
        r.put("getoperatrl", p -> operator(s, p));
        r.put("gettariffmobilel", p -> mobileTariffs(s, p));
        r.put("gettariffdthl", p -> dthTariffs(s, p));
        r.put("getcouponsl", p -> Reply.json("11", "Coupons.", s.data.getJSONArray("coupons")));
        r.put("usermycouponsl", p -> myCoupons(s, p));
        r.put("dealsofer", p -> Reply.json("69", "Deals.", s.data.getJSONArray("deals")));
        r.put("havissuedatal", p -> issues(s, p));
        r.put("quickrechargel", p -> quickList(s, p));
        r.put("qshortnamel", p -> quickName(s, p));
        r.put("delquickrchargemobl", p -> quickDelete(s, p));
        r.put("listmisscalusersl", p -> missedList(s, p));
        r.put("addmisscallnol", p -> missedAdd(s, p));
        r.put("updatmisscallnol", p -> missedUpdate(s, p));
        r.put("delmisscallnoappl", p -> missedDelete(s, p));
        r.put("orderhistryl", p -> orders(s, p));
        r.put("contactusl", p -> contact(s, p));
        r.put("customercarel", p -> care(s, p));
    }

    private static String v(Map<String, String> p, String k) {
        return AccountApi.v(p, k);
    }

    private static Reply settings(Store s) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"wallet_min_amount", "wallet_max_amount", "mobile_min_amount", "mobile_max_amount",
                "dth_min_amount", "dth_max_amount", "datacard_min_amount", "datacard_max_amount", "android_version",
                "force_password_change", "root_key"}) o.put(k, s.setting(k));
        return Reply.json("39", "Settings.", o);
    }

    private static Reply pushId(Store s, Map<String, String> p) throws Exception {
        String device = v(p, "device_id"), id = v(p, "gcm_id");
        if (device.isEmpty() || id.isEmpty()) return Reply.json("54", "Parameters missing.", "");
        if (id.equals(s.gcm.get(device))) return Reply.json("51", "Already registered.", "");
        s.gcm.put(device, id);
        return Reply.json("53", "Registered for notifications.", "");
    }

    private static Reply operator(Store s, Map<String, String> p) throws Exception {
        String mobile = v(p, "mobile");
        if (!mobile.matches("\\d{10}"))
            return Reply.json("55", "Please enter a valid 10 digit mobile number.",
                    new JSONObject().put("title", "Mobile Number"));
        JSONObject best = null;
        JSONArray series = s.data.getJSONArray("number_series");
        for (int i = 0; i < series.length(); i++) {
            JSONObject e = series.getJSONObject(i);
            if (mobile.startsWith(e.getString("prefix"))
                    && (best == null || e.getString("prefix").length() > best.getString("prefix").length())) best = e;
        }
        JSONObject op = best == null ? null : s.find("mobile_operators", "id", best.getString("operator_id"));
        if (op == null) return Reply.json("8", "New mobile number series. Please select operator and circle.", "");
        return Reply.json("7", "Operator found.", new JSONObject().put("operator_id", op.getString("id"))
                .put("circle_id", best.getString("circle_id")).put("operator_name", op.getString("name")));
    }

    private static JSONArray plans(Store s, String list, String operatorId, String circleId) throws Exception {
        JSONArray a = s.data.getJSONArray(list);
        for (int i = 0; i < a.length(); i++) {
            JSONObject e = a.getJSONObject(i);
            if (e.getString("operator_id").equals(operatorId) && (circleId == null || e.getString("circle_id").equals(circleId)))
                return e.getJSONArray("plans");
        }
        return new JSONArray();
    }

    private static Reply mobileTariffs(Store s, Map<String, String> p) throws Exception {
        JSONArray a = plans(s, "mobile_tariffs", v(p, "operator_id"), v(p, "circle_id"));
        if (a.length() == 0) return Reply.json("10", "Tariff plan not found in the particular operator and circle.", "");
        return Reply.json("9", "Tariff plans.", new JSONObject().put("tariff_plans", a));
    }

    private static Reply dthTariffs(Store s, Map<String, String> p) throws Exception {
        JSONArray a = plans(s, "dth_tariffs", v(p, "operator_id"), null);
        if (a.length() == 0) return Reply.json("15", "Tariff plan not found for this operator.", "");
        return Reply.json("14", "Tariff plans.", new JSONObject().put("tariff_plans", a));
    }

    private static Reply myCoupons(Store s, Map<String, String> p) throws Exception {
        JSONArray a = new JSONArray();
        for (Map<String, String> c : s.userCoupons)
            if (c.get("user_id").equals(v(p, "user_id")))
                a.put(Store.pick(c, "title", "short_description", "coupon_expiry_date", "coupon_active_status", "jv_image",
                        "coupon_code"));
        if (a.length() == 0) return Reply.json("58", "No coupons.", "");
        return Reply.json("57", "Your coupons.", new JSONObject().put("user_coupons_data", a));
    }

    private static Reply issues(Store s, Map<String, String> p) throws Exception {
        JSONArray all = s.data.getJSONArray("issues"), a = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.getJSONObject(i);
            if (e.getString("issue_category_id").equals(v(p, "issue_category_id")))
                a.put(new JSONObject().put("issue_id", e.getString("issue_id")).put("question", e.getString("question"))
                        .put("answer", e.getString("answer")).put("status", e.getString("status")));
        }
        if (a.length() == 0) return Reply.json("56", "No questions in this category.", "");
        return Reply.json("55", "Questions.", new JSONObject().put("issue_data", a));
    }

    private static Reply quickList(Store s, Map<String, String> p) throws Exception {
        String t = v(p, "transType"), kind = t.equals("mobile") || t.equals("datacard") ? t : "dth";
        JSONArray a = new JSONArray();
        for (int i = s.quickRecharge.size() - 1; i >= 0; i--) {
            Map<String, String> q = s.quickRecharge.get(i);
            if (!q.get("user_id").equals(v(p, "user_id")) || !q.get("kind").equals(kind)) continue;
            JSONObject row = Store.pick(q, "snid", "shortname", "recharge_number", "operator_id", "opname", "firstvalue",
                    "secondvalue", "thirdvalue", "recharge_amount");
            if (kind.equals("mobile")) row.put("circle", q.get("circle")).put("circle_id", q.get("circle_id"));
            a.put(row);
        }
        if (a.length() == 0) return Reply.json("37", "No quick recharge entries.", "");
        return Reply.json("36", "Quick recharge entries.", a);
    }

    private static Reply quickName(Store s, Map<String, String> p) throws Exception {
        String name = v(p, "shortname");
        boolean found = false;
        for (Map<String, String> q : s.quickRecharge) {
            if (!q.get("user_id").equals(v(p, "user_id")) || !q.get("recharge_number").equals(v(p, "number"))) continue;
            if (name.isEmpty()) return Reply.json("0", "Please enter a name.", "");
            if (q.get("snid").equals("null")) q.put("snid", String.valueOf(s.nextSnid++));
            q.put("shortname", name);
            found = true;
        }
        if (!found) return Reply.json("0", "No quick recharge entry for this number.", "");
        return Reply.json("38", "Name saved.", "");
    }

    private static Reply quickDelete(Store s, Map<String, String> p) throws Exception {
        boolean found = false;
        for (Iterator<Map<String, String>> it = s.quickRecharge.iterator(); it.hasNext(); ) {
            Map<String, String> q = it.next();
            if (q.get("user_id").equals(v(p, "user_id")) && q.get("recharge_number").equals(v(p, "number"))
                    && (v(p, "snid").isEmpty() || q.get("snid").equals(v(p, "snid")))) {
                it.remove();
                found = true;
            }
        }
        if (!found) return Reply.json("0", "No quick recharge entry for this number.", "");
        return Reply.json("46", "QuickRecharge Row Deleted Successfully.", "");
    }

    private static final String[] MISSED_FIELDS = {"missed_call_id", "recharge_number", "recharge_amount", "type",
            "service_id", "operator_id", "circle_id", "shortname", "recharge_limit", "status"};

    private static Reply missedList(Store s, Map<String, String> p) throws Exception {
        JSONArray a = new JSONArray();
        for (Map<String, String> m : s.missedCallUsers)
            if (m.get("user_id").equals(v(p, "user_id"))) a.put(Store.pick(m, MISSED_FIELDS));
        if (a.length() == 0) return Reply.json("60", "No missed call users.", "");
        return Reply.json("59", "Missed call users.", new JSONObject().put("miss_call_userdata", a));
    }

    /** A problem with a missed-call user's amount and limit, or null. */
    private static String missedProblem(Store s, String amount, String limit) {
        if (Store.num(amount) < 0) return "Please enter a valid recharge amount.";
        String limits = s.limitProblem("mobile", Store.num(amount));
        if (!limits.isEmpty()) return limits;
        if (Store.num(limit) < Store.num(amount)) return "The recharge limit must be a whole number not below the amount.";
        return null;
    }

    private static Reply missedAdd(Store s, Map<String, String> p) throws Exception {
        String uid = v(p, "user_id"), number = v(p, "recharge_number");
        if (s.user(uid) == null) return Reply.json("61", "Please login again.", "");
        if (!number.matches("\\d{10}")) return Reply.json("61", "Please enter a valid 10 digit mobile number.", "");
        if (s.find("mobile_operators", "id", v(p, "operator_id")) == null)
            return Reply.json("61", "Please select an operator.", "");
        String bad = missedProblem(s, v(p, "recharge_amount"), v(p, "recharge_limit"));
        if (bad != null) return Reply.json("61", bad, "");
        int count = 0;
        for (Map<String, String> m : s.missedCallUsers) {
            if (!m.get("user_id").equals(uid)) continue;
            count++;
            if (m.get("recharge_number").equals(number))
                return Reply.json("61", "This number is already in your missed call list.", "");
        }
        int cap = Store.num(s.setting("missed_call_user_limit"));
        if (count >= cap) return Reply.json("61", "You can add at most " + cap + " missed call users.", "");
        s.missedCallUsers.add(Store.rec("missed_call_id", String.valueOf(s.nextMissedCall++), "user_id", uid,
                "recharge_number", number, "recharge_amount", v(p, "recharge_amount"), "type", "prepaid",
                "service_id", "1", "operator_id", v(p, "operator_id"), "circle_id", v(p, "circle_id"),
                "shortname", v(p, "shortname"), "recharge_limit", v(p, "recharge_limit"), "status", "Active"));
        return Reply.json("62", "Missed call user added successfully.", "");
    }

    private static Map<String, String> missed(Store s, Map<String, String> p) {
        for (Map<String, String> m : s.missedCallUsers)
            if (m.get("missed_call_id").equals(v(p, "missed_call_id")) && m.get("user_id").equals(v(p, "user_id"))) return m;
        return null;
    }

    private static Reply missedUpdate(Store s, Map<String, String> p) throws Exception {
        Map<String, String> m = missed(s, p);
        if (m == null) return Reply.json("0", "Missed call user not found.", "");
        String bad = missedProblem(s, v(p, "recharge_amount"), v(p, "recharge_limit"));
        if (bad != null) return Reply.json("0", bad, "");
        m.put("recharge_amount", v(p, "recharge_amount"));
        m.put("shortname", v(p, "shortname"));
        m.put("recharge_limit", v(p, "recharge_limit"));
        if (v(p, "status").equals("Active") || v(p, "status").equals("Inactive")) m.put("status", v(p, "status"));
        return Reply.json("63", "Missed call user updated successfully.", "");
    }

    private static Reply missedDelete(Store s, Map<String, String> p) throws Exception {
        Map<String, String> m = missed(s, p);
        if (m == null) return Reply.json("0", "Missed call user not found.", "");
        s.missedCallUsers.remove(m);
        return Reply.json("64", "Missed call user deleted successfully.", "");
    }

    private static Reply orders(Store s, Map<String, String> p) throws Exception {
        JSONArray a = new JSONArray();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Map<String, String> o = s.orders.get(i);
            if (o.get("user_id").equals(v(p, "user_id")))
                a.put(Store.pick(o, "recharge_number", "order_no", "recharge_amount", "circle_id", "operator_id",
                        "operator_name", "date_added", "recharge_status", "service_id", "transaction_type",
                        "payment_options", "platform_used"));
        }
        if (a.length() == 0) return Reply.json("13", "No orders.", "");
        return Reply.json("12", "Orders.", a);
    }

    private static Reply contact(Store s, Map<String, String> p) throws Exception {
        StringBuilder e = new StringBuilder();
        if (v(p, "contact_name").isEmpty()) e.append("The Name field is required. ");
        if (!v(p, "contact_email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.append("The Email field must contain a valid email address. ");
        if (!v(p, "contact_mobile").matches("\\d{10}")) e.append("The Mobile field must contain exactly 10 digits. ");
        if (e.length() > 0) return Reply.json("6", "Validation error.", e.toString().trim());
        s.contactMsgs.add(Store.rec("contact_name", v(p, "contact_name"), "contact_company", v(p, "contact_company"),
                "contact_designation", v(p, "contact_designation"), "contact_email", v(p, "contact_email"),
                "contact_mobile", v(p, "contact_mobile"), "contact_remark", v(p, "contact_remark"),
                "user_id", v(p, "user_id"), "date", Store.now()));
        return Reply.json("19", "Thank you for contacting us. We will get back to you soon.", "");
    }

    private static Reply care(Store s, Map<String, String> p) throws Exception {
        StringBuilder e = new StringBuilder();
        if (v(p, "customer_message_type").isEmpty()) e.append("Please select a category. ");
        if (v(p, "customer_message").isEmpty()) e.append("The Message field is required. ");
        if (e.length() > 0) return Reply.json("6", "Validation error.", e.toString().trim());
        s.careMsgs.add(Store.rec("customer_name", v(p, "customer_name"), "customer_email", v(p, "customer_email"),
                "customer_mobile_no", v(p, "customer_mobile_no"), "customer_message_type", v(p, "customer_message_type"),
                "customer_order_number", v(p, "customer_order_number"), "customer_message", v(p, "customer_message"),
                "user_id", v(p, "user_id"), "date", Store.now()));
        return Reply.json("18", "Your message has been sent to customer care.", "");
    }
}
