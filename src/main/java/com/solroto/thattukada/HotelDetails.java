/*
 * Reads the hotel from HotelListActivity's static list and pos, so the list screen must have
 * filled both before this starts; each field goes into its own text view.
 */
package com.solroto.thattukada;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the hotel that was tapped last: HotelListActivity.list[HotelListActivity.pos].
 */
public class HotelDetails extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		HotelInfo hotel=HotelListActivity.list[HotelListActivity.pos];
		setText(R.id.tvTopTitle, hotel.getName());
		setText(R.id.tvWhereToGo, hotel.getPlace());
		setText(R.id.tvWhatToHave, hotel.getFood());
		setText(R.id.tvMoreInfo, hotel.getMoreInfo());
	}

	private void setText(int id,String text){
		TextView tv=(TextView)findViewById(id);
		tv.setText(text);
		// Each field gets the same font rule as the list screen.
		HotelListActivity.setFonts(tv);
	}
}
