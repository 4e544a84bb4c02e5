/*
 * Fetches successful and failed filing counts for a date range from a REST host and returns them
 * to the caller through a Messenger. onHandleIntent reads the host, start date, range in days and
 * SessionInfo from the intent extras. It makes two REST calls over the same range and turns each
 * count string into an int. The counts go into an EFilingTrafficCount, which is sent in a
 * Message's data bundle. The caller must put the Messenger in the extras under the key named by
 * EXTRA_MESSENGER_NAME.
 */
package com.dalnolia.efltrafficandroid.intent;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.dalnolia.efiling.local.server.restapi.gen.FilingTrafficRestApi;
import com.dalnolia.efltrafficandroid.data.EFilingTrafficCount;
import com.dalnolia.efltrafficandroid.data.SessionInfo;
import com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * As an IntentService, intents are handled one at a time on a worker thread, so the REST calls do
 * not block the caller's thread.
 */
public class EFilingTrafficRestApiIntent extends IntentService {

	/**
	 * Prefixing with the class name keeps these extra keys distinct from other components' keys,
	 * e.g. "com.dalnolia.efltrafficandroid.intent.EFilingTrafficRestApiIntent.MESSENGER".
	 */
	static String PREFIX = EFilingTrafficRestApiIntent.class.getName() + ".";
	/**
	 * Start date is read as a "yyyy-MM-dd" string and the range as a decimal integer string, not
	 * as an int extra.
	 */
	public static final String EXTRA_MESSENGER = PREFIX + "MESSENGER";
	/**
	 * The value of this extra is itself a key, and the Messenger is looked up under that key.
	 */
	public static final String EXTRA_MESSENGER_NAME = PREFIX + "MESSENGER_NAME";
	public static final String EXTRA_RESTAPI_HOST = PREFIX + "RESTAPIHOST";
	public static final String EXTRA_START_DATE = PREFIX + "STARTDATE";
	public static final String EXTRA_RANGE_INDAYS = PREFIX + "RANGEINDAYS";
	
	private final static String TAG = EFilingTrafficRestApiIntent.class.getSimpleName();
	
