package pro.tagen.sansad_parliamentofindia;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start: no test (the default run leaves it out, and it asserts nothing). With the API
 * stand-in started, it launches each launcher entry as the host would, lets page 1 load and prints
 * what the screen shows.
 */
public class StartExample extends ScreenTest {

	@Test
	public void start() throws Exception {
		for (Activity screen : launchEntries()) {
			System.out.println("== " + screen.getClass().getSimpleName() + ": " + title(screen));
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
