package com.lanlenix;

import android.app.Dialog;
import android.content.SharedPreferences;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.CouponActivity;

import org.json.JSONObject;

/**
 * Netbanking payment screen: picks a bank from the quick-pick images or the spinner, gathers the
 * selected coupons and runs the OTP check before payment.
 */
public class NetbankingFragment extends Fragment {

	/**
	 * Static so showOtp can fill the dialog without an instance; the newest created fragment's
	 * views win.
	 */
	public static String otp;
	static EditText otpField;
	String selectedBank;
	static TextView otpMessageView;
	Button otpSubmitButton;
	JSONObject response;
	JsonHttpClient webService;
	Dialog otpDialog;
	String encodedOtp;
	int pendingCount;

	Button payButton;
	ImageView citiImage, hdfcImage, sbiImage, iciciImage, axisImage;
	NetworkChecker connectionChecker;
	String couponData;
	StringBuilder couponBuilder;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	Spinner bankSpinner;
	Boolean connected;
	/**
	 * The first entry is the placeholder that PayClickListener2 rejects; quick-pick listeners look
	 * names up by exact text, so renaming an entry here breaks that lookup.
	 */
	String bankNames[] = { "Select bank","Andhra Bank", "AXIS Bank",
			"Bank of Bahrain & Kuwait", "Bank of Baroda Corporate Accounts",
			"Bank of Baroda Retail Accounts", "Bank of India",
			"Bank of Maharashtra", "Canara Bank", "Catholic Syrian Bank",
			"Central Bank of India", "Citibank Bank Account Online",
			"City Union Bank", "Corporation Bank", "Cosmos Bank",
			"DCB Bank(Development Credit Bank)", "DBS",
			"Deutsche Bank", "Dhanalakshmi", "Federal Bank", "HDFC Bank",
			"ICICI Bank", "IDBI Bank", "Indian Bank", "Indian Overseas Bank",
			"IndusInd Bank", "ING Vysya Bank", "Jammu & Kashmir Bank",
			"Karnataka Bank", "Karur Vysya Bank", "Kotak Mahindra Bank",
			"Lakshmi Vilas Bank NetBanking", "Oriental Bank of Commerce",
			"Punjab National Bank Corporate Accounts",
			"Punjab National Bank Retail Accounts", "Royal Bank Of Scotland",
			"South Indian Bank", "State Bank of Bikaner and Jaipur",
			"State Bank of Hyderabad", "State Bank of India",
			"State Bank of Mysore", "State Bank of Travancore",
			"State Bank Of Patiala", "Syndicate Bank",
			"Tamilnad Mercantile Bank", "Union Bank of India",
			"United Bank of India", "Vijaya Bank", "Yes Bank",
			"Standard Chartered Bank", "Saraswat bank" };

	/**
	 * Fields start non-null, so couponData is "" and response is an empty object until a request
	 * replaces them.
	 */
	public NetbankingFragment() {
		couponData = "";
		connected = false;
		pendingCount = 0;
		response = new JSONObject();
		webService = new JsonHttpClient();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_netbanking,
				container, false);
		bankSpinner = (Spinner) rootView.findViewById(R.id.bank_spinner);

		connectionChecker = new NetworkChecker(getActivity()
				.getApplicationContext());

		citiImage = (ImageView) rootView.findViewById(R.id.citi);
		hdfcImage = (ImageView) rootView.findViewById(R.id.hdfc);
		sbiImage = (ImageView) rootView.findViewById(R.id.sbi);
		iciciImage = (ImageView) rootView.findViewById(R.id.icici);
		axisImage = (ImageView) rootView.findViewById(R.id.axis);

		payButton = (Button) rootView.findViewById(R.id.dpay_button);

		couponBuilder = new StringBuilder();

		prefs = getActivity()
				.getSharedPreferences("LanleNixWebserviceResponse",
						getActivity().MODE_PRIVATE);

		citiImage.setOnClickListener(new CityUnionBankClickListener(this));

		hdfcImage.setOnClickListener(new HdfcBankClickListener(this));

		sbiImage.setOnClickListener(new SbiClickListener(this));

		iciciImage.setOnClickListener(new IciciBankClickListener(this));

		axisImage.setOnClickListener(new AxisBankClickListener(this));

		bankSpinner.setAdapter(new SpinnerItemAdapter(this,
				getActivity(),
				R.layout.spinner_item_row, bankNames));

		LanleNixWebserviceResponse coupon = new LanleNixWebserviceResponse();
		// Joins coupon codes with commas, e.g. codes A1 and B2 give "A1,B2".
		for (int i = 0; i < CouponActivity.selectedCoupons.size(); i++) {
			coupon = (LanleNixWebserviceResponse) CouponActivity.selectedCoupons.get(i);
			couponBuilder.append(coupon.getValue50());
			couponBuilder.append(",");
		}
		// Drops the trailing comma; an empty coupon list gives "" rather than a lone comma.
		if (couponBuilder.length() > 0) {
			couponBuilder.deleteCharAt(couponBuilder.length() - 1);
			couponData = couponBuilder.toString();
		} else {
			couponData = "";
		}
		Log.d("coupon", couponData);

		payButton.setOnClickListener(new PayClickListener2(this));

		// The OTP dialog is built once per view and only shown elsewhere; touching outside does
		// not close it.
		otpDialog = new Dialog(getActivity());

		otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		otpDialog.setContentView(R.layout.customotp_dialog);

		otpDialog.setCanceledOnTouchOutside(false);

		TextView title = (TextView) otpDialog.findViewById(R.id.err_title);

		otpField = (EditText) otpDialog.findViewById(R.id.edt_otp);

		otpMessageView = (TextView) otpDialog.findViewById(R.id.otpmsg);

		TextView msg = (TextView) otpDialog.findViewById(R.id.otp_message);

		TextView resend = (TextView) otpDialog.findViewById(R.id.txt_resend);

		title.setText("Verify OTP");

		otpSubmitButton = (Button) otpDialog
				.findViewById(R.id.btn_otp_Submit);

		otpSubmitButton.setOnClickListener(new OtpSubmitClickListener2(this, msg));

		resend.setOnClickListener(new ResendOtpClickListener(this));

		return rootView;
	}
	
	/**
	 * Fills the OTP field with a code passed in from outside. Any exception, such as views not yet
	 * created, is swallowed, so calling before onCreateView does nothing.
	 */
	public static void showOtp(String otpCode) {
		try {
			otp = otpCode;
			otpField.setText(otp);
			otpMessageView.setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * Verification runs on a plain thread; its result comes back through the Handler in
	 * OtpVerifyTask.
	 */
	protected void startOtpVerification() {
		Thread t = new Thread(new OtpVerifyTask(this));
		t.start();

	}

}
