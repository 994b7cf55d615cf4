/*
 * Wraps the app's SQLite file by name and version, and answers one district at a time with a
 * HotelInfo array filled from the four text columns.
 */
package com.solroto.thattukada;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens Thattukada.db, the copy of the bundled database that StartupTask writes to this helper's
 * database path. The bundled file carries user_version 1, so onCreate only runs on a new, empty
 * database.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME="Thattukada.db";
	private static final int DB_VERSION=1;

	public DBHelper(Context context){
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE hotels (name TEXT, place TEXT, food TEXT, moreinfo TEXT, district INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The hotels of one district, by its index in Constants.district. The database is closed
	 * again, so that StartupTask can copy over the file.
	 */
	public HotelInfo[] getHotelNames(int districtID){
		SQLiteDatabase db=getReadableDatabase();
		// The district index is bound as a string parameter; a district with no rows gives an
		// empty array, not null.
		Cursor cursor=db.rawQuery("SELECT name, place, food, moreinfo FROM hotels WHERE district=?", new String[]{String.valueOf(districtID)});
		HotelInfo[]list=new HotelInfo[cursor.getCount()];
		// The array was sized by getCount, and rows fill it in cursor order, so every slot ends up
		// set.
		for(int i=0;cursor.moveToNext();i++){
			list[i]=new HotelInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
		}
		cursor.close();
		close();
		return list;
	}
}
