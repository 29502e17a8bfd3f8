package pro.tagen.sansad_parliamentofindia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends ScreenTest {

	@Test
	public void launcherEntriesAreMembersAndBillsAndEachStarts() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<String> started = new ArrayList<String>();
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			Intent launch = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
			Activity screen = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
			settle();
			TextView title = (TextView) ((ActionBarActivity) screen).getSupportActionBar().getCustomView().findViewById(R.id.title_name);
			assertEquals("Sansad", title.getText().toString());
			started.add(screen.getClass().getSimpleName());
		}
		Collections.sort(started);
		assertEquals(Arrays.asList("Bills", "Members"), started);
	}
}
