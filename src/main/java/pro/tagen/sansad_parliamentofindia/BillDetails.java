package pro.tagen.sansad_parliamentofindia;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shows the whole bill that Bill_List_Adapter passes under "datalist".
 */
public class BillDetails extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);

		ArrayList<Bills_GS> data = new ArrayList<Bills_GS>();
		data.add((Bills_GS) getIntent().getSerializableExtra("datalist"));
		ListView listdetails = (ListView) findViewById(R.id.listView_details);
		listdetails.setAdapter(new Bill_Details_Adapter(data, this, false));
	}
}
