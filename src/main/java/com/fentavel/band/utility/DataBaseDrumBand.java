package com.fentavel.band.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fentavel.band.getSetClasses.AllRecorddataArry;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the single Drum table. Call open() before any other method, because every query goes
 * through the static db field that open() assigns.
 */
public class DataBaseDrumBand
{
	
	static final String DRUM_ARRAY = "arry";
	static final String DRUM_NAME = "name_quori";
	static final String DRUMNAME = "Drum";
	static final String DRUMPENDING = "pendingg";
	static final String DRUMIID = "id";
	static final String DataBaseName = "DrumBand";
	public static final int DATABASE_VERSION = 1;
	static String user_id, userp, usr_pic_p, usr_Name_p;
	/**
	 * Static, so every instance shares one connection. The last open() wins, and a close through
	 * any instance affects all of them.
	 */
	public static SQLiteDatabase db;
	private map_Create_DB_Class DBHelper;
	private final Context context;

	private static class map_Create_DB_Class extends SQLiteOpenHelper
	{
		
		public map_Create_DB_Class(Context context)
		{
			super(context, DataBaseName, null, DATABASE_VERSION);
			Log.i("context", "context");
		}

		// Called when no database exists in disk and the helper class needs
		// to create a new one.
		@Override
		public void onCreate(SQLiteDatabase _db)
		{
			_db.execSQL(CREATE_DRUM_TABLE);
			Log.i("************", "table created");
			Log.d("************", "table created");
			Log.v("************", "table created");
			Log.w("************", "table created");
			Log.w("************", "table created");
		}

		// Called when there is a database version mismatch meaning that
		// the version of the database on disk needs to be upgraded to
		// the current version.
		@Override
		public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion)
		{
			// Log the version upgrade.
			Log.w("tag", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
			// Upgrade the existing database to conform to the new version.
			_db.execSQL("DROP TABLE IF EXISTS Drum");
			// Create a new one.
			onCreate(_db);
		}
	}

	/**
	 * Column order is id, pendingg, arry, name_quori. getAllRecordList reads columns 0, 2 and 3 by
	 * position, so reordering them breaks that mapping.
	 */
	private static final String CREATE_DRUM_TABLE = "Create table Drum" + "(" + DRUMIID + " INTEGER PRIMARY KEY AUTOINCREMENT," + DRUMPENDING + " VARCHAR(15)," + DRUM_ARRAY + " VARCHAR(300)," + DRUM_NAME + " VARCHAR(15)" + ")";

	public DataBaseDrumBand(Context ctx)
	{
		Log.i("test****", "**test***");
		this.context = ctx;
		DBHelper = new map_Create_DB_Class(context);
	}

	// ---opens the database---
	public DataBaseDrumBand open() throws SQLException
	{
		db = DBHelper.getWritableDatabase();

		Log.i("", "message");
		return this;
	}

	// ---closes the database---
	public void close()
	{
		DBHelper.close();
	}

	public long insertRecord(String arry, String pending)
	{

		 
		ContentValues initialValues = new ContentValues();

		initialValues.put(DRUM_ARRAY, arry);

		initialValues.put(DRUMPENDING, pending);
		// The name column starts out holding the pending value. updateRecord can replace it later.
		initialValues.put(DRUM_NAME, pending);
		// Returns the new row id, or -1 if SQLite rejects the insert.
		return db.insert(DRUMNAME, null, initialValues);

	}
 

	public List<AllRecorddataArry> getAllRecordList() {
		
		List<AllRecorddataArry> record_arrylist = new ArrayList<AllRecorddataArry>();
		String selectQuery =  "SELECT  * FROM " + DRUMNAME ;
	 
		Cursor cursor = db.rawQuery(selectQuery, null);
		 
		// On an empty table moveToFirst is false and an empty list is returned.
		if (cursor.moveToFirst()) {
		do {
			AllRecorddataArry recordData = new AllRecorddataArry();
			recordData.name = cursor.getString(3);
			recordData.id = cursor.getString(0);
			recordData.jsonArry = cursor.getString(2);
			record_arrylist.add(recordData);
		} while (cursor.moveToNext());
		}
		cursor.close();
		 // This closes the shared database, so open() must be called again before any further
		 // query.
		 db.close();
		 
		 return record_arrylist;
}
	
	//update Name
	
	public boolean updateRecord( String id,String name)
	{
		ContentValues initialValues = new ContentValues();
		Log.e("#####  ", id + "");
		initialValues.put(DRUM_NAME, name);

		try {

			// Returns true whenever no exception is thrown, even if no row has the given id.
			db.update(DRUMNAME, initialValues, DRUMIID + " = ?", new String[] { id });
			return true;
		} catch (Exception e) {
			Log.d("PROGRESS", "....");
			return false;
		}
	}

	public boolean deleteRecordIng(String id)
	{
		// True only if at least one row was removed.
		return db.delete(DRUMNAME, DRUMIID + "=?", new String[] { id }) > 0;
	}

	
	// Updates the last row of the table
	public boolean updateArray(String arry, String pending){
		boolean flag = false;
		String selectQuery = "SELECT  * FROM " + DRUMNAME;
		String _id = "";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst())
		{
			// Keeps only the id of the final row the cursor yields. There is no ORDER BY, so this
			// is the cursor's order.
			do
			{
				_id = cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		
		ContentValues initialValues = new ContentValues();
		Log.e("#####  ", _id + "");
		initialValues.put(DRUM_ARRAY, arry);
		initialValues.put(DRUMPENDING, pending);

		try {

			// The id comes from the table's own column. If the table was empty, _id is still empty
			// here and flag stays false.
			db.update(DRUMNAME, initialValues, DRUMIID + " = " + _id, null);
		flag = true;	
		} catch (Exception e) {
			Log.d("PROGRESS", "....");
		}
		
		
		
		
		return flag;
	}
	
	
}
