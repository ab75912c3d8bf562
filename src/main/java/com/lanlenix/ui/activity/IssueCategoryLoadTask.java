/*
 * Loads the questions for one issue category in the background and shows them in
 * IssueQuestionActivity. onPreExecute shows a blocking progress dialog. doInBackground posts
 * issueCategoryId and, on status "55", refills activity.questions. onPostExecute hides the dialog
 * and then either sets a list adapter or shows the message view. The status field carries the
 * server result from the worker thread to the UI thread, because doInBackground always returns
 * null.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.lanlenix.IssueListAdapter;
import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class IssueCategoryLoadTask extends AsyncTask
{
    final IssueQuestionActivity activity;
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Server status from the last fetch. It stays null if the request or the status read fails,
     * and then showIssues only closes the progress dialog.
     */
    String status;

    public IssueCategoryLoadTask( IssueQuestionActivity activity,Activity context) {
        this.activity = activity;
        Log.i("1", "Called");
        this.context=context;
        // Built here so that onPreExecute and showIssues work on the same dialog instance.
        progressDialog= new ProgressDialog(this.context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    /**
     * Runs on the worker thread through doInBackground. The arguments are not read; the category
     * id comes from the activity.
     */
    protected String fetchIssues(String... arg0)
    {
        List<NameValuePair> requestParams11;
        JsonHttpClient jsonParser= new JsonHttpClient();
        requestParams11 = new ArrayList<NameValuePair>();
        JSONObject jObjtemp=null;
        requestParams11.clear();
        requestParams11.add(new BasicNameValuePair("issue_category_id", activity.issueCategoryId));
        jObjtemp=new JSONObject();
        try
        {
            // A blocking network call, allowed here because this runs inside doInBackground.
            jObjtemp = jsonParser.request(activity.getResources().getString(R.string.jr)+activity.getResources().getString(R.string.havissuedatal), "POST", requestParams11);
            status = jObjtemp.getString("status").toString();
            // Only status "55" carries issue data; any other value leaves activity.questions
            // untouched.
            if(status.equals("55"))
            {
                JSONObject issues_data = jObjtemp.getJSONObject("parameters");
                JSONArray issues=issues_data.getJSONArray("issue_data");
                // The list is cleared only after a "55" reply, so a failed fetch keeps the
                // questions from the previous load.
                activity.questions.clear();
                for(int i =0;i<issues.length();i++)
                {
                    JSONObject issue=issues.getJSONObject(i);
                    String issueId = issue.getString("issue_id");
                    String question = issue.getString("question");
                    String answer =issue.getString("answer");
                    // This local shadows the status field, so a per-issue status goes only into
                    // the response object and never changes the overall result.
                    String status =issue.getString("status");
                    // If a key is missing in any issue, this throws. The list then keeps the
                    // issues read so far, while status stays "55" and they are still shown.
                    LanleNixWebserviceResponse response = new LanleNixWebserviceResponse(issueId,question,answer,status);
                    activity.questions.add(response);
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // The result is always null; the outcome travels through status and activity.questions
        // instead.
        return null;
    }

    protected void showIssues(String res)
    {
        // The dialog is closed before any branch, so it disappears even when status matches
        // neither code.
        if(progressDialog.isShowing())
            progressDialog.dismiss();
        // Putting the constant first keeps this false, with no NullPointerException, when the
        // fetch failed before status was set.
        if("55".equals(status))
        {
            // Example: a "55" reply with an empty issue_data array leaves questions empty and
            // shows the message view instead of an adapter.
            if(activity.questions.isEmpty())
            {
                activity.messageView.setVisibility(View.VISIBLE);
                activity.questionList.setEmptyView(activity.messageView);
            }
            else
            {
                IssueListAdapter adapter2=new IssueListAdapter(activity, R.layout.issuelistviewitem, activity.questions);
                activity.questionList.setAdapter(adapter2);
            }
        }
        else if("56".equals(status))
        {
            // Status "56" gets the same message view. Any other status, or null after a failure,
            // leaves the list as it was.
            activity.messageView.setVisibility(View.VISIBLE);
            activity.questionList.setEmptyView(activity.messageView);
        }
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        // With the raw AsyncTask the arguments arrive as Object[]. The cast succeeds only if
        // execute was given a String[] as its argument array.
        return fetchIssues((String[]) arg0);
    }

    protected void onPostExecute(Object res)
    {
        // res is always null, so showIssues relies on the status field set in the background.
        showIssues((String) res);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }
}
