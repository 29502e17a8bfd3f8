package pro.tagen.sansad_parliamentofindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MembersTest extends ScreenTest {

	static String name(Members screen, int row) {
		return text(list(screen), row, R.id.tv_list_member_name);
	}

	static List<String> items(Spinner spinner) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++)
			items.add(spinner.getItemAtPosition(i).toString());
		return items;
	}

	@Test
	public void opensOnPageOneWithEveryFieldBound() throws Exception {
		Members screen = open(Members.class);
		assertEquals(30, rows(screen));
		assertEquals("Arjun Sharma", name(screen, 0));
		assertEquals("Chennai North", text(list(screen), 0, R.id.tv_list_member_constituency));
		assertEquals("B.A. from a state university", text(list(screen), 0, R.id.tv_list_member_education_details));
		assertEquals("Member of a standing committee", text(list(screen), 0, R.id.tv_list_member_notes));
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPageOnce() throws Exception {
		Members screen = open(Members.class);
		scrollToEnd(screen);
		assertEquals(45, rows(screen));
		assertEquals("Joseph Nair", name(screen, 29));
		assertEquals("Lokesh Pillai", name(screen, 30));
		assertEquals("Radha Kumar", name(screen, 44));
		scrollToEnd(screen);
		assertEquals(45, rows(screen));
	}

	@Test
	public void afterASearchScrollingGoesOnWithTheFilter() throws Exception {
		Members screen = open(Members.class);
		scrollToEnd(screen);
		Dialog dialog = filter(screen);
		((Spinner) dialog.findViewById(R.id.spinner_gender)).setSelection(1);
		search(dialog);
		assertEquals(30, rows(screen));
		scrollToEnd(screen);
		Set<String> names = new HashSet<String>();
		for (int row = 0; row < rows(screen); row++) {
			assertEquals("Male", text(list(screen), row, R.id.tv_list_member_gender));
			names.add(name(screen, row));
		}
		assertEquals(33, names.size());
		assertEquals(33, rows(screen));
	}

	@Test
	public void filterByStatePartyAndGenderShowsOnlyTheMatches() throws Exception {
		Members screen = open(Members.class);
		Dialog dialog = filter(screen);
		Spinner state = (Spinner) dialog.findViewById(R.id.spinner_state);
		Spinner party = (Spinner) dialog.findViewById(R.id.spinner_party);
		assertEquals(Arrays.asList("-- Any --", "Jammu & Kashmir", "Kerala", "Maharashtra", "Tamil Nadu", "Uttar Pradesh", "West Bengal"), items(state));
		assertEquals(Arrays.asList("-- Any --", "Independent", "National Unity Party", "Peoples Front", "Workers Union Party"), items(party));
		state.setSelection(1);
		party.setSelection(3);
		((Spinner) dialog.findViewById(R.id.spinner_gender)).setSelection(1);
		search(dialog);
		assertEquals(2, rows(screen));
		for (int row = 0; row < 2; row++) {
			assertEquals("Jammu & Kashmir", text(list(screen), row, R.id.tv_list_member_state));
			assertEquals("Peoples Front", text(list(screen), row, R.id.tv_list_member_party));
			assertEquals("Male", text(list(screen), row, R.id.tv_list_member_gender));
		}
	}

	@Test
	public void attendanceIsKeptWithinOneToAHundred() throws Exception {
		EditText attendance = (EditText) filter(open(Members.class)).findViewById(R.id.edit_search_attendence);
		attendance.setText("150");
		assertEquals("100", attendance.getText().toString());
		attendance.setText("0");
		assertEquals("1", attendance.getText().toString());
	}

	@Test
	public void searchWithNothingSetLeavesTheRowsAndCancelCloses() throws Exception {
		Members screen = open(Members.class);
		Dialog dialog = filter(screen);
		search(dialog);
		assertFalse(dialog.isShowing());
		assertEquals(30, rows(screen));
		assertEquals("Arjun Sharma", name(screen, 0));
		dialog = filter(screen);
		dialog.findViewById(R.id.btn_cancle).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void anUnreachableApiShowsTheErrorAndKeepsTheRowsEvenWhenSearching() throws Exception {
		Members screen = open(Members.class);
		api.stop();
		scrollToEnd(screen);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error- "));
		assertEquals(30, rows(screen));
		Dialog dialog = filter(screen);
		((EditText) dialog.findViewById(R.id.edit_search_name)).setText("Arjun");
		search(dialog);
		assertEquals(30, rows(screen));
	}

	@Test
	public void detailsShowTheMembersWholeRecord() throws Exception {
		Members screen = open(Members.class);
		ListView list = list(screen);
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_list_member_details).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		SansadDetails details = Robolectric.buildActivity(SansadDetails.class, started).setup().get();
		ListView record = (ListView) details.findViewById(R.id.listView_details);
		assertEquals("Vikram Patel", text(record, 0, R.id.tv_details_name));
		assertEquals("Workers Union Party", text(record, 0, R.id.tv_details_party));
		assertEquals("Varanasi", text(record, 0, R.id.tv_details_constituency));
	}
}
