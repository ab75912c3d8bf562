package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.lanlenix.ui.activity.CashwalletActivity;
import com.lanlenix.ui.activity.CouponActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.OrderhistoryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CheckoutJobsTest.PostingWebView.class)
public class CheckoutJobsTest extends AppTest {
    private static int users;

    /** The WebView host's part: keeps what the page was asked to post. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String url;
        byte[] data;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            this.data = postData;
        }
    }

    // ---- helpers

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || d.findViewById(R.id.err_title) == null) return "";
        return ((TextView) d.findViewById(R.id.err_title)).getText() + " / " + ((TextView) d.findViewById(R.id.err_text)).getText();
    }

    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T waitNext(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !prefs().getString("root_key", "").isEmpty());
        return m;
    }

    /** DTH tab: TATA SKY, a 10-digit customer number and the amount; submit opens the coupons. */
    private static CouponActivity dthCoupons(String amount) {
        MainActivity m = main();
        GridView grid = m.findViewById(R.id.grid);
        grid.performItemClick(null, 5, 5);
        Activity dth = next(m);
        type(dth, R.id.dthno, "1234567890");
        type(dth, R.id.drec_amt, amount);
        dth.findViewById(R.id.dth_recharge_button).performClick();
        CouponActivity c = next(dth);
        ListView list = c.findViewById(R.id.coupon_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        return c;
    }

    /** The list's own row view (laid out tall enough to hold every row). */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Signs up a new user on the real signup page; its OK logs in. Returns the mobile. */
    private static String signup(LoginSignupActivity login) {
        String mobile = "98" + (76500000 + ++users + (int) (System.nanoTime() % 1000) * 100);
        signUp(login, "Test User", "u" + mobile + "@example.com", mobile);
        return mobile;
    }

    /** The e-mail check screen: the OTP the stand-in mailed, submitted on the real form. */
    private static Activity verifyMail(Activity screen) {
        String uid = prefs().getString("uid", "");
        waitFor(() -> backend.otp(uid) != null);
        screen.<android.widget.RadioButton>findViewById(R.id.radioeng).setChecked(true);
        type(screen, R.id.edt_otp, backend.otp(uid));
        screen.findViewById(R.id.btn_otp_Submit).performClick();
        waitFor(() -> dialogText().toLowerCase().contains("verified"));
        return screen;
    }

    /** A logged-in user whose e-mail is verified. */
    private static String loggedInUser() {
        LoginSignupActivity login = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        String mobile = signup(login);
        verifyMail(Robolectric.buildActivity(EmailVerification.class).setup().get());
        while (shadowOf(login).getNextStartedActivity() != null) ; // the login's own MainActivity
        return mobile;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Payment_Options options, Class<T> cls) {
        for (Fragment f : options.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Acts as the WebView: posts what the page was asked to post, and runs the reply's showToast. */
    private static String[] runPaymentPage(PaymentProcessPage page) throws Exception {
        PostingWebView web = Shadow.extract(page.webView);
        assertEquals(page.getString(R.string.jr) + "api/paymentpagel", web.url);
        HttpURLConnection c = (HttpURLConnection) new URL(web.url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(web.data);
        }
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("data-code=\"(\\d+)\">([^<]*)<").matcher(html);
        assertTrue(html, m.find());
        String msg = m.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        Object bridge = web.getJavascriptInterface("Android");
        ((PaymentJsBridge) bridge).showToast(m.group(1), msg);
        waitFor(() -> dialogText().endsWith(msg));
        return new String[]{m.group(1), msg};
    }

    /** Right drawer row 2 opens the JR wallet. */
    private static CashwalletActivity wallet() {
        MainActivity m = main();
        ListView right = m.findViewById(R.id.right_drawer);
        right.performItemClick(null, 2, 2);
        CashwalletActivity w = next(m);
        TextView bal = w.findViewById(R.id.cash_balance);
        waitFor(() -> bal.getText().toString().contains("\u20B9"));
        return w;
    }

    /** The JR wallet's add cash with an amount opens Payment_Options. */
    private static Payment_Options addCash(String amount) {
        CashwalletActivity w = wallet();
        type(w, R.id.cash_amt, amount);
        w.findViewById(R.id.addcash_button).performClick();
        assertEquals("1", prefs().getString("enterdwallet", ""));
        return next(w);
    }

    /** The payment page with the gateway stand-in answering paid. */
    private static String[] runPaidPage(PaymentProcessPage page) throws Exception {
        backend.answerPaid(true);
        try {
            return runPaymentPage(page);
        } finally {
            backend.answerPaid(false);
        }
    }

    /** A DTH recharge of 100 with no coupon, checked out by the logged-in user. */
    private static <T extends Activity> T checkout() {
        CouponActivity c = dthCoupons("100");
        c.findViewById(R.id.coupon_button).performClick();
        return waitNext(c);
    }

    /** A logged-in user whose wallet was topped up by a paid netbanking payment, checking out the DTH recharge of 100. */
    private static PayFromWalet checkoutWithWallet(String topUp) throws Exception {
        loggedInUser();
        PaymentProcessPage page = payByNetbanking(addCash(topUp));
        runPaidPage(page);
        ok();
        while (shadowOf(page).getNextStartedActivity() != null) ; // the result's MainActivity
        return checkout();
    }

    /** Swipes the payment pager to the credit-card page. */
    private static CreditCardFragment creditCard(Payment_Options options) {
        options.<android.support.v4.view.ViewPager>findViewById(R.id.payment_pager).setCurrentItem(2);
        waitFor(() -> options.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CreditCardFragment));
        return fragment(options, CreditCardFragment.class);
    }

    /** Netbanking with the first bank of the list, through the account OTP when needed. */
    private static PaymentProcessPage payByNetbanking(Payment_Options options) {
        NetbankingFragment nb = fragment(options, NetbankingFragment.class);
        nb.bankSpinner.setSelection(1);
        nb.payButton.performClick();
        if (!prefs().getString("user_verified", "").equals("1")) {
            waitFor(() -> nb.otpDialog.isShowing());
            nb.otpField.setText(backend.otp(prefs().getString("mobile", "")));
            nb.otpSubmitButton.performClick();
        }
        return waitNext(options);
    }

    // ---- jobs

    @Test
    public void couponsListTermsCartAndDelete() {
        CouponActivity c = dthCoupons("100");
        ListView list = c.findViewById(R.id.coupon_list);
        View first = row(list, 1);
        assertEquals("\u20B9 10", ((TextView) first.findViewById(R.id.coupon_for)).getText().toString());
        assertEquals("Rs 150 off on bus tickets", ((TextView) first.findViewById(R.id.coupon_short)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.t_c)).getText().toString().contains("\u20B9150"));
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((android.widget.ImageView) first.findViewById(R.id.cimage))
                .startsWith(c.getString(R.string.getcouponsimagesl) + "coupon_bus.png"));

        list.performItemClick(row(list, 1), 1, 1);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().startsWith("TERMS AND CONDITIONS / Rs 150 off on bus tickets above Rs 500."));
        terms.findViewById(R.id.ok_button).performClick();
        row(list, 2).findViewById(R.id.t_c).performClick();
        TextView cart = c.findViewById(R.id.cart);
        assertEquals("2", cart.getText().toString());
        assertEquals(c.getString(R.string.contpay) + "110", ((Button) c.findViewById(R.id.coupon_button)).getText().toString());

