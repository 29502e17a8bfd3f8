/*
 * Shows a paged list of legislators fetched from the sansad.co legislators API, 30 per request,
 * and lets the user narrow it with a filter dialog. Server_Async runs each GET off the UI thread,
 * parses the "results" array into Members_GS rows, appends them to the shared data list and
 * rebinds the list. The endless scroll listener asks for later pages by appending a page number to
 * CURRENT_URL, so the URL stored by the last search also drives later pages. The filter dialog
 * fills its spinners with blocking fetches, then rewrites CURRENT_URL, resets data and pageno, and
 * reloads from page 1.
 */
package pro.tagen.sansad_parliamentofindia;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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

public class Members extends ActionBarActivity {
	ListView listmembers;
	
	/**
	 * Paused, resumed and destroyed together with the activity in the lifecycle methods at the
	 * end.
	 */
	private AdView mAdView;
	
/**
 * Rows shown in the list; each Server_Async appends to whatever list this field holds when its
 * result arrives, and a new search swaps in an empty list.
 */
ArrayList<Members_GS> data;
int focuson;
Service_Responce service = new Service_Responce();
boolean isSearch;

private int pageno = 1;
/**
 * Ends in "page=" so callers append only the page number, e.g. page 2 gives
 * "...per_page=30&page=2".
 */
private String CURRENT_URL = "http://www.sansad.co/api/legislators?per_page=30&page="; 
ProgressBar progressBarFooter;
TextView tv_progressstatus;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.members);
	
	 // Builds a custom action bar with the app name and launcher icon; any exception or
	 // OutOfMemoryError here is swallowed, so the screen still opens without the custom bar.
	 try
     {
         ActionBar actionBar = getSupportActionBar();
         View cView = getLayoutInflater().inflate(R.layout.titlebar, null);
         actionBar.setDisplayShowTitleEnabled(false);
         actionBar.setDisplayUseLogoEnabled(false);
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setDisplayShowCustomEnabled(true);
         actionBar.setDisplayShowHomeEnabled(false);
         actionBar.setBackgroundDrawable(new ColorDrawable(getBaseContext().getResources().getColor(R.color.primary)));
         actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
         ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
         layout.gravity = Gravity.LEFT;
         actionBar.setCustomView(cView, layout);
         

         actionBar.setSubtitle("sub-title");
         TextView tv_title = (TextView) cView.findViewById(R.id.title_name);
         
         tv_title.setText(getString(R.string.app_name));
         isSearch = false;
         
         ImageView  left_img_title = (ImageView) cView.findViewById(R.id.img_title);
         left_img_title.setImageResource(R.drawable.ic_launcher);
         
     }
     catch (OutOfMemoryError o)
     {
     }
     catch (Exception e)
     {
     }
	
	

     mAdView = (AdView) findViewById(R.id.adView);
     AdRequest adRequest = new AdRequest.Builder().build();
     mAdView.loadAd(adRequest);
     
     
     listmembers = (ListView)findViewById(R.id.listView_members);
     // The footer row holds the spinner and status text that Server_Async updates before and after
     // each fetch.
     View footerView = getLayoutInflater().inflate(R.layout.footer, null);
     progressBarFooter = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);
     tv_progressstatus  = (TextView) footerView.findViewById(R.id.tv_progressstatus);
     listmembers.addFooterView(footerView);
     
    data = new ArrayList<Members_GS>();
    focuson = 0;
    pageno = 1;
    CURRENT_URL = "http://www.sansad.co/api/legislators?per_page=30&page=";
     
     // The first page is requested here; later pages come only from the scroll listener below.
     new Server_Async().execute("http://www.sansad.co/api/legislators?per_page=30&page="+ pageno);
     
     listmembers.setOnScrollListener(new EndlessScrollListener() {
    	 
     
		@Override
		public void onLoadMore(int page, int totalItemsCount) {
			
			// The page number comes from the listener's own count, not from pageno.
			customLoadMoreDataFromApi(page);
		}
	});
	
}

