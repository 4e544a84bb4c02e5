/*
 * Opens the main screen only for a valid stored session; otherwise it hands over to the login
 * screen and finishes. On first creation it adds a traffic fragment and a billing fragment, each
 * given the session's REST host. As their CallBack it shows and hides one shared progress dialog.
 */
package com.dalnolia.efltrafficandroid;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalnolia.efltrafficandroid.data.SessionInfo;
import com.dalnolia.efltrafficandroid.fragment.BaseFragment;
import com.dalnolia.efltrafficandroid.fragment.EFilingBillingFragment;
import com.dalnolia.efltrafficandroid.fragment.EFilingTrafficFragment;

/**
 * Main screen: the traffic and billing fragments for the logged-in session's host. Without a
 * session it opens the login screen instead.
 */
public class MainActivity extends FragmentActivity implements BaseFragment.CallBack {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionInfo session = LoginActivity.getSessionInfo(this);
        if (!session.isValidSesion()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returns so that nothing more is set up on an activity that is finishing.
            return;
        }
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores both fragments, and adding them again
        // would stack duplicates.
        if (savedInstanceState == null) {
            EFilingTrafficFragment traffic = new EFilingTrafficFragment();
            traffic.setRestApiHost(session.getRestApiHost());
            EFilingBillingFragment billing = new EFilingBillingFragment();
            billing.setRestApiHost(session.getRestApiHost());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.traffic_container, traffic).add(R.id.billing_container, billing).commit();
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.app_name));
    }

    @Override
    public void hideProgressDialog() {
        // Guards against a hide that comes before any show.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
