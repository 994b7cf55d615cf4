/*
 * Reads a text asset into one string and returns whatever was read, or an empty string if the
 * asset cannot be opened; errors are printed, not thrown.
 */
package com.solroto.thattukada;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Utility {

	public static String readFromAssets(String fileName,Context context){
		
		// Stays empty when the asset cannot be opened; a read error partway returns the text read
		// so far.
		String content="";
		
		BufferedReader br=null;
		
		try{
			br=new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
			String word=null;
			
			try{
				while((word=br.readLine())!=null){
					// readLine drops line terminators, so the lines are joined with no separator:
					// "a\nb" becomes "ab".
					content+=word;
				}
			}catch (IOException e) {
				e.printStackTrace();
			}
			
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				// br stays null when the asset could not be opened
				if(br!=null){
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return content;
	}
}
