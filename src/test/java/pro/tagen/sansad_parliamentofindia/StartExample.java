package pro.tagen.sansad_parliamentofindia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: no test (the default run leaves it out, and it asserts nothing). With the API
 * stand-in started, it launches each launcher entry as the host would, lets page 1 load and prints
 * what the screen shows.
 */
public class StartExample extends ScreenTest {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			Intent launch = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
			Activity screen = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
			settle();
			View titleBar = ((ActionBarActivity) screen).getSupportActionBar().getCustomView();
			System.out.println("== " + entry.loadLabel(screen.getPackageManager()) + ": "
					+ ((TextView) titleBar.findViewById(R.id.title_name)).getText());
			ListView list = list(screen);
			for (int row = 0; row < rows(screen); row++) {
				ViewGroup view = (ViewGroup) list.getAdapter().getView(row, null, list);
				StringBuilder line = new StringBuilder(String.valueOf(row + 1));
				for (int i = 0; i < view.getChildCount(); i++)
					line.append(" | ").append(((TextView) view.getChildAt(i)).getText());
				System.out.println(line);
			}
		}
	}
}
