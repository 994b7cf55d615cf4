/*
 * On create, compares the stored copy flag and version with the installed version name and starts
 * StartupTask when either differs, then wires the start button to open the hotel list with a slide
 * animation.
 */
package com.solroto.thattukada;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher: copies the bundled database on the first run and after each new version, then opens
 * the hotel list from its start button.
 */
public class StartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		String version="";
		try {
			version=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A missing copy or a changed version name starts a copy; the version is saved right away,
		// while the copy flag is set only once StartupTask has finished.
		if(!SharedPreferanceActivity.getDBInsertCompleted(this)||!version.equals(SharedPreferanceActivity.getVersion(this))){
			new StartupTask(this).execute();
			SharedPreferanceActivity.setVersion(this, version);
		}
		findViewById(R.id.buttonStart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(StartActivity.this, HotelListActivity.class));
				overridePendingTransition(R.anim.slid_in, R.anim.slid_out);
			}
		});
	}
}
