/*
 * Fetches successful and failed e-filing traffic counts for a date range from the back-end REST
 * API, caches them as rows through the traffic content provider, and sends them back to the
 * caller. Each intent carries a host, a start date, a range in days, a prod flag and a Messenger.
 * onHandleIntent first decides whether cached rows for that date, range and prod flag can stand.
 * If not, it calls the API and writes one row per filing type and outcome under a shared
 * timestamp, then asks the provider to delete by that timestamp and key. Last, it replies with the
 * counts as comma-joined strings; the prod flag, stored as 1 or 0, is part of both the lookup and
 * the delete.
 */
package com.dalnolia.efltrafficandroid.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.dalnolia.efiling.local.server.restapi.gen.FilingTrafficRestApi;
import com.dalnolia.efltrafficandroid.content.provider.RestApiContentProvider;
import com.dalnolia.efltrafficandroid.data.EFilingTrafficDatabaseHelper;
import com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Main Calling service for back end rest api.
 * Calculates begin and end dates. Check if traffic data is found in local database and is less than current date then
 * invoke Rest API call.
 */
public class EfilingTrafficRestApiService extends IntentService {

    /**
     * Log tag; only the run trace before the API call uses it, while the send failure logs under
     * the class name.
     */
    private static final String TAG = EfilingTrafficRestApiService.class.getSimpleName();

    /**
     * Extra key under which the caller passes the REST API host; the other extras are read by
     * literal keys in onHandleIntent.
     */
    public static final String RESTAPI_HOST_EXTRA_NAME = "restapiHost";

    /**
     * IntentService passes this name to its worker thread, on which onHandleIntent runs one intent
     * at a time.
     */
    public EfilingTrafficRestApiService() {
        super("EfilingTrafficRestApiService");
    }

