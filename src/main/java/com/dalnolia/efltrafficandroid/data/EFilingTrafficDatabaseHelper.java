/*
 * Creates and versions the SQLite file behind the content provider: one table of filing traffic
 * counts and one of billing amounts, both keyed by an autoincrement _id and tagged with a range in
 * days, a fetch timestamp and a prod flag. The column-name constants are shared with the provider,
 * which builds its filters from them. An upgrade drops both tables and recreates them empty. The
 * nested enum maps filing type codes to display descriptions.
 */
package com.dalnolia.efltrafficandroid.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class EFilingTrafficDatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = EFilingTrafficDatabaseHelper.class.getSimpleName();

	public static final String TRAFFIC_TABLE_NAME = "EFilingTraffic";
	// Column names
	public static final String FILING_DATE_COL_NAME = "filingDate";
	public static final String FILING_TYPE_COL_NAME = "filingType";
	public static final String IS_SUCCESSFUL_COL_NAME = "successful";
	public static final String COUNT_COL_NAME = "count";
    public static final String TIMESTAMP_COL_NAME = "timestamp";
    public static final String RANGE_IN_DAYS_COL_NAME = "rangeInDays";
    public static final String IS_PROD_COL_NAME = "prod";
	/**
	 * The provider reads _id at this index from all-column queries, which holds because both
	 * CREATE statements list _id first.
	 */
	public static final int _ID_COL_IDX = 0;

	public static final String BILLING_TABLE_NAME = "EFilingBilling";
	// Column names
	public static final String BILLING_DATE_COL_NAME = "billingDate";
	public static final String BILLING_TYPE_COL_NAME = "billingType";
	public static final String AMOUNT_COL_NAME = "amount";
	/**
	 * Same string values as RANGE_IN_DAYS_COL_NAME and TIMESTAMP_COL_NAME, so either constant
	 * names the matching column in both tables.
	 */
	public static final String BILLING_RANGE_IN_DAYS_COL_NAME = "rangeInDays";
	public static final String BILLING_TIMESTAMP_COL_NAME = "timestamp";
    
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which discards every
	 * stored row.
	 */
	static int DATABASE_VERSION = 2;
	
	public EFilingTrafficDatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory cursorFactory) {
		super(context, dbName, cursorFactory, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	private void createTables(SQLiteDatabase sqLiteDatabase) {
		 final String createTStmt = "CREATE TABLE " + TRAFFIC_TABLE_NAME + " (" 
		                + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
		                + FILING_DATE_COL_NAME + " TEXT, " 
		                + RANGE_IN_DAYS_COL_NAME + " INTEGER, " 
		                + FILING_TYPE_COL_NAME + " TEXT, " 
		                + IS_SUCCESSFUL_COL_NAME + " INTEGER," 
		                + COUNT_COL_NAME + " INTEGER, "  
		                + TIMESTAMP_COL_NAME + " LONG," 
		                + IS_PROD_COL_NAME + " INTEGER);";		
		 
       final String createBStmt = "CREATE TABLE " + BILLING_TABLE_NAME + " (" 
                + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
                + BILLING_DATE_COL_NAME + " TEXT, " 
                + BILLING_RANGE_IN_DAYS_COL_NAME + " INTEGER, " 
                + BILLING_TYPE_COL_NAME + " TEXT, " 
                + AMOUNT_COL_NAME + " REAL, " 
                + TIMESTAMP_COL_NAME + " LONG," 
                + IS_PROD_COL_NAME + " INTEGER);";	       
       
		Log.d(TAG, "Create table Statement ='" + createTStmt + createBStmt + "'");
		
		// Exceptions are logged rather than thrown; if the first statement fails the second is
		// skipped and onCreate still returns normally.
		try {
			sqLiteDatabase.execSQL(createTStmt);	
			sqLiteDatabase.execSQL(createBStmt);
			
		} catch (Exception ex) {
			Log.d(TAG, ex.getMessage());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    // Every upgrade, from any old version, drops both tables, so all rows are lost and the
	    // schema is rebuilt through onCreate.
	    db.execSQL("DROP TABLE IF EXISTS " + TRAFFIC_TABLE_NAME);
	    db.execSQL("DROP TABLE IF EXISTS " + BILLING_TABLE_NAME);
		onCreate(db);
	}

	public enum FilingTypeEnum {

		NEWCASE("New Case", "NEWCASE"), 
		NEWFILING("New Filing", "NEWFILING"), 
		CLERKNEWFILING("Clerk New Filing", "CLERKNEWFILING"), 
		CLERKPRINTCAPTUREFILING("Clerk Print Capture", "CLERKPRINTCAPTUREFILING"), 
		CLERKPROCESSNEWCASE("Clerk Process New Case", "CLERKPROCESSNEWCASE"), 
		CLERKPROCESSNEWFILING("Clerk Process New Filing", "CLERKPROCESSNEWFILING"),
		COURTNEWFILING("Court New Filing", "COURTNEWFILING"),
		ADMIN("Admin", "ADMIN");
		
		private String description;
		/**
		 * Holds the code string, which in every constant equals the constant's own name; getName
		 * is a separate method from the final Enum.name().
		 */
		private String name;

		private FilingTypeEnum(String description, String name) {
			this.description = description;
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public String getName() {
			return name;
		}

		/**
		 * Exact, case-sensitive match on the code; returns null when nothing matches, including
		 * for a null argument.
		 */
		public static FilingTypeEnum parseFilingTypeName(String filingTypeName) {

			for (FilingTypeEnum fte : FilingTypeEnum.values()) {
				if (fte.getName().equals(filingTypeName)) {
					return fte;
				}
			}
			return null;
		}

		/**
		 * Same search on the description instead, e.g. "Court New Filing" gives COURTNEWFILING.
		 */
		public static FilingTypeEnum parseFilingTypeDescription(
				String filingTypeDescription) {

			for (FilingTypeEnum fte : FilingTypeEnum.values()) {
				if (fte.getDescription().equals(filingTypeDescription)) {
					return fte;
				}
			}
			return null;
		}
	}	
}