/**
 * Appends the page to CURRENT_URL, so after a search the filter parameters are kept on every later
 * page.
 */
protected void customLoadMoreDataFromApi(int page) {
	
	new Server_Async().execute( CURRENT_URL + page );
	
}

/**
 * Fetches one page of legislators in the background and merges it into data on the UI thread.
 */
class Server_Async extends AsyncTask<String,String, String> {
	
	/**
	 * Shadows the activity field: holds the row count before this page arrives, so the list can be
	 * scrolled back to where the new rows begin.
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
		String json = null;
		try {
			
				// A failed request leaves json null; onPostExecute then cannot parse it and shows
				// the error as a toast.
				json = service.connect_GET(params[0]);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		try {
		// Any parse failure, including a null result or a missing key in one row, jumps to the
		// catch, skipping the rest of the page and the adapter refresh; rows added before the
		// failure stay in data.
		JSONObject jobj	= new JSONObject(result);			
		JSONArray jarray = jobj.getJSONArray("results");
		
		
		for (int i = 0; i < jarray.length(); i++) {
			Members_GS item = new Members_GS();
			item.setFirstname(jarray.getJSONObject(i).getString("first_name"));
			item.setLastname(jarray.getJSONObject(i).getString("last_name"));
			item.setParty(jarray.getJSONObject(i).getString("party"));
			item.setConstituency(jarray.getJSONObject(i).getString("constituency"));
			item.setState(jarray.getJSONObject(i).getString("state"));
			item.setAge(jarray.getJSONObject(i).getString("age"));
			item.setAttendance(jarray.getJSONObject(i).getString("attendance_percentage"));
			item.setEducation(jarray.getJSONObject(i).getString("education_details"));
			item.setQualification(jarray.getJSONObject(i).getString("education_qualification"));
			item.setElected(jarray.getJSONObject(i).getString("elected"));
			item.setGender(jarray.getJSONObject(i).getString("gender"));
			item.setHouse(jarray.getJSONObject(i).getString("house"));
			item.setIn_office(jarray.getJSONObject(i).getString("in_office"));
			item.setMp_id(jarray.getJSONObject(i).getString("mp_id"));
			item.setNotes(jarray.getJSONObject(i).getString("notes"));
			item.setPrivate_bills(jarray.getJSONObject(i).getString("private_bills"));
			item.setQuestions(jarray.getJSONObject(i).getString("questions"));
			item.setTerm_end(jarray.getJSONObject(i).getString("term_end"));
			item.setTerm_start(jarray.getJSONObject(i).getString("term_start"));
			item.setDebates(jarray.getJSONObject(i).getString("debates"));
			data.add(item);
		}
			
			// A new adapter resets the scroll position, so the selection below restores it.
			listmembers.setAdapter(new Members_List_Adapter(data, Members.this, false));
			
			
			// Example: with 30 rows already shown, focuson is 30 and the list jumps to row 29, the
			// last row of the previous page; on the first page it stays at row 0.
			if(focuson == 0 )
			{
				listmembers.setSelection(focuson);
			}
			else
			{
				listmembers.setSelection(focuson-1);
			}
			
			// Set after every successful page, whether or not more rows exist.
			tv_progressstatus.setText("No More results");
			progressBarFooter.setVisibility(View.INVISIBLE);
			
		} catch (Exception e) {
			
			Toast.makeText(getBaseContext(),"Error- "+e.getMessage(),Toast.LENGTH_LONG).show();
		}
	}
	
	
}


/**
 * Returns the parsed JSON object, or null if the request or the parse fails; Show_Dialog waits on
 * it with get().
 */
class Server_Async_Json extends AsyncTask<String,String, JSONObject> {
	