    /**
     * Expects STARTDATE as yyyy-MM-dd, RANGEINDAYS as a decimal string and ISPROD as a boolean; a
     * non-numeric range throws at the parseInt below before any work. In the reply, restApiResult
     * only says the API was called, while arg1 = RESULT_OK says both calls returned counts and
     * rows were written.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        String restapiHost = (String)extras.get(RESTAPI_HOST_EXTRA_NAME);
        String beginDate = (String)extras.get("STARTDATE");
        String rangeInDays = (String)extras.get("RANGEINDAYS");
        int isProdInt = extras.getBoolean("ISPROD")?1:0; //1 = prod, 0 = not prod.
        String isProd = String.valueOf(isProdInt);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        int rangeInDaysInt = Integer.parseInt(rangeInDays);
        // Counts start empty so the reply carries blank fields whenever no fetch ran or a fetch
        // failed.
        String successfulNewCase = "";
        String successfulNewFiling = "";
        String successfulClerkNewFiling = "";
        String successfulClerkPrintCaptureFiling = "";
        String successfulCourtNewFiling = "";
        String failedNewCase = "";
        String failedNewFiling = "";
        String failedClerkNewFiling = "";
        String failedClerkPrintCaptureFiling = "";
        String failedClerkProcessNewCase = "";
        String failedClerkProcessNewFiling = "";
        String failedCourtNewFiling = "";
        String failedAdmin = "";
        boolean runEfilingTrafficBackEndApi = false;
        boolean runEfilingTrafficBackEndApiSuccessful = false;
        String restApiErrorMessage = "";

        // get timestamp which will be used for overriding same date range with new count.
        long timeStamp = System.currentTimeMillis();

        //get begin date
        Calendar beginDateCal = Calendar.getInstance();
        // If the date does not parse, only the stack trace is printed and beginDateCal keeps the
        // current time, so the range is measured from today; the raw beginDate string is still
        // used for the lookup, the API calls and the rows.
        try {
            Date date = df.parse(beginDate);
            beginDateCal.setTime(date);
        }  catch (ParseException e) {
            e.printStackTrace();
        }
        // Day-level comparisons below need midnight, taken in the device's default time zone.
        resetToMidnight(beginDateCal);

        //get last date
        Calendar lastDateCal = (Calendar)beginDateCal.clone();
        // Example: a range of 3 from day D gives a last date of D+3 and a check bound of midnight
        // on D+4.
        lastDateCal.add(Calendar.DATE, rangeInDaysInt);

        //last date to check = lastDate + 1
        Calendar lastDateToCheck = (Calendar)lastDateCal.clone();
        lastDateToCheck.add(Calendar.DATE, 1);

        //create current date (plus one day)
        Calendar curDate = new GregorianCalendar();
        // curDate is midnight tomorrow, so the test below holds exactly when the last date is
        // today or earlier.
        curDate.add(Calendar.DATE, 1);
        resetToMidnight(curDate);

        // A range reaching past today skips the cache and goes to the else branch, which always
        // fetches.
        if (lastDateCal.compareTo(curDate) < 0) {
            String[] projection = {
                    "timestamp",
                    "filingDate",
                    "rangeInDays",
                    "filingType",
                    "successful",
                    "count"
            };

            Uri uri = RestApiContentProvider.TRAFFIC_URI;
            String selection = "filingDate" + " = ? and " +
                    "rangeInDays" + " = ? AND " +
                    "prod" + " = ?";

            // The date is wrapped in single quotes because insertEFilingTrafficRow stores it that
            // way; changing the quoting on one side only would stop cached rows from matching.
            String[] selectionArgs = {"'"+beginDate+"'", rangeInDays, isProd};

            Cursor c = getContentResolver().query(uri, projection, selection, selectionArgs, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    long timeStampDate;
                    // Only the first row's timestamp is read before the loop breaks; rows written
                    // by one run share a timestamp. A timestamp before midnight after the last
                    // date means the fetch ran while the range was still open, so it is redone:
                    // with a range ending D+3, rows fetched during D+3 are refetched, rows fetched
                    // on D+4 stand.
                    c.moveToPosition(-1);
                    while (c.moveToNext()){
                        timeStampDate = c.getLong(0);
                        if (timeStampDate < lastDateToCheck.getTimeInMillis()) {
                            runEfilingTrafficBackEndApi = true;
                        }
                        break;
                    }
                } else {
                    // No cached rows for this date, range and prod flag, so fetch.
                    runEfilingTrafficBackEndApi = true;
                }
                c.close();
            } else {
                // A null cursor is treated like an empty cache.
                runEfilingTrafficBackEndApi = true;
            }
        }else {
            runEfilingTrafficBackEndApi = true;
        }

        if (runEfilingTrafficBackEndApi) {
            // Both calls take the raw start date string and the range; the successful call runs
            // first, and an exception from either is caught below.
            FilingTrafficRestApi efilingTrafficRestApi = new FilingTrafficRestApi(restapiHost);
            Log.d(TAG, "********** RUN ******* EfilingTrafficRestApi." + restapiHost);

            FilingTrafficCount successfulFilingTrafficCount = null;
            FilingTrafficCount failedFilingTrafficCount = null;
            try {
                successfulFilingTrafficCount = efilingTrafficRestApi.populateTotalSuccessfulFilings(beginDate, Integer.parseInt(rangeInDays));
                failedFilingTrafficCount = efilingTrafficRestApi.populateTotalFailedFilings(beginDate, Integer.parseInt(rangeInDays));
                // Set only when both calls return counts. An unreachable server throws; if the
                // second call throws, the failed ones stay empty.
                runEfilingTrafficBackEndApiSuccessful = successfulFilingTrafficCount != null && failedFilingTrafficCount != null;
            } catch (Exception e) {
                // The message goes to the reply's errorMessage; the success flag stays false, so
                // no rows are written.
                restApiErrorMessage = e.getMessage();
            }
            // Categories left empty would be stored as 0 by getInteger, so rows are inserted only
            // when both calls succeeded.
            if (successfulFilingTrafficCount != null) {
                // Each count arrives as a string; getInteger turns blank ones into 0 at insert
                // time, while the reply sends them as they are.
                successfulNewCase = successfulFilingTrafficCount.getNewCase().getCount();
                successfulNewFiling = successfulFilingTrafficCount.getNewFiling().getCount();
                successfulClerkNewFiling = successfulFilingTrafficCount.getClerkFiling().getCount();
                successfulClerkPrintCaptureFiling = successfulFilingTrafficCount.getClerkPrintCaptureFiling().getCount();
                successfulCourtNewFiling = successfulFilingTrafficCount.getCourtFiling().getCount();
            }
            if (failedFilingTrafficCount != null) {
                failedNewCase = failedFilingTrafficCount.getNewCase().getCount();
                failedNewFiling = failedFilingTrafficCount.getNewFiling().getCount();
                failedClerkNewFiling = failedFilingTrafficCount.getClerkFiling().getCount();
                failedClerkPrintCaptureFiling = failedFilingTrafficCount.getClerkPrintCaptureFiling().getCount();
                failedClerkProcessNewCase = failedFilingTrafficCount.getClerkProcessNewCase().getCount();
                failedClerkProcessNewFiling = failedFilingTrafficCount.getClerkProcessNewFiling().getCount();
                failedCourtNewFiling = failedFilingTrafficCount.getCourtFiling().getCount();
                failedAdmin = failedFilingTrafficCount.getAdmin().getCount();
            }
        }

        // Writes thirteen rows, five with successful = 1 and eight with successful = 0, all under
        // the same timeStamp, date, range and prod flag. The delete runs after the inserts and
        // passes the new timestamp along with that key.
        if (runEfilingTrafficBackEndApiSuccessful) {
            // add count to efiling_traffic table
            //-- successful new cases
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.NEWCASE.name(), 1,
                    getInteger(successfulNewCase), timeStamp, isProdInt);

            //-- successful new filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.NEWFILING.name(), 1,
                    getInteger(successfulNewFiling), timeStamp, isProdInt);

            //-- successful clerk new filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.CLERKNEWFILING.name(), 1,
                    getInteger(successfulClerkNewFiling), timeStamp, isProdInt);

            //-- successful clerk print capture filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.CLERKPRINTCAPTUREFILING.name(), 1,
                    getInteger(successfulClerkPrintCaptureFiling), timeStamp, isProdInt);

            //-- successful court new filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.COURTNEWFILING.name(), 1,
                    getInteger(successfulCourtNewFiling), timeStamp, isProdInt);

            //-- failed new cases
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.NEWCASE.name(), 0,
                    getInteger(failedNewCase), timeStamp, isProdInt);

            //-- failed new filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.NEWFILING.name(), 0,
                    getInteger(failedNewFiling), timeStamp, isProdInt);

            //-- failed clerk new filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.CLERKNEWFILING.name(), 0,
                    getInteger(failedClerkNewFiling), timeStamp, isProdInt);

            //-- failed clerk print capture filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.CLERKPRINTCAPTUREFILING.name(), 0,
                    getInteger(failedClerkPrintCaptureFiling), timeStamp, isProdInt);

            //-- failed clerk process new cases
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.CLERKPROCESSNEWCASE.name(), 0,
                    getInteger(failedClerkProcessNewCase), timeStamp, isProdInt);

            //-- failed clerk process new filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.CLERKPROCESSNEWFILING.name(), 0,
                    getInteger(failedClerkProcessNewFiling), timeStamp, isProdInt);

            //-- failed court new filings
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.COURTNEWFILING.name(), 0,
                    getInteger(failedCourtNewFiling), timeStamp, isProdInt);

            //-- failed admins
            insertEFilingTrafficRow(beginDate, rangeInDaysInt,
                    EFilingTrafficDatabaseHelper.FilingTypeEnum.ADMIN.name(), 0,
                    getInteger(failedAdmin), timeStamp, isProdInt);

            //compare timestamp to remove same day records.
            deleteOldEfilingTrafficData(String.valueOf(timeStamp), beginDate, rangeInDays, String.valueOf(isProdInt));
        }

        // If no fetch ran or it failed, arg1 keeps its default 0 and the count strings hold only
        // commas, e.g. ",,,," for the five successful fields. Field order in each string follows
        // the insert order above.
        if (extras != null) {
            // The caller's Messenger from the MESSENGER extra receives the single reply.
            Messenger messenger = (Messenger) extras.get("MESSENGER");
            Message msg = Message.obtain();
            if (runEfilingTrafficBackEndApiSuccessful) {
                msg.arg1 = Activity.RESULT_OK;
            }
            Bundle bundle = new Bundle();
            bundle.putString("successful", successfulNewCase + "," + successfulNewFiling + "," +
                    successfulClerkNewFiling + "," + successfulClerkPrintCaptureFiling + "," + successfulCourtNewFiling);
            bundle.putString("failed", failedNewCase + "," + failedNewFiling + "," +
                    failedClerkNewFiling + "," + failedClerkPrintCaptureFiling + "," + failedClerkProcessNewCase +
                    "," + failedClerkProcessNewFiling + "," + failedCourtNewFiling + "," + failedAdmin);
            bundle.putString("errorMessage", restApiErrorMessage);
            bundle.putBoolean("restApiResult", runEfilingTrafficBackEndApi);
            msg.setData(bundle);
            try {
                // A RemoteException, as when the receiving process has died, is only logged and
                // the service ends normally.
                messenger.send(msg);
            } catch (RemoteException e1) {
                Log.w(getClass().getName(), "Exception sending message", e1);
            }
        }

    }

    /**
     * Blank or whitespace-only input gives 0, so categories the API left empty are stored as 0;
     * otherwise the untrimmed string is parsed as decimal, e.g. "42" gives 42.
     */
    public int getInteger(String no) {
        if (TextUtils.isEmpty(no.trim())) {
            return 0;
        } else {
            return Integer.parseInt(no);
        }
    }

