// Stand-in for the app's backend: the account endpoints (login, registration, forgot password, mobile OTPs,
// Google sign-in check and insert, email OTPs and change, profile update, password changes) over the users in Store.
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import standin.backend.StandInBackend.Endpoint;
import standin.backend.StandInBackend.Reply;

final class AccountApi {
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private AccountApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        r.put("loginl", p -> login(s, p));
        r.put("registerationl", p -> register(s, p));
        r.put("forgotpasswdl", p -> forgotPassword(s, p));
        r.put("verifysendotpl", p -> verifyOtp(s, p));
        r.put("sendacntverifyotpl", p -> sendAccountOtp(s, p));
        r.put("changepaswodl", p -> resetPassword(s, p));
        r.put("checkemail", p -> checkEmail(s, p));
        r.put("insertsocialprofile", p -> insertSocial(s, p));
        r.put("mailotp", p -> mailOtp(s, p));
        r.put("verifymailotp", p -> verifyMailOtp(s, p));
        r.put("changemail", p -> changeMail(s, p));
        r.put("profileupdatel", p -> updateProfile(s, p));
        r.put("profilechangpwdl", p -> changePassword(s, p));
    }

    static String v(Map<String, String> p, String k) {
        return p.getOrDefault(k, "").trim();
    }

    private static String errors(List<String> e) {
        StringBuilder b = new StringBuilder();
        for (String x : e) b.append("<p>").append(x).append("</p>");
        return b.toString();
    }

    private static Reply login(Store s, Map<String, String> p) throws Exception {
        String login = v(p, "username"), password = p.getOrDefault("password", "");
        if (login.isEmpty() || password.isEmpty()) return Reply.json("2", "Parameters missing.", "");
        Map<String, String> u = s.userByLogin(login);
        if (u == null || !u.get("password").equals(password))
            return Reply.json("0", "Invalid username or password.", "");
        return Reply.json("1", "Login successful.", s.userBlock(u));
    }

    private static Reply register(Store s, Map<String, String> p) throws Exception {
        String name = v(p, "name"), email = v(p, "email"), mobile = v(p, "mobile"), password = p.getOrDefault("password_re", "");
        List<String> e = new ArrayList<>();
        if (name.isEmpty()) e.add("The Name field is required.");
        if (!email.matches(EMAIL)) e.add("The Email field must contain a valid email address.");
        if (!mobile.matches("\\d{10}")) e.add("The Mobile field must contain exactly 10 digits.");
        if (password.length() < 4) e.add("The Password field must be at least 4 characters in length.");
        if (!e.isEmpty()) return Reply.json("6", "Validation error.", errors(e));
        if (s.userByLogin(mobile) != null || s.userByLogin(email) != null)
            return Reply.json("4", "User already exists.", "");
        Map<String, String> u = s.newUser(name, email, mobile, password);
        return Reply.json("3", "Registered Successfully.", Store.pick(u, "user_id"));
    }

    private static Reply forgotPassword(Store s, Map<String, String> p) throws Exception {
        String login = v(p, "username_forgot");
        if (login.isEmpty()) return Reply.json("2", "Parameters missing.", "");
        Map<String, String> u = s.userByLogin(login);
        if (u == null) return Reply.json("0", "This mobile number is not registered.", "");
        s.issueOtp(u.get("mobile"));
        return Reply.json("28", "OTP send to your registered mobile number.", "");
    }

    private static Reply verifyOtp(Store s, Map<String, String> p) throws Exception {
        String mobile = v(p, "mobile"), type = v(p, "type");
        Map<String, String> u = mobile.isEmpty() ? null : s.userByLogin(mobile);
        if (!type.equals("1") && !type.equals("2")) return Reply.json("2", "Parameters missing.", "");
        if (u == null || !s.checkOtp(u.get("mobile"), v(p, "otp")))
            return Reply.json("29", "Please recheck and type the OTP code correctly.", "");
        if (type.equals("1")) {
            u.put("reset_allowed", "1");
            return Reply.json("30", "OTP verified. Please enter a new password.", Store.pick(u, "user_id"));
        }
        u.put("verified", "1");
        return Reply.json("30", "Mobile number verified.",
                Store.pick(u, "user_id").put("verify_mob_status", u.get("verified")));
    }

    private static Reply sendAccountOtp(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = v(p, "mobile").isEmpty() ? null : s.userByLogin(v(p, "mobile"));
        if (u == null) return Reply.json("0", "This mobile number is not registered.", "");
        s.issueOtp(u.get("mobile"));
        return Reply.json("28", "OTP sent to " + u.get("mobile") + ".", "");
    }

    private static Reply resetPassword(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        String password = p.getOrDefault("new_password", "");
        if (u == null || !u.get("reset_allowed").equals("1"))
            return Reply.json("5", "Error in database update.", "");
        if (password.length() < 4 || !password.equals(p.getOrDefault("profile_confirm_password", "")))
            return Reply.json("6", "The Confirm Password field does not match the Password field.", "");
        u.put("password", password);
        u.put("reset_allowed", "0");
        u.put("password_change_status", "1");
        return Reply.json("21", "Password updated successfully.", "");
    }

    private static Reply checkEmail(Store s, Map<String, String> p) throws Exception {
        String email = v(p, "email");
        if (email.isEmpty()) return Reply.json("2", "Parameters missing.", "");
        JSONArray found = new JSONArray();
        for (Map<String, String> u : s.users.values())
            if (u.get("email").equalsIgnoreCase(email)) found.put(s.userBlock(u));
        if (found.length() == 0) return Reply.json("75", "Please enter your mobile number.", "");
        return Reply.json("74", "Login successful.", found);
    }

    private static Reply insertSocial(Store s, Map<String, String> p) throws Exception {
        String name = v(p, "name"), email = v(p, "email"), mobile = v(p, "mobile");
        List<String> e = new ArrayList<>();
        if (name.isEmpty()) e.add("The Name field is required.");
        if (!email.matches(EMAIL)) e.add("The Email field must contain a valid email address.");
        if (!mobile.matches("\\d{10}")) e.add("The Mobile field must contain exactly 10 digits.");
        if (!e.isEmpty()) return Reply.json("6", "Validation error.", errors(e));
        if (s.userByLogin(mobile) != null)
            return Reply.json("77", "Your mobile number already registered with our application.", "");
        if (s.userByLogin(email) != null) return Reply.json("4", "User already exists.", "");
        Map<String, String> u = s.newUser(name, email, mobile, "");
        u.put("verified_email", "1");
        u.put("password_change_status", "0");
        u.put("provider", v(p, "provider"));
        u.put("identifier", v(p, "identifier"));
        return Reply.json("76", "Registered Successfully.", s.userBlock(u));
    }

    private static Reply mailOtp(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        if (u == null) return Reply.json("0", "Unknown user.", "");
        s.issueOtp(u.get("user_id"));
        return Reply.json("28", "OTP sent to " + u.get("email") + ".", "");
    }

    private static Reply verifyMailOtp(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        if (u == null || !s.checkOtp(u.get("user_id"), v(p, "otp")))
            return Reply.json("68", "Invalid OTP. Please recheck and type the OTP code correctly.", "");
        u.put("verified_email", "1");
        return Reply.json("67", "Your email address is verified.", Store.pick(u, "verified_email"));
    }

    private static Reply changeMail(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        String email = v(p, "email");
        if (u == null || !email.matches(EMAIL)) return Reply.json("69", "Please enter a valid email address.", "");
        Map<String, String> other = s.userByLogin(email);
        if (other != null && other != u) return Reply.json("66", "This email address is already in use.", "");
        u.put("email", email);
        u.put("verified_email", "0");
        s.issueOtp(u.get("user_id"));
        return Reply.json("65", "Email address changed. An OTP was sent to " + email + ".", email);
    }

    private static Reply updateProfile(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        if (u == null) return Reply.json("5", "Error in database update.", "");
        String name = v(p, "profile_name"), pin = v(p, "profile_postal_code"), state = v(p, "profile_state"),
                dob = v(p, "profile_dob");
        List<String> e = new ArrayList<>();
        if (name.isEmpty()) e.add("The Name field is required.");
        if (!pin.isEmpty() && !pin.matches("\\d{6}")) e.add("The Postal Code field must contain exactly 6 digits.");
        if (!state.isEmpty() && (Store.num(state) < 0 || Store.num(state) > 36)) e.add("The State field is not valid.");
        if (!dob.isEmpty() && !dob.matches("\\d{2} ?- ?\\d{2} ?- ?\\d{4}")) e.add("The Date of Birth field is not valid.");
        if (!e.isEmpty()) return Reply.json("6", "Validation error.", errors(e));
        u.put("display_name", name);
        u.put("address", v(p, "profile_address"));
        u.put("city", v(p, "profile_city"));
        u.put("state", state.isEmpty() ? "0" : state);
        u.put("postal_code", pin);
        u.put("dob", dob);
        u.put("gender", v(p, "profile_gender"));
        return Reply.json("20", "Profile Updated successfully.",
                Store.pick(u, "display_name", "verified", "address", "city", "state", "postal_code", "dob", "gender"));
    }

    private static Reply changePassword(Store s, Map<String, String> p) throws Exception {
        Map<String, String> u = s.user(v(p, "user_id"));
        if (u == null) return Reply.json("5", "Error in database update.", "");
        String oldPw = p.getOrDefault("profile_old_password", ""), newPw = p.getOrDefault("profile_new_password", "");
        boolean forced = u.get("password_change_status").equals("0");
        if (!forced && !u.get("password").equals(oldPw))
            return Reply.json("6", "Validation error.", "The Old Password is not correct.");
        if (newPw.length() < 4)
            return Reply.json("6", "Validation error.", "The New Password field must be at least 4 characters in length.");
        if (!newPw.equals(p.getOrDefault("profile_confirm_password", "")))
            return Reply.json("6", "Validation error.", "The Confirm Password field does not match the New Password field.");
        u.put("password", newPw);
        u.put("password_change_status", "1");
        return Reply.json("21", "Password changed successfully.", "");
    }
}