	int focuson;
	@Override
	protected void onPreExecute() {
		focuson = data.size();
	
		
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		
		JSONObject json = null;
		try {
			
			json = new JSONObject(service.connect_GET(params[0]));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		
	}
	
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean result = false;
	// Handle item selection
	if(item.getItemId() == R.id.action_filter)
	{
		Show_Dialog();
		result = true;
	}
	else
	{
		result = super.onOptionsItemSelected(item);
	}
	return result;
	
	
	
}
/**
 * Builds the filter dialog: fills the state and party spinners from the API, clamps attendance
 * input, and on search composes a query string and restarts loading from page 1.
 */
private void Show_Dialog() {
	final Dialog dialog = new Dialog(this);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.filter_search);
	dialog.setTitle("Title...");

	
	final Spinner spinner_gender = (Spinner) dialog.findViewById(R.id.spinner_gender);
	final Spinner spinner_state = (Spinner) dialog.findViewById(R.id.spinner_state);
	final Spinner spinner_party = (Spinner) dialog.findViewById(R.id.spinner_party);
	
	
	try
	{
	// Fetches up to 100 rows carrying only the state field, keeps names longer than one character,
	// drops duplicates through a HashSet and sorts. Any failure, such as a null response, is
	// swallowed and leaves the spinner without this adapter.
	List<String> state_list = new ArrayList<String>();
	

		List<String> local_list = new ArrayList<String>();
		// blocks until the state list has been fetched
		JSONObject jobj_state = new Server_Async_Json().execute("http://www.sansad.co/api/legislators?fields=state&per_page=100&page=1").get();
		JSONArray jarray_state = jobj_state.getJSONArray("results");
		
		
		for (int i = 0; i < jarray_state.length(); i++) {
			
			try{
				if(jarray_state.getJSONObject(i).getString("state").length()>1)
				{
					
					local_list.add(jarray_state.getJSONObject(i).getString("state"));
				}
				Collections.sort(local_list);
			}
			catch (Exception e)
			{
			}
		}
		Collections.sort(local_list);
		Set<String> set = new HashSet<String>(local_list);
		state_list = new ArrayList<String>(set);
		// the set loses the order, so sort again
		Collections.sort(state_list);
		// "-- Any --" sits at position 0, so the search handler counts only positions above 0 as a
		// chosen state.
		state_list.add(0,"-- Any --");
		
	ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner, state_list);
    
	spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner);
	spinner_state.setAdapter(spinnerArrayAdapter);
	}
	catch(Exception e)
	{
	}

	try
	{
	// Same steps as the state list, applied to the party field.
	List<String> party_list = new ArrayList<String>();
	
	

		List<String> local_list = new ArrayList<String>();
		// blocks until the party list has been fetched
		JSONObject jobj_party = new Server_Async_Json().execute("http://www.sansad.co/api/legislators?fields=party&per_page=100&page=1").get();
		JSONArray jarray_party = jobj_party.getJSONArray("results");
		
		
		for (int i = 0; i < jarray_party.length(); i++) {
			
			try{
				if(jarray_party.getJSONObject(i).getString("party").length()>1)
				{
					
					local_list.add(jarray_party.getJSONObject(i).getString("party"));
				}
			}
			catch (Exception e)
			{
			}
		}
		Collections.sort(local_list);
		Set<String> set = new HashSet<String>(local_list);
		party_list = new ArrayList<String>(set);
		Collections.sort(party_list);
		party_list.add(0,"-- Any --");
	ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner, party_list);
    
	spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner);
	spinner_party.setAdapter(spinnerArrayAdapter);
	}
	catch(Exception e)
	{
	}

	final EditText edit_search_name = (EditText) dialog.findViewById(R.id.edit_search_name);
	final EditText edit_search_lname = (EditText) dialog.findViewById(R.id.edit_search_lnae);
	final EditText edit_search_attendence = (EditText) dialog.findViewById(R.id.edit_search_attendence);
	final Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle);
	
	btn_cancle.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			
		}
	});
	
	// afterTextChanged keeps the typed attendance within 1 to 100.
	edit_search_attendence.addTextChangedListener(new TextWatcher() {
		
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {	
			try
			{
				// Example: "150" becomes "100" and "0" becomes "1"; the replace fires this watcher
				// again, but the new value is in range so it stops. Empty or non-numeric text
				// throws NumberFormatException and is left as typed.
				int attendance = Integer.parseInt(s.toString());
				if(attendance > 100)
				{
					s.replace(0, s.length(), "100", 0, 3);
				}
				else if(attendance<1)
				{
					s.replace(0, s.length(), "1", 0, 1);
				}
					
			}
		    catch ( NumberFormatException ne)
			{
				//enter a number
			}
		}
	});

	final Button btn_sansad_search = (Button) dialog.findViewById(R.id.btn_sansad_search);
	btn_sansad_search.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Each filled field adds "key=value"; the length check treats any non-empty string as
			// already holding a parameter, so later ones are joined with "&".
			String BaseAPI = "http://www.sansad.co/api/legislators";
			String parameters = "";
			if(!edit_search_name.getText().toString().trim().isEmpty())
			{
				parameters = "first_name="+Uri.encode(edit_search_name.getText().toString());
			}
			if(!edit_search_lname.getText().toString().trim().isEmpty())
			{
				if(parameters.length()>1)
				{
					parameters = parameters + "&last_name=" + Uri.encode(edit_search_lname.getText().toString());
				}
				else
				{
					parameters = "last_name=" + Uri.encode(edit_search_lname.getText().toString());
				}
			}
			if(!edit_search_attendence.getText().toString().trim().isEmpty())
			{
				if(parameters.length()>1)
				{
					parameters = parameters + "&attendance_percentage=" + Uri.encode(edit_search_attendence.getText().toString());
				}
				else
				{
					parameters = "attendance_percentage=" + Uri.encode(edit_search_attendence.getText().toString());
				}
			}
			// Position 0 means no gender filter; the selected text is appended as it stands.
			if(spinner_gender.getSelectedItemPosition()!=0)
			{
				if(parameters.length()>1)
				{
					parameters = parameters + "&gender=" + spinner_gender.getSelectedItem().toString();
				}
				else
				{
					parameters = "gender=" + spinner_gender.getSelectedItem().toString();
				}
			}
			if(spinner_state.getSelectedItemPosition()>0)
			{
				if(parameters.length()>1)
				{
					parameters = parameters + "&state=" + Uri.encode(spinner_state.getSelectedItem().toString());
				}
				else
				{
					parameters = "state=" + Uri.encode(spinner_state.getSelectedItem().toString());
				}
			}
			if(spinner_party.getSelectedItemPosition()>0)
			{
				if(parameters.length()>1)
				{
					parameters = parameters + "&party=" + Uri.encode(spinner_party.getSelectedItem().toString());
				}
				else
				{
					parameters = "party=" + Uri.encode(spinner_party.getSelectedItem().toString());
				}
			}
			
			// Example: first name "Singh" and state "Bihar" give CURRENT_URL
			// ".../legislators?first_name=Singh&state=Bihar&per_page=30&page=" and a request for
			// page 1. With no filter set nothing reloads and the dialog just closes.
			if(parameters.length()>1)
			{
				isSearch = true;	
				// A fresh list is assigned so rows from the earlier listing are dropped before the
				// first filtered page is appended.
				data = new ArrayList<Members_GS>();
				pageno = 1;
				CURRENT_URL = BaseAPI + "?" + parameters + "&per_page=30&page=";
				new Server_Async().execute(CURRENT_URL + pageno);
			}
			
			
			
			dialog.dismiss();
			
		}
	});
	
	
	
	// Copies the dialog window's attributes and widens it to full width; they are applied after
	// show().
	WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

    lp.copyFrom(dialog.getWindow().getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
	dialog.show();
	dialog.getWindow().setAttributes(lp);
	
}


@Override
public void onPause() {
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
}
