package pro.tagen.sansad_parliamentofindia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StartTest extends ScreenTest {

	@Test
	public void launcherEntriesAreMembersAndBillsAndEachStarts() throws Exception {
		List<String> started = new ArrayList<String>();
		for (Activity screen : launchEntries()) {
			assertEquals("Sansad", title(screen));
			started.add(screen.getClass().getSimpleName());
		}
		Collections.sort(started);
		assertEquals(Arrays.asList("Bills", "Members"), started);
	}
}