	public EFilingTrafficRestApiIntent() {
	    super("EfilingTrafficRestApiService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	    Bundle extras = intent.getExtras();
	    Messenger messenger = null;
	    int result = 0;
	    
	    String restApiHost = (String) extras.get(EXTRA_RESTAPI_HOST);
	    String startDate = (String) extras.get(EXTRA_START_DATE);
	    
	    String rangeInDays = (String) extras.get(EXTRA_RANGE_INDAYS);
	    SessionInfo sessionInfo = (SessionInfo) extras.getSerializable(SessionInfo.class.getName());
	    
	    DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	    
		// A null or non-numeric range makes parseInt throw here, so the method ends before any
		// reply is sent.
		int rangeIndays = Integer.parseInt(rangeInDays);
		
	    int isProd  = 0;
	    String isProdString = String.valueOf(isProd);
		
		String newCaseTotalSuccessful = "";
		String newFilingTotalSuccessful = "";
		String clerkNewFilingTotal = "";
		String clerkPrintCaptureTotal = "";
		String newFilingCourtTotal = "";

		String newCaseTotalFailed = "";
		String newFilingTotalFailed = "";
		String clerkNewFilingFailedTotal = "";
		String clerkPrintCaptureFailedTotal = "";
		String newFilingCourtFailedTotal = "";
		
		boolean callRestApi = false;
		boolean callRestApiSuccessful = false;
		
		String restApiErrorMessage = "";

		long timestamp = System.currentTimeMillis();
		
		Calendar startDateCalendar = Calendar.getInstance();
		try {
			// If parsing fails, the stack trace is printed and the calendar keeps the current
			// time, which the next step truncates to today's midnight.
			startDateCalendar.setTime(dateFormatter.parse(startDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		resetToMidnight(startDateCalendar);

		Calendar endDateCalendar = (Calendar) startDateCalendar.clone();
		// End is start plus the range, e.g. day 1 with a range of 7 gives midnight of day 8.
		endDateCalendar.add(Calendar.DATE, rangeIndays);
		
		//Last date to check (since we need to evaluate data past the endDateCalendar)
		Calendar lastDateToCheckCalendar = (Calendar) endDateCalendar.clone();
		lastDateToCheckCalendar.add(Calendar.DATE, 1);
		
		Calendar currentDateCalendar = new GregorianCalendar();
		// This holds midnight of tomorrow.
		currentDateCalendar.add(Calendar.DAY_OF_MONTH, 1);
		resetToMidnight(currentDateCalendar);
		
		callRestApi = true;
		
		String startDateRange = startDate;
		
		if (callRestApi) {
			FilingTrafficRestApi eft = new FilingTrafficRestApi(restApiHost);
			
			Log.d(TAG, "********** RUN ******* EfilingTrafficRestApi." + restApiHost);
			
			FilingTrafficCount totalSuccessfulFilings = null;
			FilingTrafficCount totalFailedFilings = null;
			
			try {
				// If the first call throws, the second is skipped, callRestApiSuccessful stays
				// false, and only the exception's message is kept.
				totalSuccessfulFilings = eft.populateTotalSuccessfulFilings(startDateRange, Integer.parseInt(rangeInDays));
				totalFailedFilings = eft.populateTotalFailedFilings(startDateRange, Integer.parseInt(rangeInDays));
				
				callRestApiSuccessful = true;
			} catch (Exception e) {
				restApiErrorMessage = e.getMessage();
			}
			
			// When a call fails, its count strings stay "", which getInteger turns into 0.
			if (totalSuccessfulFilings != null) {
				newCaseTotalSuccessful = totalSuccessfulFilings.getNewCase().getCount();
				newFilingTotalSuccessful = totalSuccessfulFilings.getNewFiling().getCount();
				clerkNewFilingTotal = totalSuccessfulFilings.getClerkFiling().getCount();
				clerkPrintCaptureTotal = totalSuccessfulFilings.getClerkPrintCaptureFiling().getCount();
				newFilingCourtTotal = totalSuccessfulFilings.getCourtFiling().getCount();
			}
			
			if (totalFailedFilings != null) {
				newCaseTotalFailed = totalFailedFilings.getNewCase().getCount();
				newFilingTotalFailed = totalFailedFilings.getNewFiling().getCount();
				clerkNewFilingFailedTotal = totalFailedFilings.getClerkFiling().getCount();
				clerkPrintCaptureFailedTotal = totalFailedFilings.getClerkPrintCaptureFiling().getCount();
				// read but not reported
				totalFailedFilings.getClerkProcessNewCase().getCount();
				totalFailedFilings.getClerkProcessNewFiling().getCount();
				newFilingCourtFailedTotal = totalFailedFilings.getCourtFiling().getCount();
				totalFailedFilings.getAdmin().getCount();
			}
	    }
		
	    if (extras != null) {	
	    	String messengerName = (String) extras.get(EXTRA_MESSENGER_NAME);
	    	messenger = (Messenger) extras.get(messengerName);
	    	Message msg = Message.obtain();
	    	// Without success, arg1 keeps the 0 that Message.obtain gives, so the receiver can
	    	// tell failure from Activity.RESULT_OK.
	    	if (callRestApiSuccessful) {
	    		result = Activity.RESULT_OK;
	    		msg.arg1 = result;
	    	}
	    	
	    	Bundle bundle = new Bundle();
	    	
	    	// Each add call pairs a successful total with the failed total of the same filing
	    	// kind.
	    	EFilingTrafficCount eftc = new EFilingTrafficCount(sessionInfo);
	    	eftc.addNewCaseCount(getInteger(newCaseTotalSuccessful), getInteger(newCaseTotalFailed));
	    	eftc.addNewFilingCount(getInteger(newFilingTotalSuccessful), getInteger(newFilingTotalFailed));
	    	eftc.addClerkNewFilingCount(getInteger(clerkNewFilingTotal), getInteger(clerkNewFilingFailedTotal));
	    	eftc.addClerkPrintCaptureCount(getInteger(clerkPrintCaptureTotal), getInteger(clerkPrintCaptureFailedTotal));
	    	eftc.addCourtNewFilingCount(getInteger(newFilingCourtTotal), getInteger(newFilingCourtFailedTotal));
	    	
	    	bundle.putSerializable(EFilingTrafficCount.class.getName(), eftc);
	    	bundle.putLong("timeStamp", System.currentTimeMillis());
	    	bundle.putString("errorMessage", restApiErrorMessage);
	    	// callRestApi is set to true earlier in every run, so this flag says a call was
	    	// attempted; whether it succeeded is carried in arg1.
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
	 * Sets the time fields to zero and leaves the date unchanged, so the day arithmetic and
	 * comparisons work on whole days.
	 */
	private void resetToMidnight(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Empty or blank input gives 0. Any other text goes to parseInt untrimmed, so surrounding
	 * spaces or non-numeric text throw NumberFormatException, and null throws at trim.
	 */
	public int getInteger(String no) {
		int number = 0;
		if(!TextUtils.isEmpty(no.trim())){
			number = Integer.parseInt(no);
		}
		
		return number;
	}
	
}
