/*
 * Shows the restaurants of one district in a list and offers a sliding side drawer for choosing
 * the district and for app actions (add, update, rate, share, font, about). onCreate builds the
 * drawer from Constants.district and ends with doListing, which saves the chosen district, queries
 * DBHelper through initList and installs a HotelListAdapter. The static context, typeFace, list
 * and pos are shared state: onCreate must set context and typeFace before setFonts runs, and a row
 * click stores its index in pos before HotelDetails starts. Every drawer action first closes the
 * drawer if it is open, except updateTask, which closes it through reteUsTask.
 */
package com.solroto.thattukada;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

public class HotelListActivity extends Activity {

	/**
	 * Toggled by openSlider, the menu key and the back key, and closed after every drawer choice.
	 */
	public SlidingDrawer slidingDrawer;
	public static ListView listViewPlace;
	public TextView tvTitle=null;
	/**
	 * Index of the last tapped row, written by the adapter just before HotelDetails is started.
	 */
	public static int pos=0;
	/**
	 * Replaced by each HotelListAdapter constructor, so it always holds the district currently
	 * listed.
	 */
	public static HotelInfo []list;
	public static Context context=null;
	public static Typeface typeFace=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.hotel_list);
		// context and typeFace are static and read by setFonts, so they must be set before any
		// list row or title is styled.
		context=this;
		
		typeFace = Typeface.createFromAsset(getAssets(),"fonts/anjalioldmalayalam.ttf");
		// Must run before the loop below, which sizes the drawer from Constants.district.
		Constants.loadDistrict(this);
		
		listViewPlace=(ListView)findViewById(R.id.listHotels);
		
		slidingDrawer=(SlidingDrawer)findViewById(R.id.drawer);
		
		LinearLayout layoutCatList=(LinearLayout)findViewById(R.id.layoutSideList);
		tvTitle=(TextView)findViewById(R.id.tvTopTitle);
		
		
		for(int i=0;i<Constants.district.length;i++){
			CatElement catElement=new CatElement(this, Constants.district[i]);
			catElement.setTypeFace(typeFace);
			layoutCatList.addView(catElement);
			// Copied into a final local so each listener keeps its own index; district 2 opens
			// district 2 whatever the loop variable later becomes.
			final int districtID=i;
			
			View.OnClickListener listener=new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					doListing(districtID);
					
					if (slidingDrawer.isOpened()) {
						slidingDrawer.close();
					}
					
				}
			};
			
			catElement.setListener(listener);
			
			
		}
		
		CatElement addHotelsElement=new CatElement(this, "Add your favorite restaurants.", R.drawable.add_round);
		layoutCatList.addView(addHotelsElement);
		View.OnClickListener listenerAddHotelsElement=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addHotelTask();
			}
		};
		
		addHotelsElement.setListener(listenerAddHotelsElement);
		
		CatElement updateElement=new CatElement(this, "Update", R.drawable.update);
		layoutCatList.addView(updateElement);
		
		View.OnClickListener listenerUpdateElement=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				updateTask();
			}
		};
		
		updateElement.setListener(listenerUpdateElement);
		
		
		CatElement rateUsElement=new CatElement(this, "Rate Us", R.drawable.like);
		layoutCatList.addView(rateUsElement);
		
		View.OnClickListener listenerRateUs=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				reteUsTask();
				
			}
		};
		
		rateUsElement.setListener(listenerRateUs);
		
		
		CatElement shareElement=new CatElement(this, "Tell friends about Thattukada", R.drawable.share);
		layoutCatList.addView(shareElement);
		
		View.OnClickListener listenerShareElement=new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						shareAppTask();
					}
				};
				
		shareElement.setListener(listenerShareElement);
				
				
		// The label offers the opposite of the current setting: with system font on it reads "Use
		// app font".
		String useFontText="Use system font";
		if(SharedPreferanceActivity.getSystemFontSatatus(context)){
			useFontText="Use app font";
		}
		
		CatElement fontElement=new CatElement(this, useFontText, R.drawable.blank);
		layoutCatList.addView(fontElement);
		
		View.OnClickListener listenerFontElement=new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						setSystemFontTask();
					}
				};
				
		fontElement.setListener(listenerFontElement);
		
		CatElement aboutElement=new CatElement(this, "About", R.drawable.about);
		layoutCatList.addView(aboutElement);
		
		View.OnClickListener listenerAboutElement=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				aboutTask();
			}
		};
		
		aboutElement.setListener(listenerAboutElement);
		
		
		Log.d("XXXX", "Current DIST:"+SharedPreferanceActivity.getCurrentDistrcID(context)+":"+Constants.district.length);
		// Restores the last district chosen, or district 0 on first launch because that is the
		// stored default.
		doListing(SharedPreferanceActivity.getCurrentDistrcID(context));
	}
	
	
	/**
	 * Main open and close slider button,Accessed from the layout
	 * @param view
	 */
	public void openSlider(View view){
		if (slidingDrawer.isOpened()) {
			slidingDrawer.close();
		} else {
			slidingDrawer.open();
		}
		
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		boolean handled=true;
		// The menu key toggles the drawer and reports the event as handled; all other keys fall
		// through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {//opening slider in case of menu button
			if (slidingDrawer.isOpened()) {
				slidingDrawer.close();
			} else {
				slidingDrawer.open();
			}
		}else{
			handled=super.onKeyUp(keyCode, event);
		}
		return handled;
	}
	
	
	/**
	 * Applies the bundled font in bold only when the system font setting is off; otherwise the
	 * view keeps its default typeface.
	 */
	public static void setFonts(TextView textView){
		if(!SharedPreferanceActivity.getSystemFontSatatus(context)){//not using sys font
			textView.setTypeface(typeFace,Typeface.BOLD);
		}
	}

	
	public void addHotelTask(){
		hideSlider();
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(context);
		myAlertDialog.setTitle("Add Hotel");
		myAlertDialog.setMessage("You are about to compose a mail to us with the information containing your favorite dish and restaurant.");

		myAlertDialog.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		  
		  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		  String to[]={"support@mail.example"};
		  emailIntent.setType("message/rfc822");
		  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
		  emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Thattukada:Add my favorite hotel");
		  emailIntent.putExtra(Intent.EXTRA_TEXT, "Hotel Name and place:\nDistrict: \nBest food items:\nAdditional info(if any):\nWebsite or any other link(if any):");
		  startActivity(Intent.createChooser(emailIntent, "Send e-mail"));
		  
		  
		  }});
		myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		  
		  dialog.dismiss();

		 }});

		myAlertDialog.show();
	}
	
