/*
 * Drives the Android app's login screen, traffic and billing fragments, date picker and
 * home-screen widgets under Robolectric, against a local e-filing server started once in this JVM.
 * Each test logs in through the login screen and then clicks buttons. Robolectric only records
 * services that are started, so runStartedService builds and starts the next one by hand. await
 * polls a condition while draining the main looper until the background work has written its
 * views. The fixed session ids and the fixed week match the server's session and filing data.
 */
package com.dalnolia.efltrafficandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalnolia.efiling.local.server.EfilingLocalServer;
import com.dalnolia.efltrafficandroid.service.EfilingTrafficRestApiService;
import com.dalnolia.efltrafficandroid.widget.EFilingWidgetServiceProvider;
import com.dalnolia.efltrafficandroid.widget.EFilingWidgetSmallServiceProvider;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.Callable;

import org.eclipse.jetty.server.Server;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's jobs under Robolectric, against the e-filing local server stand-in started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class EFilingTrafficAppTest {

    // sessions.txt: an active android session, and one no longer active
    static final String GOOD_SID = "A1B2C3D4E5";
    static final String BAD_SID = "F6G7H8I9J0";
    // filings.txt has a week of filings from here on
    static final String WEEK = "2026-3-2";

    /**
     * Static because JUnit makes a new instance for each test, so the server starts only on the
     * first setUp and its URL is reused after that.
     */
    static String host;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (host == null) {
            host = EfilingLocalServer.url(EfilingLocalServer.start(0));
        }
        // Robolectric's clock starts near 1970; the services stamp rows with the time of day
        SystemClock.setCurrentTimeMillis(new Date().getTime());
    }

    @Test
    public void loginKeepsAGoodSessionAndRefusesABadOne() throws Exception {
        // login returns once the activity finishes or a toast appears; with a bad id the screen
        // stays open and no valid session is stored.
        LoginActivity bad = login(BAD_SID);
        assertEquals("Invalid session id", ShadowToast.getTextOfLatestToast());
        assertFalse(bad.isFinishing());
        assertFalse(LoginActivity.getSessionInfo(app).isValidSesion());

        LoginActivity good = login(GOOD_SID);
        // A good id starts MainActivity and saves the session and the host in the app's private
        // preferences.
        assertEquals(MainActivity.class.getName(), shadowOf(good).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GOOD_SID, LoginActivity.getSessionInfo(app).getSid());
        assertEquals(host, app.getSharedPreferences("EFilingTrafficPrefs", Context.MODE_PRIVATE).getString("restApiHost", null));
    }

    @Test
    public void trafficShowsSuccessfulAndFailedCounts() throws Exception {
        // Row 0 heads the successful counts and row 7 the failed ones, so row 15 is the last
        // failed row; column 0 holds the label and column 2 the count.
        View traffic = fragmentView(R.id.traffic_container);
        TableLayout table = fetch(traffic, R.id.efiling_traffic_button, R.id.efiling_traffic_results);
        assertEquals(16, table.getChildCount());
        assertEquals("Successful:", cell(table, 0, 0));
        assertEquals("New Case|2", cell(table, 1, 0) + "|" + cell(table, 1, 2));
        assertEquals("Failed:", cell(table, 7, 0));
        assertEquals("Admin|1", cell(table, 15, 0) + "|" + cell(table, 15, 2));
        assertTrue(((TextView) traffic.findViewById(R.id.lastUpdateLabel)).getText().toString().startsWith("Last Update: "));
    }

    @Test
    public void billingShowsTotals() throws Exception {
        // Three rows with no header row: the label is in column 0 and the total, with two
        // decimals, is in column 2.
        TableLayout table = fetch(fragmentView(R.id.billing_container), R.id.efiling_billing_button, R.id.efiling_billing_results);
        assertEquals(3, table.getChildCount());
        assertEquals("New Case|314.00", cell(table, 0, 0) + "|" + cell(table, 0, 2));
        assertEquals("Clerk Print Capture|12.50", cell(table, 2, 0) + "|" + cell(table, 2, 2));
    }

    @Test
    public void datePickerFillsTheStartDate() throws Exception {
        View traffic = fragmentView(R.id.traffic_container);
        traffic.findViewById(R.id.date_picker_button).performClick();
        // The click posts its work to the main looper, so the looper must be drained before the
        // dialog can be fetched.
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 2 shows as 3 in the start date field,
        // which is written year-month-day without zero padding.
        dialog.updateDate(2026, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026-3-7", ((EditText) traffic.findViewById(R.id.startDate)).getText().toString());
    }

    /** A home screen applies a provider-wide update to each of its widgets; Robolectric's does not. */
    @Implements(AppWidgetManager.class)
    public static class ShadowHomeScreen extends ShadowAppWidgetManager {
        /**
         * Turns the provider-wide update into one update per id the provider has, so the widgets
         * made by createWidget receive the views the widget service pushes.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = ShadowHomeScreen.class)
    public void widgetsShowTodaysCountsAndATapRefreshes() throws Exception {
        // The widget services need a valid session, so the test logs in first.
        login(GOOD_SID);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int big = shadowOf(manager).createWidget(EFilingWidgetServiceProvider.class, R.layout.efiling_widget_layout);
        // Creating a widget makes its provider start the update service, and running it here fills
        // the big widget before the small one exists.
        runStartedService();
        int small = shadowOf(manager).createWidget(EFilingWidgetSmallServiceProvider.class, R.layout.efiling_widget_layout_small);
        runStartedService();
        // The service writes the views from another thread, so the test waits until both widgets
        // show the nc: prefix before reading them.
        await(() -> text(shadowOf(manager).getViewFor(big), R.id.attorney).contains("nc:")
                && text(shadowOf(manager).getViewFor(small), R.id.update_s).contains("nc:"));
        View bigView = shadowOf(manager).getViewFor(big);
        View smallView = shadowOf(manager).getViewFor(small);
        // The big widget puts both pairs on one line after the label, while the small widget puts
        // nc and nf on separate lines.
        assertEquals("Attorney: \nnc:1/0 nf:1/1", text(bigView, R.id.attorney));
        assertEquals("Refresh\nProd", text(bigView, R.id.update));
        assertEquals("Attorney: \nnc:1/0\nnf:1/1", text(smallView, R.id.update_s));

        // The view is looked up again because each update replaces it; a tap on Refresh is
        // expected to start the named service rather than update in place.
        shadowOf(manager).getViewFor(big).findViewById(R.id.update).performClick();
        idle();
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals("com.dalnolia.efltrafficandroid.intent.EFilingTrafficRestApiIntent", refresh.getComponent().getClassName());
    }

    @Test
    public void finishedRangeIsShownAgainFromTheLocalDatabase() throws Exception {
        View traffic = fragmentView(R.id.traffic_container);
        fetch(traffic, R.id.efiling_traffic_button, R.id.efiling_traffic_results);
        // Cleared so the toast checked below can only come from the second fetch.
        ShadowToast.reset();
        // The week already lies in the past, so the rows stored by the first fetch are shown again
        // and the toast reports local data.
        TableLayout table = fetch(traffic, R.id.efiling_traffic_button, R.id.efiling_traffic_results);
        assertEquals("Displaying local data", ShadowToast.getTextOfLatestToast());
        assertEquals(16, table.getChildCount());
    }

    @Test
    public void aFetchFromAnUnreachableServerStoresNoCounts() throws Exception {
        View traffic = fragmentView(R.id.traffic_container);
        ((EditText) traffic.findViewById(R.id.startDate)).setText(WEEK);
        ((EditText) traffic.findViewById(R.id.rangeDays)).setText("7");
        traffic.findViewById(R.id.efiling_traffic_button).performClick();
        // The intent started by the click is captured instead of run, so its host extra can be
        // replaced.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        // Starting and at once stopping a server gives a URL whose port no longer answers.
        Server down = EfilingLocalServer.start(0);
        intent.putExtra(EfilingTrafficRestApiService.RESTAPI_HOST_EXTRA_NAME, EfilingLocalServer.url(down));
        down.stop();
        // run to its end before the next fetch
        Method handle = EfilingTrafficRestApiService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        // setAccessible is needed because onHandleIntent is not public; invoking it directly runs
        // the whole fetch on this thread.
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildService(EfilingTrafficRestApiService.class, intent).create().get(), intent);
        idle();

        // Had the failed run stored counts for this past week, they would be read back from the
        // database; seeing the server's count of 2 shows it stored nothing.
        TableLayout table = fetch(traffic, R.id.efiling_traffic_button, R.id.efiling_traffic_results);
        assertEquals("New Case|2", cell(table, 1, 0) + "|" + cell(table, 1, 2));
    }

    @Test
    public void nothingIsFetchedWithoutSessionOrNetwork() throws Exception {
        // No login has happened yet, so the widget provider refuses to fetch and shows the
        // invalid-session toast.
        new EFilingWidgetServiceProvider().onUpdate(app, AppWidgetManager.getInstance(app), new int[] {1});
        assertEquals("Invalid Session. Please login from EFiling Traffic App", ShadowToast.getTextOfLatestToast());
        // MainActivity likewise sends a user without a session to the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View traffic = fragmentView(R.id.traffic_container);
        // A null active network makes the app see no connection, so the click must show a toast
        // and start no service.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        traffic.findViewById(R.id.efiling_traffic_button).performClick();
        idle();
        assertEquals(app.getString(R.string.check_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    private LoginActivity login(String sid) throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cleared first so the await below can tell a new toast from one left by an earlier step.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.host)).setText(host);
        ((EditText) activity.findViewById(R.id.user)).setText("clerk");
        ((EditText) activity.findViewById(R.id.sid)).setText(sid);
        activity.findViewById(R.id.login_button).performClick();
        await(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    /**
     * Logs in, opens MainActivity and returns the root view of the fragment held in the given
     * container.
     */
    private View fragmentView(int containerId) throws Exception {
        login(GOOD_SID);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.getSupportFragmentManager().findFragmentById(containerId).getView();
    }

    /** Clicks the fetch button for a finished week and waits for the table it fills. */
    private TableLayout fetch(View fragment, int button, int results) throws Exception {
        ((EditText) fragment.findViewById(R.id.startDate)).setText(WEEK);
        ((EditText) fragment.findViewById(R.id.rangeDays)).setText("7");
        // The table is emptied first so that the await waits for new rows rather than seeing old
        // ones.
        final TableLayout table = (TableLayout) fragment.findViewById(results);
        table.removeAllViews();
        fragment.findViewById(button).performClick();
        runStartedService();
        await(() -> table.getChildCount() > 0);
        return table;
    }

    /** Robolectric records started services; run the next one as the system would. */
    @SuppressWarnings("unchecked")
    private void runStartedService() throws Exception {
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        // The intent names its service class, so the class is loaded by name and started with
        // flags 0 and start id 1.
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private static String cell(TableLayout table, int row, int column) {
        // Each row is a TableRow whose children are TextViews; any other layout makes a cast throw
        // ClassCastException.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper so that posted UI work takes effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // A 20-second deadline; each round drains the main looper and then sleeps 20 ms so
        // background threads can post their results.
        long end = new Date().getTime() + 20000;
        while (!condition.call()) {
            if (new Date().getTime() > end) {
                fail("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }
}
