/*
 * Checks the screens reached from the list: a tapped hotel row, the last side entry and
 * ThattuDialog. Each test starts from App.openList and builds the next activity itself from the
 * intent the list recorded, since Robolectric only records it.
 */
package com.solroto.thattukada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void tappedHotelRowOpensItsDetails() {
		HotelListActivity list = App.openList();
		ListView rows = (ListView) list.findViewById(R.id.listHotels);
		// Row one is the second hotel of the first district; the details screen finds it through
		// the static list and pos, not through the intent.
		rows.getChildAt(1).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(HotelDetails.class.getName(), intent.getComponent().getClassName());
		assertEquals(R.anim.slid_in, shadowOf(list).getPendingTransitionEnterAnimationResourceId());

		HotelDetails details = Robolectric.buildActivity(HotelDetails.class, intent).setup().get();
		assertEquals("Sample Hotel Two", text(details, R.id.tvTopTitle));
		assertEquals("Sample Place Two", text(details, R.id.tvWhereToGo));
		assertEquals("Sample Food Two", text(details, R.id.tvWhatToHave));
		assertEquals("Sample Info Two", text(details, R.id.tvMoreInfo));
	}

	@Test
	public void aboutEntryShowsAboutPage() {
		HotelListActivity list = App.openList();
		// About is the last side entry, so it is reached by child count rather than by a fixed
		// offset.
		App.tap(list, ((LinearLayout) list.findViewById(R.id.layoutSideList)).getChildCount() - 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(R.anim.slid_in, shadowOf(list).getPendingTransitionEnterAnimationResourceId());

		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		WebView webView = (WebView) info.findViewById(R.id.webView);
		// Looks for a phrase from the bundled sample page, so an empty page would fail the check.
		assertTrue(shadowOf(webView).getLastLoadData().data.contains("invented sample"));
	}

	@Test
	public void thattuDialogShows() {
		// Only checks that the dialog can show over a live list activity.
		ThattuDialog dialog = new ThattuDialog(App.openList());
		dialog.show();
		assertTrue(dialog.isShowing());
	}
}
