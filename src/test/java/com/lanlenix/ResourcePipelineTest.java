package com.lanlenix;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void dealFragmentInflatesItsLayoutAndShowsItsHtml() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        DealOptionsFragment fragment = new DealOptionsFragment();
        Bundle args = new Bundle();
        args.putString("dealsopt", "<b>Flat 10%</b> off");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        TextView text = (TextView) fragment.getView().findViewById(R.id.emptytxt);
        assertEquals("Flat 10% off", text.getText().toString());
    }
}
