/*
 * Static getters and setters over the app's default SharedPreferences for the current district, a
 * version string, whether the database copy finished and whether to use the system font. Each
 * setter edits one key and commits it synchronously, so a value is stored before the call returns.
 * Getters supply defaults when the key is missing: district 0, version "1", and false for both
 * flags.
 */
package com.solroto.thattukada;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferanceActivity {
	
	private static final String CURRENT_DISTRICT_ID="currentDistrictId";
	private static final String USE_SYSTEM_FONTS="use_system_fonts";
	private static final String DB_INSERT_COMPLETE="databasInsertComplete";
	private static final String VERSION="version";
	
	
	/**
	 * Written by each district selection and read on start to restore it.
	 */
	public static void setCurrentDistrcID(Context context,int id){
		
		SharedPreferences preferance=getPreferance(context);
		SharedPreferences.Editor editor=preferance.edit();
		editor.putInt(CURRENT_DISTRICT_ID, id);
		editor.commit();
	}
	
	public static int getCurrentDistrcID(Context context){
		SharedPreferences preferance=getPreferance(context);
		return preferance.getInt(CURRENT_DISTRICT_ID, 0);
	}
	
	public static void setVersion(Context context,String version){
		
		SharedPreferences preferance=getPreferance(context);
		SharedPreferences.Editor editor=preferance.edit();
		editor.putString(VERSION, version);
		editor.commit();
	}
	
public static String getVersion(Context context){
		
		SharedPreferences preferance=getPreferance(context);
		// Returns "1" until setVersion has stored a value.
		return	preferance.getString(VERSION, "1");
	}
	
public static void setDBInsertCompleted(Context context,boolean status){
	
	SharedPreferences preferance=getPreferance(context);
	SharedPreferences.Editor editor=preferance.edit();
	editor.putBoolean(DB_INSERT_COMPLETE, status);
	editor.commit();
}

public static boolean getDBInsertCompleted(Context context){
	
	SharedPreferences preferance=getPreferance(context);
	// Stays false until a copy has succeeded, and is set back to false when a copy fails.
	return	preferance.getBoolean(DB_INSERT_COMPLETE, false);
}
	
public static void setUseSystemFont(Context context,boolean status){
	
	SharedPreferences preferance=getPreferance(context);
	SharedPreferences.Editor editor=preferance.edit();
	editor.putBoolean(USE_SYSTEM_FONTS, status);
	editor.commit();
}
	
public static boolean getSystemFontSatatus(Context context){
	
	SharedPreferences preferance=getPreferance(context);
	// False means the bundled font is used, which is the state on a fresh install.
	return	preferance.getBoolean(USE_SYSTEM_FONTS, false);
}


private static SharedPreferences getPreferance(Context context){
		
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

}
