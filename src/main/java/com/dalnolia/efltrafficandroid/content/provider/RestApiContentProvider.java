/*
 * Exposes two SQLite tables, one of filing traffic rows and one of billing rows, to other
 * components through content URIs ending in traffic or billing. A static UriMatcher maps each URI
 * to TRAFFICS or BILLINGS, and insert, query and delete pick the table from that code, throwing
 * IllegalArgumentException for any other URI. onCreate opens a single writable database through
 * EFilingTrafficDatabaseHelper and keeps it in mDb, which every later call reads through
 * getDatabase. Inserts notify the URI of the new row, and queried cursors watch the URI they were
 * asked for. Deletion removes older cached rows for one filing date, range and prod flag, with the
 * filters passed as URI query parameters.
 */
package com.dalnolia.efltrafficandroid.content.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.dalnolia.efltrafficandroid.data.EFilingTrafficDatabaseHelper;

public class RestApiContentProvider extends ContentProvider {
    public static final String TAG = RestApiContentProvider.class.getSimpleName();

    /**
     * File name handed to the helper in init; SQLiteOpenHelper creates or opens the database under
     * this name in the app's private database directory.
     */
    public final static String DATABASE_NAME = "traffic.db";
    public static final String TRAFFIC_PATH = "traffic";
    public static final String BILLING_PATH = "billing";

    /**
     * TRAFFIC_URI, BILLING_URI and the matcher entries are all built from this value, so changing
     * it changes every URI the provider answers.
     */
    private static String AUTHORITY = "com.dalnolia.efltrafficandroid.content.provider.EFilingTrafficRestApiContentProvider"; //here the same value defined in the manifest

    public static final Uri TRAFFIC_URI = Uri.parse("content://" + AUTHORITY + "/" + TRAFFIC_PATH); 
    public static final Uri BILLING_URI = Uri.parse("content://" + AUTHORITY + "/" + BILLING_PATH);

    /**
     * Codes returned by sUriMatcher.match; any URI other than the two paths yields
     * UriMatcher.NO_MATCH and reaches the default branches that throw.
     */
    public static final int TRAFFICS = 1;
    public static final int BILLINGS = 2;

    private static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Registers only the bare table paths, so a URI with a row id appended, such as the one insert
     * returns, does not match and is rejected by query and delete.
     */
    static
    {
      sUriMatcher.addURI(AUTHORITY, TRAFFIC_PATH, RestApiContentProvider.TRAFFICS);
      sUriMatcher.addURI(AUTHORITY, BILLING_PATH, RestApiContentProvider.BILLINGS);
    }

    private SQLiteDatabase mDb; //db that we use to get data from DB
    private EFilingTrafficDatabaseHelper mOpenHelper; //object to create/open db

