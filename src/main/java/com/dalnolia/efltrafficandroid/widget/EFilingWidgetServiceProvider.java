/*
 * Drives a home-screen widget that shows traffic counts fetched by a background REST service. A
 * system update or a tap on the widget's refresh view checks the stored login session; if it is
 * valid, the service is started with today's date, a one-day range and a Messenger pointing back
 * here. The reply arrives in a Handler, and a success message carries an EFilingTrafficCount.
 * updateViews turns that count into a RemoteViews layout, re-attaches the click intent and pushes
 * it to every instance of this provider class. The Context from the latest callback is kept in
 * _context and read by the handler and view helpers, and the overridable hooks let the small
 * variant reuse the whole flow.
 */
package com.dalnolia.efltrafficandroid.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dalnolia.efltrafficandroid.LoginActivity;
import com.dalnolia.efltrafficandroid.R;
import com.dalnolia.efltrafficandroid.data.EFilingTrafficCount;
import com.dalnolia.efltrafficandroid.data.SessionInfo;
import com.dalnolia.efltrafficandroid.intent.EFilingTrafficRestApiIntent;

import java.util.Calendar;

public class EFilingWidgetServiceProvider extends AppWidgetProvider{
	
	@SuppressWarnings("unused")
	private static final String TAG = EFilingWidgetServiceProvider.class.getSimpleName();
	
