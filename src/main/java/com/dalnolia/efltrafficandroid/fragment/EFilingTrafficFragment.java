/*
 * Shows filing counts for a chosen start date and day range, split into successful and failed
 * groups. The counts are fetched by a background service and read back through a content provider.
 * A button click copies the edited date and range into fields, then an AsyncTask starts
 * EfilingTrafficRestApiService with a Messenger wrapping the handler. The service's reply to that
 * handler restarts loader 0, whose query is rebuilt from the current fields. onLoadFinished then
 * redraws the table with headers between the groups and sets the last-update label. Whether the
 * host contains "beta" decides both the BETA/PROD label and the prod query flag.
 */
package com.dalnolia.efltrafficandroid.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import android.widget.Button;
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
import com.dalnolia.efltrafficandroid.service.EfilingTrafficRestApiService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EFilingTrafficFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    private EditText startDateEditText;
    private EditText rangeInDaysEditText;
    private TextView betaProdTextView;
    private TextView lastUpdateTextView;
    /**
     * These are the query parameters read by onCreateLoader. A date chosen in the picker reaches
     * them only when the button click copies the text field here.
     */
    private String startDate;
    private String rangeInDays;
    /**
     * isProd calls contains on this value, so it must be set before onCreateView or any query is
     * built.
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

        // it may be null if this setter method is called before the EFiling Fragment is created
        if (betaProdTextView != null)
        {
            // populate BETA or PROD to betaProdTextView
            populateBetaProdTextView();
        }
    }

    private boolean isProd()
    {
        // Any host containing the substring beta is treated as beta and every other host as
        // production. This also selects prod 1 or 0 in the query and the ISPROD extra.
        return !getRestApiHost().contains("beta");
    }

    /**
     * Handles replies the service sends through the Messenger built in startEFilingTrafficRestApi.
     * Returning false lets the Handler's own handleMessage run too.
     */
    private Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message resultMsg)
        {
            Bundle data = resultMsg.getData();
            String restApiErrorMessage = data.getString("errorMessage");
            boolean callRestApi = data.getBoolean("restApiResult");


            // The first matching case wins: RESULT_OK reloads, a non-empty errorMessage is shown,
            // and restApiResult false reloads the local rows. A non-OK reply with an empty error
            // and restApiResult true leaves the screen unchanged.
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
                Toast.makeText(getActivity().getBaseContext(), "Displaying local data", Toast.LENGTH_LONG).show();
                restartLoader();
            }
            return false;
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_section_traffic, container, false);
        startDateEditText = (EditText) rootView.findViewById(R.id.startDate);
        rangeInDaysEditText = (EditText) rootView.findViewById(R.id.rangeDays);
        betaProdTextView = (TextView) rootView.findViewById(R.id.betaProdLabel);
        lastUpdateTextView = (TextView) rootView.findViewById(R.id.lastUpdateLabel);


        // The date is only set through the picker dialog, never typed.
        startDateEditText.setEnabled(false);
        betaProdTextView.setTextColor(Color.RED);
        lastUpdateTextView.setTextColor(Color.BLUE);


        // populate BETA or PROD to betaProdTextView
        populateBetaProdTextView();


        // populate startDate with today
        Calendar cal = Calendar.getInstance(); // creates calendar
        // Calendar.MONTH counts from zero, hence the plus one. No zero-padding is applied, so
        // month index 2 and day 5 produce year-3-5, matching populateDate.
        startDateEditText.setText(String.valueOf(cal.get(Calendar.YEAR)) + "-" + String.valueOf(cal.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        rangeInDaysEditText.setText("1");
        // Fills the query fields before initLoader below, so the first load is already limited to
        // today and a one-day range.
        setStartDate(startDateEditText.getText().toString());
        setRangeInDays(rangeInDaysEditText.getText().toString());

        Button btn = (Button) rootView.findViewById(R.id.efiling_traffic_button);
        btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // hide keyboard
                hideKeyboard();

                // Stores the current text where onCreateLoader will read it when the handler
                // restarts the loader.
                setStartDate(startDateEditText.getText().toString());
                setRangeInDays(rangeInDaysEditText.getText().toString());

                if (NetworkUtil.isNetworkAvailable(getActivity()))
                {
                    StartEfilingTraffic set = new StartEfilingTraffic();
                    // The values reach doInBackground as args[0] and args[1].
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
                        // DatePicker months start at 0, so one is added before display.
                        populateDate(year, month + 1, day);
                    }
                };
                newFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        // restartLoader reuses id 0, so each reload replaces this loader and reruns onCreateLoader
        // with the current fields.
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
     * Packs the reply Messenger, host, prod flag and query values as extras. startService does not
     * wait for the work, so results come back later through the handler.
     */
    public void startEFilingTrafficRestApi(String startDate_, String rangeInDays_)
    {
        Intent service = new Intent(getActivity(), EfilingTrafficRestApiService.class);
        Messenger messenger = new Messenger(handler);
        service.putExtra("MESSENGER", messenger);
        service.putExtra("restapiHost", getRestApiHost());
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

    public void populateDate(int year, int month, int day)
    {
        // Changes only the displayed text; startDate is updated on the next button click.
        startDateEditText.setText(year + "-" + month + "-" + day);
    }

    // When you call getLoaderManager().initLoader(), you pass it an integer ID and optional arguments (a Bundle).
    // You can use the ID and arguments to construct a new CursorLoader.
    // The Loader Manager caches the results of the Loader methods.
    // When you switch between apps or device configuration occurs, the results are cached when the fragment gets stopped and destroyed.
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle arg)
    {
        Uri baseUri = RestApiContentProvider.TRAFFIC_URI;
        String selection = null;
        String[] selectionArgs = null;
        // If either value is null the selection stays null and every traffic row is requested.
        if (startDate != null && rangeInDays != null)
        {
            selection = "filingDate = ? AND rangeInDays = ? AND prod = ?";
            // The start date is sent wrapped in single quotes, and prod is 1 for production or 0
            // for beta. The three values fill the placeholders in order.
            selectionArgs = new String[]{"'" + startDate + "'", rangeInDays, isProd() ? "1" : "0"};
        }

        // This order fixes the cursor indices used below: 0 timestamp, 3 filingType, 4 successful,
        // 5 count.
        String[] requestedColumns = {
                "timestamp",
                "filingDate",
                "rangeInDays",
                "filingType",
                "successful",
                "count",
                "prod"
        };

        // With no sort order given, rows keep the provider's default order, and the group headers
        // depend on that order.
        CursorLoader cursorLoader = new CursorLoader(getActivity(), baseUri, requestedColumns, selection, selectionArgs, null);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        Context context = getView().getContext();
        TableLayout tableResult = (TableLayout) rootView.findViewById(R.id.efiling_traffic_results);

        // first remove all views
        tableResult.removeAllViews();

        if (data != null && data.getCount() > 0)
        {
            // move to the position before the first row
            data.moveToPosition(-1);
            // The Successful header is added only when at least one row exists, so an empty result
            // leaves the table blank.
            addHeaderToTable(tableResult, "Successful:", context);
        }

        // prevData starts at 1, so a first row with successful 1 adds no break. A first row with 0
        // at once gets a blank row and a Failed header under the Successful header.
        int prevData = 1;

        while (data != null && data.moveToNext())
        {
            int currentData = data.getInt(4);
            // Any change between consecutive rows, in either direction, adds a blank row and a
            // Failed header. Values 1,1,0,0 give Successful, two rows, blank, Failed, two rows.
            if (prevData != currentData)
            {
                addBlankRowToTable(tableResult, context);
                addHeaderToTable(tableResult, "Failed:", context);
            }

            prevData = currentData;

            // dynamically binding UI elements with data
            addTableRow(tableResult, data, context, 16);
        }

        // When the loop ends the cursor is past the end, so a single moveToPrevious reaches the
        // last row; with four rows it moves from position 4 back to 3.
        if (data != null && data.getCount() > 0)
        {
            // move to the last row
            data.moveToPrevious();
            // Read as epoch milliseconds for Date. A zero value clears the label rather than
            // showing the epoch.
            long dataTimeStamp = data.getLong(0);  // assume timestamp is the column 0
            if (dataTimeStamp != 0)
            {
                Date dataTimeStampDate = new Date(dataTimeStamp);
                // formats the timestamp as MM/dd/yyyy HH:mm:ss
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
     * Nothing to release, since the table views keep strings built from the cursor rather than the
     * cursor itself.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {

    }

    /**
     * Adds one row of three cells: filing type description, separator and right-aligned count, all
     * at the given size in scaled pixels.
     */
    private void addTableRow(TableLayout tableData, Cursor data, Context context, int size)
    {
        TableRow tableRow = new TableRow(context);
        TextView rowLabel = new TextView(context);
        String filingTypeName = data.getString(3);
        // FilingTypeEnum turns the stored type name into its display description.
        String filingTypeDescription = EFilingTrafficDatabaseHelper.FilingTypeEnum.parseFilingTypeName(filingTypeName).getDescription();
        rowLabel.setText(filingTypeDescription);
        rowLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        TextView rowSemiColon = new TextView(context);
        rowSemiColon.setText("  :  ");
        rowSemiColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        TextView rowCount = new TextView(context);
        // Column 5 is count, shown as a plain integer without grouping separators.
        rowCount.setText(String.valueOf(data.getInt(5)));
        rowCount.setGravity(Gravity.RIGHT);
        rowCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        tableRow.addView(rowLabel);
        tableRow.addView(rowSemiColon);
        tableRow.addView(rowCount);

        tableData.addView(tableRow);
    }

    /**
     * Adds spacing between the successful and failed groups.
     */
    private void addBlankRowToTable(TableLayout tableData, Context context)
    {
        // create blank label
        TextView blankRowTextView = new TextView(context);
        // A single space gives the row the height of one text line.
        blankRowTextView.setText(" ");

        TableRow blankRow = new TableRow(context);
        blankRow.addView(blankRowTextView);

        tableData.addView(blankRow);
    }

    /**
     * Adds a one-cell row holding a bold italic, underlined header at 18 scaled pixels.
     */
    private void addHeaderToTable(TableLayout tableData, String header, Context context)
    {
        TextView headerLabel = new TextView(context);
        headerLabel.setText(header);
        headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        headerLabel.setTypeface(null, Typeface.BOLD_ITALIC);
        // The underline flag is OR-ed in so that paint flags already set on the label are kept.
        headerLabel.setPaintFlags(headerLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TableRow headerLabelTableRow = new TableRow(context);
        headerLabelTableRow.addView(headerLabel);

        tableData.addView(headerLabelTableRow);
    }

    /**
     * Starts the service away from the main thread while the host activity shows a progress dialog
     * through callBack.
     */
    class StartEfilingTraffic extends AsyncTask<String, String, String>
    {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the write visible
         * to the main-thread callback.
         */
        boolean failure = false;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // callBack is the host activity saved by onAttach; this runs on the main thread before
            // doInBackground.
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
                // only sets failure.
                startEFilingTrafficRestApi(args[0], args[1]);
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
            // The dialog closes as soon as the service is started, not when its REST call
            // completes.
            callBack.hideProgressDialog();
            // getActivity is checked because the fragment may have been detached while the task
            // ran.
            if (failure && getActivity() != null)
            {
                Toast.makeText(getActivity(), "RestApi call could not be started.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
