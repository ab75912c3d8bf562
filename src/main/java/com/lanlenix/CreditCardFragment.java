/*
 * Builds the card payment screen. onCreateView inflates the layout, fills the expiry year list and
 * wires the card-type, picker, text-watcher and pay listeners. It also joins the selected coupons
 * into couponData and prepares the OTP dialog. The listener classes receive this fragment and read
 * or write its package-level fields directly, such as prefs, flipper, cardType and the input
 * views. These fields are therefore shared state, and onCreateView must run before any listener
 * fires. validateCard checks the entered card details in a fixed order and shows one error dialog
 * for the first failure, while an OTP can arrive through the static showOtp, which writes into the
 * dialog's static views.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.CouponActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class CreditCardFragment extends Fragment {

    ImageView visaImage, masterImage,cardTypeImage;
    ViewFlipper flipper;
    /**
     * Twelve month labels in calendar order, so index 0 is January and index 11 is December.
     */
    CharSequence[] months =
            {"01(Jan)", "02 (Feb)", "03 (Mar)", "04 (Apr)", "05 (May)", "06 (Jun)", "07 (Jul)", "08 (Aug)", "09 (Sep)", "10 (Oct)", "11 (Nov)", "12 (Dec)"};
    /**
     * Expiry year labels, filled in onCreateView with 41 consecutive years starting at the current
     * one.
     */
    CharSequence[] years;

    Dialog otpDialog;
    /**
     * Static so showOtp can reach the OTP dialog's views without an instance; each onCreateView
     * run overwrites them with the views of the newest dialog.
     */
    static EditText otpField;
    static TextView otpMessage;
    String cardNumber, cvv, expiryMonth, expiryYear;
    int currentYear;
    EditText cardNumberField, cvvField;
    /**
     * Last OTP passed to showOtp, held in a static field shared by every instance.
     */
    public static String otp;
    TextView monthView, yearView;
    SharedPreferences prefs;
    NetworkChecker networkChecker;
    SharedPreferences.Editor prefsEditor;
    JSONObject otpResponse = new JSONObject();
    JsonHttpClient httpClient = new JsonHttpClient();
    /**
     * Stores the OTP, writes it into the dialog's input field, then hides the OTP message view. If
     * onCreateView has not yet assigned the static views, the NullPointerException is caught and
     * ignored, so the OTP is stored but not shown.
     */
    public static void showOtp(String otp) {
        try {
            CreditCardFragment.otp = otp;
            otpField.setText(CreditCardFragment.otp);
            otpMessage.setVisibility(View.GONE);


        } catch (Exception e) {
        }
    }

    Button payButton, otpSubmitButton;
    String cardType;
    /**
     * Comma-joined coupon values built in onCreateView; it stays empty when no coupons are
     * selected.
     */
    String couponData = "";
    StringBuilder couponCodes;
    String issueBank;
    StringBuilder expiryBuilder;
    int selectedIndex = 0;
    /**
     * Loop counter and last offset for the year list; onCreateView resets both before filling
     * years, and offsets 0 through 40 give the 41 entries.
     */
    int yearIndex = 0, maxYearOffset = 40;
    Boolean isOnline = false;
    List coupons = new ArrayList();

    /**
     * Runs SendOtpTask, which receives this fragment, on a new plain thread; each call starts
     * another thread.
     */
    protected void sendOtp() {
        Thread t = new Thread(new SendOtpTask(this));
        t.start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creditcard, group, false);

        networkChecker = new NetworkChecker(getActivity().getApplicationContext());
        cardNumberField = (EditText) view.findViewById(R.id.c_card_no);
        cvvField = (EditText) view.findViewById(R.id.c_cvv_no);
        visaImage = (ImageView) view.findViewById(R.id.visa_card);
        // Preferences file that the card-type listeners read for block_status, is_credit and
        // circle_id.
        prefs = getActivity().getSharedPreferences("LanleNixWebserviceResponse", getActivity().MODE_PRIVATE);
        masterImage = (ImageView) view.findViewById(R.id.master_card);
        flipper = (ViewFlipper) view.findViewById(R.id.viewflipper);
        monthView = (TextView) view.findViewById(R.id.selectmonth);
        yearView = (TextView) view.findViewById(R.id.selectyear);
        payButton = (Button) view.findViewById(R.id.dpay_button);
        cardTypeImage = (ImageView) view.findViewById(R.id.rightimage);
        // Sized 41 to match offsets 0 through maxYearOffset inclusive; raising maxYearOffset
        // without enlarging this array would overflow it.
        years = new String[41];
        couponCodes = new StringBuilder();
        expiryBuilder = new StringBuilder();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // VISA is the card type until a card-type listener sets another.
        cardType = "VISA";
        yearIndex = 0;
        maxYearOffset = 40;
        // expiry year choices: the current year and the 40 following ones
        while (yearIndex <= maxYearOffset) {

            years[yearIndex] = String.valueOf(currentYear);

            // After the loop currentYear is one past the last stored year, e.g. Y + 41 when the
            // list runs from Y to Y + 40, so it no longer holds today's year.
            currentYear++;
            yearIndex++;
        }

        // Allowed card-type taps flip the ViewFlipper forward, and tapping cardTypeImage flips it
        // back.
        visaImage.setOnClickListener(new VisaClickListener(this));
        masterImage.setOnClickListener(new MastercardClickListener(this));
        cardTypeImage.setOnClickListener(new PreviousClickListener(this));

        monthView.setOnClickListener(new MonthPickerClickListener(this));
        yearView.setOnClickListener(new YearPickerClickListener(this));
        cardNumberField.addTextChangedListener(new CardNumberFormatWatcher(this));
        cvvField.addTextChangedListener(new CvvTextWatcher(this));
        LanleNixWebserviceResponse coupon = new LanleNixWebserviceResponse();
        // Joins getValue50 of each coupon in the static CouponActivity.selectedCoupons with
        // commas, so values A and B give "A,B" once the trailing comma is removed; each element
        // must be a LanleNixWebserviceResponse or the cast throws ClassCastException.
        for (int i = 0; i < CouponActivity.selectedCoupons.size(); i++) {
            coupon = (LanleNixWebserviceResponse) CouponActivity.selectedCoupons.get(i);
            couponCodes.append(coupon.getValue50());
            couponCodes.append(",");
        }
        // An empty builder means no coupons were selected, and deleteCharAt(-1) would throw on it,
        // hence the length check.
        if (couponCodes.length() > 0) {
            couponCodes.deleteCharAt(couponCodes.length() - 1);
            couponData = couponCodes.toString();
        } else {
            couponData = "";
        }
        Log.d("coupon", couponData);


        payButton.setOnClickListener(new SubmitPaymentClickListener(this));
        // The OTP dialog is only built here, and setCanceledOnTouchOutside(false) keeps an outside
        // touch from closing it.
        otpDialog = new Dialog(getActivity());
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setContentView(R.layout.customotp_dialog);
        otpDialog.setCanceledOnTouchOutside(false);
        TextView err_title = (TextView) otpDialog.findViewById(R.id.err_title);
        otpField = (EditText) otpDialog.findViewById(R.id.edt_otp);
        otpMessage = (TextView) otpDialog.findViewById(R.id.otpmsg);
        TextView messagetxt = (TextView) otpDialog.findViewById(R.id.otp_message);
        TextView reset = (TextView) otpDialog.findViewById(R.id.txt_resend);
        err_title.setText("Verify OTP");
        otpSubmitButton = (Button) otpDialog.findViewById(R.id.btn_otp_Submit);
        // Submit goes to OtpSubmitClickListener with the message view; the resend text runs
        // SubmitClickListener, which checks the network before starting VerifyMobileTask.
        otpSubmitButton.setOnClickListener(new OtpSubmitClickListener(this, messagetxt));
        reset.setOnClickListener(new SubmitClickListener(this));

        return view;

    }

    /**
     * Returns true when a check failed and an error dialog is now showing, and false only when
     * every check passed, so callers go on only on false. Checks run in order and stop at the
     * first failure: a 15-character number with month "MM" shows only the card number error. A
     * null argument throws NullPointerException from equals.
     */
    public boolean validateCard(String cardNumber, String month, String year, String cvv) {

        // All four fields empty gets the same card number message as a short number, but through
        // its own dismiss listener.
        if (cardNumber.equals("") && month.equals("") && year.equals("") && cvv.equals("")) {
            final Dialog progressdialog = new Dialog(getActivity());
            progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressdialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
            TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
            Typeface robotlight = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
            title.setTypeface(robotlight);
            text.setTypeface(robotlight);
            title.setText("Payment Options");
            text.setText("Please enter valid card number.");


            Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new EmptyCardDismissListener(this, progressdialog));
            progressdialog.show();
            return true;
        } else if (cardNumber.equals("") || cardNumber.length() < 16) {
            final Dialog progressdialog = new Dialog(getActivity());
            progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressdialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
            TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
            Typeface robotlight = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
            title.setTypeface(robotlight);
            text.setTypeface(robotlight);
            title.setText("Payment Options");
            text.setText("Please enter valid card number.");

            Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new InvalidCardDismissListener(this, progressdialog));
            progressdialog.show();
            return true;
        } else if (month.equals("MM")) {
            final Dialog progressdialog = new Dialog(getActivity());
            progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressdialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
            TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
            Typeface robotlight = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
            title.setTypeface(robotlight);
            text.setTypeface(robotlight);
            title.setText("Payment Options");
            text.setText("Please enter expiry month.");

            Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new ExpiryMonthDismissListener(this, progressdialog));
            progressdialog.show();
            return true;
        } else if (year.equals("YYYY")) {
            final Dialog progressdialog = new Dialog(getActivity());
            progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressdialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
            TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
            Typeface robotlight = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
            title.setTypeface(robotlight);
            text.setTypeface(robotlight);
            title.setText("Payment Options");
            text.setText("Please enter expiry year.");

            Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new ExpiryYearDismissListener(this, progressdialog));
            progressdialog.show();
            return true;
        } else if (cvv.equals("")) {
            final Dialog progressdialog = new Dialog(getActivity());
            progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressdialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) progressdialog.findViewById(R.id.err_title);
            TextView text = (TextView) progressdialog.findViewById(R.id.err_text);
            Typeface robotlight = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
            title.setTypeface(robotlight);
            text.setTypeface(robotlight);
            title.setText("Payment Options");
            text.setText("Please enter cvv number.");

            Button ok = (Button) progressdialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new CvvDismissListener(this, progressdialog));
            progressdialog.show();
            return true;
        } else {
            return false;
        }


    }


}
