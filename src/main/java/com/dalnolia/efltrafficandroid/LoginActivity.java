/*
 * Runs the login screen and owns the stored session keys. onCreate fills the host field from
 * getSessionInfo, which falls back to the default host. The button starts a LoginTask with the
 * trimmed host, user id and sid. The task asks the server on a background thread, then on the UI
 * thread either shows a toast and stays, or stores the three values and gives way to MainActivity.
 */
package com.dalnolia.efltrafficandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnolia.efiling.local.server.restapi.gen.AdminloginaccessRestApi;
import com.dalnolia.efltrafficandroid.data.SessionInfo;

/**
 * Logs in with a session id of the e-filing server. The server confirms it
 * (adminloginaccess/verifyandroidsid); a confirmed session is kept in "EFilingTrafficPrefs", where
 * the app and its widgets read it, and the main screen opens.
 */
public class LoginActivity extends Activity {

    /**
     * Preference keys shared by the read in getSessionInfo and the write in onPostExecute;
     * changing one leaves values stored earlier unread.
     */
    static final String SID = "sid";
    static final String USER_ID = "userID";
    static final String REST_API_HOST = "restApiHost";

    /**
     * The stored session; its sid is null before the first login. The host defaults to the
     * rest_api_host string.
     */
    public static SessionInfo getSessionInfo(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(SessionInfo.PREFS_NAME, Context.MODE_PRIVATE);
        return new SessionInfo(prefs.getString(SID, null), prefs.getString(USER_ID, null),
                prefs.getString(REST_API_HOST, context.getString(R.string.rest_api_host)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText host = (EditText) findViewById(R.id.host);
        final EditText user = (EditText) findViewById(R.id.user);
        final EditText sid = (EditText) findViewById(R.id.sid);
        host.setText(getSessionInfo(this).getRestApiHost());
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order host, user id, sid is the order LoginTask indexes: args[0] builds the
                // client, args[2] is the sid checked, and all three are stored. Each click runs a
                // new task.
                new LoginTask().execute(host.getText().toString().trim(), user.getText().toString().trim(), sid.getText().toString().trim());
            }
        });
    }

    class LoginTask extends AsyncTask<String, Void, Boolean> {
        private String[] login;
        private Exception error;

        @Override
        protected Boolean doInBackground(String... args) {
            login = args;
            try {
                // Boolean.TRUE.equals turns a null reply into false instead of an unboxing error.
                return Boolean.TRUE.equals(new AdminloginaccessRestApi(args[0]).verifyAndroidSid(args[2]));
            } catch (Exception e) {
                // Kept so onPostExecute can tell a failed call from a rejected sid, since both
                // return false.
                error = e;
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean valid) {
            if (error != null) {
                Toast.makeText(LoginActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                return;
            }
            if (!valid) {
                Toast.makeText(LoginActivity.this, R.string.invalid_session, Toast.LENGTH_LONG).show();
                return;
            }
            // commit writes before it returns, so the session is stored before MainActivity reads
            // it.
            getApplicationContext().getSharedPreferences(SessionInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(REST_API_HOST, login[0]).putString(USER_ID, login[1]).putString(SID, login[2]).commit();
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }
}
