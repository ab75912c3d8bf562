/*
 * Performs one account request off the UI thread and then updates the screen from its outcome.
 * doInBackground hands off to performRequest, which builds POST form fields from activity fields
 * or stored preferences and sends them through JsonHttpClient to a URL joined from string
 * resources. It then saves the reply's status code in the status field, keeps an HTML message for
 * one register case, and on success statuses commits the returned profile to activity.preferences.
 * onPostExecute hands off to showResult on the UI thread. showResult reads status, htmlMessage and
 * those just-committed preferences, restores buttons that onPreExecute disabled, and either shows
 * a dialog or moves to the next screen.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlenix.ChangePassword;
import com.lanlenix.EmailVerification;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.PayFromWalet;
import com.lanlenix.Payment_Options;
import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of five account requests in the background and reacts on the UI thread;
 * activity.requestType picks the request (1 login, 2 register, 3 forgot password, 4 email check, 5
 * social profile insert) and must not change between doInBackground and onPostExecute, since both
 * branch on it.
 */
class LoginTask extends AsyncTask<String, Void, String> 
{
	/**
	 * Supplies the request's form values and the shared preferences both methods use, and owns the
	 * buttons and navigation that showResult changes.
	 */
	final LoginSignupActivity activity;
	
 
	/**
	 * Set from the constructor's second argument and used only to build the progress dialog, so it
	 * may be a different object from activity.
	 */
	private Context context;
	/**
	 * Created once in the constructor; showResult dismisses it only if it is showing at that
	 * moment.
	 */
	private ProgressDialog progressDialog;
	/**
	 * status is written by performRequest on the worker thread and read by showResult afterwards.
	 * It starts as "", which matches no branch in showResult, so a request that never parses a
	 * status shows no dialog and opens no screen. htmlMessage is assigned only for a register
	 * reply with status "6" and stays null otherwise.
	 */
	String status = "", htmlMessage;
	public LoginTask(LoginSignupActivity activity, Activity activity2) 
	{
		this.activity = activity;
		Log.i("1", "Called");
		this.context = activity2;
		// THEME_HOLO_LIGHT only selects the dialog's look; the dialog needs a Context, which is
		// why the second argument is kept.
		progressDialog = new ProgressDialog(this.context,ProgressDialog.THEME_HOLO_LIGHT);
		
	}