public void setSystemFontTask(){
		
		String message;
		if(SharedPreferanceActivity.getSystemFontSatatus(context)){
			message="This will use the font embedded with the app.Do you want to continue?";
		}else{
			message="Use this feature only if you have Malayalam font in your phone. It could provide a better reading experience.";
		}
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(context);
		myAlertDialog.setTitle("Font Settings");
		myAlertDialog.setMessage(message);

		myAlertDialog.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			
			// Flips the stored setting and relaunches the app's launch activity with CLEAR_TOP,
			// then finishes, so screens are rebuilt and fonts applied at creation pick up the new
			// value.
			SharedPreferanceActivity.setUseSystemFont(context, !SharedPreferanceActivity.getSystemFontSatatus(context));
			Intent i = getBaseContext().getPackageManager()
		                     .getLaunchIntentForPackage( getBaseContext().getPackageName() );
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			 
		  
		  }});
		myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		  
		  dialog.dismiss();

		 }});

		myAlertDialog.show();
	}
	
	/**
	 * Finish this activity
	 * @param view
	 */
	public void goBack(View view){
		finish();
		overridePendingTransition(R.anim.slid_in_rigth, R.anim.slid_out_rigth);
	}
	
	
	public void updateTask(){
		
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(context);
		myAlertDialog.setTitle("Update Data");
		myAlertDialog.setMessage("The data is embeded with app. So you can update it from play store.");

		myAlertDialog.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			
			// Sends the user to the store listing, since the data ships inside the app.
			reteUsTask();
			
		  }});
		myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		  
		  dialog.dismiss();

		 }});

		myAlertDialog.show();
	}
	
	
	public void reteUsTask(){
		hideSlider();
		Intent intent=new Intent(Intent.ACTION_VIEW);
		// Needs an app that handles the market scheme; without one the user is told so.
		intent.setData(Uri.parse("market://details?id=com.solroto.thattukada"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "No app found to open the store", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	public void aboutTask(){
		hideSlider();
		Intent intent=new Intent(context, InfoActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slid_in, R.anim.slid_out);
	}
	
	
	public void shareAppTask(){
		hideSlider();
		Intent intent=new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Sent without a chooser, so the system picks or asks for a handler of plain text.
		intent.putExtra(android.content.Intent.EXTRA_TEXT, "Download Thattukada from google play, it is an awesome app "+"https://play.google.com/store/apps/details?id=com.solroto.thattukada");
		startActivity(intent);
	}
	
	
	/**
	 * districtID must be a valid index into Constants.district, or the title lookup throws; the
	 * value is saved first so the next launch reopens this district.
	 */
	public void doListing(int districtID){
		
		
		SharedPreferanceActivity.setCurrentDistrcID(context, districtID);//saving the state
		
		initList(districtID);
		
		tvTitle.setText(Constants.district[districtID]);
		setFonts(tvTitle);
	}
	
	public void initList(int districtID){
		
		// A new DBHelper is created for each listing; the adapter constructor also replaces the
		// static list.
		DBHelper db=new DBHelper(this); 
		
		HotelInfo []list= db.getHotelNames(districtID);
		
		HotelListAdapter adapter=new HotelListAdapter(list,this);
		
		listViewPlace.setAdapter(adapter);
		
	}
	
	public void hideSlider(){
		if (slidingDrawer.isOpened()) {
			slidingDrawer.close();
		}
		
	}
	@Override
	public void onBackPressed() {
		
		// The first back press only closes an open drawer; the next one finishes the activity.
		if (slidingDrawer.isOpened()) {
			slidingDrawer.close();
		}else{
			
			finish();
		}
		
	}
	
	
	
	
	
	/**
	 * Inner class, so its click handler can call the activity's overridePendingTransition and
	 * write the static pos.
	 */
	public class HotelListAdapter extends BaseAdapter{

		HotelInfo[]list=null;
		/**
		 * Shadows the activity's static context inside the adapter.
		 */
		Context context;
		
		public HotelListAdapter(HotelInfo[]elements,Context context){
			this.list=elements;
			this.context=context;
			HotelListActivity.list=elements;
		}
		
		@Override
		public int getCount() {
			// Size comes from the array given to the constructor.
			return list.length;
		}

		@Override
		public Object getItem(int position) {
			
			return null;
		}

		@Override
		public long getItemId(int position) {
			
			return 0;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// A fresh row is built on every call; convertView is not reused.
			LinearLayout element=new LinearLayout(context);
			
			element.setBackgroundColor(Color.parseColor("#F2F4F5"));
			
			// Highlights the row while pressed and restores the base colour on release or cancel.
			element.setOnTouchListener(new View.OnTouchListener() {
				
				@SuppressWarnings("deprecation")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()){
					
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(Color.parseColor("#46B8F7"));
					break;
					
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(Color.parseColor("#F2F4F5"));
					
					break;
					}
					
					// Returning false leaves the event unconsumed so the click listener below
					// still fires.
					return false;
				}
			});
			element.setPadding(3, 10, 3, 10);
			
			TextView tv=new TextView(context);
			element.addView(tv);
			setFonts(tv);
			tv.setText(list[position].getName());
			tv.setTextColor(Color.BLACK);
			tv.setHeight(50);
			element.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(context, HotelDetails.class);
					// pos is set before the start so the next screen can read which row was
					// tapped.
					pos=position;
					context.startActivity(intent);
					overridePendingTransition(R.anim.slid_in, R.anim.slid_out);
				}
			});
			
			return element;
		}
		
	}

}
