package pro.tagen.sansad_parliamentofindia;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shows the whole record of the member that Members_List_Adapter passes under "datalist".
 */
public class SansadDetails extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);

		ArrayList<Members_GS> data = new ArrayList<Members_GS>();
		data.add((Members_GS) getIntent().getSerializableExtra("datalist"));
		ListView listdetails = (ListView) findViewById(R.id.listView_details);
		listdetails.setAdapter(new Members_Details_Adapter(data, this, false));
	}
}