    public RestApiContentProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes outdated rows matching the query parameters of the uri.
        int match = sUriMatcher.match(uri);  
        switch (match)
           {
              case TRAFFICS:
                String timestamp = uri.getQueryParameter(EFilingTrafficDatabaseHelper.TIMESTAMP_COL_NAME);
                java.lang.String filingDate = uri.getQueryParameter(EFilingTrafficDatabaseHelper.FILING_DATE_COL_NAME);
                java.lang.String rangeInDays = uri.getQueryParameter(EFilingTrafficDatabaseHelper.RANGE_IN_DAYS_COL_NAME);
                java.lang.String prod = uri.getQueryParameter(EFilingTrafficDatabaseHelper.IS_PROD_COL_NAME);
                deleteOld(timestamp, filingDate, rangeInDays, prod);
                break; 

              // Billing rows use the billing date, timestamp and range column constants but the
              // same prod column as the traffic table.
              case BILLINGS:
                timestamp = uri.getQueryParameter(EFilingTrafficDatabaseHelper.BILLING_TIMESTAMP_COL_NAME);
                filingDate = uri.getQueryParameter(EFilingTrafficDatabaseHelper.BILLING_DATE_COL_NAME);
                rangeInDays = uri.getQueryParameter(EFilingTrafficDatabaseHelper.BILLING_RANGE_IN_DAYS_COL_NAME);
                prod = uri.getQueryParameter(EFilingTrafficDatabaseHelper.IS_PROD_COL_NAME);
                deleteOldBilling(timestamp, filingDate, rangeInDays, prod);
                break; 

              default: 
                 throw new IllegalArgumentException("unsupported ");
           }
        
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
       Uri match, rowId = null;
       long id;
       int matched = sUriMatcher.match(uri);
       switch (matched)
          {
             case TRAFFICS:
                match = TRAFFIC_URI;
                // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, in
                // which case the URI built below ends in /-1.
                id = getDatabase().insert(EFilingTrafficDatabaseHelper.TRAFFIC_TABLE_NAME, EFilingTrafficDatabaseHelper.TRAFFIC_TABLE_NAME, values); //insert item into db
                Log.d(TAG, "INSERTED Traffic rowId:: " + id);
                rowId = ContentUris.withAppendedId(match, id); //rebuild uri with id of the element inserted
                Log.d(TAG, "INSERTED URI:: " + rowId);
                // ContentResolver delivers this to observers of the row URI and to observers of
                // TRAFFIC_URI that registered for descendants.
                getContext().getContentResolver().notifyChange(rowId, null);
                break; 
             case BILLINGS:
                match = BILLING_URI;
                id = getDatabase().insert(EFilingTrafficDatabaseHelper.BILLING_TABLE_NAME, EFilingTrafficDatabaseHelper.BILLING_TABLE_NAME, values); //insert item into db
                Log.d(TAG, "INSERTED Billing rowId:: " + id);
                rowId = ContentUris.withAppendedId(match, id); //rebuild uri with id of the element inserted
                Log.d(TAG, "INSERTED URI:: " + rowId);
                // Same notification as the traffic branch, on the billing row URI.
                getContext().getContentResolver().notifyChange(rowId, null);
                break; 
             default: 
                throw new IllegalArgumentException("unsupported ");
          }
       //this URI returns the url which will be parsed to get the id of the element and position on list.
       return rowId;
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the platform the provider loaded; init runs here when the provider
        // is created, on the main thread, so opening or creating the database happens there.
        init();
        return true;
    }

    /**
     * Every insert, query and delete goes through this accessor, so subclasses can override it to
     * supply another database; it returns null only until onCreate has run init.
     */
    protected SQLiteDatabase getDatabase() {
        return mDb;
    }

    /**
     * This method is called to create db. 
     */
    private void init()
        {
           // getWritableDatabase runs the helper's onCreate or onUpgrade as needed, so both tables
           // exist by the time mDb is stored.
           mOpenHelper = new EFilingTrafficDatabaseHelper(getContext(), DATABASE_NAME, null);
           mDb = mOpenHelper.getWritableDatabase(); //creates the db.
           Log.v(TAG, "DB CREATED");
        }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        Cursor cursor_return = null;
        int match = sUriMatcher.match(uri); 
        Log.d(TAG, "++ In query() uri:: " + uri + " where=" + selection + "  match:: " + match + " +++++++++++");
           switch (match)
              {
                 case TRAFFICS:
                    // Group-by and having are always null; the caller's projection, selection,
                    // arguments and sort order pass through unchanged.
                    cursor_return = getDatabase().query(EFilingTrafficDatabaseHelper.TRAFFIC_TABLE_NAME, projection, selection, selectionArgs, null, 
                             null, sortOrder); //makes the query
                    // Rewinds to before the first row so a caller's first moveToNext lands on row
                    // 0.
                    if (cursor_return != null)
                       cursor_return.moveToPosition(-1);
                    Log.d(TAG, "setNotificationUri:: uri:: " + uri);
                    // Registering the requested URI lets observers of this cursor hear the changes
                    // that insert notifies for rows under the same path.
                    cursor_return.setNotificationUri(getContext().getContentResolver(), uri);
                    break;
                    
                 case BILLINGS:
                    cursor_return = getDatabase().query(EFilingTrafficDatabaseHelper.BILLING_TABLE_NAME, projection, selection, selectionArgs, null, 
                             null, sortOrder); //makes the query
                    if (cursor_return != null)
                       cursor_return.moveToPosition(-1);
                    Log.d(TAG, "setNotificationUri:: uri:: " + uri);
                    cursor_return.setNotificationUri(getContext().getContentResolver(), uri);
                    break;
                    
                    
                 default:
                    throw new IllegalArgumentException("unsupported ");
              }
           return (cursor_return);
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        int rowsUpdated = 0;
        return rowsUpdated;
    }

    /**
     * Works in two steps: it first selects every older row for the same filing date, range and
     * prod flag, then deletes exactly those rows by _id.
     */
    protected final void deleteOld(String timestamp, String filingDate, java.lang.String rangeInDays, java.lang.String prod)
    {
       Log.d(TAG, "DELETE OLD != " + timestamp);
       Cursor c = null;
       // The timestamp column is declared LONG, which gives it NUMERIC affinity in SQLite, so the
       // bound text timestamp is converted and compared as a number.
       String where = EFilingTrafficDatabaseHelper.TIMESTAMP_COL_NAME + " < ? AND " + EFilingTrafficDatabaseHelper.FILING_DATE_COL_NAME + " = ? AND " 
                    + EFilingTrafficDatabaseHelper.RANGE_IN_DAYS_COL_NAME + " = ? AND " + EFilingTrafficDatabaseHelper.IS_PROD_COL_NAME + "= ?";
       String[] whereArgs = new String[] {timestamp, "'" + filingDate + "'", rangeInDays, prod};
       
       try
          {
             SQLiteDatabase db = getDatabase();
             c = db.query(EFilingTrafficDatabaseHelper.TRAFFIC_TABLE_NAME, null, where, whereArgs, null, null, null); //make query to get old data
             int count = c.getCount();
             Log.d(TAG, "FOUND OLD:: " + count);
             if (c.getCount() > 0)
                {
                   StringBuffer whereBuffer = new StringBuffer();
                   
                   // The cursor starts before the first row, so this first moveToNext reaches row
                   // 0; the loop then appends each _id with OR between them, e.g. ids 3, 7 and 9
                   // give "_id = 3 OR _id = 7 OR _id = 9".
                   if (c.moveToNext())
                      {
                         do
                            {
                               // Index 0 is _id because the query selected all columns with a null
                               // projection and the table declares _id first.
                               String idString = c.getString(EFilingTrafficDatabaseHelper._ID_COL_IDX);
                               whereBuffer.append("_id");
                                              whereBuffer.append(" = ");
                                              whereBuffer.append(idString);
                               boolean hasAny = c.moveToNext();
                               if (hasAny)
                                   whereBuffer.append(" OR ");
                               
                               if (!hasAny)
                                  break;
                            }
                         while (true);

                      }
                   
                   where = whereBuffer.toString();
                   Log.d(TAG, "DELETING:: " + where);
                   // whereArgs is null because the ids are written directly into the clause.
                   db.delete(EFilingTrafficDatabaseHelper.TRAFFIC_TABLE_NAME, where, null); //delete old data from DB

                   Log.d(TAG, "flushed old query results: " + count);
                }
                
          }
       finally
          {
              // Closing in finally releases the cursor even when the query or the delete throws.
              if (c != null)
                 c.close();
          }
    }

    /**
     * Same select-then-delete-by-_id sequence as deleteOld, applied to the billing table with its
     * date, range and timestamp columns.
     */
    protected final void deleteOldBilling(String timestamp, String filingDate, java.lang.String rangeInDays, java.lang.String prod)
    {
       Log.d(TAG, "DELETE OLD != " + timestamp);
       Cursor c = null;
       String where = EFilingTrafficDatabaseHelper.BILLING_TIMESTAMP_COL_NAME + " < ? AND " + EFilingTrafficDatabaseHelper.BILLING_DATE_COL_NAME + " = ? AND " 
                    + EFilingTrafficDatabaseHelper.BILLING_RANGE_IN_DAYS_COL_NAME + " = ? AND " + EFilingTrafficDatabaseHelper.IS_PROD_COL_NAME + "= ?";
       String[] whereArgs = new String[] {timestamp, "'" + filingDate + "'", rangeInDays, prod};
       
       try
          {
             SQLiteDatabase db = getDatabase();
             c = db.query(EFilingTrafficDatabaseHelper.BILLING_TABLE_NAME, null, where, whereArgs, null, null, null); //make query to get old data
             int count = c.getCount();
             Log.d(TAG, "FOUND OLD:: " + count);
             if (c.getCount() > 0)
                {
                   StringBuffer whereBuffer = new StringBuffer();
                   
                   if (c.moveToNext())
                      {
                         do
                            {
                               String idString = c.getString(EFilingTrafficDatabaseHelper._ID_COL_IDX);
                               whereBuffer.append("_id");
                                              whereBuffer.append(" = ");
                                              whereBuffer.append(idString);
                               boolean hasAny = c.moveToNext();
                               if (hasAny)
                                   whereBuffer.append(" OR ");
                               
                               if (!hasAny)
                                  break;
                            }
                         while (true);

                      }
                   
                   where = whereBuffer.toString();
                   Log.d(TAG, "DELETING:: " + where);
                   db.delete(EFilingTrafficDatabaseHelper.BILLING_TABLE_NAME, where, null); //delete old data from DB

                   Log.d(TAG, "flushed old query results: " + count);
                }
                
          }
       finally
          {
              if (c != null)
                 c.close();
          }
    }    
}
