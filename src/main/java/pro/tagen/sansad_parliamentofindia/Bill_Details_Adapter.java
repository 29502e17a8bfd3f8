/*
 * Renders a list of bills as one detailed card per bill. getView inflates list_bill_details fresh
 * for each row, copies fourteen string fields of the Bills_GS at that position into matching text
 * views, and makes the link view open its text in another app. The adapter keeps the list it was
 * given and reads it at the moment each row is built and each link is tapped, so later edits the
 * owner makes to that list show up on the next redraw.
 */
package pro.tagen.sansad_parliamentofindia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Bill_Details_Adapter extends BaseAdapter {

	/**
	 * Held by reference, not copied. getCount and getView read it directly, so it must be
	 * non-null.
	 */
	private List<Bills_GS> items;
	/**
	 * Used only to start the link-viewing activity; rows are inflated from the parent's context
	 * instead.
	 */
	private Context context;
	boolean isIcon_visible;

	public Bill_Details_Adapter(List<Bills_GS> items, Context context, boolean _isIcon_visible) {
		this.items = items;
		this.context = context;
		this.isIcon_visible = _isIcon_visible;
	}

	/**
	 * The row count equals the list size; a null list throws here.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns null here, and getItemId returns 0, for every position, so row data reaches the
	 * screen only through the views that getView builds.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// convertView is never reused: each call inflates a new row and looks up all fourteen
		// views again.
		final View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bill_details, null);
		final TextView tv_billdetails_bill_id = (TextView) retval.findViewById(R.id.tv_billdetails_bill_id);
		final TextView tv_billdetails_com_ref = (TextView) retval.findViewById(R.id.tv_billdetails_com_ref);
		final TextView tv_billdetails_com_rep = (TextView) retval.findViewById(R.id.tv_billdetails_com_rep);
		final TextView tv_billdetails_introduced_by = (TextView) retval.findViewById(R.id.tv_billdetails_introduced_by);
		final TextView tv_billdetails_introduced_on = (TextView) retval.findViewById(R.id.tv_billdetails_introduced_on);
		final TextView tv_billdetails_last_action = (TextView) retval.findViewById(R.id.tv_billdetails_last_action);
		final TextView tv_billdetails_last_action_at = (TextView) retval.findViewById(R.id.tv_billdetails_last_action_at);
		final TextView tv_billdetails_ls_status = (TextView) retval.findViewById(R.id.tv_billdetails_ls_status);
		final TextView tv_billdetails_ministry = (TextView) retval.findViewById(R.id.tv_billdetails_ministry);
		final TextView tv_billdetails_rs_status = (TextView) retval.findViewById(R.id.tv_billdetails_rs_status);
		final TextView tv_billdetails_status = (TextView) retval.findViewById(R.id.tv_billdetails_status);
		final TextView tv_billdetails_title = (TextView) retval.findViewById(R.id.tv_billdetails_title);
		final TextView tv_billdetails_url = (TextView) retval.findViewById(R.id.tv_billdetails_url);
		final TextView tv_billdetails_summery = (TextView) retval.findViewById(R.id.tv_billdetails_summery);

		// Any exception in this block, such as an out-of-range position, is swallowed, with the
		// stack trace printed only in debug builds. The row is still returned, holding whatever
		// fields were set before the failure.
		try {

			final Bills_GS s = items.get(position);

			tv_billdetails_bill_id.setText(s.getBill_ID());

			tv_billdetails_com_ref.setText(s.getCom_ref());
			tv_billdetails_introduced_by.setText(s.getIntroduced_by());

			tv_billdetails_com_rep.setText(s.getCom_rep());
			tv_billdetails_introduced_on.setText(s.getIntroduced_on());
			tv_billdetails_last_action.setText(s.getLast_action());
			tv_billdetails_last_action_at.setText(s.getLast_action_at());
			tv_billdetails_ls_status.setText(s.getLs_status());
			tv_billdetails_summery.setText(s.getSummary());

			tv_billdetails_ministry.setText(s.getMinistry());
			tv_billdetails_rs_status.setText(s.getRs_status());
			tv_billdetails_status.setText(s.getStatus());
			tv_billdetails_title.setText(s.getTitle());
			tv_billdetails_url.setText(s.getUrlB());

			// Selected state lets these three views scroll their text as a marquee when the layout
			// configures them for it; unselected marquee views stay still.
			tv_billdetails_last_action.setSelected(true);
			tv_billdetails_introduced_by.setSelected(true);
			tv_billdetails_title.setSelected(true);

			tv_billdetails_url.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The link is read from the view's text at click time and handed to any app
					// that can view it. With none (or an empty link) the tap does nothing.
					String url = tv_billdetails_url.getText().toString();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					try {
						context.startActivity(i);
					} catch (ActivityNotFoundException e) {
						if (BuildConfig.DEBUG)
							e.printStackTrace();
					}

				}
			});

		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
		}

		return retval;
	}

}