        cart.performClick();
        CartListview cartView = next(c);
        ListView cartList = cartView.findViewById(R.id.coupon_list);
        assertEquals(2, cartList.getAdapter().getCount());
        row(cartList, 0).findViewById(R.id.deletecart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancal_button).performClick();
        assertEquals(2, cartList.getAdapter().getCount());
        row(cartList, 0).findViewById(R.id.deletecart).performClick();
        assertEquals("Delete Coupon Item / Do you want to delete the selected item from the couponlist?", dialogText());
        ok();
        assertEquals(1, cartList.getAdapter().getCount());
        assertEquals("Rs 50 off on flowers", ((com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse) cartList.getAdapter().getItem(0)).getTitle());
        assertEquals(cartView.getString(R.string.contpay) + "100", ((Button) cartView.findViewById(R.id.cart_button)).getText().toString());
    }

    @Test
    public void couponCapFourPerTitleAndFilterChecks() {
        CouponActivity c = dthCoupons("375");
        ListView list = c.findViewById(R.id.coupon_list);
        for (int i = 0; i < 5; i++) {
            list.performItemClick(row(list, 1), 1, 1);
            ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        }
        assertEquals("Coupon Selection / Your coupon selection count exceeded 4 times", dialogText());
        ok();
        assertEquals("4", ((TextView) c.findViewById(R.id.cart)).getText().toString());
        assertEquals(c.getString(R.string.contpay) + "415", ((Button) c.findViewById(R.id.coupon_button)).getText().toString());
        row(list, 3).findViewById(R.id.t_c).performClick();
        assertEquals("Coupon Selection / Your coupon amount exceeds, you can select upto \u20B9750.", dialogText());
        ok();

        c.findViewById(R.id.filter).performClick();
        FilterOptions f = next(c);
        f.findViewById(R.id.filter_button).performClick();
        assertEquals("Coupon Selection / Please select coupon category", dialogText());
        ok();
        f.findViewById(R.id.free_tab).performClick();
        f.findViewById(R.id.all).performClick();
        CouponActivity filtered = next(f);
        ListView fl = filtered.findViewById(R.id.coupon_list);
        assertEquals(3, fl.getAdapter().getCount());
        assertEquals("Rs 100 off on pizza", ((com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse) fl.getAdapter().getItem(0)).getTitle());
        assertEquals("4", ((TextView) filtered.findViewById(R.id.cart)).getText().toString());
    }

    @Test
    public void checkoutLoggedOutLogsInVerifiesMailThenPaysByCard() throws Exception {
        CouponActivity c = dthCoupons("100");
        ListView list = c.findViewById(R.id.coupon_list);
        row(list, 0).findViewById(R.id.t_c).performClick();
        c.findViewById(R.id.coupon_button).performClick();
        assertEquals("1", prefs().getString("couentered", ""));
        LoginSignupActivity login = next(c);
        signup(login);
        Activity mail = waitNext(login);
        assertEquals(EmailVerification.class, mail.getClass());
        verifyMail(mail);
        ok();
        Payment_Options options = waitNext(mail);
        assertEquals("100", prefs().getString("netpayamt", ""));

        CardPaymentFragment card = fragment(options, CardPaymentFragment.class);
        card.visaImage.performClick();
        card.cardNumberInput.setText("4111");
        card.payButton.performClick();
        assertEquals("Payment Options / Please enter valid card number.", dialogText());
        ok();
        card.cardNumberInput.setText("4111111111111111");
        card.payButton.performClick();
        assertEquals("Payment Options / Please enter expiry month.", dialogText());
        ok();
        card.monthPicker.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
        card.payButton.performClick();
        assertEquals("Payment Options / Please enter expiry year.", dialogText());
        ok();
        card.yearPicker.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        card.payButton.performClick();
        assertEquals("Payment Options / Please enter cvv number.", dialogText());
        ok();
        card.cvvInput.setText("123");
        card.payButton.performClick();
        waitFor(() -> card.otpDialog.isShowing());
        card.otpSubmitButton.performClick();
        assertEquals("Please enter OTP", ((TextView) card.otpDialog.findViewById(R.id.otp_message)).getText().toString());
        CardPaymentFragment.otpInput.setText(backend.otp(prefs().getString("mobile", "")));
        clickWithoutAReply(card.otpSubmitButton);
        card.otpSubmitButton.performClick();
        PaymentProcessPage page = waitNext(options);
        assertEquals("1", prefs().getString("category", ""));
        assertEquals("4111111111111111", page.getIntent().getStringExtra("cardNumber"));
        assertFalse(prefs().contains("cardNumber") || prefs().contains("cvv"));
        assertEquals("12" + String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 2).substring(2),
                prefs().getString("expiryDate", ""));
        assertEquals("1", prefs().getString("coupon_data", ""));

        String[] result = runPaymentPage(page);
        assertEquals("24", result[0]);
        assertEquals("Payment / Payment failed: the payment was not completed, so no money was taken.", dialogText());
        ok();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addCashByNetbankingCreditsTheWallet() throws Exception {
        loggedInUser();
        Payment_Options options = addCash("500");
        NetbankingFragment nb = fragment(options, NetbankingFragment.class);
        nb.payButton.performClick();
        assertEquals("NetBanking / Please select bank.", dialogText());
        ok();
        nb.bankSpinner.setSelection(1);
        nb.payButton.performClick();
        waitFor(() -> nb.otpDialog.isShowing());
        nb.otpField.setText(backend.otp(prefs().getString("mobile", "")));
        clickWithoutAReply(nb.otpSubmitButton);
        nb.otpSubmitButton.performClick();
        PaymentProcessPage page = waitNext(options);
        assertEquals("2", prefs().getString("category", ""));
        assertEquals("23", runPaidPage(page)[0]);
        assertEquals("Payment / Rs 500 added to your JR Wallet. Balance: Rs 500.", dialogText());
        TextView bal = wallet().findViewById(R.id.cash_balance);
        assertEquals("\u20B9 500", bal.getText().toString().trim());
    }

    @Test
    public void payFromWalletWithPromocodeDebitsTheWallet() throws Exception {
        PayFromWalet p = checkoutWithWallet("500");
        assertEquals("\u20B9 100", p.netBalanceView.getText().toString());
        p.promoText.performClick();
        p.promoButton.performClick();
        assertEquals("Promocode / Please enter promocode.", dialogText());
        ok();
        p.promoCodeField.setText("OLD10");
        p.promoButton.performClick();
        waitFor(() -> dialogText().equals("Promocode / This promocode has expired."));
        ok();
        p.promoCodeField.setText("CASH25");
        p.promoButton.performClick();
        waitFor(() -> dialogText().startsWith("TERMS AND CONDITIONS / Promocode CASH25 applied."));
        assertTrue(dialogText().contains("Rs 25 cashback to your JR Wallet"));
        ok();
        assertEquals("CASH25", prefs().getString("promocode", ""));
        p.walletCheckBox.performClick();
        assertEquals("\u20B9 100", p.payFromWalletAmountView.getText().toString());
        assertEquals("\u20B9 0", p.netBalanceView.getText().toString());
        p.payButton.performClick();
        waitFor(() -> dialogText().startsWith("Payment / Recharge of Rs 100 for 1234567890 is successful."));
        assertTrue(dialogText().endsWith("Rs 100 paid from your wallet."));
        ok();
        assertEquals(OrderhistoryActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // 500 - 100 paid + 25 cashback of CASH25
        assertEquals("\u20B9 425", ((TextView) wallet().findViewById(R.id.cash_balance)).getText().toString().trim());
    }

    @Test
    public void payFromWalletWithARechargePromocodeCoveringThePayableMakesTheOrder() throws Exception {
        PayFromWalet p = checkoutWithWallet("500");
        p.promoText.performClick();
        p.promoCodeField.setText("FLAT50");
        p.promoButton.performClick();
        waitFor(() -> dialogText().startsWith("TERMS AND CONDITIONS / Promocode FLAT50 applied."));
        ok();
        assertEquals("50", prefs().getString("promocode_amt", ""));
        p.walletCheckBox.performClick();
        assertEquals("\u20B9 0", p.netBalanceView.getText().toString());
        p.payButton.performClick();
        waitFor(() -> dialogText().startsWith("Payment / Recharge of Rs 100 for 1234567890 is successful."));
        assertTrue(dialogText().endsWith("Rs 50 paid from your wallet."));
        ok();
        assertEquals(OrderhistoryActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payFromWalletWithTopUpPaysTheRestByNetbanking() throws Exception {
        // a device that was never granted the phone-state permission
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        PayFromWalet p = checkoutWithWallet("50");
        assertTrue(!p.addToWalletAmountField.isEnabled());
        p.addWalletCheckBox.performClick();
        assertTrue(p.addToWalletAmountField.isEnabled());
        p.addToWalletAmountField.setText("20");
        assertEquals("\u20B9 120", p.netBalanceView.getText().toString());
        p.walletCheckBox.performClick();
        assertEquals("\u20B9 50", p.payFromWalletAmountView.getText().toString());
        assertEquals("\u20B9 70", p.netBalanceView.getText().toString());
        p.payButton.performClick();
        Payment_Options options = next(p);
        assertEquals("70", prefs().getString("netpayamt", ""));
        assertEquals("50", prefs().getString("walletpayamt", ""));
        assertEquals("1", prefs().getString("payfromwallet", ""));
        PaymentProcessPage page = payByNetbanking(options);
        String[] result = runPaidPage(page);
        assertEquals("33", result[0]);
        assertTrue(dialogText().startsWith("Recharge / Recharge of Rs 100 for 1234567890 is successful."));
        ok();
        assertEquals(OrderhistoryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // the 50 of the wallet debited for the order, the 20 top-up credited
        assertEquals("\u20B9 20", ((TextView) wallet().findViewById(R.id.cash_balance)).getText().toString().trim());
    }

    @Test
    public void cardAndNetbankingRefusedByTheUsersFlags() {
        loggedInUser();
        backend.paymentFlags(prefs().getString("uid", ""), "0", "0", "0");
        Payment_Options options = checkout();
        fragment(options, CardPaymentFragment.class).visaImage.performClick();
        assertEquals("Payment Options / Debit card not allowed.", dialogText());
        ok();
        creditCard(options).masterImage.performClick();
        assertEquals("Payment Options / Credit card not allowed.", dialogText());
        ok();
        fragment(options, NetbankingFragment.class).payButton.performClick();
        assertEquals("Payment Options / Netbanking not allowed.", dialogText());
    }

    @Test
    public void creditCardChecksThenOtpAndPaymentPage() {
        loggedInUser();
        Payment_Options options = checkout();
        CreditCardFragment cc = creditCard(options);
        cc.visaImage.performClick();
        cc.payButton.performClick();
        assertEquals("Payment Options / Please enter valid card number.", dialogText());
        ok();
        cc.cardNumberField.setText("4111111111111111");
        cc.payButton.performClick();
        assertEquals("Payment Options / Please enter expiry month.", dialogText());
        ok();
        cc.monthView.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
        cc.payButton.performClick();
        assertEquals("Payment Options / Please enter expiry year.", dialogText());
        ok();
        cc.yearView.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        cc.payButton.performClick();
        assertEquals("Payment Options / Please enter cvv number.", dialogText());
        ok();
        cc.cvvField.setText("123");
        cc.payButton.performClick();
        waitFor(() -> cc.otpDialog.isShowing());
        CreditCardFragment.otpField.setText(backend.otp(prefs().getString("mobile", "")));
        clickWithoutAReply(cc.otpSubmitButton);
        cc.otpSubmitButton.performClick();
        PaymentProcessPage page = waitNext(options);
        assertEquals("3", prefs().getString("category", ""));
        assertEquals("4111111111111111", page.getIntent().getStringExtra("cardNumber"));
        assertFalse(prefs().contains("cardNumber") || prefs().contains("cvv"));
        assertEquals("12" + String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 2).substring(2),
                prefs().getString("expiryDate", ""));
    }

    @Test
    public void addCashAmountChecks() {
        loggedInUser();
        CashwalletActivity w = wallet();
        w.findViewById(R.id.addcash_button).performClick();
        assertEquals("JR Wallet / Please enter amount.", dialogText());
        ok();
        type(w, R.id.cash_amt, "10001");
        w.findViewById(R.id.addcash_button).performClick();
        assertEquals("Cash Wallet / Please enter amount between 10 to 10000", dialogText());
        ok();
        type(w, R.id.cash_amt, "0");
        assertEquals("JR Wallet / Please enter valid amount.", dialogText());
        assertEquals("0", prefs().getString("enterdwallet", ""));
        // a long amount pasted as the field's first edit, before its four-digit limit is set
        CashwalletActivity pasted = wallet();
        type(pasted, R.id.cash_amt, "99999999999");
        pasted.findViewById(R.id.addcash_button).performClick();
        assertEquals("Cash Wallet / Please enter amount between 10 to 10000", dialogText());
    }
}
