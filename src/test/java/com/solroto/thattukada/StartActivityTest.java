/*
 * Covers when StartActivity copies the database: on a first run, not again for the same version,
 * again after a version change, and again after a failed copy, counting the queued tasks through
 * App.
 */
package com.solroto.thattukada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	@Test
	public void firstRunCopiesDatabaseOnceAndAgainForNewVersion() {
		assertEquals(StartActivity.class.getName(), App.launchIntent().getComponent().getClassName());
		StartActivity start = App.launch();
		// The progress dialog shows while the copy is queued and is gone once the result has been
		// delivered.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(1, App.tasks.runAll());
		App.idle();
		assertFalse(progress.isShowing());
		assertTrue(SharedPreferanceActivity.getDBInsertCompleted(start));
		assertEquals("1.0", SharedPreferanceActivity.getVersion(start));
		HotelInfo[] hotels = new DBHelper(start).getHotelNames(1);
		assertEquals(3, hotels.length);
		assertEquals("Sample Hotel Three", hotels[0].getName());

		App.launch();
		assertEquals(0, App.tasks.runAll());

		// Rolling the stored version back makes the next launch see a change, copy again and store
		// the current name.
		SharedPreferanceActivity.setVersion(start, "0.9");
		App.launch();
		assertEquals(1, App.tasks.runAll());
		App.idle();
		assertEquals("1.0", SharedPreferanceActivity.getVersion(start));
	}

	@Test
	public void failedCopyIsNotRecordedSoTheNextStartCopiesAgain() {
		// A folder where the database file belongs makes both opening and copying fail.
		assertTrue(App.context().getDatabasePath("Thattukada.db").mkdirs());
		App.launch();
		App.tasks.runAll();
		App.idle();
		// A failed copy leaves the flag false and the progress flag cleared, so the next launch
		// queues the copy again.
		assertFalse(SharedPreferanceActivity.getDBInsertCompleted(App.context()));
		assertFalse(ProgressDialogActivity.mIsShowing);

		App.launch();
		assertEquals(1, App.tasks.runAll());
		App.idle();
	}

}
