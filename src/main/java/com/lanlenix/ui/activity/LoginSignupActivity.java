/*
 * Presents a login and sign-up screen whose tabs switch through a ViewFlipper, together with
 * Google sign-in and a password-recovery flow made of three dialogs: mobile entry, OTP entry and
 * new password. onCreate finds the views, builds the three dialogs once for reuse and attaches
 * click and text listeners; if any step throws, the rest of setup is skipped. Google sign-in
 * starts in onClick and comes back through onActivityResult, which saves the account profile to
 * shared preferences and runs LoginTask with requestType 4. The two validate methods return true
 * when input is rejected, shaking the first bad field or showing an alert for it. The start
 * methods run each request on a new thread, and the static setOtpText fills the OTP box without
 * needing an instance.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;

import com.lanlenix.NetworkChecker;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;

import org.json.JSONObject;

/**
 * This class represent LoginActivity for this Application
 */

public class LoginSignupActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    ViewFlipper authFlipper;
    Button loginTab, signupTab, loginButton, registerButton;
    Animation slideInAnimation, slideOutAnimation;
    TextView tabTitle, forgotPasswordLink;
    ImageView backArrow;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    EditText loginNameField, passwordField, usernameField, emailField, mobileField, regPasswordField;
    String userName, email, loginPassword, signupName, enteredOtp, resetPassword, resetPasswordConfirm, resendMobile, socialMobile;
    Boolean isOnline = false;
    /**
     * Read by the background login code. onActivityResult sets it to 4 just before starting
     * LoginTask, so it must be assigned before the task is executed.
     */
    int requestType = 0;
    JSONObject requestJson = new JSONObject();
    NetworkChecker networkChecker;
    JsonHttpClient apiClient = new JsonHttpClient();
    Button forgotOkButton, otpSubmitButton, changePasswordButton;
    Dialog forgotPasswordDialog, otpDialog, changePasswordDialog;
    String signupMobile, signupPassword, forgotMobile;
    /**
     * Static, so one value is shared by every instance. It keeps the last text passed to
     * setOtpText even when the OTP views could not be updated.
     */
    public static String otpValue;
    /**
     * otpMessageView and otpEditText are static and assigned in onCreate from the OTP dialog. A
     * later instance's onCreate replaces them with that instance's views.
     */
    static TextView otpMessageView;
    static EditText otpEditText;
    // Google acount client api
    private SignInButton googleSignInButton;
    private GoogleApiClient googleApiClient;
    /**
     * analyticsTracker and screenTracker stay null until onCreate assigns them.
     */
    GoogleAnalytics analyticsTracker = null;
    Tracker screenTracker = null;

    /**
     * Stores the text, puts it into the OTP box and hides the OTP message. If the static views
     * have not been set yet, the resulting exception is caught and ignored, so only otpValue
     * changes.
     */
    public static void setOtpText(String sms) {
        try {
            otpValue = sms;
            otpEditText.setText(otpValue);
            otpMessageView.setVisibility(View.GONE);
        }catch (Exception ex){}
    }
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * Request code 1 identifies the Google sign-in result.
     */
    private void startGoogleSignIn() {
        // Uses the client built in onCreate. The result comes back to onActivityResult under
        // request code 1.
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A cancelled or failed sign-in, where isSuccess is false,
        // stores nothing and starts no task.
        if (requestCode == 1) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // LoginTask's email check (4) and social profile insert (5) read these
                GoogleSignInAccount account = result.getSignInAccount();
                preferencesEditor = preferences.edit();
                preferencesEditor.putString("profileemail", account.getEmail());
                preferencesEditor.putString("profilefullname", account.getDisplayName());
                preferencesEditor.putString("profileprovider", "Google");
                preferencesEditor.putString("profileid", account.getId());
                preferencesEditor.commit();
                requestType = 4;
                new LoginTask(this, this).execute(new String[0]);
            }
        }
    }

    /*==========================Method to Check Validation of User Input Field=============================*/
    // Method to validate Login Inputs parameters
    public boolean validateLogin(String Name, String Password) {
        // The result is inverted: true means the input was rejected. With both fields empty only
        // the name field shakes. Name "" with password "x" shakes the name field, name "a" with
        // password "" shakes the password field, and both filled returns false.
        boolean res = false;
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        if (Name.equals("") && Password.equals("")) {
            loginNameField.startAnimation(shakeAnim);
            res = true;
        } else if (Name.equals("")) {
            loginNameField.startAnimation(shakeAnim);
            res = true;
        } else if (Password.equals("")) {
            passwordField.startAnimation(shakeAnim);
            res = true;
        }
        return res;
    }

    // Method to Validate Registration Inputs parameters
    public boolean validateRegistration(String username, String emailid, String mobileno, String password) {
        boolean res = false;
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        if (username.equals("") && emailid.equals("") && mobileno.equals("") && password.equals("")) {
            usernameField.startAnimation(shakeAnim);
            res = true;
        } else if (username.equals("")) {
            usernameField.startAnimation(shakeAnim);
            res = true;
        } else if (emailid.equals("")) {
            emailField.startAnimation(shakeAnim);
            res = true;
        } else if (!isValidEmail(emailField.getText().toString())) {
            // Format errors show a modal dialog instead of the shake. A new Dialog and Typeface
            // are built each time a check fails.
            final Dialog passAlertDialog = new Dialog(this);
            passAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            passAlertDialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) passAlertDialog.findViewById(R.id.err_title);
            TextView error = (TextView) passAlertDialog.findViewById(R.id.err_text);
            Button okbutton = (Button) passAlertDialog.findViewById(R.id.ok_button);
            Typeface TF = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            title.setTypeface(TF);
            error.setTypeface(TF);
            title.setText("Create Account");
            error.setText("Please enter valid email address.");
            okbutton.setOnClickListener(new DialogDismissListener(this, passAlertDialog));
            passAlertDialog.show();
            res = true;
        } else if (mobileno.equals("")) {
            mobileField.startAnimation(shakeAnim);
            res = true;
        } else if (mobileno.length() < 10) {
            final Dialog passAlertDialog = new Dialog(this);
            passAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            passAlertDialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) passAlertDialog.findViewById(R.id.err_title);
            TextView error = (TextView) passAlertDialog.findViewById(R.id.err_text);
            Button okbutton = (Button) passAlertDialog.findViewById(R.id.ok_button);
            Typeface TF = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            title.setTypeface(TF);
            error.setTypeface(TF);
            title.setText("Create Account");
            error.setText("Please enter valid mobile number.");
            okbutton.setOnClickListener(new DialogDismissListenerAlt(this, passAlertDialog));
            passAlertDialog.show();
            res = true;
        } else if (password.equals("")) {
            regPasswordField.startAnimation(shakeAnim);
            res = true;
        } else if (password.length() < 4) {
            final Dialog passAlertDialog = new Dialog(this);
            passAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            passAlertDialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) passAlertDialog.findViewById(R.id.err_title);
            TextView error = (TextView) passAlertDialog.findViewById(R.id.err_text);
            Button okbutton = (Button) passAlertDialog.findViewById(R.id.ok_button);
            Typeface TF = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            title.setTypeface(TF);
            error.setTypeface(TF);
            title.setText("Create Account");
            error.setText("Password Must atleast four character.");
            okbutton.setOnClickListener(new DialogDismissListenerB(this, passAlertDialog));
            passAlertDialog.show();
            res = true;
        }
        return res;
    }

    // Runs the request on a background thread
    protected void startLoginTask() {
        // Each call creates and starts a new Thread, so repeated calls run their requests at the
        // same time.
        new Thread(new ForgotPasswordRequestRunnable(this)).start();
    }

    // Runs the request on a background thread
    protected void startRegisterTask() {
        new Thread(new ResendOtpRequestRunnable(this)).start();
    }

    // Runs the request on a background thread
    protected void startForgotPasswordTask() {
        new Thread(new VerifyOtpRequestRunnable(this)).start();
    }

    // Runs the request on a background thread
    protected void startOtpVerifyTask() {
        new Thread(new ChangePasswordRequestTask(this)).start();
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow and the Google sign-in button use this activity as their listener;
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.back_arow:
                finish();
                break;
            case R.id.btnGoogleSignin:
                startGoogleSignIn();
                break;

        }
    }

    /**
     * It will provide Login or Account Creation options to user for this app
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);
        // For Making Full Screen Of Device
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // All setup sits in one try block. An exception prints its stack trace and skips every
        // remaining step, which leaves the later fields null and their listeners unattached.
        try {

            analyticsTracker = GoogleAnalytics.getInstance(getApplicationContext());
            screenTracker = analyticsTracker.getTracker("UA-XXXXXXXX-X");
            authFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
            loginTab = (Button) findViewById(R.id.login_tab);
            signupTab = (Button) findViewById(R.id.signup_tab);
            tabTitle = (TextView) findViewById(R.id.tab_title);
            loginButton = (Button) findViewById(R.id.login_button);
            forgotPasswordLink = (TextView) findViewById(R.id.forget_pw);
            loginNameField = (EditText) findViewById(R.id.loginname);
            passwordField = (EditText) findViewById(R.id.password);
            usernameField = (EditText) findViewById(R.id.username);
            emailField = (EditText) findViewById(R.id.emailid);
            mobileField = (EditText) findViewById(R.id.regmobno);
            regPasswordField = (EditText) findViewById(R.id.regpassword);
            registerButton = (Button) findViewById(R.id.reg_button);
            googleSignInButton = (SignInButton) findViewById(R.id.btnGoogleSignin);
            googleSignInButton.setOnClickListener(this);
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            // enableAutoManage connects and disconnects the client along with this activity's
            // lifecycle and sends unresolved connection failures to onConnectionFailed. An
            // activity can hold only one auto-managed client.
            googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions).build();
            networkChecker = new NetworkChecker(getApplicationContext());
            preferences = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
            slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
            authFlipper.setInAnimation(slideInAnimation);
            authFlipper.setOutAnimation(slideOutAnimation);
            backArrow = (ImageView) findViewById(R.id.back_arow);
            backArrow.setOnClickListener(this);
            // Text watchers on the mobile, login-name and email fields run on every edit.
            mobileField.addTextChangedListener(new MobileTextWatcher2(this));
            loginNameField.addTextChangedListener(new LoginNameTextWatcher(this));
            emailField.addTextChangedListener(new EmailTextWatcher(this));
            // Each of the three dialogs is built once here and reused. setCancelable(false) and
            // setCanceledOnTouchOutside(false) mean the back key and outside touches cannot close
            // them, only their buttons can.
            forgotPasswordDialog = new Dialog(this);
            forgotPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            forgotPasswordDialog.setContentView(R.layout.custom_forgot_pw);
            forgotPasswordDialog.setCancelable(false);
            forgotPasswordDialog.setCanceledOnTouchOutside(false);
            TextView title = (TextView) forgotPasswordDialog.findViewById(R.id.err_title);
            TextView error = (TextView) forgotPasswordDialog.findViewById(R.id.err_text);
            // This local mobileField shadows the field of the same name, so the forgot-password
            // listeners get the dialog's EditText and not the registration field.
            final EditText mobileField = (EditText) forgotPasswordDialog.findViewById(R.id.otptext);
            Typeface TF = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            title.setTypeface(TF);
            error.setTypeface(TF);
            title.setText(getResources().getString(R.string.forgotpwd));
            error.setText(getResources().getString(R.string.otpsendtxt));
            forgotOkButton = (Button) forgotPasswordDialog.findViewById(R.id.ok_button);
            forgotOkButton.setOnClickListener(new ForgotMobileClickListener(this, mobileField));
            Button cancal_button = (Button) forgotPasswordDialog.findViewById(R.id.cancal_button);
            cancal_button.setOnClickListener(new DismissAndResetFieldListener(this, mobileField));

            /*=============================Otp Dialog Box=========================================*/
            otpDialog = new Dialog(this);
            otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            otpDialog.setContentView(R.layout.customotp_dialog);
            otpDialog.setCancelable(false);
            otpDialog.setCanceledOnTouchOutside(false);
            TextView title2 = (TextView) otpDialog.findViewById(R.id.err_title);
            // Assigning these static views is what lets setOtpText fill the OTP box later.
            otpEditText = (EditText) otpDialog.findViewById(R.id.edt_otp);
            otpMessageView = (TextView) otpDialog.findViewById(R.id.otpmsg);
            TextView otp_message = (TextView) otpDialog.findViewById(R.id.otp_message);
            TextView txt_resend = (TextView) otpDialog.findViewById(R.id.txt_resend);
            title2.setText(getResources().getString(R.string.verifyotp));
            otpSubmitButton = (Button) otpDialog.findViewById(R.id.btn_otp_Submit);
            otpSubmitButton.setOnClickListener(new OtpSubmitClickListener(this, otp_message));
            txt_resend.setOnClickListener(new ForgotPasswordClickListener(this));
            /*=============================Change Password Dialog Box=========================================*/
            changePasswordDialog = new Dialog(this);
            changePasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            changePasswordDialog.setContentView(R.layout.forgotpwd);
            changePasswordDialog.setCancelable(false);
            changePasswordDialog.setCanceledOnTouchOutside(false);
            TextView title3 = (TextView) otpDialog.findViewById(R.id.err_title);
            final EditText newPasswordField = (EditText) changePasswordDialog.findViewById(R.id.newpw);
            final EditText confirmPasswordField = (EditText) changePasswordDialog.findViewById(R.id.cnfrmpw);
            final TextView matchMessageView = (TextView) changePasswordDialog.findViewById(R.id.f_message);
            changePasswordButton = (Button) changePasswordDialog.findViewById(R.id.ok_button);
            // The listener receives both password fields and the message view, so it can read and
            // compare the two entries.
            changePasswordButton.setOnClickListener(new NewPasswordClickListener(this, newPasswordField, confirmPasswordField, matchMessageView));
            Button cancalButton = (Button) changePasswordDialog.findViewById(R.id.cancal_button);
            cancalButton.setOnClickListener(new DismissSuccessClickListener(this));
            forgotPasswordLink.setOnClickListener(new ShowForgotDialogClickListener(this));
            loginTab.setOnClickListener(new ShowPreviousTabClickListener(this));
            signupTab.setOnClickListener(new ShowNextTabClickListener(this));
            loginButton.setOnClickListener(new LoginSubmitClickListener(this));
            registerButton.setOnClickListener(new SignupSubmitClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts analytics tracking for this activity; onStop stops it with the matching activityStop(this)
        // call, so the two must stay paired.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the analytics tracking begun by activityStart in onStart.
        EasyTracker.getInstance(this).activityStop(this);
    }
}
