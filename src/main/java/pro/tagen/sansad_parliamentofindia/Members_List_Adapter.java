/*
 * Binds a list of Members_GS records into rows of a list view, inflating one list_search layout
 * per member. The list widget asks getCount for the number of rows and getView for each row.
 * getView copies the member's fields into the row's text views and wires the details button.
 * Tapping that button starts SansadDetails with the whole member record as an extra, using the
 * context given to the constructor. The items list and that context are shared between row binding
 * and the click handlers.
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

public class Members_List_Adapter extends BaseAdapter {
    /**
     * Used only when a details button is tapped, to build the intent and start the activity.
     */
    private Context context;
    private List<Members_GS> items;
    boolean isIcon_visible;

    /**
     * Stores a reference to the given list, so later changes to that list through the caller
     * change what getCount and getView see.
     */
    public Members_List_Adapter(List<Members_GS> items,
                                Context context, boolean _isIcon_visible) {

        this.items = items;
        this.context = context;
        this.isIcon_visible = _isIcon_visible;

    }

    @Override
    public int getCount() {
        // The row count comes straight from the list: an empty list yields no rows, and a null
        // list throws here.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads rows from items directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        /* Create a new row view */
        View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_search, null);

        TextView tv_list_member_age = (TextView)retval.findViewById(R.id.tv_list_member_age);
        TextView tv_list_member_attendance = (TextView)retval.findViewById(R.id.tv_list_member_attendance);
        TextView tv_list_member_constituency = (TextView)retval.findViewById(R.id.tv_list_member_constituency);
        TextView tv_list_member_debates = (TextView)retval.findViewById(R.id.tv_list_member_debates);
        TextView tv_list_member_education_details = (TextView)retval.findViewById(R.id.tv_list_member_education_details);
        TextView tv_list_member_qualification = (TextView)retval.findViewById(R.id.tv_list_member_education_qualification);
        Button btn_list_member_details = (Button)retval.findViewById(R.id.btn_list_member_details);
        TextView tv_list_member_elected = (TextView)retval.findViewById(R.id.tv_list_member_elected);
        TextView tv_list_member_house = (TextView)retval.findViewById(R.id.tv_list_member_house);
        TextView tv_list_member_in_office = (TextView)retval.findViewById(R.id.tv_list_member_in_office);
        TextView tv_list_member_mp_id = (TextView)retval.findViewById(R.id.tv_list_member_mp_id);
        TextView tv_list_member_name = (TextView)retval.findViewById(R.id.tv_list_member_name);
        TextView tv_list_member_notes = (TextView)retval.findViewById(R.id.tv_list_member_notes);
        TextView tv_list_member_party = (TextView)retval.findViewById(R.id.tv_list_member_party);
        TextView tv_list_member_private_bills = (TextView)retval.findViewById(R.id.tv_list_member_private_bills);
        TextView tv_list_member_questions = (TextView)retval.findViewById(R.id.tv_list_member_questions);
        TextView tv_list_member_state = (TextView)retval.findViewById(R.id.tv_list_member_state);
        TextView tv_list_member_term_end = (TextView)retval.findViewById(R.id.tv_list_member_term_end);
        TextView tv_list_member_term_start = (TextView)retval.findViewById(R.id.tv_list_member_term_start);
        TextView tv_list_member_gender = (TextView)retval.findViewById(R.id.tv_list_member_gender);


        // Any failure while binding, such as a position outside the list, is printed, and the row
        // is still returned showing whatever the layout holds by default.
        try {
            Members_GS s = items.get(position);

            // First and last names are joined with one space, so "A" and "B" show as "A B".
            tv_list_member_name.setText(s.getFirstname() + " " + s.getLastname());
            tv_list_member_age.setText(s.getAge());
            tv_list_member_party.setText(s.getParty());
            tv_list_member_constituency.setText(s.getConstituency());
            tv_list_member_state.setText(s.getState());

            tv_list_member_attendance.setText(s.getAttendance());
            tv_list_member_debates.setText(s.getDebates());
            tv_list_member_education_details.setText(s.getEducation());
            tv_list_member_elected.setText(s.getElected());
            tv_list_member_house.setText(s.getHouse());

            tv_list_member_in_office.setText(s.getIn_office());
            tv_list_member_mp_id.setText(s.getMp_id());
            tv_list_member_notes.setText(s.getNotes());

            tv_list_member_private_bills.setText(s.getPrivate_bills());
            tv_list_member_questions.setText(s.getQuestions());
            tv_list_member_state.setText(s.getState());
            tv_list_member_term_end.setText(s.getTerm_end());
            tv_list_member_term_start.setText(s.getTerm_start());
            tv_list_member_qualification.setText(s.getQualification());
            tv_list_member_gender.setText(s.getGender());



            //set click listener for details button
            btn_list_member_details.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    //open the details screen for this member
                    Intent i = new Intent(context,SansadDetails.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The whole member is passed under "datalist".
                    i.putExtra("datalist", items.get(position));
                    context.startActivity(i);

                }
            });

        }catch (Exception e){
            // Printing the stack trace is the only handling. If binding failed before
            // setOnClickListener ran, the button is left without a listener.
            e.printStackTrace();
        }
		/* Return the View having list_search.xml */
        return (retval);
    }


}
