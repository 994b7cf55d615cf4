/*
 * Drives HotelListActivity through App.openList against the bundled sample data: district entries,
 * the drawer and back key, each menu entry after the districts, and the font rule. Menu entries
 * are addressed by offset past Constants.district.length, so the constants stay valid when
 * districts are added; confirmations go through the newest AlertDialog.
 */
package com.solroto.thattukada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotelListActivityTest {
	// Side menu entries after the districts, in the order onCreate adds them.
	private static final int ADD = 0, UPDATE = 1, RATE = 2, SHARE = 3, FONT = 4;

	/**
	 * Reads the label of the side entry at index, with the districts counted first.
	 */
	private static TextView entry(HotelListActivity activity, int index) {
		LinearLayout side = (LinearLayout) activity.findViewById(R.id.layoutSideList);
		return (TextView) side.getChildAt(index).findViewById(R.id.tvTextContent);
	}

	private static void tapMenu(HotelListActivity activity, int entry) {
		// With, say, three districts, ADD is child 3 and FONT is child 7.
		App.tap(activity, Constants.district.length + entry);
	}

	/**
	 * Presses the positive button of the newest dialog, then idles the looper so the click
	 * handler's work is done before any assertion.
	 */
	private static AlertDialog proceed() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idle();
		return dialog;
	}

	private static String title(HotelListActivity activity) {
		return ((TextView) activity.findViewById(R.id.tvTopTitle)).getText().toString();
	}

	/**
	 * Counts adapter rows rather than child views, so rows that are not laid out still count.
	 */
	private static int rows(HotelListActivity activity) {
		return ((ListView) activity.findViewById(R.id.listHotels)).getAdapter().getCount();
	}

	@Test
	public void firstRunListsFirstDistrictHotels() {
		HotelListActivity activity = App.openList();
		// The start button's slide-in is recorded on the launcher kept in App.start, not on the
		// list.
		assertEquals(R.anim.slid_in, shadowOf(App.start).getPendingTransitionEnterAnimationResourceId());
		assertEquals("Sample District One", title(activity));
		ListView list = (ListView) activity.findViewById(R.id.listHotels);
		assertEquals(2, list.getChildCount());
		TextView second = (TextView) ((LinearLayout) list.getChildAt(1)).getChildAt(0);
		assertEquals("Sample Hotel Two", second.getText().toString());
	}

	@Test
	public void districtEntryListsItsHotelsClosesDrawerAndIsRemembered() {
		HotelListActivity activity = App.openList();
		// Opens the drawer first so the test can check that a district tap closes it.
		activity.openSlider(null);
		App.tap(activity, 1);
		assertEquals("Sample District Two", title(activity));
		assertEquals(3, rows(activity));
		assertFalse(activity.slidingDrawer.isOpened());
		App.tap(activity, 2);
		assertEquals("Sample District Three", title(activity));
		// A district without hotels gives an empty list rather than an error.
		assertEquals(0, rows(activity));

		// Choosing the second district again and then opening a fresh list checks that the choice
		// outlives the activity.
		App.tap(activity, 1);
		HotelListActivity again = App.openList();
		assertEquals("Sample District Two", title(again));
		assertEquals(3, rows(again));
	}

	@Test
	public void drawerTogglesAndBackClosesItBeforeFinishing() {
		HotelListActivity activity = App.openList();
		activity.openSlider(null);
		assertTrue(activity.slidingDrawer.isOpened());
		activity.openSlider(null);
		assertFalse(activity.slidingDrawer.isOpened());
		// The menu key's key-up is consumed and opens the drawer again.
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
		assertTrue(activity.slidingDrawer.isOpened());
		// The first back press only closes the open drawer; only a second one finishes the
		// activity.
		activity.onBackPressed();
		assertFalse(activity.slidingDrawer.isOpened());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goBackFinishes() {
		HotelListActivity activity = App.openList();
		activity.goBack(null);
		assertTrue(activity.isFinishing());
		// Leaving plays the rightward slide-in animation.
		assertEquals(R.anim.slid_in_rigth, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void addRestaurantProceedComposesMailAndCancelDismisses() {
		HotelListActivity activity = App.openList();
		tapMenu(activity, ADD);
		proceed();
		// Proceeding starts a chooser, so the mail intent itself is read from its EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The message/rfc822 type limits the chooser to mail apps.
		assertEquals("message/rfc822", mail.getType());
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Thattukada:Add my favorite hotel", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hotel Name and place:"));

		// Second pass: getNextStartedActivity already took the first intent, so null below shows
		// that cancelling started nothing new.
		tapMenu(activity, ADD);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		App.idle();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Update and Rate us must both open the store details page for this package with ACTION_VIEW.
	 */
	private static void assertStorePage(HotelListActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.solroto.thattukada", intent.getDataString());
	}

	@Test
	public void updateProceedOpensStorePage() {
		HotelListActivity activity = App.openList();
		// Update asks for confirmation first; Rate us below does not.
		tapMenu(activity, UPDATE);
		proceed();
		assertStorePage(activity);
	}

	@Test
	public void rateUsOpensStorePage() {
		HotelListActivity activity = App.openList();
		activity.openSlider(null);
		tapMenu(activity, RATE);
		assertStorePage(activity);
		// Rate us also closes the drawer after starting the store.
		assertFalse(activity.slidingDrawer.isOpened());

		// A device with no app for the store link keeps the list open and says so.
		shadowOf(activity.getApplication()).checkActivities(true);
		// With checkActivities on, a start that no activity resolves fails, so the second tap
		// queues nothing and only the toast is left.
		tapMenu(activity, RATE);
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertEquals("No app found to open the store", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tellFriendsSendsStoreLink() {
		HotelListActivity activity = App.openList();
		// Share shows no dialog; the plain-text intent is started directly, and its text ends with
		// the store web link.
		tapMenu(activity, SHARE);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.solroto.thattukada"));
	}

	@Test
	public void fontEntryFlipsChoiceAndRestartsLauncher() {
		HotelListActivity activity = App.openList();
		// The label offers the other choice, so with the app font in use it offers the system
		// font.
		assertEquals("Use system font", entry(activity, Constants.district.length + FONT).getText().toString());
		tapMenu(activity, FONT);
		// Confirming saves the flipped choice, restarts the launcher with CLEAR_TOP and finishes
		// this list.
		proceed();
		assertTrue(SharedPreferanceActivity.getSystemFontSatatus(activity));
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(activity.isFinishing());

		// A fresh list after the restart reads the saved choice and offers the reverse.
		HotelListActivity restarted = App.openList();
		assertEquals("Use app font", entry(restarted, Constants.district.length + FONT).getText().toString());
	}

	@Test
	public void setFontsAppliesAppFontOnlyWhileSystemFontIsOff() {
		HotelListActivity activity = App.openList();
		TextView off = new TextView(activity);
		HotelListActivity.setFonts(off);
		// While the system font is off, setFonts applies the app's static typeface in bold.
		assertEquals(Typeface.create(HotelListActivity.typeFace, Typeface.BOLD), off.getTypeface());

		// Once the preference is on, setFonts must leave the view's own typeface untouched, which
		// is checked by identity.
		SharedPreferanceActivity.setUseSystemFont(activity, true);
		TextView on = new TextView(activity);
		Typeface before = on.getTypeface();
		HotelListActivity.setFonts(on);
		assertSame(before, on.getTypeface());
	}
}
