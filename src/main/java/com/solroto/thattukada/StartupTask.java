package com.solroto.thattukada;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled database out of the assets on a background thread, with a progress dialog
 * shown meanwhile.
 */
public class StartupTask extends AsyncTask<Void, Void, Void>{

	Context context;
	
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		ProgressDialogActivity.showProgress(context, "Please wait.");
	}
	
	public StartupTask(Context context){
		this.context=context;
	}
	@Override
	protected Void doInBackground(Void... params) {
		
		
		try{
			copyDataBase("Thattukada.db");//copying the database
			// Set to true only when the whole copy finished; any exception stores false instead.
			SharedPreferanceActivity.setDBInsertCompleted(context, true);
		}catch(Exception e){
			e.printStackTrace();
			SharedPreferanceActivity.setDBInsertCompleted(context, false);
		}
		
		return null;
	}
	
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		// Runs on the UI thread after the copy, whether it succeeded or not.
		ProgressDialogActivity.hideProgress();
		
		
	}
	
	
	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring ByteStream.
	 * */
	private void copyDataBase(final String dbname) throws IOException {

		
		DBHelper db=new DBHelper(context);//this is a dummy call but neccessary to initialise the database
		db.getHotelNames(0);
		
		InputStream myInput;

		// Open your local db as the input stream
		myInput = context.getAssets().open(dbname);
		// Path to the just created empty db
		String outFileName = context.getDatabasePath(dbname).getPath();

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;

		// read returns -1 at the end of the stream, which ends the loop; FileOutputStream has
		// already truncated any existing file.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

}
