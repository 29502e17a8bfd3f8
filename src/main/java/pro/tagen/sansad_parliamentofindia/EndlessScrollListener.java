package pro.tagen.sansad_parliamentofindia;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled near its end. The screens load page 1
 * themselves, so the first call asks page 2. totalItemCount counts the list's footer too.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

	/** How many rows before the end a scroll starts the next load. */
	private static final int VISIBLE_THRESHOLD = 5;

	private int currentPage = 1;
	private int previousTotal = 0;
	/** True from a request until the list grows, so each page is asked once. */
	private boolean loading = true;

	public abstract void onLoadMore(int page, int totalItemsCount);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount < previousTotal) {
			// A shorter list replaced the rows (a new search): it is page 1 of that query.
			currentPage = 1;
			previousTotal = totalItemCount;
			loading = false;
		} else if (loading && totalItemCount > previousTotal) {
			loading = false;
			previousTotal = totalItemCount;
		}
		if (!loading && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
			loading = true;
			currentPage++;
			onLoadMore(currentPage, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
