/*
 * Builds the debit card payment screen and holds the state that its separate listener classes
 * share. onCreateView inflates the layout, fills 41 expiry years starting at the current year, and
 * attaches one listener object to each card image, picker, input and the pay button, passing this
 * fragment to each of them. It also joins the IDs of the coupons in CouponActivity.selectedCoupons
 * into couponData and builds the OTP dialog without showing it. validateCardDetails checks the
 * entered fields in a fixed order and shows a dialog for the first problem it finds. setOtpText
 * can fill the OTP dialog from outside any instance because that dialog's views are kept in static
 * fields.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import java.util.Calendar;

import org.json.JSONObject;

public class CardPaymentFragment extends Fragment {

	//global view objects
	ImageView visaImage, rightImage, masterImage, maestroImage, sbiImage, cvvImage;
	EditText cardNumberInput,cvvInput;
	ViewFlipper cardFlipper;
	TextView monthPicker, yearPicker, cvvMessage, expMonthLabel, expYearLabel, divider;
	Button payButton;

	//global data objects
	StringBuilder cardNumberBuilder, couponIdBuilder, extraBuilder;
	/**
	 * Opened in onCreateView on the "LanleNixWebserviceResponse" preferences file.
	 * CardTypeClickListener reads block_status, is_debit and circle_id from it, and
	 * OtpSubmitListener writes the encoded OTP into it.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor; 
	int currentYear;
	/**
	 * Set to "VISA" in onCreateView before any card is chosen; the card selection listeners
	 * overwrite it.
	 */
	String cardType;
	/**
	 * Twelve labels, where index 0 is January and index 11 is December.
	 */
	CharSequence[] monthLabels = {"01(Jan)", "02 (Feb)", "03 (Mar)", "04 (Apr)", "05 (May)", "06 (Jun)", "07 (Jul)", "08 (Aug)", "09 (Sep)", "10 (Oct)", "11 (Nov)", "12 (Dec)"};
	/**
	 * Filled with 41 year strings in onCreateView.
	 */
	CharSequence[] yearOptions;
	/**
	 * validateCardDetails treats "MM" and "YYYY" as a month or year that was not picked, and "" as
	 * an empty card number or CVV.
	 */
	String cardNumber, expMonth, expYear, cvv;
	NetworkChecker connectivityChecker;
	Boolean isConnected = false;
	/**
	 * IDs of the applied coupons joined with commas, or "" when there are none; it is computed
	 * once per onCreateView.
	 */
	String couponData = "";
	int selectedIndex=0;

	JSONObject jsonBody;
	JsonHttpClient requestHelper;

	//otp stuff
	static EditText otpInput;
	static TextView otpStatus;
	/**
	 * Holds the last value passed to setOtpText.
	 */
	public static String otp;
	/**
	 * Holds the URL-encoded OTP written by OtpSubmitListener before it is stored in prefs.
	 */
	String encodedOtp;
	int yearIndex = 0;
	/**
	 * Last index of yearOptions; a value of 40 gives 41 entries because the fill loop includes it.
	 */
	int yearCount = 40;
	Dialog otpDialog;
	Button otpSubmitButton;


	/**
	 * Stores the OTP, copies it into the dialog's input and hides the status text. If no view has
	 * been created yet, the static views are null, and the resulting NullPointerException is
	 * caught and ignored.
	 */
	public static void setOtpText(String otp){
		try {
			CardPaymentFragment.otp= otp;
			otpInput.setText(CardPaymentFragment.otp);
			otpStatus.setVisibility(View.GONE);

		} catch (Exception e) {
		}
	}

	/**
	 * Each fragment instance gets its own empty JSON body and request helper.
	 */
	public CardPaymentFragment() {
		jsonBody = new JSONObject();
		requestHelper = new JsonHttpClient();
	}

	/**
	 * Starts a new thread running OtpVerifyRunnable with this fragment on every call.
	 * OtpSubmitListener disables the submit button before it calls this.
	 */
	protected void sendOtpRequest() {
		Thread otpThread = new Thread(new OtpVerifyRunnable(CardPaymentFragment.this));
		otpThread.start();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because a fragment returns its view and the container adds it.
		View cardPaymentView = inflater.inflate(R.layout.fragment_debitcard, container, false);
		visaImage = (ImageView) cardPaymentView.findViewById(R.id.visa_card);
		masterImage = (ImageView) cardPaymentView.findViewById(R.id.master_card);
		maestroImage = (ImageView) cardPaymentView.findViewById(R.id.maestro_card);
		sbiImage = (ImageView) cardPaymentView.findViewById(R.id.sbi_card);
		cardNumberInput = (EditText) cardPaymentView.findViewById(R.id.d_card_no);
		cvvInput = (EditText) cardPaymentView.findViewById(R.id.d_cvv_no);
		cardFlipper = (ViewFlipper) cardPaymentView.findViewById(R.id.viewflipper);
		monthPicker = (TextView) cardPaymentView.findViewById(R.id.selectmonth);
		yearPicker = (TextView) cardPaymentView.findViewById(R.id.selectyear);
		payButton = (Button) cardPaymentView.findViewById(R.id.dpay_button);
		rightImage = (ImageView) cardPaymentView.findViewById(R.id.rightimage);
		expMonthLabel = (TextView) cardPaymentView.findViewById(R.id.expmonth);
		expYearLabel = (TextView) cardPaymentView.findViewById(R.id.expyear);
		divider = (TextView) cardPaymentView.findViewById(R.id.divideline);
		cvvMessage = (TextView) cardPaymentView.findViewById(R.id.cvvmsg);
		cvvImage = (ImageView) cardPaymentView.findViewById(R.id.cvvimage);

		couponIdBuilder = new StringBuilder();
		extraBuilder = new StringBuilder();
		prefs = getActivity().getSharedPreferences("LanleNixWebserviceResponse",Context.MODE_PRIVATE);
		cardNumberBuilder = new StringBuilder();
		//setting up the list of selectable expiry years, starting with the current year
		yearOptions = new String[41];
		// currentYear is advanced inside the loop below. With a start year Y, the entries are Y
		// through Y+40, and the field ends at Y+41.
		currentYear = Calendar.getInstance().get(Calendar.YEAR);

		cardType = "VISA";

		yearCount = 40;
		// Because the loop uses <=, yearCount 40 fills indexes 0 to 40, which are exactly the 41
		// slots. A larger yearCount with the same array size would throw
		// ArrayIndexOutOfBoundsException.
		for(yearIndex = 0; yearIndex <= yearCount; yearIndex++){
			yearOptions[yearIndex] = String.valueOf(currentYear);
			currentYear = currentYear+1;
		}

		//  Listener for user selection of VISA card
		visaImage.setOnClickListener(new CardTypeClickListener(this));

		//  Listener for user selection of Master card
		masterImage.setOnClickListener(new MastercardSelectListener(this));

		//  Listener for user selection of Maestro card
		maestroImage.setOnClickListener(new MaestroSelectListener(this));

		//  Listener for user selection of SBI card
		sbiImage.setOnClickListener(new SbiMaestroSelectListener(this));


		//Listener for Month Picker
		monthPicker.setOnClickListener(new MonthPickerListener(this));

		rightImage.setOnClickListener(new ShowPreviousListener(this));

		//Listener for Year Picker
		yearPicker.setOnClickListener(new YearPickerListener(this));

		//Listener to capture card details

		cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));


		cvvInput.addTextChangedListener(new CvvWatcher(this));




		//collect the ids of the coupons applied by the user
		LanleNixWebserviceResponse selectedCoupon = new LanleNixWebserviceResponse();

		// Each coupon's getValue50 result is appended followed by a comma. For example, coupons
		// "a" and "b" build "a,b,".
		for(int i=0; i<CouponActivity.selectedCoupons.size(); i++)
		{
			selectedCoupon = (LanleNixWebserviceResponse) CouponActivity.selectedCoupons.get(i);
			couponIdBuilder.append(selectedCoupon.getValue50());
			couponIdBuilder.append(",");
		}

		// Removes the trailing comma, so "a,b," becomes "a,b". An empty builder means no coupons,
		// and couponData stays "".
		if(couponIdBuilder.length() > 0)
		{
			couponIdBuilder.deleteCharAt(couponIdBuilder.length() - 1);
			couponData = couponIdBuilder.toString();
		}
		else
		{
			couponData="";
		}

		//Listener for pay button
		payButton.setOnClickListener(new PayClickListener(this));
		// The OTP dialog is created once per view creation and is only prepared here.
		// FEATURE_NO_TITLE must be requested before setContentView.
		otpDialog = new Dialog(getActivity());
		otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		otpDialog.setContentView(R.layout.customotp_dialog);
		// Taps outside the dialog do not close it.
		otpDialog.setCanceledOnTouchOutside(false);	
		TextView titleView = (TextView) otpDialog.findViewById(R.id.err_title);
		// Overwrites the static fields, so setOtpText always writes into the newest dialog.
		otpInput = (EditText) otpDialog.findViewById(R.id.edt_otp);
		otpStatus = (TextView) otpDialog.findViewById(R.id.otpmsg);
		final TextView otpMessage = (TextView) otpDialog.findViewById(R.id.otp_message);
		TextView resendOtp = (TextView) otpDialog.findViewById(R.id.txt_resend);
		titleView.setText("Verify OTP");
		otpSubmitButton = (Button) otpDialog.findViewById(R.id.btn_otp_Submit);

		// The submit listener gets otpMessage so it can show "Please enter OTP" inside this
		// dialog.
		otpSubmitButton.setOnClickListener(new OtpSubmitListener(this, otpMessage));

		resendOtp.setOnClickListener(new ResendOtpListener(this));
		return cardPaymentView;
	}

	/**
	 * Runs six checks in order: every field empty, card number empty, card number shorter than 16,
	 * month "MM", year "YYYY", and CVV empty. For the first check that matches, it shows one
	 * dialog and returns true; if none matches, it returns false. For example, a 16-digit number
	 * with month "03" and year "YYYY" shows "Please enter expiry year." A null cardNumber throws
	 * NullPointerException at the first check.
	 */
	public boolean validateCardDetails(String cardNumber, String expMonth, String expYear, String cvv) 
	{
		if(cardNumber.equals("") && expMonth.equals("") && expYear.equals("") && cvv.equals(""))
		{
			Dialog notConnectedDialog = new Dialog(getActivity());
			notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			notConnectedDialog.setContentView(R.layout.customdialogbox);
			TextView title_View = (TextView) notConnectedDialog.findViewById(R.id.err_title);
			TextView messageView = (TextView) notConnectedDialog.findViewById(R.id.err_text);
			Button ok_Button = (Button) notConnectedDialog.findViewById(R.id.ok_button);
			// Typeface.createFromAsset loads the font asset again each time a dialog is built.
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("Payment Options");
			messageView.setText("Please enter valid card number.");

			ok_Button.setOnClickListener(new CardOptionDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
			return true;
		}
		else if(cardNumber.equals(""))
		{
			Dialog notConnectedDialog = new Dialog(getActivity());
			notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			notConnectedDialog.setContentView(R.layout.customdialogbox);
			TextView title_View = (TextView) notConnectedDialog.findViewById(R.id.err_title);
			TextView messageView = (TextView) notConnectedDialog.findViewById(R.id.err_text);
			Button ok_Button = (Button) notConnectedDialog.findViewById(R.id.ok_button);
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("Payment Options");
			messageView.setText("Please enter valid card number.");

			ok_Button.setOnClickListener(new PaymentDialogDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
			return true;
		}
		else if(cardNumber.length()<16 && !cardNumber.equals(""))
		{
			Dialog notConnectedDialog = new Dialog(getActivity());
			notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			notConnectedDialog.setContentView(R.layout.customdialogbox);
			TextView title_View = (TextView) notConnectedDialog.findViewById(R.id.err_title);
			TextView messageView = (TextView) notConnectedDialog.findViewById(R.id.err_text);
			Button ok_Button = (Button) notConnectedDialog.findViewById(R.id.ok_button);
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
					"DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("Payment Options");
			messageView.setText("Please enter valid card number.");

			ok_Button.setOnClickListener(new PaymentDialogDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
			return true;
		}
		else if(expMonth.equals("MM") && !cardNumber.equals("") && cardNumber.length()>=16)
		{
			Dialog notConnectedDialog = new Dialog(getActivity());
			notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			notConnectedDialog.setContentView(R.layout.customdialogbox);
			TextView title_View = (TextView) notConnectedDialog.findViewById(R.id.err_title);
			TextView messageView = (TextView) notConnectedDialog.findViewById(R.id.err_text);
			Button ok_Button = (Button) notConnectedDialog.findViewById(R.id.ok_button);
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
					"DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("Payment Options");
			messageView.setText("Please enter expiry month.");

			ok_Button.setOnClickListener(new PaymentOptionDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
			return true;
		}
		else if(expYear.equals("YYYY") && !cardNumber.equals("") && cardNumber.length()>=16 && !expMonth.equals("MM"))
		{
			Dialog notConnectedDialog = new Dialog(getActivity());
			notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			notConnectedDialog.setContentView(R.layout.customdialogbox);
			TextView title_View = (TextView) notConnectedDialog.findViewById(R.id.err_title);
			TextView messageView = (TextView) notConnectedDialog.findViewById(R.id.err_text);
			Button ok_Button = (Button) notConnectedDialog.findViewById(R.id.ok_button);
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
					"DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("Payment Options");
			messageView.setText("Please enter expiry year.");

			ok_Button.setOnClickListener(new DebitNotAllowedDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
			return true;
		}

		else if(cvv.equals("") && !cardNumber.equals("") && cardNumber.length()>=16 && !expMonth.equals("MM") && !expYear.equals("YYYY"))
		{
			Dialog notConnectedDialog = new Dialog(getActivity());
			notConnectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			notConnectedDialog.setContentView(R.layout.customdialogbox);
			TextView title_View = (TextView) notConnectedDialog.findViewById(R.id.err_title);
			TextView messageView = (TextView) notConnectedDialog.findViewById(R.id.err_text);
			Button ok_Button = (Button) notConnectedDialog.findViewById(R.id.ok_button);
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),
					"DroidSans.ttf");
			title_View.setTypeface(myTypeface);
			messageView.setTypeface(myTypeface);
			title_View.setText("Payment Options");
			messageView.setText("Please enter cvv number.");

			ok_Button.setOnClickListener(new DialogDismissListener(this, notConnectedDialog));		
			notConnectedDialog.show();
			return true;
		}

		else 
		{
			// No check matched, so the caller gets false and no dialog is shown.
			return false;
		}
	}
}
