package pro.tagen.sansad_parliamentofindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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
		shadowOf(screen).clickMenuItem(R.id.action_filter);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit_search_query)).setText("railway");
		Spinner ministry = (Spinner) dialog.findViewById(R.id.spinner_ministry);
		ministry.setSelection(5);
		assertEquals("Ministry of Railways", ministry.getSelectedItem());
		int fetches = started.get();
		dialog.findViewById(R.id.btn_sansad_search).performClick();
		settle();
		assertEquals(2, rows(screen));
		assertEquals("The Railway Safety (Amendment) Bill, 2014", text(list(screen), 0, R.id.tv_list_bills_title));
		assertEquals("The Railway Safety (Amendment) Bill, 2015", text(list(screen), 1, R.id.tv_list_bills_title));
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
		record.getAdapter().getView(0, null, record).findViewById(R.id.tv_billdetails_url).performClick();
		Intent viewer = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("http://bills.example.org/103.pdf", viewer.getDataString());
	}
}
