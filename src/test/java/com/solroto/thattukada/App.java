/*
 * Test driver that runs the app as a user would under Robolectric: launch parks AsyncTask work on
 * a paused executor, so tests can check state both before and after it runs, and openList chains
 * launch, runAll, idle and the Start tap.
 */
package com.solroto.thattukada;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Drives the app as a user starts it: the launcher intent, StartupTask run to its end, then Start.
 */
final class App {
	/**
	 * Replaced on every launch; runAll returns how many queued tasks it ran.
	 */
	static PausedExecutorService tasks;
	/**
	 * The launcher from the last openList, kept so tests can read its pending transition.
	 */
	static StartActivity start;

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static Intent launchIntent() {
		return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
	}

	/** Starts the launcher activity without running the background work it queues. */
	static StartActivity launch() {
		tasks = new PausedExecutorService();
		// Must come before the activity is built, because StartActivity queues StartupTask in
		// onCreate.
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		return Robolectric.buildActivity(StartActivity.class, launchIntent()).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the side menu entry at index, as a user would. */
	static void tap(HotelListActivity activity, int index) {
		LinearLayout side = (LinearLayout) activity.findViewById(R.id.layoutSideList);
		side.getChildAt(index).findViewById(R.id.holder).performClick();
		idle();
	}

	/** Launches, lets StartupTask finish, taps Start and opens the hotel list it starts. */
	static HotelListActivity openList() {
		start = launch();
		tasks.runAll();
		// runAll only runs the background part; idle then delivers its result on the main looper.
		idle();
		start.findViewById(R.id.buttonStart).performClick();
		Intent next = shadowOf(start).getNextStartedActivity();
		HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, next).setup().get();
		idle();
		return list;
	}
}
