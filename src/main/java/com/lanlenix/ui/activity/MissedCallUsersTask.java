/*
 * Runs a background request to a JSON web service for the missed-call list screen, and
 * listActivity.registrationState picks the action. State 1 fetches the user's entries into
 * listActivity.users, and state 2 deletes the entry named by pendingDeleteId. onPreExecute shows a
 * blocking progress dialog, doInBackground runs fetchData off the UI thread, and onPostExecute
 * hands over to displayResult. displayResult hides the progress dialog, then binds the list, shows
 * the empty text, or shows the server's message. The status and message fields carry the reply
 * from the worker step to the UI step.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.ExistingUserAdapter;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class MissedCallUsersTask extends AsyncTask {
    /**
     * The list screen whose prefs, users, views, registrationState and pendingDeleteId this task
     * reads and writes.
     */
    final MissedCallUsersListActivity listActivity;
    private Context context;
    /**
     * Created in the constructor, shown in onPreExecute and dismissed in displayResult.
     */
    private ProgressDialog progressDialog;
    String message;
    /**
     * Both are set by fetchData on the worker thread. They stay null if the request throws before
     * assignment, and the "literal".equals(status) checks in displayResult tolerate that.
     */
    String status;

    public MissedCallUsersTask(MissedCallUsersListActivity missedCallUsersListActivity, Activity activity) {
        super();
        listActivity = missedCallUsersListActivity;
        Log.i("1","Called");
        context=activity;
        progressDialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
    }

    /**
     * Returns null in every branch; its real output is the changes to users, status and message.
     * Any registrationState other than 1 or 2 sends no request.
     */
    protected String fetchData(String... plans)
    {

        List nameValuePairs = new ArrayList();
        JsonHttpClient jParser=new JsonHttpClient();
        if (listActivity.registrationState==1)
        {
            nameValuePairs.clear();

            // uid falls back to "", so a missing id still sends an empty user_id.
            nameValuePairs.add(new BasicNameValuePair("user_id", listActivity.prefs.getString("uid", "")));

            JSONObject jsonObject=new JSONObject();
            JSONArray userdata=null;
            try {
                // The endpoint URL is two string resources joined together: a shared base and a
                // per-action path.
                jsonObject = jParser.makeHttpRequest(
                        listActivity.getResources().getString(R.string.jr) +listActivity.getResources().getString(R.string.listmisscalusersl),
                        "POST", nameValuePairs);

                status=jsonObject.getString("status").toString();
                // Only a "59" reply is parsed into entries; any other reply leaves users
                // untouched.
                if(status.equals("59")) {

                    userdata = jsonObject.getJSONObject("parameters").getJSONArray("miss_call_userdata");
                    // The list is cleared just before parsing the entries. If a field is missing
                    // part-way through, the exception goes to the catch, and users keeps only the
                    // rows parsed so far.
                    listActivity.users.clear();
                    for (int i = 0; i < userdata.length(); i++) {
                        JSONObject uobj = userdata.getJSONObject(i);
                        String miss_call_id = uobj.getString("missed_call_id");
                        String recharge_number = uobj.getString("recharge_number");
                        String recharge_amount = uobj.getString("recharge_amount");
                        String type = uobj.getString("type");
                        String service_id = uobj.getString("service_id");
                        String operatort_id = uobj.getString("operator_id");
                        String circlet_id = uobj.getString("circle_id");
                        String shortname = uobj.getString("shortname");
                        String recharge_limit = uobj.getString("recharge_limit");
                        // This local status shadows the field, so the field keeps the
                        // response-level status, not an entry's status.
                        String status = uobj.getString("status");

                        // Constructor argument order: id, number, amount, type, operator, circle,
                        // shortname, limit, status.
                        listActivity.users.add(new LanleNixWebserviceResponse(miss_call_id, recharge_number,
                                recharge_amount, type, operatort_id, circlet_id, shortname, recharge_limit, status));
                    }
                }
            } catch (Exception e) {
                // Network and JSON errors are only printed. status keeps whatever it last held,
                // possibly null, and displayResult acts on that.
                e.printStackTrace();
            };

        }
        else if (listActivity.registrationState==2)
        {

            nameValuePairs.clear();
            // pendingDeleteId must be set on the list activity before the task runs in state 2.
            nameValuePairs.add(new BasicNameValuePair("missed_call_id", listActivity.pendingDeleteId));
            nameValuePairs.add(new BasicNameValuePair("user_id", listActivity.prefs.getString("uid", "")));

            JSONObject jsonObject=new JSONObject();

            try {
                jsonObject = jParser.makeHttpRequest(
                        listActivity.getResources().getString(R.string.jr) + listActivity.getResources().getString(R.string.delmisscallnoappl),
                        "POST", nameValuePairs);

                status = jsonObject.getString("status").toString();
                // The message is later shown verbatim in the dialog when status is "64".
                message = jsonObject.getString("message").toString();
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;

    }

    protected void displayResult(String result)
    {


        // The guard keeps dismiss from being called on a progress dialog that is not showing.
        if(progressDialog.isShowing())
            progressDialog.dismiss();

        if(listActivity.registrationState==1)
        {

            // A "59" reply with no rows shows the empty text as the list's empty view; with rows
            // it binds a new ExistingUserAdapter over users.
            if ("59".equals(status)) {
                if (listActivity.users.isEmpty()) {
                    listActivity.emptyText.setVisibility(View.VISIBLE);
                    listActivity.userList.setEmptyView(listActivity.emptyText);

                } else {
                    ExistingUserAdapter exlist = new ExistingUserAdapter(listActivity, R.layout.exuserlistviewadapter, listActivity.users);
                    listActivity.userList.setAdapter(exlist);
                }
            } else if ("60".equals(status)) {
                // A "60" reply shows the empty text the same way. Any other status, including null
                // after an exception, leaves the list as it was.
                listActivity.emptyText.setVisibility(View.VISIBLE);
                listActivity.userList.setEmptyView(listActivity.emptyText);

            }

        }

        else if(listActivity.registrationState==2)
        {
            // Only a "64" reply opens a dialog; every other outcome just removes the progress
            // dialog.
            if ("64".equals(status)) {

                Dialog dialog = new Dialog(listActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);
                TextView err_title = (TextView) dialog.findViewById(R.id.err_title);
                TextView err_text = (TextView) dialog.findViewById(R.id.err_text);



                Typeface face = Typeface.createFromAsset(listActivity.getAssets(), "DroidSans.ttf");
                err_title.setTypeface(face);
                err_text.setTypeface(face);

                err_title.setText("Missed Call Recharge");
                err_text.setText(message);
                Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
                // OK dismisses this dialog and starts the list screen again through
                // MissedCallOkListener.
                dialogButton.setOnClickListener(new MissedCallOkListener(this, dialog));
                dialog.show();
            }
        }
    }
    @Override
    protected Object doInBackground(Object... arg0) {
        // The cast requires callers to pass a String array to execute, as execute(new String[0])
        // does; plain execute() would pass an Object array and fail here.
        return fetchData((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        // fetchData always returns null, so result is null here.
        displayResult((String)result);
    }
    @Override
    protected void onPreExecute() {
        // Not cancelable, so the user waits until displayResult dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }





}
