/*
 * Shows billing amounts for a chosen start date and day range. The amounts are fetched by a
 * background service and read back through a content provider. A button click copies the edited
 * date and range into fields, then an AsyncTask starts EfilingBillingRestApiService with a
 * Messenger wrapping the handler. The service replies through that handler, which restarts loader
 * 0. onCreateLoader builds its query from the current field values, and onLoadFinished rebuilds
 * the result table and the last-update label. The BETA/PROD label and the prod query flag both
 * depend on whether the REST API host contains "beta".
 */
package com.dalnolia.efltrafficandroid.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnolia.efltrafficandroid.R;
import com.dalnolia.efltrafficandroid.Util.NetworkUtil;
import com.dalnolia.efltrafficandroid.content.provider.RestApiContentProvider;
import com.dalnolia.efltrafficandroid.data.EFilingTrafficDatabaseHelper;
import com.dalnolia.efltrafficandroid.service.EfilingBillingRestApiService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EFilingBillingFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    private EditText startDateEditText;
    private EditText rangeInDaysEditText;
    private TextView betaProdTextView;
    private TextView lastUpdateTextView;
    /**
     * These are the query parameters read by onCreateLoader. They change only through the setters,
     * so a date picked in the dialog reaches the query only after the next button click copies the
     * text field here.
     */
    private String startDate;
    private String rangeInDays;
    /**
     * Set from outside. isProd calls contains on this value, so it has to be set before
     * onCreateView runs or any query is built.
     */
    private String restApiHost;
    View rootView;

    public String getStartDate()
    {
        return startDate;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public String getRangeInDays()
    {
        return rangeInDays;
    }

    public void setRangeInDays(String rangeInDays)
    {
        this.rangeInDays = rangeInDays;
    }

    public String getRestApiHost()
    {
        return restApiHost;
    }

    public void setRestApiHost(String restApiHost)
    {
        this.restApiHost = restApiHost;
        // The label exists only after onCreateView, so a host set earlier is shown when
        // onCreateView calls populateBetaProdTextView itself.
        if (betaProdTextView != null)
        {
            populateBetaProdTextView();
        }
    }

    private boolean isProd()
    {
        // A host containing the substring beta counts as beta and any other host as production.
        // This choice also sets the prod value 1 or 0 in the query and the ISPROD extra.
        return !getRestApiHost().contains("beta");
    }

    /**
     * Receives the Messages the service sends through the Messenger built in
     * startEFilingBillingRestApi. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message resultMsg)
        {
            Bundle data = resultMsg.getData();
            String restApiErrorMessage = data.getString("errorMessage");
            boolean callRestApi = data.getBoolean("restApiResult");


            // Checks run in order: arg1 equal to RESULT_OK reloads. Otherwise a non-empty
            // errorMessage is shown. Otherwise restApiResult false means local data already
            // exists, so it reloads. A non-OK reply with an empty error and restApiResult true
            // changes nothing on screen.
            if (resultMsg.arg1 == Activity.RESULT_OK)
            {
                // the service reported success, reload the data
                restartLoader();
            }
            else if (!restApiErrorMessage.isEmpty())
            {
                Toast.makeText(getActivity().getBaseContext(), "RestApi call is failed. Error Message: " + restApiErrorMessage, Toast.LENGTH_LONG).show();
            }
            else if (!callRestApi)
            {
                // no need to call RestApi because the local data is found
                Toast.makeText(getActivity().getBaseContext(), "Load local data", Toast.LENGTH_LONG).show();
                restartLoader();
            }
            return false;
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_section_billing, container, false);
        startDateEditText = (EditText) rootView.findViewById(R.id.startDate);
        rangeInDaysEditText = (EditText) rootView.findViewById(R.id.rangeDays);
        betaProdTextView = (TextView) rootView.findViewById(R.id.betaProdLabel);
        lastUpdateTextView = (TextView) rootView.findViewById(R.id.lastUpdateLabel);

        // The date is changed only through the picker dialog, not by typing.
        startDateEditText.setEnabled(false);
        betaProdTextView.setTextColor(Color.RED);
        lastUpdateTextView.setTextColor(Color.BLUE);

        populateBetaProdTextView();

        // populate startDate with today
        Calendar cal = Calendar.getInstance(); // creates calendar
        // Calendar.MONTH is zero-based, hence the plus one. Parts are not zero-padded, so month
        // index 2 and day 5 give year-3-5, the same form populateDate writes.
        startDateEditText.setText(String.valueOf(cal.get(Calendar.YEAR)) + "-" + String.valueOf(cal.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        rangeInDaysEditText.setText("1");
        // Seeds the query fields before initLoader below, so the first load is already filtered to
        // today with a range of one day.
        setStartDate(startDateEditText.getText().toString());
        setRangeInDays(rangeInDaysEditText.getText().toString());

        rootView.findViewById(R.id.efiling_billing_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // close the keyboard
                hideKeyboard();

                // Copies the current text into the fields that onCreateLoader reads when the
                // handler later restarts the loader.
                setStartDate(startDateEditText.getText().toString());
                setRangeInDays(rangeInDaysEditText.getText().toString());

                if (NetworkUtil.isNetworkAvailable(getActivity()))
                {
                    StartEfilingBilling set = new StartEfilingBilling();
                    // The two values arrive as args[0] and args[1] in doInBackground.
                    set.execute(startDate, rangeInDays);
                }
                else
                {
                    Toast.makeText(getActivity(), R.string.check_connection, Toast.LENGTH_LONG).show();
                }
            }
        });

        rootView.findViewById(R.id.date_picker_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DialogFragment newFragment = new SelectDateFragment()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day)
                    {
                        // DatePicker months are zero-based, so month 0 is written as 1.
                        populateDate(year, month + 1, day);
                    }
                };
                newFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        // Id 0 is also the id restartLoader uses, so each reload replaces this loader and calls
        // onCreateLoader again with the current fields.
        getLoaderManager().initLoader(0, null, this);

        // The setRetainInstance(true) on this fragment will avoid the instance from being destroyed and re-created.
        // It will be paused and resumed. onDestroy() and onCreate() will not be called when screen rotation.
        this.setRetainInstance(true);

        return rootView;
    }

    private void restartLoader()
    {
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * The extras carry the reply Messenger, the host, the prod flag and the query values.
     * startService returns without waiting, so results arrive later through the handler.
     */
    public void startEFilingBillingRestApi(String startDate_, String rangeInDays_)
    {
        Intent service = new Intent(getActivity(), EfilingBillingRestApiService.class);
        Messenger messenger = new Messenger(handler);
        service.putExtra("MESSENGER", messenger);
        service.putExtra("restapihost", getRestApiHost());
        service.putExtra("ISPROD", isProd());
        service.putExtra("STARTDATE", startDate_);
        service.putExtra("RANGEINDAYS", rangeInDays_);
        getActivity().startService(service);
    }

    private void populateBetaProdTextView()
    {
        if (isProd())
        {
            betaProdTextView.setText("PROD");
        }
        else
        {
            betaProdTextView.setText("BETA");
        }
    }

    /**
     * Only updates the text field; startDate itself changes on the next button click.
     */
    public void populateDate(int year, int month, int day)
    {
        startDateEditText.setText(year + "-" + month + "-" + day);
    }

    // When you call getLoaderManager().initLoader(), you pass it an integer ID and optional arguments (a Bundle).
    // You can use the ID and arguments to construct a new CursorLoader.
    // The Loader Manager caches the results of the Loader methods.
    // When you switch between apps or device configuration occurs, the results are cached when the fragment gets stopped and destroyed.
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle arg)
    {
        Uri baseUri = RestApiContentProvider.BILLING_URI;
        String selection = null;
        String[] selectionArgs = null;
        // Without both values the selection stays null and the loader asks the provider for every
        // billing row.
        if (startDate != null && rangeInDays != null)
        {
            selection = "billingDate = ? AND rangeInDays = ? AND prod = ?";
            // The start date is sent wrapped in single quotes, and prod is 1 for production or 0
            // for beta. The three values fill the placeholders in order.
            selectionArgs = new String[]{"'" + startDate + "'", rangeInDays, isProd() ? "1" : "0"};
        }

        // This order fixes the cursor indices used below: 0 is timestamp, 3 is billingType and 4
        // is amount.
        String[] requestedColumns = {
                "timestamp",
                "billingDate",
                "rangeInDays",
                "billingType",
                "amount",
                "prod"
        };

        // No sort order is passed, so rows arrive in the provider's default order.
        CursorLoader cursorLoader = new CursorLoader(getActivity(), baseUri, requestedColumns, selection, selectionArgs, null);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        Context context = getView().getContext();
        TableLayout tableResult = (TableLayout) rootView.findViewById(R.id.efiling_billing_results);

        // first remove all views
        tableResult.removeAllViews();

        if (data != null && data.getCount() > 0)
        {
            // Rewinds to before the first row so the loop starts at row 0, wherever the cursor was
            // left.
            data.moveToPosition(-1);
        }

        // moveToNext returns false after the last row, leaving the cursor just past the end.
        while (data != null && data.moveToNext())
        {
            // dynamically binding UI elements with data
            addTableRow(tableResult, data, context, 16);
        }

        // After the loop the cursor sits past the end, so one moveToPrevious lands on the last
        // row; with three rows it moves from position 3 back to 2.
        if (data != null && data.getCount() > 0)
        {
            // move to the last row
            data.moveToPrevious();
            // The value is read as epoch milliseconds for Date. A zero value clears the label
            // instead of showing the epoch.
            long dataTimeStamp = data.getLong(0);  // assume timestamp is the column 0
            if (dataTimeStamp != 0)
            {
                Date dataTimeStampDate = new Date(dataTimeStamp);
                // HH is the 24-hour clock, and the device's default locale and time zone apply.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                lastUpdateTextView.setText("Last Update: " + sdf.format(dataTimeStampDate));
            }
            else
            {
                lastUpdateTextView.setText("");
            }
        }
        else
        {
            lastUpdateTextView.setText("");
        }
    }

    /**
     * Nothing to release here, because the table views hold strings built from the cursor rather
     * than the cursor itself.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {

    }

    /**
     * Builds one three-cell row: the filing type description, a separator ending in a dollar sign,
     * and the right-aligned amount. All three use the given size in scaled pixels.
     */
    private void addTableRow(TableLayout tableData, Cursor data, Context context, int size)
    {
        TableRow tableRow = new TableRow(context);
        TextView rowLabel = new TextView(context);
        String filingTypeName = data.getString(3);
        // Maps the stored type name to its display description through FilingTypeEnum.
        String filingTypeDescription = EFilingTrafficDatabaseHelper.FilingTypeEnum.parseFilingTypeName(filingTypeName).getDescription();
        rowLabel.setText(filingTypeDescription);
        rowLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        TextView rowSemiColon = new TextView(context);
        rowSemiColon.setText("  :   $");
        rowSemiColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        // The pattern has no forced integer digit, so 1234.5 becomes 1,234.50 and 0.5 becomes .50.
        // Two decimal places are always shown.
        DecimalFormat formatter = new DecimalFormat("###,###,###.00");

        String moneyString = formatter.format(data.getDouble(4));

        TextView rowCount = new TextView(context);
        rowCount.setText(moneyString);
        rowCount.setGravity(Gravity.RIGHT);
        rowCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        tableRow.addView(rowLabel);
        tableRow.addView(rowSemiColon);
        tableRow.addView(rowCount);

        tableData.addView(tableRow);
    }

    /**
     * Starts the service away from the main thread while the host activity shows a progress dialog
     * through callBack.
     */
    class StartEfilingBilling extends AsyncTask<String, String, String>
    {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the write visible to
         * that main-thread callback.
         */
        boolean failure = false;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // callBack is the host activity stored by onAttach; this runs on the main thread
            // before doInBackground.
            callBack.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... args)
        {
            // Note that for obtaining a Handler message, Looper must be prepared
            if (Looper.myLooper() == null)
            {
                Looper.prepare();
            }

            try
            {
                // Any exception while building the intent or starting the service is caught and
                // only marks failure.
                startEFilingBillingRestApi(args[0], args[1]);
            }
            catch (Exception e)
            {
                failure = true;
            }

            return null;
        }

        /**
         * Hide the progress dialog
         **/
        protected void onPostExecute(String file_url)
        {
            // The dialog closes once the service has been started, not when its REST call
            // finishes.
            callBack.hideProgressDialog();
            // getActivity is checked because the fragment may have detached while the task ran.
            if (failure && getActivity() != null)
            {
                Toast.makeText(getActivity(), "RestApi call could not be started.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
