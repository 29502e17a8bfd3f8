package pro.tagen.sansad_parliamentofindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BillsTest extends ScreenTest {

	@Test
	public void opensOnPageOneAndScrollingAppendsPageTwo() throws Exception {
		Bills screen = open(Bills.class);
		assertEquals(10, rows(screen));
		assertEquals("The Income Tax (Amendment) Bill, 2014", text(list(screen), 0, R.id.tv_list_bills_title));
		scrollToEnd(screen);
		assertEquals(20, rows(screen));
		assertEquals("110", text(list(screen), 9, R.id.tv_list_bills_bill_id));
		assertEquals("111", text(list(screen), 10, R.id.tv_list_bills_bill_id));
	}

	@Test
	public void searchByQueryAndMinistryShowsOnlyTheMatchesAndStopsPaging() throws Exception {
		Bills screen = open(Bills.class);
		Dialog dialog = filter(screen);
		((EditText) dialog.findViewById(R.id.edit_search_query)).setText("medical colleges");
		Spinner ministry = (Spinner) dialog.findViewById(R.id.spinner_ministry);
		ministry.setSelection(2);
		assertEquals("Ministry of Health & Family Welfare", ministry.getSelectedItem());
		int fetches = started.get();
		search(dialog);
		assertEquals(2, rows(screen));
		assertEquals("The Medical Colleges (Amendment) Bill, 2014", text(list(screen), 0, R.id.tv_list_bills_title));
		assertEquals("The Medical Colleges (Amendment) Bill, 2015", text(list(screen), 1, R.id.tv_list_bills_title));
		scrollToEnd(screen);
		assertEquals(fetches + 1, started.get());
	}

	@Test
	public void detailsShowTheBillAndItsUrlOpensAViewer() throws Exception {
		Bills screen = open(Bills.class);
		ListView list = list(screen);
		list.getAdapter().getView(2, null, list).findViewById(R.id.btn_list_bills_details).performClick();
		BillDetails details = Robolectric.buildActivity(BillDetails.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		ListView record = (ListView) details.findViewById(R.id.listView_details);
		assertEquals("The Railway Safety (Amendment) Bill, 2014", text(record, 0, R.id.tv_billdetails_title));
		assertEquals("Ministry of Railways", text(record, 0, R.id.tv_billdetails_ministry));
		View url = record.getAdapter().getView(0, null, record).findViewById(R.id.tv_billdetails_url);
		url.performClick();
		Intent viewer = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("http://bills.example.org/103.pdf", viewer.getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		url.performClick();
		assertNull(shadowOf(details).getNextStartedActivity());
	}

	@Test
	public void anUnreachableApiShowsTheErrorAndKeepsTheRowsEvenWhenSearching() throws Exception {
		Bills screen = open(Bills.class);
		api.stop();
		Dialog dialog = filter(screen);
		((EditText) dialog.findViewById(R.id.edit_search_query)).setText("tax");
		search(dialog);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error- "));
		assertEquals(10, rows(screen));
	}
}
