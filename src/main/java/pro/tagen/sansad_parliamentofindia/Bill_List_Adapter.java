/*
 * Shows bills as compact rows with a details button. getView inflates list_bills for each
 * position, fills its text views from the Bills_GS there, and wires the button to open BillDetails
 * with that bill. Bills creates a new instance of this adapter after every page load, passing its
 * growing data list and itself as the context.
 */
package pro.tagen.sansad_parliamentofindia;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class Bill_List_Adapter extends BaseAdapter {

	/**
	 * Shared with the owning activity, which appends to this same list on later page loads.
	 */
	private List<Bills_GS> items;
	private Context context;
	boolean isIcon_visible;

	public Bill_List_Adapter(List<Bills_GS> items, Context context, boolean _isIcon_visible) {
		this.items = items;
		this.context = context;
		this.isIcon_visible = _isIcon_visible;
	}

	/**
	 * The row count follows the shared list, so appended bills add rows once the list redraws.
	 */
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// No view recycling: convertView is ignored, and each row is inflated and its views looked
		// up from scratch.
		final View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bills, null);
		final TextView tv_list_bills_bill_id = (TextView) retval.findViewById(R.id.tv_list_bills_bill_id);
		final TextView tv_list_bills_com_ref = (TextView) retval.findViewById(R.id.tv_list_bills_com_ref);
		final TextView tv_list_bills_introduced_by = (TextView) retval.findViewById(R.id.tv_list_bills_introduced_by);
		final TextView tv_list_bills_com_rep = (TextView) retval.findViewById(R.id.tv_list_bills_com_rep);

		final TextView tv_list_bills_introduced_on = (TextView) retval.findViewById(R.id.tv_list_bills_introduced_on);
		final TextView tv_list_bills_last_action = (TextView) retval.findViewById(R.id.tv_list_bills_last_action);
		final Button btn_list_bills_details = (Button) retval.findViewById(R.id.btn_list_bills_details);
		final TextView tv_list_bills_last_action_at = (TextView) retval.findViewById(R.id.tv_list_bills_last_action_at);
		final TextView tv_list_bills_ls_status = (TextView) retval.findViewById(R.id.tv_list_bills_ls_status);
		final TextView tv_list_bills_rs_status = (TextView) retval.findViewById(R.id.tv_list_bills_rs_status);
		final TextView tv_list_bills_summary = (TextView) retval.findViewById(R.id.tv_list_bills_summary);

		final TextView tv_list_bills_title = (TextView) retval.findViewById(R.id.tv_list_bills_title);
		final TextView tv_list_bills_url = (TextView) retval.findViewById(R.id.tv_list_bills_url);
		final TextView tv_list_bills_status = (TextView) retval.findViewById(R.id.tv_list_bills_status);
		final TextView tv_list_bills_ministry = (TextView) retval.findViewById(R.id.tv_list_bills_ministry);

		// Failures while binding, for instance a position past the end of the list, are caught so
		// the list still gets a row, possibly only partly filled.
		try {

			final Bills_GS s = items.get(position);

			tv_list_bills_title.setText(s.getTitle());
			tv_list_bills_ministry.setText(s.getMinistry());
			tv_list_bills_introduced_by.setText(s.getIntroduced_by());
			tv_list_bills_status.setText(s.getStatus());
			tv_list_bills_bill_id.setText(s.getBill_ID());
			tv_list_bills_com_ref.setText(s.getCom_ref());
			tv_list_bills_com_rep.setText(s.getCom_rep());
			tv_list_bills_introduced_on.setText(s.getIntroduced_on());
			tv_list_bills_last_action.setText(s.getLast_action());
			tv_list_bills_last_action_at.setText(s.getLast_action_at());
			tv_list_bills_ls_status.setText(s.getLs_status());
			tv_list_bills_rs_status.setText(s.getRs_status());
			tv_list_bills_summary.setText(s.getSummary());
			tv_list_bills_url.setText(s.getUrlB());

			btn_list_bills_details.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not
					// an Activity. The bill is passed whole as a Serializable extra under
					// "datalist" and is read from items at click time, so a later change at that
					// position changes what is sent.
					Intent i = new Intent(context, BillDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("datalist", items.get(position));
					context.startActivity(i);

				}
			});

		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
		}

		return retval;
	}

}
