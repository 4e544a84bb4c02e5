/*
 * Gets billing totals for a date range and caches them through RestApiContentProvider. If the
 * range has already ended and a stored row was saved after the range's last day, no REST call is
 * made. Otherwise FilingBillingRestApi is queried, three rows sharing one timestamp are inserted
 * (new case, new filing, clerk print capture), and older rows for the same date, range and prod
 * flag are then deleted. Either way, a Message is sent to the Messenger in the "MESSENGER" extra
 * with the totals, any error message and whether a call was made.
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
import android.util.Log;

import com.dalnolia.efiling.local.server.restapi.gen.FilingBillingRestApi;
import com.dalnolia.efltrafficandroid.content.provider.RestApiContentProvider;
import com.dalnolia.efltrafficandroid.data.EFilingTrafficDatabaseHelper;
import com.dalnolia.gwt.efilingcore.shared.FilingBillingAmount;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class EfilingBillingRestApiService extends IntentService {

	/**
	 * Its value matches the literal key read from the extras below.
	 */
	public static final String RESTAPI_HOST_EXTRA_NAME = "restapihost";
	
	private final static String BILLING_TAG = EfilingBillingRestApiService.class.getSimpleName();
	
	public EfilingBillingRestApiService() {
	    super("EfilingBillingRestApiService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	    Bundle extras = intent.getExtras();
	    
	    String restApiHost = (String) extras.get("restapihost");
	    String startDate = (String) extras.get("STARTDATE");
	    
	    String rangeInDays = (String) extras.get("RANGEINDAYS");
	    
	    //convert to int here
	    int isProd  = extras.getBoolean("ISPROD") ? 1 : 0;
	    // The prod flag is stored as 0 or 1, so the query passes it as the string "0" or "1".
	    String isProdString = String.valueOf(isProd);
	    
	    // This formatter uses the default locale.
	    DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
	    
		int rangeIndays = Integer.parseInt(rangeInDays);
		
		String newCaseTotal = "";
		String newFilingTotal = "";
	    String clerkPrintCaptureTotal = "";
		
		boolean callRestApi = false;
		boolean callRestApiSuccessful = false;
		
		String restApiErrorMessage = "";

		/*
		 * Reuse the stored billing data when the range has already ended and the
		 * stored row was saved after the last day of the range; otherwise call the REST API.
		 */

		long timestamp = System.currentTimeMillis();
		
		Calendar startDateCalendar = Calendar.getInstance();
		try {
			startDateCalendar.setTime(dateFormatter.parse(startDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		resetToMidnight(startDateCalendar);

		Calendar endDateCalendar = (Calendar) startDateCalendar.clone();
		endDateCalendar.add(Calendar.DATE, rangeIndays);
		
		//Last date to check (since we need to evaluate data past the endDateCalendar)
		Calendar lastDateToCheckCalendar = (Calendar) endDateCalendar.clone();
		lastDateToCheckCalendar.add(Calendar.DATE, 1);
		
		Calendar currentDateCalendar = new GregorianCalendar();
		currentDateCalendar.add(Calendar.DAY_OF_MONTH, 1);
		resetToMidnight(currentDateCalendar);
		
		// The cache is only checked when the end is strictly before tomorrow's midnight. Example:
		// start day 1 and range 7 give an end of day 8. If today is day 8, tomorrow is day 9, so
		// the cache is checked. If today is day 7, the two calendars are equal, compareTo returns
		// 0, and the API is called.
		if (endDateCalendar.compareTo(currentDateCalendar) < 0) {

			String[] projection = { "timestamp",
					"billingDate",
					"rangeInDays",
					"billingType",
					"amount"
			};
		
			Uri baseUri = RestApiContentProvider.BILLING_URI;
			String where = "billingDate = ? and rangeInDays = ? AND prod = ?";
			// The date is wrapped in single quotes because insertEFilingBillingRow stores
			// billingDate with those quotes.
			String[] whereArgs = new String[]{"'" + startDate + "'", rangeInDays, isProdString};
			
			Cursor selectTrafficCount = getContentResolver().query(baseUri, projection, where,
					whereArgs, null);
			
			if (selectTrafficCount != null) {
				if (selectTrafficCount.getCount() > 0) {
					//compare stored timestamp with the last date to check
					selectTrafficCount.moveToPosition(-1);
	
					// Only the first row's timestamp is checked. Rows stored together all share
					// one timestamp.
					if (selectTrafficCount.moveToNext()) {
						
						long dbTimeStampDate = selectTrafficCount.getLong(0);
						// lastDateToCheck is midnight after the end. With an end of day 8, a row
						// saved at noon on day 8 triggers a new fetch, and a row saved on day 9 or
						// later is reused.
						if (dbTimeStampDate < lastDateToCheckCalendar.getTimeInMillis()) {
							callRestApi = true;
						}
						
					}
					
				} else {
					// A null cursor or no matching rows means nothing is cached, so the API is
					// called.
					callRestApi = true;
				}
				selectTrafficCount.close();
			} else {
				callRestApi = true;
			}
		} else {
			callRestApi = true;
		}
		
		// When the cache is reused, the totals stay "" and no stored amounts are read back from
		// the cursor.
		if (callRestApi) {
			FilingBillingRestApi eft = new FilingBillingRestApi(restApiHost);
			
			Log.d(BILLING_TAG, "********** RUN ******* EfilingBillinngRestApi." + restApiHost);
			
			FilingBillingAmount filingBillingAmount = null;
			
			try {
				// A failure leaves filingBillingAmount null, so nothing is stored and the totals
				// stay "".
				filingBillingAmount = eft.populateFilingBilling(startDate, Integer.parseInt(rangeInDays));

				callRestApiSuccessful = true;
			} catch (Exception e) {
				restApiErrorMessage = e.getMessage();
			}
			
			if (filingBillingAmount != null) {
				newCaseTotal = filingBillingAmount.getNewCase().getTotalAmount();
				newFilingTotal = filingBillingAmount.getNewFiling().getTotalAmount();
				clerkPrintCaptureTotal = filingBillingAmount.getClerkPrintCapture().getTotalAmount();
				
				/*
				 * store the values in the database
				 */
				insertEFilingBillingRow(startDate, rangeIndays, EFilingTrafficDatabaseHelper.FilingTypeEnum.NEWCASE.name(), Double.parseDouble(newCaseTotal), timestamp, isProd);
				insertEFilingBillingRow(startDate, rangeIndays, EFilingTrafficDatabaseHelper.FilingTypeEnum.NEWFILING.name(), Double.parseDouble(newFilingTotal), timestamp, isProd);
				insertEFilingBillingRow(startDate, rangeIndays, EFilingTrafficDatabaseHelper.FilingTypeEnum.CLERKPRINTCAPTUREFILING.name(), Double.parseDouble(clerkPrintCaptureTotal), timestamp, isProd);

				
				// Runs after the inserts. It passes the new batch's timestamp along with the same
				// date, range and prod values used when inserting.
				deleteOldEfilingBillingData(String.valueOf(timestamp), startDate, rangeInDays, String.valueOf(isProd));
			}
	    }
		
	    if (extras != null) {	
	    	// Unlike the traffic service, this one reads the Messenger from the fixed key
	    	// "MESSENGER".
	    	Messenger messenger = (Messenger) extras.get("MESSENGER");
	    	Message msg = Message.obtain();
	    	if (callRestApiSuccessful) {
	    		msg.arg1 = Activity.RESULT_OK;
	    	}
	    	
	    	Bundle bundle = new Bundle();
	    	// The three totals are joined in a fixed order. On a cache hit or a failed call this
	    	// becomes ",,".
	    	bundle.putString("submitted", newCaseTotal + "," + newFilingTotal + "," + clerkPrintCaptureTotal);
	    	bundle.putString("errorMessage", restApiErrorMessage);
	    	// False here means the stored data was considered current and nothing was fetched.
	    	bundle.putBoolean("restApiResult", callRestApi);
	    	msg.setData(bundle);
	    	
	    	try {
	    	    messenger.send(msg);
	    	} catch (RemoteException e1) {
	    	    Log.w(getClass().getName(), "Exception sending message", e1);
	    	}
	    }
	}

	/**
	 * Sets the time fields to zero and leaves the date unchanged, so the comparisons work on whole
	 * days.
	 */
	private void resetToMidnight(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}
	
	/**
	 * Stores one row per filing type. The caller passes the same timestamp for all three rows so
	 * the cache check and the cleanup treat them as one batch.
	 */
	private void insertEFilingBillingRow(String startDate, int rangeInDays, String filingType, double amount, long timeStamp, int isProd) {
		ContentValues amountBillingValues = new ContentValues();
		amountBillingValues.put("billingDate", "'" + startDate + "'");
		amountBillingValues.put("rangeInDays", rangeInDays);
		
		amountBillingValues.put("billingType", filingType);
		amountBillingValues.put("amount", amount);

		amountBillingValues.put("timestamp", timeStamp);
		amountBillingValues.put("prod", isProd);
		
		getContentResolver().insert(RestApiContentProvider.BILLING_URI, amountBillingValues);
	}
	
	/**
	 * The criteria are sent as URI query parameters with a null selection, so what gets deleted
	 * depends on how the provider reads those parameters.
	 */
	private void deleteOldEfilingBillingData(String timeStamp, String startDate, String rangeInDays, String isProdString) {
		//delete old data 
		String whereClause = null;
		String[] selectionArgs = null;

		Uri baseUri = RestApiContentProvider.BILLING_URI;
		baseUri = baseUri.buildUpon().appendQueryParameter("timestamp", timeStamp).build();
		baseUri = baseUri.buildUpon().appendQueryParameter("billingDate", startDate).build();
		baseUri = baseUri.buildUpon().appendQueryParameter("rangeInDays", rangeInDays).build();
		baseUri = baseUri.buildUpon().appendQueryParameter("prod", isProdString).build();
		
		//- delete old records.
		getContentResolver().delete(baseUri, whereClause, selectionArgs);
	}
}
