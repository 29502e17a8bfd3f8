/*
 * Binds a list of Members_GS records to rows of the list_details layout, one row per record, each
 * showing a member's full profile. getView inflates a new row on every call, looks up each
 * TextView and copies the matching getter value into it. getItem and getItemId return null and 0,
 * so callers reach records only through the list passed to the constructor.
 */
package pro.tagen.sansad_parliamentofindia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Members_Details_Adapter extends BaseAdapter {
  /**
   * Kept by reference, so getCount follows later changes to the caller's list.
   */
  private List<Members_GS> items;
  private Context context;
  boolean isIcon_visible;

  public Members_Details_Adapter(List<Members_GS> items, Context context,boolean _isIcon_visible) {
    this.items = items;
    this.context = context;
    this.isIcon_visible = _isIcon_visible;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
	  // A new view is inflated for each position; convertView is not reused, so every scroll
	  // builds the full row again.
	  View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_details, null);
	  TextView tv_details_age,tv_details_attendance,tv_details_constituency;
	  TextView tv_details_gender,tv_details_debates,tv_details_education_details,tv_details_qualification;
	  TextView tv_details_house,tv_details_mp_id,tv_details_name;
	  TextView tv_details_notes,tv_details_party,tv_details_private_bills,tv_details_questions,tv_details_state;
	  TextView tv_details_term_end,tv_details_term_start;
	  
	  tv_details_age = (TextView) retval.findViewById(R.id.tv_details_age);
	  tv_details_attendance = (TextView) retval.findViewById(R.id.tv_details_attendance_percentage);
	  tv_details_constituency = (TextView) retval.findViewById(R.id.tv_details_constituency);
	  tv_details_gender = (TextView) retval.findViewById(R.id.tv_details_gender);
	  tv_details_debates = (TextView) retval.findViewById(R.id.tv_details_debates);
	  tv_details_education_details = (TextView) retval.findViewById(R.id.tv_details_edu_details);
	  tv_details_qualification = (TextView) retval.findViewById(R.id.tv_details_qualification);
	  tv_details_house = (TextView) retval.findViewById(R.id.tv_details_house);
	  tv_details_mp_id = (TextView) retval.findViewById(R.id.tv_details_mpid);
	  tv_details_name = (TextView) retval.findViewById(R.id.tv_details_name);
	  tv_details_notes = (TextView) retval.findViewById(R.id.tv_details_notes);
	  tv_details_party = (TextView) retval.findViewById(R.id.tv_details_party);
	  tv_details_private_bills = (TextView) retval.findViewById(R.id.tv_details_privatebills);
	  tv_details_questions = (TextView) retval.findViewById(R.id.tv_details_questions);
	  tv_details_state = (TextView) retval.findViewById(R.id.tv_details_state);
	  tv_details_term_end = (TextView) retval.findViewById(R.id.tv_details_term_end);
	  tv_details_term_start = (TextView) retval.findViewById(R.id.tv_details_term_start);

	  try
	  {
		  // Any exception while filling the row is printed and the row is still returned, with
		  // fields not yet set left as the layout defines them.
		  Members_GS s = items.get(position);
		  
		  // Joins first and last name with a single space; a missing part still leaves the space.
		  tv_details_name.setText(s.getFirstname()+" "+s.getLastname());
		  tv_details_age.setText(s.getAge());
		  tv_details_party.setText(s.getParty());
		  tv_details_constituency.setText(s.getConstituency());
		  tv_details_state.setText(s.getState());
		  tv_details_attendance.setText(s.getAttendance());
		  tv_details_debates.setText(s.getDebates());
		  tv_details_education_details.setText(s.getEducation());
		  tv_details_house.setText(s.getHouse());
		  tv_details_gender.setText(s.getGender());
		  tv_details_mp_id.setText(s.getMp_id());
		  tv_details_notes.setText(s.getNotes());
		  tv_details_private_bills.setText(s.getPrivate_bills());
		  tv_details_questions.setText(s.getQuestions());
		  tv_details_state.setText(s.getState());
		  tv_details_term_end.setText(s.getTerm_end());
		  tv_details_term_start.setText(s.getTerm_start());
		  tv_details_qualification.setText(s.getQualification());
		  
	  }
	  catch (Exception e)
	  {
		  e.printStackTrace();
	  }

	  return retval;
  }
}