	/**
	 * Returns null in every case. The outcome reaches showResult through the status and
	 * htmlMessage fields and through preferences committed here. Branches 1 to 4 form one else-if
	 * chain, so exactly one of them runs for requestType values 1 to 4.
	 */
	protected String performRequest(String... urls) 
	{
 
		// A single list shared by the branches; each branch clears it first, so only that branch's
		// fields are sent.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		JsonHttpClient jParser = new JsonHttpClient();
 
		// Login: posts the typed username and password and, on status "1", copies the profile into
		// preferences.
		if(activity.requestType==1)
		{
			nameValuePairs.clear();
			nameValuePairs.add(new BasicNameValuePair("username",activity.userName));
			nameValuePairs.add(new BasicNameValuePair("password",activity.loginPassword));
			

			// Starts as an empty object. If makeHttpRequest throws, reading "status" from this
			// object throws inside the second try, so status keeps its earlier value.
			JSONObject resultObject = new JSONObject();
			try {
				// The three resource strings are joined with nothing added between them, so any
				// separators must already be inside the resources.
				String URL = activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.prefixl)
						+ activity.getResources().getString(R.string.loginl);
				resultObject = jParser.makeHttpRequest(URL, "POST",nameValuePairs);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
 
			try 
			{
				status = resultObject.getString("status").toString();
				// "1" is the only login status that carries a profile; "0" and "2" are handled
				// only in showResult.
				if (status.equals("1")) 
				{
					String message = resultObject.getString("message"); 
					// Every key is read with getString, which throws if the key is absent. In that
					// case nothing below is committed, even though status already holds "1".
					JSONObject parameters_jsonobj = resultObject.getJSONObject("parameters");
					String uid= parameters_jsonobj.getString("user_id");
					String email= parameters_jsonobj.getString("email");
					String mobile= parameters_jsonobj.getString("mobile");
					String display_name= parameters_jsonobj.getString("display_name");
					String user_verified= parameters_jsonobj.getString("verified");
					String address= parameters_jsonobj.getString("address");
					String dob= parameters_jsonobj.getString("dob");
					String city= parameters_jsonobj.getString("city");
					String state= parameters_jsonobj.getString("state");
					String pincode= parameters_jsonobj.getString("postal_code");
					String cashwallet= parameters_jsonobj.getString("cash_wallet_amount");
					String usergroupid= parameters_jsonobj.getString("user_group_id");
					String regip= parameters_jsonobj.getString("registered_ip");
					String gender= parameters_jsonobj.getString("gender");
					String verifiedemail= parameters_jsonobj.getString("verified_email");
					String password_change_status= parameters_jsonobj.getString("password_change_status");
					
					Log.d("verified_email", verifiedemail);
					// A fresh editor is stored on the activity, and all seventeen puts go into one
					// commit. Some preference keys differ from the JSON keys: display_name is
					// saved as "name", postal_code as "pincode", registered_ip as "reg_ip", and
					// verified_email as "verified_mail".
					activity.preferencesEditor=activity.preferences.edit();
					activity.preferencesEditor.putString("userloggedin","1");
					activity.preferencesEditor.putString("uid", uid);
					activity.preferencesEditor.putString("email", email);
					activity.preferencesEditor.putString("name", display_name);
					activity.preferencesEditor.putString("mobile", mobile);
					activity.preferencesEditor.putString("user_verified", user_verified);
					activity.preferencesEditor.putString("address", address);
					activity.preferencesEditor.putString("city", city);
					activity.preferencesEditor.putString("state", state);
					activity.preferencesEditor.putString("pincode", pincode);
					activity.preferencesEditor.putString("cash_wallet_amount", cashwallet);
					activity.preferencesEditor.putString("user_group_id", usergroupid);
					activity.preferencesEditor.putString("reg_ip", regip);
					activity.preferencesEditor.putString("gender", gender);
					activity.preferencesEditor.putString("dob", dob);
					activity.preferencesEditor.putString("verified_mail", verifiedemail);
					activity.preferencesEditor.putString("password_change_status", password_change_status);
					// commit blocks until the write finishes. showResult runs only after this
					// method returns, so it reads these values, including cash_wallet_amount,
					// verified_mail and password_change_status.
					activity.preferencesEditor.commit();
				}
		 	
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		else if(activity.requestType ==2)
		{
			// Register: sends the typed name, email, mobile and password, plus a fixed "source" of
			// "android".
			nameValuePairs.clear();
			nameValuePairs.add(new BasicNameValuePair("name",activity.signupName)); 
			nameValuePairs.add(new BasicNameValuePair("email",activity.email));
			nameValuePairs.add(new BasicNameValuePair("mobile",activity.signupMobile));
			nameValuePairs.add(new BasicNameValuePair("password_re",activity.signupPassword));
			nameValuePairs.add(new BasicNameValuePair("source","android"));
			
 
			JSONObject resultObject = new JSONObject();
			try 
			{
				String URL = activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.prefixl)
						+ activity.getResources().getString(R.string.registerationl);
				resultObject = jParser.makeHttpRequest(URL, "POST", nameValuePairs);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
 
			try 
			{
				status = resultObject.getString("status").toString();
				// For status "6" the "parameters" value is kept as a string; showResult renders it
				// as HTML. Every other register status keeps only the code.
				if (status.equals("6"))
				{
					htmlMessage = resultObject.getString("parameters"); 
					
				}
			 	
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		}
		else if(activity.requestType==3)
		{
			nameValuePairs.clear();
			// Forgot password: sends forgotMobile under "username_forgot", and only the status
			// code of the reply is kept.
			nameValuePairs.add(new BasicNameValuePair("username_forgot",activity.forgotMobile));
			
 
			JSONObject resultObject = new JSONObject();
			try
			{
				String URL = activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.prefixl)
						+ activity.getResources().getString(R.string.forgotpasswdl);
				resultObject = jParser.makeHttpRequest(URL, "POST", nameValuePairs);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
 
			try 
			{
				status = resultObject.getString("status").toString();
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
		}
		else if(activity.requestType==4)
		{
			nameValuePairs.clear();
			// Email check: sends the email saved under "profileemail". If that key is missing, an
			// empty string is sent.
			nameValuePairs.add(new BasicNameValuePair("email",activity.preferences
					.getString("profileemail", "")));
			Log.d("emailid", activity.preferences
					.getString("profileemail", ""));

			JSONObject resultObject = new JSONObject();
			try
			{
				// Joins just two resource strings, without the prefixl part used by requestTypes 1
				// to 3.
				String URL = activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.checkemail);
				resultObject = jParser.makeHttpRequest(URL, "POST",nameValuePairs);
				// Parsing shares one try with the request here. A failed request skips straight to
				// the catch and leaves status unchanged.
				status = resultObject.getString("status").toString();
				Log.d("emailstatus",status);
				// On "74", "parameters" is an array rather than an object. Each element is written
				// and committed in turn, so with two elements the second one's values are what
				// remain. An empty array writes nothing, while status still reads "74".
				if(status.equals("74"))
				{
					String message = resultObject.getString("message"); 
					Log.d("emailmsg",message);
					JSONArray parameters_jsonarrayobj = resultObject.getJSONArray("parameters");
					for(int i = 0; i < parameters_jsonarrayobj.length(); i++)
					{
						JSONObject jsonObject = parameters_jsonarrayobj.getJSONObject(i);
						String uid=jsonObject.getString("user_id");
						String email=jsonObject.getString("email");
						String mobile=jsonObject.getString("mobile");
						String display_name=jsonObject.getString("display_name");
						String user_verified=jsonObject.getString("verified");
						String address=jsonObject.getString("address");
						String dob=jsonObject.getString("dob");
						String city=jsonObject.getString("city");
						String state=jsonObject.getString("state");
						String pincode=jsonObject.getString("postal_code");
						String cashwallet=jsonObject.getString("cash_wallet_amount");
						String usergroupid=jsonObject.getString("user_group_id");
						String regip=jsonObject.getString("registered_ip");
						String gender=jsonObject.getString("gender");
						String verifiedemail=jsonObject.getString("verified_email");
						String password_change_status= jsonObject.getString("password_change_status");
						
						// Same key mapping as the login branch, including "userloggedin" set to
						// "1".
						activity.preferencesEditor=activity.preferences.edit();
						activity.preferencesEditor.putString("userloggedin","1");
						activity.preferencesEditor.putString("uid", uid);
						activity.preferencesEditor.putString("email", email);
						activity.preferencesEditor.putString("name", display_name);
						activity.preferencesEditor.putString("mobile", mobile);
						activity.preferencesEditor.putString("user_verified", user_verified);
						activity.preferencesEditor.putString("address", address);
						activity.preferencesEditor.putString("city", city);
						activity.preferencesEditor.putString("state", state);
						activity.preferencesEditor.putString("pincode", pincode);
						activity.preferencesEditor.putString("cash_wallet_amount", cashwallet);
						activity.preferencesEditor.putString("user_group_id", usergroupid);
						activity.preferencesEditor.putString("reg_ip", regip);
						activity.preferencesEditor.putString("gender", gender);
						activity.preferencesEditor.putString("dob", dob);
						activity.preferencesEditor.putString("verified_mail", verifiedemail);
						activity.preferencesEditor.putString("password_change_status", password_change_status);
						activity.preferencesEditor.commit();
					}
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
		}
		// This is a separate if, not an else if; it only matters because requestType 5 matches none
		// of the branches above.
		if(activity.requestType==5)
		{
			// Social profile insert: sends the stored profile name, email, provider and id.
			nameValuePairs.clear();
			
			nameValuePairs.add(new BasicNameValuePair("name",activity.preferences
					.getString("profilefullname", "")));
			nameValuePairs.add(new BasicNameValuePair("email",activity.preferences
					.getString("profileemail", "")));
			// The "mobile" field takes socialMobile, which holds the number typed into the
			// dialog shown for status "75".
			nameValuePairs.add(new BasicNameValuePair("mobile",activity.socialMobile));
			nameValuePairs.add(new BasicNameValuePair("provider",activity.preferences
					.getString("profileprovider", "")));
			nameValuePairs.add(new BasicNameValuePair("identifier",activity.preferences
					.getString("profileid", "")));
			

			JSONObject resultObject = new JSONObject();
			try
			{
				// Two resource strings only, as in the email check.
				String URL = activity.getResources().getString(R.string.jr)
						+ activity.getResources().getString(R.string.insertsocialprofile);
				resultObject = jParser.makeHttpRequest(URL, "POST",nameValuePairs);
				status = resultObject.getString("status").toString();
				Log.d("status5", status);
				// On "76", "parameters" is a single object, as in login, and it is committed with
				// the same seventeen keys.
				if(status.equals("76"))
				{
					
					String message = resultObject.getString("message"); 
					Log.d("emailmsg",message);
					JSONObject parameters_jsonobj = resultObject.getJSONObject("parameters");
					String uid=parameters_jsonobj.getString("user_id");
					String email=parameters_jsonobj.getString("email");
					String mobile=parameters_jsonobj.getString("mobile");
					String display_name=parameters_jsonobj.getString("display_name");
					String user_verified=parameters_jsonobj.getString("verified");
					String address=parameters_jsonobj.getString("address");
					String dob=parameters_jsonobj.getString("dob");
					String city=parameters_jsonobj.getString("city");
					String state=parameters_jsonobj.getString("state");
					String pincode=parameters_jsonobj.getString("postal_code");
					String cashwallet=parameters_jsonobj.getString("cash_wallet_amount");
					String usergroupid=parameters_jsonobj.getString("user_group_id");
					String regip=parameters_jsonobj.getString("registered_ip");
					String gender=parameters_jsonobj.getString("gender");
					String verifiedemail=parameters_jsonobj.getString("verified_email");
					String password_change_status= parameters_jsonobj.getString("password_change_status");
					
					activity.preferencesEditor = activity.preferences.edit();
					activity.preferencesEditor.putString("userloggedin","1");
					activity.preferencesEditor.putString("uid", uid);
					activity.preferencesEditor.putString("email", email);
					activity.preferencesEditor.putString("name", display_name);
					activity.preferencesEditor.putString("mobile", mobile);
					activity.preferencesEditor.putString("user_verified", user_verified);
					activity.preferencesEditor.putString("address", address);
					activity.preferencesEditor.putString("city", city);
					activity.preferencesEditor.putString("state", state);
					activity.preferencesEditor.putString("pincode", pincode);
					activity.preferencesEditor.putString("cash_wallet_amount", cashwallet);
					activity.preferencesEditor.putString("user_group_id", usergroupid);
					activity.preferencesEditor.putString("reg_ip", regip);
					activity.preferencesEditor.putString("gender", gender);
					activity.preferencesEditor.putString("dob", dob);
					activity.preferencesEditor.putString("verified_mail", verifiedemail);
					activity.preferencesEditor.putString("password_change_status", password_change_status);
					activity.preferencesEditor.commit();
					
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
		}
		// Nothing is returned; doInBackground passes this null on to onPostExecute.
		return null;
	}

	/**
	 * Ignores result, which is always null, and chooses its action from status and requestType.
	 * Any status without a branch below, such as "" after a failed request, only dismisses the
	 * progress dialog and, for types 1 and 2, restores the button.
	 */
	protected void showResult(String result) 
	{
		if(progressDialog.isShowing())
		{
				progressDialog.dismiss();
		}
		
		if(activity.requestType == 1)
		{
			// Done before checking status, so the login button comes back for every outcome.
			activity.loginButton.setEnabled(true);
			activity.loginButton.setText(activity.getResources().getString(R.string.signinjr)); 
			if(status.equals("1"))
			{
				// When "couentered" is "1", the next screen is chosen in order: password change,
				// then email verification, then wallet, then payment options. Every such path
				// resets "walletpayamt" and "couentered" to "0", and also "netpayamt" when the
				// wallet amount is positive.
				if(activity.preferences.getString("couentered","").equals("1"))
				{
					// A pending password change comes before email verification; "0" for
					// password_change_status sends the user to ChangePassword first.
					if(activity.preferences.getString("password_change_status","").equals("0"))
			        {
				        Intent i = new Intent(activity,ChangePassword.class);
				        // Parses the stored wallet amount as an int. For "150" this gives 150 > 0,
				        // so "netpayamt" is also reset; for "0" only "walletpayamt" and
				        // "couentered" are reset.
				        if(Integer.parseInt(activity.preferences.getString("cash_wallet_amount","")) > 0)
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("netpayamt","0");
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
						else
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
					    // finish only schedules this activity's end, so calling startActivity on
					    // it afterwards still opens the next screen, and the login screen leaves
					    // the back stack.
					    activity.finish();
					    activity.startActivity(i);	
			        }
				    else if(activity.preferences.getString("verified_mail","").equals("0"))
				    {
				        Intent i = new Intent(activity,EmailVerification.class);
				        if(Integer.parseInt(activity.preferences.getString("cash_wallet_amount","")) > 0)
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("netpayamt","0");
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
						else
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
					    activity.finish();
					    activity.startActivity(i);	
				    }
				    else if(Integer.parseInt(activity.preferences.getString("cash_wallet_amount","")) > 0)
				    {
				    	Intent  i = new Intent(activity,PayFromWalet.class);
						activity.preferencesEditor = activity.preferences.edit();
						activity.preferencesEditor.putString("netpayamt","0");
						activity.preferencesEditor.putString("walletpayamt","0");
						activity.preferencesEditor.putString("couentered","0");
						activity.preferencesEditor.commit();
						activity.finish();
						activity.startActivity(i);
				    }
					else
					{
						Intent i = new Intent(activity,Payment_Options.class);
						activity.preferencesEditor = activity.preferences.edit();
						activity.preferencesEditor.putString("walletpayamt","0");
						activity.preferencesEditor.putString("couentered","0");
						activity.preferencesEditor.commit();
						activity.finish();
						activity.startActivity(i);
					}
				}
				else if(activity.preferences.getString("dealentered","").equals("1"))
				{
				    Intent i = new Intent(activity,DealWebviewActivity.class);
					i.putExtra(activity.getString(R.string.dealdetailsactivity_intentkey_dealurl), activity.preferences.getString("redirecturi", ""));
					activity.preferencesEditor = activity.preferences.edit();
					activity.preferencesEditor.putString("dealentered","0");
					activity.preferencesEditor.commit();
					activity.finish();
					activity.startActivity(i);
				}
			    else
				{
					// Unlike the other routes, this one does not call finish, so the login screen
					// stays behind MainActivity.
					Intent intent = new Intent(activity,MainActivity.class); 
			        activity.startActivity(intent); 
				}	
			}
			else if(status.equals("0"))
			{
				// Not cancelable, so back cannot close it; the OK button is the only way to
				// dismiss it.
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				// Loads the font from assets each time a dialog is built.
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Login");
				error.setText("Invalid username or password.");
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				// DismissDialogListener only closes this dialog.
				button.setOnClickListener(new DismissDialogListener(this,dialog1));
				dialog1.show(); 
			}
			else if(status.equals("2"))
			{
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Login ");
				error.setText("Parameters missing...");
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new OwnerDismissListener(this,dialog1));
				dialog1.show(); 
			}
		}
		else if(activity.requestType == 2)
		{
			// Restored for every register status, matching what onPreExecute disabled.
			activity.registerButton.setEnabled(true);
			activity.registerButton.setText(activity.getResources().getString(R.string.createacnt)); 
			// Even the success message "3" is shown in the same error-style dialog layout; each
			// status attaches its own listener class.
			if(status.equals("3"))
			{
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Create Account");
				error.setText("Registered Successfully.");
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new RetryRequestListener(this,dialog1));
				dialog1.show(); 
			}
			
			else if(status.equals("4"))
			{
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Create Account ");
				error.setText("User already exists.");
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new OwnerDismissListenerD(this,dialog1));
				dialog1.show(); 
			}
			else if(status.equals("5"))
			{
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Create Account");
				error.setText("Error in updating to database...");
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new OwnerDismissListenerE(this,dialog1));
				dialog1.show(); 
			}
			else if(status.equals("6"))
			{
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Create Account");
				// htmlMessage is non-null here because performRequest sets it only when status is
				// "6".
				error.setText(Html.fromHtml(htmlMessage));
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new OwnerDismissListenerF(this,dialog1));
				dialog1.show(); 
			}
			
			
		}
		else if(activity.requestType ==3)
		{
			// This branch re-enables no button, since onPreExecute disables none for requestType 3.
			if(status.equals("28"))
			{
				// "28" reports that the OTP went to the mobile number, and "27" that a reset link
				// went to email. Any other status shows nothing.
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Send OTP");
				error.setText("OTP send to your registered mobile number.");
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new OwnerDismissListenerG(this,dialog1));
				dialog1.show(); 
			}
			else if(status.equals("27"))
			{
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Send OTP");
				error.setText("We have sent a link to reset your password  to your registered email address.");
				 
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new OwnerDismissListenerH(this,dialog1));
				dialog1.show(); 
			}
		}
		else if(activity.requestType==4)
		{
			// "75" means the social account needs a mobile number. The listener below takes the
			// typed value and, judging by the requestType 5 branch, it is then sent as
			// socialMobile.
			if(status.equals("75"))
			{
				// Uses a different layout from the other dialogs, one that holds an input field;
				// it also blocks outside touches from closing it.
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.socialmobiledialog);
				dialog1.setCancelable(false);
				dialog1.setCanceledOnTouchOutside(false);
				TextView heading,error;
				final EditText otpText;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				// Declared final so the listener can read the typed number after the dialog opens.
				otpText = (EditText)dialog1.findViewById(R.id.otptext);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText(activity.getResources().getString(R.string.mobilenumber)); 
				error.setText(activity.getResources().getString(R.string.mobiletxt));
				// Kept on the activity so the requestType 5 result can reset its text and enabled
				// state.
				activity.forgotOkButton = (Button)dialog1.findViewById(R.id.ok_button);
				activity.forgotOkButton.setOnClickListener(new MobileNumberSubmitListener(this,otpText));
				dialog1.show(); 
			}
			else if(status.equals("74"))
			{
				// Same routing as a successful login, except there is no password-change check and
				// no deal check.
				if(activity.preferences.getString("couentered","").equals("1"))
				{
			        if(activity.preferences.getString("verified_mail","").equals("0"))
			        {
				        Intent i = new Intent(activity,EmailVerification.class);
				        if(Integer.parseInt(activity.preferences.getString("cash_wallet_amount","")) > 0)
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("netpayamt","0");
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
						else
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
					    activity.finish();
					    activity.startActivity(i);	
			        }
				    else if(Integer.parseInt(activity.preferences.getString("cash_wallet_amount","")) > 0)
				    {
				    	Intent  i = new Intent(activity,PayFromWalet.class);
						activity.preferencesEditor = activity.preferences.edit();
						activity.preferencesEditor.putString("netpayamt","0");
						activity.preferencesEditor.putString("walletpayamt","0");
						activity.preferencesEditor.putString("couentered","0");
						activity.preferencesEditor.commit();
						activity.finish();
						activity.startActivity(i);
				    }
					else
					{
						Intent i = new Intent(activity,Payment_Options.class);
						activity.preferencesEditor = activity.preferences.edit();
						activity.preferencesEditor.putString("walletpayamt","0");
						activity.preferencesEditor.putString("couentered","0");
						activity.preferencesEditor.commit();
						activity.finish();
						activity.startActivity(i);
					}
				}	
			    else
				{
					// No finish here either, so this screen stays below MainActivity.
					Intent intent = new Intent(activity,MainActivity.class); 
			        activity.startActivity(intent); 
				}
			}
		}
		else if(activity.requestType==5)
		{
			if(status.equals("76"))
			{
				// Relies on forgotOkButton having been set by an earlier requestType 4 run that
				// got "75"; this task assigns it only in that branch. The button is restored
				// before navigating.
				activity.forgotOkButton.setText(activity.getResources().getString(R.string.submit)); 
				activity.forgotOkButton.setEnabled(true);
				// Routing matches the "74" email-check case and uses the profile just committed
				// for status "76".
				if(activity.preferences.getString("couentered","").equals("1"))
				{
			        if(activity.preferences.getString("verified_mail","").equals("0"))
			        {
				        Intent i = new Intent(activity,EmailVerification.class);
				        if(Integer.parseInt(activity.preferences.getString("cash_wallet_amount","")) > 0)
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("netpayamt","0");
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
						else
						{
							activity.preferencesEditor = activity.preferences.edit();
							activity.preferencesEditor.putString("walletpayamt","0");
							activity.preferencesEditor.putString("couentered","0");
							activity.preferencesEditor.commit();
						}
					    activity.finish();
					    activity.startActivity(i);	
			        }
				    else if(Integer.parseInt(activity.preferences.getString("cash_wallet_amount","")) > 0)
				    {
				    	Intent  i = new Intent(activity,PayFromWalet.class);
						activity.preferencesEditor = activity.preferences.edit();
						activity.preferencesEditor.putString("netpayamt","0");
						activity.preferencesEditor.putString("walletpayamt","0");
						activity.preferencesEditor.putString("couentered","0");
						activity.preferencesEditor.commit();
						activity.finish();
						activity.startActivity(i);
				    }
					else
					{
						Intent i = new Intent(activity,Payment_Options.class);
						activity.preferencesEditor = activity.preferences.edit();
						activity.preferencesEditor.putString("walletpayamt","0");
						activity.preferencesEditor.putString("couentered","0");
						activity.preferencesEditor.commit();
						activity.finish();
						activity.startActivity(i);
					}
				}	
			    else
				{
					Intent intent = new Intent(activity,MainActivity.class); 
			        activity.startActivity(intent); 
				}
				
			}
			else if(status.equals("77"))
			{
				// "77" means the submitted mobile number belongs to an existing account; the
				// dialog's listener is given this task and the dialog.
				final Dialog dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.customdialogbox);
				dialog1.setCancelable(false);
				TextView heading,error;
				heading = (TextView)dialog1.findViewById(R.id.err_title);
				error = (TextView)dialog1.findViewById(R.id.err_text);
				Typeface type = Typeface.createFromAsset(activity.getAssets(),"DroidSans.ttf"); 
				heading.setTypeface(type);
				error.setTypeface(type);
				heading.setText("Social Media Login");
				error.setText("Your mobile number already registered with our application.");
				
				Button button = (Button)dialog1.findViewById(R.id.ok_button); 
				button.setOnClickListener(new ResetSubmitButtonListener(this,dialog1));
				dialog1.show();
			}
		}
	

	}



	/**
	 * Runs on the worker thread. urls is passed along, but performRequest builds every URL from
	 * resources and never reads it.
	 */
	@Override
	protected String doInBackground(String... urls) 
	{
		return performRequest(urls);
	}

	/**
	 * Runs on the UI thread after doInBackground returns, so showResult sees the status and
	 * preferences written in the background.
	 */
	@Override
	protected void onPostExecute(String result) 
	{
		showResult(result);
	}

	/**
	 * Runs on the UI thread before the request. For types 1 and 2 it disables the button and shows
	 * a loading label so a second request can't start from it; types 3 to 5 change nothing here.
	 */
	@Override
	protected void onPreExecute()
	{
		if(activity.requestType == 1)
		{
			activity.loginButton.setEnabled(false);
			activity.loginButton.setText(activity.getResources().getString(R.string.loading));
		}
		else if(activity.requestType == 2)
		{
			activity.registerButton.setEnabled(false);
			activity.registerButton.setText(activity.getResources().getString(R.string.loading)); 
		}
	}	

}
