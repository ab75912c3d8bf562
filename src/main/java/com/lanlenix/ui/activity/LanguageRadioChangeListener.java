/*
 * Applies the language picked in the radio group. It sets both radio buttons to match the choice,
 * saves "english" or "hindi" under the "language" preference and switches the app locale through
 * setAppLanguage. Checked ids that match neither radio button are ignored.
 */
package com.lanlenix.ui.activity;

import android.widget.RadioGroup;

import com.lanlenix.R;

class LanguageRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LanguagePreferenceActivity activity;

    LanguageRadioChangeListener(LanguagePreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId)
        {
            case R.id.radioeng:
                activity.englishButton.setChecked(true);
                activity.hindiButton.setChecked(false);

                // A fresh editor is stored on the activity each time. commit writes synchronously,
                // so the saved choice is on disk before setAppLanguage runs.
                activity.preferencesEditor=activity.preferences.edit();
                activity.preferencesEditor.putString("language", "english");
                activity.preferencesEditor.commit();

                activity.setAppLanguage("en");
                break;
            case R.id.radiohindi:
                activity.englishButton.setChecked(false);
                activity.hindiButton.setChecked(true);

                activity.preferencesEditor=activity.preferences.edit();
                activity.preferencesEditor.putString("language", "hindi");
                activity.preferencesEditor.commit();
                activity.setAppLanguage("hi");
                break;
        }
    }
}