    /**
     * Zeroes the time-of-day fields in place, keeping the date in the calendar's own time zone.
     */
    private void resetToMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Inserts one cache row through the content resolver. The quoted filingDate, rangeInDays and
     * the 1/0 prod value form the key that onHandleIntent's lookup matches, and timestamp is the
     * column it reads back.
     */
    private void insertEFilingTrafficRow(String beginDate, int rangeInDaysInt, String filingType,
                                         int successful, int count, long timeStamp, int isProd) {

        ContentValues values = new ContentValues();
        values.put("filingDate", "'"+beginDate+"'");
        values.put("rangeInDays", rangeInDaysInt);
        values.put("filingType", filingType);
        values.put("successful", successful);
        values.put("count", count);
        values.put("timestamp", timeStamp);
        values.put("prod", isProd);

        getContentResolver().insert(RestApiContentProvider.TRAFFIC_URI, values);
    }

    /**
     * Sends the run's timestamp, date, range and prod flag as query parameters on the traffic URI,
     * with no selection or arguments, so the provider's handling of those parameters decides which
     * rows go.
     */
    private void deleteOldEfilingTrafficData(String timestamp, String beginDate, String rangeInDays, String isProd) {
        Uri uri = RestApiContentProvider.TRAFFIC_URI;

        uri = uri.buildUpon().appendQueryParameter("timestamp", timestamp).build();
        uri = uri.buildUpon().appendQueryParameter("filingDate", beginDate).build();
        uri = uri.buildUpon().appendQueryParameter("rangeInDays", rangeInDays).build();
        uri = uri.buildUpon().appendQueryParameter("prod", isProd).build();

        getContentResolver().delete(uri, null, null);
    }
}
