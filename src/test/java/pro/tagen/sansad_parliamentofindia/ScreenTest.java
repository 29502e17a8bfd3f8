package pro.tagen.sansad_parliamentofindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import sansad.api.ApiServer;

/** Starts the API stand-in for each test, and waits for the screens' AsyncTasks as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	/** Fetches that have started and not yet posted their result, and all that have started. */
	static final AtomicInteger pending = new AtomicInteger(), started = new AtomicInteger();
	/** Runs the screens' AsyncTasks one at a time on a real thread, as AsyncTask.execute does. */
	static final ExecutorService worker = Executors.newSingleThreadExecutor();

	ApiServer api;

	@Before
	public void startApi() throws Exception {
		api = ApiServer.startAndProxy();
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			pending.incrementAndGet();
			started.incrementAndGet();
			worker.execute(() -> {
				try {
					task.run();
				} finally {
					pending.decrementAndGet();
				}
			});
		});
	}

	@After
	public void stopApi() {
		api.stop();
	}

	/**
	 * Lets the screen draw its frames (which run the scroll listener), every started fetch finish,
	 * and then the main thread take their results and draw again.
	 */
	static void settle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		long end = System.currentTimeMillis() + 10000;
		while (pending.get() > 0 && System.currentTimeMillis() < end)
			Thread.sleep(5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
		T activity = Robolectric.buildActivity(screen).setup().get();
		settle();
		return activity;
	}

	/** Starts each of the manifest's launcher entries as the host would, and lets page 1 load. */
	static List<Activity> launchEntries() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<Activity> screens = new ArrayList<Activity>();
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			Intent launch = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
			screens.add(Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launch).setup().get());
			settle();
		}
		return screens;
	}

	/** The text of the custom title bar. */
	static String title(Activity activity) {
		View titleBar = ((ActionBarActivity) activity).getSupportActionBar().getCustomView();
		return ((TextView) titleBar.findViewById(R.id.title_name)).getText().toString();
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.listView_members);
	}

	static int rows(Activity activity) {
		return list(activity).getCount() - list(activity).getFooterViewsCount();
	}

	/** The text that the list's row at position shows in its view id. */
	static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** Opens the screen's filter dialog from its menu. */
	static Dialog filter(Activity screen) {
		shadowOf(screen).clickMenuItem(R.id.action_filter);
		return ShadowDialog.getLatestDialog();
	}

	static void search(Dialog dialog) throws InterruptedException {
		dialog.findViewById(R.id.btn_sansad_search).performClick();
		settle();
	}

	static void scrollToEnd(Activity activity) throws InterruptedException {
		list(activity).setSelection(list(activity).getCount() - 1);
		settle();
	}
}
