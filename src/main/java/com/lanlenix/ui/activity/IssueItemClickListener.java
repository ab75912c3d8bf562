package com.lanlenix.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

/**
 * Opens the answer screen for the tapped issue row. The adapter items must be
 * LanleNixWebserviceResponse, or the cast fails.
 */
class IssueItemClickListener implements AdapterView.OnItemClickListener {
    final IssueQuestionActivity activity;

    IssueItemClickListener(IssueQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LanleNixWebserviceResponse response=(LanleNixWebserviceResponse) parent.getItemAtPosition(position);
        Intent i= new Intent(activity,IssueAnswerActivity.class);
        // value11 and value12 carry the question and the answer, in the argument order used when
        // the loader built each response.
        i.putExtra("issue_question",response.getValue11());
        i.putExtra("issue_answer",response.getValue12());
        activity.startActivity(i);
    }
}
