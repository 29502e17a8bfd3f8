/*
 * Lists bills fetched page by page from a JSON web API and lets the user filter them by a text
 * query and by ministry. onCreate sets up the action bar, a banner ad and a footer progress row,
 * then starts the first Server_Async fetch; an endless-scroll listener requests further pages
 * while no search is active. Each Server_Async appends the parsed Bills_GS entries to the shared
 * data list, rebuilds the Bill_List_Adapter and scrolls back near the previous end. The filter
 * dialog first loads the ministry list synchronously through Server_Async_Json, then on search
 * resets data and CURRENT_URL and runs one Server_Async.
 */
package pro.tagen.sansad_parliamentofindia;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bills extends ActionBarActivity {

	/**
	 * Every fetched bill accumulates here. Server_Async appends to it and wraps it in each adapter
	 * it creates; a search replaces it with a new empty list.
	 */
	ArrayList<Bills_GS> data;
	ListView listbills;

	int focuson;

	/**
	 * Page number used for the first load and in the search URL; scroll loads pass their own page
	 * number instead.
	 */
	private int pageno = 1;
	/**
	 * Ends in "page=" so that a page number can be appended. After a search it instead holds a
	 * full URL that already contains page=1.
	 */
	private String CURRENT_URL = "http://sansad.co/api/bills?per_page=10&page=";

	Service_Responce service = new Service_Responce();

	private AdView mAdView;
	TextView tv_progressstatus;
	ProgressBar progressBarFooter;
	/**
	 * Set to true by a search and not cleared by any code here, so once a search runs,
	 * scroll-triggered loads stop for the rest of this activity.
	 */
	boolean isSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bills);

		// Action bar setup is best-effort: any Exception or OutOfMemoryError is swallowed and the
		// activity carries on without the custom bar.
		try {
			// custom actionbar
			ActionBar actionBar = getSupportActionBar();

			View cView = getLayoutInflater().inflate(R.layout.titlebar, null);

			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);

			actionBar.setBackgroundDrawable(new ColorDrawable(getBaseContext().getResources().getColor(R.color.primary)));
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

			ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
			layoutParams.gravity = Gravity.LEFT;
			actionBar.setCustomView(cView, layoutParams);

			actionBar.setSubtitle("sub-title");

			final TextView tv_title = (TextView) cView.findViewById(R.id.title_name);
			tv_title.setText(getString(R.string.app_name));
			isSearch = false;
			final ImageView img_title = (ImageView) cView.findViewById(R.id.img_title);

			img_title.setImageResource(R.drawable.ic_launcher);
		} catch (OutOfMemoryError ex) {

		} catch (Exception ex) {

		}

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		listbills = (ListView) findViewById(R.id.listView_members);

		LayoutInflater inflater = getLayoutInflater();
		View footer = inflater.inflate(R.layout.footer, null);
		progressBarFooter = (ProgressBar) footer.findViewById(R.id.pbFooterLoading);
		tv_progressstatus = (TextView) footer.findViewById(R.id.tv_progressstatus);
		// The footer row holds the progress bar and status text that each Server_Async updates.
		listbills.addFooterView(footer);

		data = new ArrayList<Bills_GS>();
		focuson = 0;

		CURRENT_URL = "http://sansad.co/api/bills?per_page=10&page=";
		// With pageno at 1 this requests the first page, ten results per page.
		new Server_Async().execute(CURRENT_URL + pageno);

		listbills.setOnScrollListener(new EndlessScrollListener() {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// Triggered only when new data needs to be appended to the list
				if (!isSearch)
					customLoadMoreDataFromApi(page);
			}
		});

	}

	/**
	 * Appends page to CURRENT_URL, so it only forms a valid request while CURRENT_URL ends in
	 * "page=". With a search URL, page 2 would give "page=12", which is why onLoadMore skips this
	 * call during a search.
	 */
	protected void customLoadMoreDataFromApi(int page) {

		new Server_Async().execute(CURRENT_URL + page);

	}

	@Override
	public void onPause() {
		// The ad is paused before and resumed after the superclass call, and destroyed before the
		// activity is torn down.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_filter) {

			Show_Dialog();

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void Show_Dialog() {
		final Dialog dialog = new Dialog(Bills.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.filter_bills);
		dialog.setTitle("Title...");

		final Spinner spinner_ministry = (Spinner) dialog.findViewById(R.id.spinner_ministry);

		try {
			List<String> local_list = new ArrayList<String>();

			// execute(...).get() blocks the calling thread until the background fetch finishes. A
			// failed fetch yields null, so getJSONArray throws and the spinner gets no adapter.
			// Its selected position is then -1, which the search treats as no ministry filter.
			JSONObject jobject = new Server_Async_Json().execute("http://sansad.co/api/bills?fields=ministry&per_page=10000&page=1").get();

			JSONArray jarray;
			try {
				jarray = jobject.getJSONArray("results");

				for (int i = 0; i < jarray.length(); i++) {

					try {

						// Ministry names of length 0 or 1 are skipped, and an entry without a
						// "ministry" key is skipped by the inner catch.
						if (jarray.getJSONObject(i).getString("ministry").length() > 1)
							local_list.add(jarray.getJSONObject(i).getString("ministry"));

						Collections.sort(local_list);
					} catch (Exception ex) {

					}
				}

				Collections.sort(local_list);
				Set<String> set = new HashSet<String>(local_list);

				List<String> ministry_list = new ArrayList<String>(set);
				// the set drops duplicates and loses the order, so sort again
				Collections.sort(ministry_list);

				// The placeholder at index 0 makes position 0 mean no ministry filter. For
				// example, [Finance, Law, Finance] ends up as [-- Any --, Finance, Law].
				ministry_list.add(0, "-- Any --");

				ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner, ministry_list);

				spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner);

				spinner_ministry.setAdapter(spinnerArrayAdapter);
			} catch (Exception e) {
			}

		} catch (Exception ex) {
		}

		final EditText edit_search_query = (EditText) dialog.findViewById(R.id.edit_search_query);

		final Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle);
		btn_cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		final Button btn_sansad_search = (Button) dialog.findViewById(R.id.btn_sansad_search);
		btn_sansad_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String BaseAPI = "http://sansad.co/api/bills";

				String parameters = "";

				// Only the emptiness check trims; the encoded query keeps the original text. For
				// example, "tax bill" with ministry Finance gives
				// "query=tax%20bill&ministry=Finance".
				if (!edit_search_query.getText().toString().trim().isEmpty()) {
					parameters = "query=" + Uri.encode(edit_search_query.getText().toString());
				}

				if (spinner_ministry.getSelectedItemPosition() > 0) {
					// The length check tells whether a query part already exists and the ministry
					// therefore needs an "&" separator.
					if (parameters.length() > 1) {
						parameters += "&ministry=" + Uri.encode(spinner_ministry.getSelectedItem().toString());
					} else {
						parameters = "ministry=" + Uri.encode(spinner_ministry.getSelectedItem().toString());
					}
				}
				// With neither field set, nothing is fetched and the dialog just closes.
				if (parameters.length() > 1) {
					isSearch = true;
					// A fresh list and page 1 make the search results replace the earlier rows
					// instead of being appended to them.
					data = new ArrayList<Bills_GS>();
					pageno = 1;
					CURRENT_URL = BaseAPI + "?" + parameters + "&per_page=30&page=" + pageno;
					new Server_Async().execute(CURRENT_URL);

				}

				dialog.dismiss();

			}
		});

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
		dialog.getWindow().setAttributes(lp);

	}

	class Server_Async extends AsyncTask<String, String, String> {

		/**
		 * Shadows the activity's focuson and holds the row count just before this fetch, which is
		 * used to position the list afterwards.
		 */
		int focuson;

		@Override
		protected void onPreExecute() {
			focuson = data.size();
			tv_progressstatus.setText("Loading...");
			progressBarFooter.setVisibility(View.VISIBLE);

		}

		@Override
		protected String doInBackground(String... params) {
			String data = null;

			try {

				// A failure leaves the result null; onPostExecute then fails to parse it and shows
				// an error toast.
				data = service.connect_GET(params[0]);

			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
			}

			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			JSONObject jobj;
			try {
				jobj = new JSONObject(result);

				JSONArray jarray = jobj.getJSONArray("results");

				// Each entry must have all fourteen keys. getString throws on a missing one,
				// aborting the rest of the page, with earlier entries already appended to data.
				for (int i = 0; i < jarray.length(); i++) {

					Bills_GS item = new Bills_GS();
					item.setBill_ID(jarray.getJSONObject(i).getString("bill_id"));
					item.setCom_ref(jarray.getJSONObject(i).getString("com_ref"));
					item.setCom_rep(jarray.getJSONObject(i).getString("com_rep"));
					item.setIntroduced_by(jarray.getJSONObject(i).getString("introduced_by"));
					item.setIntroduced_on(jarray.getJSONObject(i).getString("introduced_on"));
					item.setLs_status(jarray.getJSONObject(i).getString("ls_status"));
					item.setLast_action(jarray.getJSONObject(i).getString("last_action"));
					item.setLast_action_at(jarray.getJSONObject(i).getString("last_action_at"));
					item.setMinistry(jarray.getJSONObject(i).getString("ministry"));
					item.setRs_status(jarray.getJSONObject(i).getString("rs_status"));
					item.setStatus(jarray.getJSONObject(i).getString("status"));
					item.setSummary(jarray.getJSONObject(i).getString("summary"));
					item.setTitle(jarray.getJSONObject(i).getString("title"));
					item.setUrlB(jarray.getJSONObject(i).getString("url"));

					data.add(item);

				}

				// A new adapter is set after every page, which redraws the list from the top;
				// hence the explicit selection below.
				listbills.setAdapter(new Bill_List_Adapter(data, Bills.this, false));

				// Scrolls to the last row from before the fetch. For example, 10 rows before and
				// 10 appended gives selection 9; the first page or a fresh search gives 0.
				if (focuson == 0)
					listbills.setSelection(focuson);
				else
					listbills.setSelection(focuson - 1);

				// These lines run after every successful parse, whatever the number of results.
				tv_progressstatus.setText("No More results");
				progressBarFooter.setVisibility(View.INVISIBLE);

			} catch (Exception e) {
				// Any failure above, including a null or malformed body, ends here, and the footer
				// keeps showing "Loading..." with the bar visible.
				Toast.makeText(getBaseContext(), "Error- " + e.getMessage(), Toast.LENGTH_LONG).show();
			}

		}

	}

	class Server_Async_Json extends AsyncTask<String, String, JSONObject> {

		int focuson;

		@Override
		protected void onPreExecute() {
			focuson = data.size();

		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Fetching and parsing both run off the main thread. Any failure returns null instead
			// of throwing, and Show_Dialog receives that null through get().
			String data = null;
			JSONObject jobj = null;

			try {
				data = service.connect_GET(params[0]);
				jobj = new JSONObject(data);

			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
			}

			return jobj;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);

		}

	}
}
