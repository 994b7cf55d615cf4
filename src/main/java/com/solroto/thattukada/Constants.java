/*
 * Holds the comma-split district.txt asset; loadDistrict must run before district is read, or it
 * is null.
 */
package com.solroto.thattukada;

import android.content.Context;

public class Constants {
	/**
	 * District names; a district's index here is the district stored with its hotels.
	 */
	public static String[] district;

	public static void loadDistrict(Context context){
		district=Utility.readFromAssets("district.txt", context).split(",");
	}
}