	/**
	 * Context from the most recent onUpdate or onReceive. getThisContext reads it later from the
	 * reply handler and the view builders, so one of those callbacks must have run first.
	 */
	protected Context _context; 
	/**
	 * Extra key holding the provider class name that a click intent was built for. onReceive
	 * compares it so a tap refreshes only the widget class that owns it.
	 */
	protected static final String EXTRA_CLAZZ = "clazz";

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		Log.d(TAG, "onUpdate RUN Service 1 ******* EfilingTrafficRestApi.");
		// Stored before the request starts because the reply handler needs a Context for toasts
		// and RemoteViews.
		_context = context;
		Log.d(TAG, "EfilingTrafficRestApi1");
		Log.d(TAG, "EfilingTrafficRestApi2");
		startEFilingTrafficRestApi(context);
		
		
	}
	
	final Context getThisContext() {
		return _context;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		   // Standard widget broadcasts are dispatched first. The check below adds the refresh
		   // triggered by this widget's own click intent.
		   super.onReceive(context, intent);
		   Log.d(TAG, "onReceive ******* EfilingTrafficRestApi.");
		   final String strAction = intent.getAction();
		   this._context = context;
		   final String clazz = intent.getStringExtra(EXTRA_CLAZZ);
		   
		   // only refresh when the click came from this widget class
		   if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(strAction) && clazz != null 
				   && clazz.equalsIgnoreCase(EFilingWidgetServiceProvider.class.getName())) {
			   // The session is read here only to log it; startEFilingTrafficRestApi reads it
			   // again and does the validity check.
			   SessionInfo session = LoginActivity.getSessionInfo(context);
			   Log.d(TAG, "Session Info " + session.toString());
				Log.d(TAG, "EfilingTrafficRestApi2");
				startEFilingTrafficRestApi(context);
		   }
    }
	
	private SharedPreferences getSharedPreferences(Context context) {
		SharedPreferences prefs  = context.getApplicationContext().
				getSharedPreferences("EFilingTrafficPrefs", context.MODE_PRIVATE);
		return prefs;
	}
	
	
	protected void startEFilingTrafficRestApi(Context context) {
		
		Calendar cal = Calendar.getInstance();
		// Builds the local date as year-month-day with no zero padding. Calendar.MONTH is
		// zero-based, hence the +1: month index 2, day 5 gives "Y-3-5".
		String startDateString =  (
				String.valueOf(cal.get(Calendar.YEAR)) +
				"-" +
				String.valueOf(cal.get(Calendar.MONTH) + 1) +
				"-" +
				String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));;
		String rangeInDays = "1";
		Intent service = new Intent(context, EFilingTrafficRestApiIntent.class);
		SessionInfo session = LoginActivity.getSessionInfo(context);
		// Only a valid session sends a request. Otherwise the user is told to log in through the
		// app and no service starts.
		if (session.isValidSesion()) {
			Log.d(TAG, "startEFilingTrafficRestApi ******* EfilingTrafficRestApi. " + session );
			// The messenger is attached before startService so the service has a way to reply.
			createMessengerAndHandler(service);
			service.putExtra(EFilingTrafficRestApiIntent.EXTRA_RESTAPI_HOST, session.getRestApiHost());
			service.putExtra(EFilingTrafficRestApiIntent.EXTRA_START_DATE, startDateString);
			service.putExtra(EFilingTrafficRestApiIntent.EXTRA_RANGE_INDAYS, rangeInDays);
			// The session object travels under its class name as the extra key.
			service.putExtra(SessionInfo.class.getName(), session);
			context.startService(service);
			Toast.makeText(context, "Starting Service to Load EFiling Traffic", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "Invalid Session. Please login from EFiling Traffic App", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Wraps a new reply Handler in a Messenger and stores it under a per-class key. The key itself
	 * goes in EXTRA_MESSENGER_NAME so the service can find the messenger.
	 */
	protected void createMessengerAndHandler(Intent service) {
		Messenger messenger = new Messenger(getMessageHandler());
		String msgName = EFilingWidgetServiceProvider.class.getName()+"MSG_NAME";
		service.putExtra(EFilingTrafficRestApiIntent.EXTRA_MESSENGER_NAME, msgName);
		service.putExtra(msgName, messenger);
	}
	
	/**
	 * Runs on the thread that created the Handler. arg1 == RESULT_OK marks success and carries an
	 * EFilingTrafficCount. Otherwise a non-empty "errorMessage" or a false "restApiResult" is
	 * shown as a toast.
	 */
	protected Handler getMessageHandler() {
		// Handler(Callback) binds to the calling thread's Looper, so this must be called on a
		// thread that has one.
		Handler handler = 
				new Handler(new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						Bundle data = msg.getData();
						String restApiErrorMessage = data.getString("errorMessage");
						boolean callRestApi = data.getBoolean("restApiResult");
						// Checks run in order: success first, then a failure with error text, then
						// a false restApiResult. Any other message leaves the widget unchanged.
						if (msg.arg1 == Activity.RESULT_OK) {
							long timeStamp = data.getLong("timeStamp");
							long timeDiff = System.currentTimeMillis()-timeStamp;
							Log.d(TAG, "REST API Call Success ");
							// The counts are read with their class name as the key.
							EFilingTrafficCount efc = (EFilingTrafficCount) data.getSerializable(EFilingTrafficCount.class.getName());
							updateViews(efc);
						} else if (!restApiErrorMessage.isEmpty()) {
							Toast.makeText(getThisContext(), "RestApi call is failed. Error Message: "+restApiErrorMessage, 
								Toast.LENGTH_LONG).show();
						} else if (callRestApi == false) {
							Toast.makeText(getThisContext(), "Load local data", Toast.LENGTH_LONG).show();
						}
						// Returning false lets the Handler's own handleMessage run after this
						// callback.
						return false;
					}
				});
		return handler;
	}
	
	protected RemoteViews getRemoteViews() {
		RemoteViews updateViews = new RemoteViews(
				getThisContext().getPackageName(), R.layout.efiling_widget_layout);
		return updateViews;
	}
	
	/**
	 * A fresh RemoteViews replaces the whole widget view, so the click intent must be re-attached
	 * before the update is pushed.
	 */
	protected final void updateViews(EFilingTrafficCount efc) {
		final RemoteViews updateViews = getRemoteViews();
		updateEFilingCountViews(updateViews, efc);
		registerClickListener(updateViews);
		refreshWidget(updateViews);
	}
	
	protected void refreshWidget(RemoteViews updateViews) {
		ComponentName thisWidget = new ComponentName(getThisContext(), EFilingWidgetServiceProvider.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(getThisContext());
		// Updating by ComponentName applies the same views to all instances of this provider.
		manager.updateAppWidget(thisWidget, updateViews);
	}
	
	protected void updateEFilingCountViews(RemoteViews updateViews, EFilingTrafficCount efc) {
		// The refresh label also shows which environment the session uses, Prod or Beta.
		updateViews.setTextViewText(R.id.update, "Refresh"+"\n" + (efc.getSession().isProd()?"Prod":"Beta"));
		updateViews.setTextViewText(R.id.attorney, "Attorney: \nnc:"+
				efc.getNewCaseCount().getCount() + " nf:" + efc.getNewFilingCount().getCount());
		updateViews.setTextViewText(R.id.court, "Court: \n"+
				efc.getCourtNewFilingCount().getCount());
		updateViews.setTextViewText(R.id.clerk_filings, "Clerk: \n"+
				efc.getClerkNewFilingCount().getCount() + " print:" + efc.getClerkPrintCaptureCount().getCount());
	}
	
	/**
	 * A tap broadcasts ACTION_APPWIDGET_UPDATE back to this provider with EXTRA_CLAZZ set to its
	 * class name, which is what onReceive checks. Request code 0 with FLAG_UPDATE_CURRENT reuses
	 * the same pending intent and replaces its extras on each call.
	 */
	protected void registerClickListener(RemoteViews updateViews) {
		Intent intent= getWidgetProviderIntent();
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, 0);
		intent.putExtra(EXTRA_CLAZZ, ""+EFilingWidgetServiceProvider.class.getName());
		PendingIntent pendingIntent = 
				PendingIntent.getBroadcast( getThisContext(), 0,
			    intent , PendingIntent.FLAG_UPDATE_CURRENT );
		updateViews.setOnClickPendingIntent(R.id.update, pendingIntent);
	}
	
	/**
	 * Subclasses override this hook so the click intent targets their own receiver.
	 */
	protected Intent getWidgetProviderIntent() {
		return new Intent(getThisContext(), EFilingWidgetServiceProvider.class);
	}
}
