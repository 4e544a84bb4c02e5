/*
 * Compact variant of the traffic widget that reuses the base request and reply flow. It swaps in
 * the small layout, its own view ids and the click target update_s. Each override puts
 * EFilingWidgetSmallServiceProvider in place of the base class in the click intent, messenger key
 * and component name. As a result, taps and replies refresh only the small widget's instances.
 */
package com.dalnolia.efltrafficandroid.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Messenger;
import android.util.Log;
import android.widget.RemoteViews;

import com.dalnolia.efltrafficandroid.LoginActivity;
import com.dalnolia.efltrafficandroid.R;
import com.dalnolia.efltrafficandroid.data.EFilingTrafficCount;
import com.dalnolia.efltrafficandroid.data.SessionInfo;
import com.dalnolia.efltrafficandroid.intent.EFilingTrafficRestApiIntent;

public class EFilingWidgetSmallServiceProvider extends EFilingWidgetServiceProvider {
	
	private static final String TAG = EFilingWidgetSmallServiceProvider.class.getSimpleName();

	public static final String ACTION_APPWIDGET_UPDATE = "com.dalnolia.efltrafficandroid.widget.APPWIDGET_UPDATE";

    
    
	@Override
	public void onReceive(Context context, Intent intent) {
		   // The base check also runs, but it matches only the base class name. A tap on this
		   // widget is therefore handled only by the branch below.
		   super.onReceive(context, intent);
		  Log.d(TAG, "onReceive ******* EfilingTrafficRestApi.");
		   final String strAction = intent.getAction();
		   this._context = context;
		   final String clazz = intent.getStringExtra(EXTRA_CLAZZ);
		   
		   if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(strAction) && clazz != null 
				   && clazz.equalsIgnoreCase(EFilingWidgetSmallServiceProvider.class.getName())) {
			   SessionInfo session = LoginActivity.getSessionInfo(context);
			   Log.d(TAG, "Session Info " + session.toString());
				Log.d(TAG, "EfilingTrafficRestApi2");
				startEFilingTrafficRestApi(context);
		   }
 }

	@Override
	protected RemoteViews getRemoteViews() {
		// Same flow as the base class, with the compact layout.
		RemoteViews updateViews = new RemoteViews(
				getThisContext().getPackageName(), R.layout.efiling_widget_layout_small);
		return updateViews;
	}

	@Override
	protected void registerClickListener(RemoteViews updateViews) {
		Intent intent= getWidgetProviderIntent();
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, 0);
		// This class's own name, so the matching check in onReceive here fires.
		intent.putExtra(EXTRA_CLAZZ, ""+EFilingWidgetSmallServiceProvider.class.getName());
		PendingIntent pendingIntent = 
				PendingIntent.getBroadcast( getThisContext(), 0,
			    intent , PendingIntent.FLAG_UPDATE_CURRENT );
		// update_s is also filled with the attorney counts, so the attorney cell itself is the
		// refresh button.
		updateViews.setOnClickPendingIntent(R.id.update_s, pendingIntent);
	}
	
	@Override
	protected void createMessengerAndHandler(Intent service) {
		Messenger messenger = new Messenger(getMessageHandler());
		// The key differs from the base class, so the two providers never share a messenger extra
		// name.
		String msgName = EFilingWidgetSmallServiceProvider.class.getName()+"MSG_NAME";
		service.putExtra(EFilingTrafficRestApiIntent.EXTRA_MESSENGER_NAME, msgName);
		service.putExtra(msgName, messenger);
	}
	
	@Override
	protected void updateEFilingCountViews(RemoteViews updateViews, EFilingTrafficCount efc) {
		// No Prod or Beta label here. The attorney counts go on separate lines to fit the narrower
		// cell.
		updateViews.setTextViewText(R.id.update_s, "Attorney: \nnc:"+
				efc.getNewCaseCount().getCount() + "\nnf:" + efc.getNewFilingCount().getCount());
		updateViews.setTextViewText(R.id.court_s, "Court: \n\n"+
				efc.getCourtNewFilingCount().getCount());
		updateViews.setTextViewText(R.id.clerk_filings_s, "Clerk: \n\n"+
				efc.getClerkNewFilingCount().getCount() + " print:" + efc.getClerkPrintCaptureCount().getCount());
	}


	@Override
	protected Intent getWidgetProviderIntent() {
		return new Intent(getThisContext(), EFilingWidgetSmallServiceProvider.class);
	}

	@Override
	protected void refreshWidget(RemoteViews updateViews) {
		// Pushes the views only to instances of the small provider.
		ComponentName thisWidget = new ComponentName(getThisContext(), EFilingWidgetSmallServiceProvider.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(getThisContext());
		manager.updateAppWidget(thisWidget, updateViews);
	}

}
