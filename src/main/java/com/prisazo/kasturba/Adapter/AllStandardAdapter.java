/*
 * Binds a list of AllClas records to cards in a RecyclerView. The menu label given at construction
 * (menuItem) decides which captions, counts and buttons a card shows, and which activity each of
 * its two buttons opens. onCreateViewHolder inflates the card layout, and the ViewHolder
 * constructor hides or renames controls by menuItem once per holder. bind() then fills each row
 * with a background colour, a picture for the standard, letter pictures for the division, a count
 * line and two click listeners. Each button keeps its row's position as its tag, and the listeners
 * turn it back into an index to read the record and pass standard, division and sometimes
 * standardid to the activity. resetData swaps in a new list.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.AddAssignamentActivity;
import com.prisazo.kasturba.activity.AddAttendanceActivity;
import com.prisazo.kasturba.activity.AddCollegeAttendanceActivity;
import com.prisazo.kasturba.activity.AddWorkdoneActivity;
import com.prisazo.kasturba.activity.AllStudentDetailActivity;
import com.prisazo.kasturba.activity.AssignmentActivity;
import com.prisazo.kasturba.activity.CircularActivity;
import com.prisazo.kasturba.activity.ExamActivity;
import com.prisazo.kasturba.activity.TimeTableActivity;
import com.prisazo.kasturba.activity.WorkdoneActivity;
import com.prisazo.kasturba.listener.TotalListener;
import com.prisazo.kasturba.model.AllClas;
import com.prisazo.kasturba.utils.MyTextView;
import com.prisazo.kasturba.utils.PrefUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The adapter keeps no copy of the data. Every lookup, including those a click listener makes long
 * after binding, reads allStandard by index at the moment it runs.
 */
public class AllStandardAdapter extends RecyclerView.Adapter<AllStandardAdapter.ViewHolder> {

    private static final int UNSELECTED = -1;
    public static String ASSIGNMENTID = "assignmentid";
    /**
     * Used only by ViewHolder.onClick, to look a holder up by its adapter position.
     */
    private RecyclerView recyclerView;

    private Matcher matcher;
    private int selectedItem = UNSELECTED;
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<>();
    final ArrayList<TextView> myAllAttendanceStatus = new ArrayList<>();
    /**
     * Overwritten by every onCreateViewHolder call, so it refers to the most recently inflated
     * card, not to any particular row.
     */
    private View itemView = null;
    HashMap<Integer, Integer> listAttendanceStatus = new HashMap<>();
    /**
     * One Intent field is shared by the click listeners of all rows. Each handler builds a new
     * Intent into it before starting an activity, and afterwards it still holds the last one
     * started.
     */
    Intent i = null;
    private TotalListener mAttendanceListener;
    /**
     * Serves both as the context that starts every activity and as the context handed to Picasso.
     */
    private Context mContext;
    private List<AllClas> allStandard;
    /**
     * The menu label that drives the whole adapter. The switch statements match it exactly against
     * "Attendance", "Home Work", "Workdone", "Time Table", "Student Details" and "Circular". A
     * label with other spelling or case matches no case there. It must not be null, because the
     * ViewHolder constructor calls a method on it.
     */
    private String menuItem;
    private Pattern pattern;
    private Cursor cursorDraftAssignments;

    /**
     * Stores the four references as given. items becomes the live data list, and menuitem must be
     * non-null for the holders to be created.
     */
    public AllStandardAdapter(RecyclerView recyclerView, Context context, List<AllClas> items, String menuitem) {
        this.recyclerView = recyclerView;
        allStandard = items;
        mContext = context;
        menuItem = menuitem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself, while the
        // parent still supplies the layout parameters during inflation.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_admin_student, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position argument is not passed on; bind() reads the holder's own adapter position
        // instead.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so after resetData the count follows the new list. A
        // null list from the constructor makes this throw.
        return allStandard.size();
    }

    /**
     * holder class with view which binded with recyclerview
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The number and caption pair shown on each card. bind() sets both by menu, for example
         * "18/25" with "Today's Attendance".
         */
        public final TextView mIdstandard_count, mAttendanceCountName;
        /**
         * mIdStandard_name shows one picture for standards "1" to "12". mIdStandard_name1 to 4
         * form a row of letter pictures inside mLayoutStandardName for "13" to "15".
         * mIdDivision_name1 to 3 hold up to three division letters.
         */
        public final ImageView mIdStandard_name, mIdStandard_name1, mIdStandard_name2, mIdStandard_name3, mIdStandard_name4,mIdStandard_division_name,
                mIdDivision_name1, mIdDivision_name2, mIdDivision_name3,addsym,viewsym;
        /**
         * mLayoutAddUser and mLayoutViewUser are the two tappable areas whose listeners start
         * activities; mLayoutStandard gets the record's colour.
         */
        public final LinearLayout mLayoutStandard, mLayoutAddUser, mLayoutViewUser, mLayoutBox, mLayoutStandardName;
        public final View mViewSeparator,divide;
        /**
         * Label texts that the constructor replaces for the "Time Table" menu.
         */
        public MyTextView addadmin, viewadmin;
        public ViewHolder(View view) {

            // These lookups and the menu-based changes below run once per holder. A holder is
            // later rebound to other rows, but always under the same menuItem.
            super(view);
            mAttendanceCountName = (TextView) view.findViewById(R.id.attendanceCountName);
            mIdstandard_count = (TextView) view.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) view.findViewById(R.id.standard_name);
            mIdStandard_name1 = (ImageView) view.findViewById(R.id.standard_name1);
            mIdStandard_name2 = (ImageView) view.findViewById(R.id.standard_name2);
            mIdStandard_name3 = (ImageView) view.findViewById(R.id.standard_name3);
            mIdStandard_name4 = (ImageView)view.findViewById(R.id.standard_name4);
            mIdStandard_division_name = (ImageView) view.findViewById(R.id.section_name);
            mLayoutStandard = (LinearLayout) view.findViewById(R.id.standard_colour);
            mLayoutAddUser = (LinearLayout) view.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser = (LinearLayout) view.findViewById(R.id.linearLayoutViewUser);
            mLayoutStandardName = (LinearLayout) view.findViewById(R.id.standardName);
            mIdDivision_name1 = (ImageView) view.findViewById(R.id.division_name1);
            mIdDivision_name2 = (ImageView) view.findViewById(R.id.division_name2);
            mIdDivision_name3= (ImageView) view.findViewById(R.id.division_name3);
            mViewSeparator = view.findViewById(R.id.viewSeparator);
            divide = view.findViewById(R.id.divider);
            mLayoutBox = (LinearLayout) view.findViewById(R.id.linear_box);
            addsym = (ImageView) view.findViewById(R.id.add_symbol);
            viewsym = (ImageView) view.findViewById(R.id.view_symbol);
            addadmin = (MyTextView) view.findViewById(R.id.admin_add);
            viewadmin = (MyTextView) view.findViewById(R.id.admin_view);
           // This test ignores case, while the listeners' switch statements and bind's "Time
           // Table" test need exact spelling. The add listener has no "Student Details" case, so
           // the add area and its divider are removed for this menu.
           if(menuItem.equalsIgnoreCase("Student Details")) {
                divide.setVisibility(View.GONE);
                mLayoutAddUser.setVisibility(View.GONE);
            }
            //time table code
            else  if (menuItem.equals("Time Table")){
                // The icons are hidden and the labels renamed to match what the buttons open in
                // this menu: the add area opens TimeTableActivity and the view area opens
                // ExamActivity.
                addsym.setVisibility(View.GONE);
                addadmin.setText("Time Table");
                viewsym.setVisibility(View.GONE);
                viewadmin.setText("Exam Time Table");
            }

        }

        /**
         * Fills the card for the holder's current position. The colour, the standard picture with
         * its count, and the division letters each sit in their own try, so a failure in one still
         * lets the later parts run.
         */
        public void bind() {

            // If the holder has no adapter position, this is RecyclerView.NO_POSITION (-1), and
            // each allStandard.get(position) below throws into its catch.
            int position = getAdapterPosition();

            try{
                try {
                    // parseColor accepts strings such as "#1E88E5", "#801E88E5" or a known colour
                    // name. A malformed, empty or null colour throws and is caught just below. A
                    // recycled card then keeps the background of the row it showed before.
                    mLayoutStandard.setBackgroundColor(Color.parseColor(allStandard.get(position).getStandardColour()));
                } catch (Exception e) {
                    e.getStackTrace();
                }

                /**
                 * set layout tag
                 */
                mLayoutAddUser.setTag(position);
                // Each tag is the row's position at bind time, boxed as an Integer. The listeners
                // turn it back with toString and parseInt and read whatever record sits at that
                // index in allStandard when tapped.
                mLayoutViewUser.setTag(position);
                /**
                 * add user list listener
                 */
                mLayoutAddUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Matching is exact. For menus with no case here, such as "Student
                        // Details" or "Circular", a tap on the add area does nothing.
                        switch (menuItem) {
                            case "Attendance":
                                try {

                                    // When no "stafftype" value is stored, the default "school"
                                    // selects the school attendance screen. The test ignores case,
                                    // so "College" or "COLLEGE" also select the college screen.
                                    if(PrefUtils.getString("stafftype","school").equalsIgnoreCase("college"))
                                    {
                                        // Both branches send the same three extras and differ only
                                        // in the activity started. This is the only case wrapped
                                        // in its own try; exceptions in the other cases are not
                                        // caught inside onClick.
                                        i = new Intent(mContext, AddCollegeAttendanceActivity.class);
                                        i.putExtra("categoryname", menuItem);
                                        // Worked path: a tag of Integer 3 becomes "3", then 3, so
                                        // the extras come from allStandard.get(3).
                                        i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                        i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                        mContext.startActivity(i);
                                    }
                                    else {
                                        i = new Intent(mContext, AddAttendanceActivity.class);
                                        i.putExtra("categoryname", menuItem);
                                        i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                        i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                        mContext.startActivity(i);
                                    }
                                }
                                catch (Exception e){
                                    e.getMessage();
                                    e.getStackTrace();
                                }
                                break;
                            case "Home Work":

                                // Unlike the attendance screens, the assignment screen also
                                // receives the record's standardid.
                                i = new Intent(mContext, AddAssignamentActivity.class);
                                i.putExtra("categoryname", menuItem);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                                mContext.startActivity(i);
                                break;

                            case "Workdone":

                                // Sends the same extras as the homework case, including
                                // standardid, but to the workdone screen.
                                i = new Intent(mContext, AddWorkdoneActivity.class);
                                i.putExtra("categoryname", menuItem);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                                mContext.startActivity(i);
                                break;

                            case "Time Table":

                                // Sends no standardid, only category, standard and division.
                                i = new Intent(mContext, TimeTableActivity.class);
                                i.putExtra("categoryname", menuItem);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                mContext.startActivity(i);
                                break;
                        }
                    }
                });

                /**
                 * view user list click listener of module
                 */
                mLayoutViewUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // As above, matching is exact. A menu with no case here, such as "Time
                        // Table" spelled otherwise, makes the tap do nothing.
                        switch (menuItem) {

                            //start students details list of standard division wise
                            case "Student Details":
                                // "Student Details" and "Attendance" open the same detail screen
                                // with the same record extras. Only categoryname tells the two
                                // apart there.
                                i = new Intent(mContext, AllStudentDetailActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);
                                mContext.startActivity(i);
                                break;

                            case "Attendance":
                                i = new Intent(mContext, AllStudentDetailActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);
                                mContext.startActivity(i);
                                break;

                            case "Circular":
                                // This case ignores the tapped row. Standard, division and name
                                // come from stored preferences, with "Null" as the fallback for
                                // standard and division, and standardid is fixed at 1.
                                i = new Intent(mContext, CircularActivity.class);
                                i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                                i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                                i.putExtra("standardid", 1);
                                // The two names are joined with no separator: first name "A" and
                                // last name "B" give "AB". Missing values fall back to empty
                                // strings.
                                i.putExtra("studentName", PrefUtils.getString("student_firstname", "")+
                                        PrefUtils.getString("student_LastName", ""));
                                i.putExtra("categoryname", "Circular");
                                mContext.startActivity(i);
                                break;


                            case "Home Work":
                                // Opens the homework list for the row with the same four extras
                                // the detail screen receives.
                                i = new Intent(mContext, AssignmentActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);
                                mContext.startActivity(i);
                                break;

                            case "Workdone":
                                // Same extras as the homework list, sent to the workdone list.
                                i = new Intent(mContext, WorkdoneActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);
                                mContext.startActivity(i);
                                break;

                            case "Time Table":
                                // categoryname here is the fixed "Exam Time Table" rather than
                                // menuItem, matching the label the constructor set on this button.
                                i = new Intent(mContext, ExamActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                                i.putExtra("categoryname", "Exam Time Table");
                                mContext.startActivity(i);
                                break;
                        }
                    }
                });

                try {

                    // Switching on a null name throws. The catch below then also skips the count
                    // and caption lines, which keep what the recycled card showed before.
                    String standardSetimage = allStandard.get(position).getStandardName();

                    // "1" to "12" show a single picture and hide the letter row. "13" and "14"
                    // show three letter pictures, and "15" shows four. Any other name has no case,
                    // so the card keeps the pictures and visibility of the row it showed before.
                    switch (standardSetimage) {

                        case "1":
                            // Every numbered case makes the same two visibility changes. Each must
                            // be set on each bind, because a recycled card may come from a "13" to
                            // "15" row with the letter row showing.
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard1)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name);
                            break;
                        case "2":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard2)
                                    .error(R.drawable.standard2)
                                    .into(mIdStandard_name);
                            break;
                        case "3":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard3)
                                    .error(R.drawable.standard3)
                                    .into(mIdStandard_name);
                            break;
                        case "4":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard4)
                                    .error(R.drawable.standard4)
                                    .into(mIdStandard_name);
                            break;
                        case "5":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard5)
                                    .error(R.drawable.standard5)
                                    .into(mIdStandard_name);
                            break;
                        case "6":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard6)
                                    .error(R.drawable.standard6)
                                    .into(mIdStandard_name);
                            break;
                        case "7":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard7)
                                    .error(R.drawable.standard7)
                                    .into(mIdStandard_name);
                            break;
                        case "8":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard8)
                                    .error(R.drawable.standard8)
                                    .into(mIdStandard_name);
                            break;
                        case "9":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard9)
                                    .error(R.drawable.standard9)
                                    .into(mIdStandard_name);
                            break;
                        case "10":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard10)
                                    .error(R.drawable.standard10)
                                    .into(mIdStandard_name);
                            break;
                        case "11":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard11)
                                    .error(R.drawable.standard11)
                                    .into(mIdStandard_name);
                            break;
                        case "12":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard12)
                                    .error(R.drawable.standard12)
                                    .into(mIdStandard_name);
                            break;
                        case "13":
                            // The fourth letter view is hidden here and in "14" because a recycled
                            // card may still show it from a "15" row. If any letter fails to load,
                            // Picasso shows standard1 in its place.
                            mIdStandard_name.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            mIdStandard_name4.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.section_l)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name1);
                            Picasso.with(mContext).load(R.drawable.section_k)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name2);
                            Picasso.with(mContext).load(R.drawable.section_g)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name3);
                            break;
                        case "14":
                            mIdStandard_name.setVisibility(View.GONE);
                            mIdStandard_name4.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            Picasso.with(mContext).load(R.drawable.section_u)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name1);
                            Picasso.with(mContext).load(R.drawable.section_k)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name2);
                            Picasso.with(mContext).load(R.drawable.section_g)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name3);
                            break;
                        case "15":
                            mIdStandard_name.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            // "15" is the only case that uses all four letter views, so it turns
                            // the fourth back on.
                            mIdStandard_name4.setVisibility(View.VISIBLE);
                            Picasso.with(mContext).load(R.drawable.section_m)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name1);
                            Picasso.with(mContext).load(R.drawable.section_o)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name2);
                            Picasso.with(mContext).load(R.drawable.section_n)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name3);
                            Picasso.with(mContext).load(R.drawable.section_t)
                                    .error(R.drawable.standard1)
                                    .into(mIdStandard_name4);
                            break;
                    }

                    // Attendance shows present over total. For example, a present count of 18 and
                    // a student count of 25 give "18/25".
                    if (menuItem.equals("Attendance")) {
                        mIdstandard_count.setText(allStandard.get(position).getPresentCount() + "/" + allStandard.get(position).getStudentCount());
                        mAttendanceCountName.setText("Today's Attendance");
                    } else if (menuItem.equals("Workdone")) {
                        // toString() is called on the returned object, so a null workdone count
                        // throws into the catch below and leaves the old text in place.
                        mIdstandard_count.setText(allStandard.get(position).getWorkdoneCount().toString());
                        mAttendanceCountName.setText("Workdone Count");

                    } else if (menuItem.equalsIgnoreCase("Student Details")) {
                        addsym.setVisibility(View.GONE);
                        // String concatenation turns the count into text. Unlike toString() it
                        // does not throw: a null object would show as "null".
                        mIdstandard_count.setText(allStandard.get(position).getStudentCount()+"");
                        mAttendanceCountName.setText("Student Count");

                    } else if (menuItem.equals("Time Table")) {
                        mIdstandard_count.setText(allStandard.get(position).getStudentCount()+"");
                        mAttendanceCountName.setText("Total Student");

                    } else {
                        // This branch covers "Home Work" and every other menu, "Circular"
                        // included, which therefore also shows the homework count and caption.
                        mIdstandard_count.setText(allStandard.get(position).getAssignmentCount().toString());
                        mAttendanceCountName.setText("HomeWork Count");
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    System.out.println("error: " + e.getMessage());
                }

                try {

                    // Lowercasing lets "A" and "a" match the same case. For example, "AB" becomes
                    // ['a','b']. A null division name throws into the catch below, with the letter
                    // views left as the old row had them.
                    char division_name[] = allStandard.get(position).getStandardDivisionName().toLowerCase().toCharArray();

                    // The views are cleared first, so letters of a row bound before do not stay.
                    for (ImageView view : new ImageView[]{mIdDivision_name1, mIdDivision_name2, mIdDivision_name3}) {
                        // Cancelling matters as well as clearing. A load still in flight for the
                        // earlier row would otherwise finish later and put its letter back into
                        // the view.
                        Picasso.with(mContext).cancelRequest(view);
                        view.setImageDrawable(null);
                    }
                    // Inside this loop the int i hides the adapter's Intent field i. One pass runs
                    // per character of the division name, so an empty name leaves all three views
                    // blank.
                    for (int i = 0;i<division_name.length;i++ ){

                        ImageView divisionView;
                        // Characters 0, 1 and 2 go to the three views in order. From the fourth
                        // character on there is no view and divisionView is null. For "abcd", a, b
                        // and c are shown and d gets no view.
                        if (i==0)
                             divisionView =  mIdDivision_name1;
                        else  if (i==1)
                            divisionView = mIdDivision_name2;
                        else  if (i==2)
                            divisionView = mIdDivision_name3;
                        else
                            divisionView = null;

                        // The char is turned into a one-letter String for the switch. Any
                        // character without a case below, such as a digit or a space, leaves its
                        // view empty as cleared above.
                        switch (String.valueOf(division_name[i]))
                        {

                            // Each letter case loads its own drawable and uses the same drawable
                            // as the error fallback. Picasso's load into an ImageView also
                            // replaces any earlier request for that view.
                            case "a":
                                Picasso.with(mContext).load(R.drawable.section_a)
                                        .error(R.drawable.section_a)
                                        .into(divisionView);
                                break;

                            case "b":
                                Picasso.with(mContext).load(R.drawable.section_b)
                                        .error(R.drawable.section_b)
                                        .into(divisionView);
                                break;

                            case "c":
                                Picasso.with(mContext).load(R.drawable.section_c)
                                        .error(R.drawable.section_c)
                                        .into(divisionView);
                                break;

                            case "d":
                                Picasso.with(mContext).load(R.drawable.section_d)
                                        .error(R.drawable.section_d)
                                        .into(divisionView);
                                break;

                            case "e":
                                Picasso.with(mContext).load(R.drawable.section_e)
                                        .error(R.drawable.section_e)
                                        .into(divisionView);
                                break;

                            case "f":
                                Picasso.with(mContext).load(R.drawable.section_f)
                                        .error(R.drawable.section_f)
                                        .into(divisionView);
                                break;

                            case "g":
                                Picasso.with(mContext).load(R.drawable.section_g)
                                        .error(R.drawable.section_g)
                                        .into(divisionView);
                                break;

                            case "h":
                                Picasso.with(mContext).load(R.drawable.section_h)
                                        .error(R.drawable.section_h)
                                        .into(divisionView);
                                break;

                            case "i":
                                Picasso.with(mContext).load(R.drawable.section_i)
                                        .error(R.drawable.section_i)
                                        .into(divisionView);
                                break;
                            case "j":
                                Picasso.with(mContext).load(R.drawable.section_j)
                                        .error(R.drawable.section_j)
                                        .into(divisionView);
                                break;

                            case "k":
                                Picasso.with(mContext).load(R.drawable.section_k)
                                        .error(R.drawable.section_k)
                                        .into(divisionView);
                                break;

                            case "l":
                                Picasso.with(mContext).load(R.drawable.section_l)
                                        .error(R.drawable.section_l)
                                        .into(divisionView);
                                break;

                            case "m":
                                Picasso.with(mContext).load(R.drawable.section_m)
                                        .error(R.drawable.section_m)
                                        .into(divisionView);
                                break;

                            case "n":
                                Picasso.with(mContext).load(R.drawable.section_n)
                                        .error(R.drawable.section_n)
                                        .into(divisionView);
                                break;

                            case "o":
                                Picasso.with(mContext).load(R.drawable.section_o)
                                        .error(R.drawable.section_o)
                                        .into(divisionView);
                                break;

                            case "p":
                                Picasso.with(mContext).load(R.drawable.section_p)
                                        .error(R.drawable.section_p)
                                        .into(divisionView);
                                break;

                            case "q":
                                Picasso.with(mContext).load(R.drawable.section_q)
                                        .error(R.drawable.section_q)
                                        .into(divisionView);
                                break;

                            case "r":
                                Picasso.with(mContext).load(R.drawable.section_r)
                                        .error(R.drawable.section_r)
                                        .into(divisionView);
                                break;

                            case "s":
                                Picasso.with(mContext).load(R.drawable.section_s)
                                        .error(R.drawable.section_s)
                                        .into(divisionView);
                                break;

                            case "t":
                                Picasso.with(mContext).load(R.drawable.section_t)
                                        .error(R.drawable.section_t)
                                        .into(divisionView);
                                break;

                            case "u":
                                Picasso.with(mContext).load(R.drawable.section_u)
                                        .error(R.drawable.section_u)
                                        .into(divisionView);
                                break;


                            case "v":
                                Picasso.with(mContext).load(R.drawable.section_v)
                                        .error(R.drawable.section_v)
                                        .into(divisionView);
                                break;

                            case "x":
                                Picasso.with(mContext).load(R.drawable.section_x)
                                        .error(R.drawable.section_x)
                                        .into(divisionView);
                                break;

                            case "y":
                                Picasso.with(mContext).load(R.drawable.section_y)
                                        .error(R.drawable.section_y)
                                        .into(divisionView);
                                break;

                            case "z":
                                Picasso.with(mContext).load(R.drawable.section_z)
                                        .error(R.drawable.section_z)
                                        .into(divisionView);
                                break;
                        }
                    }
                }
                catch (Exception e) {
                    e.getStackTrace();
                    System.out.println("error: " + e.getMessage());
                }

            }catch (Exception e){

                // Catches anything the inner blocks do not, such as a failure while tagging the
                // areas or setting the listeners. The card is left partly filled.
                e.getMessage();
            }
        }


        @Override
        public void onClick(View v) {

            try {
                // This is NO_POSITION (-1) when the holder is not bound to an item, and that value
                // is what gets printed.
                int position = getAdapterPosition();
                // findViewHolderForAdapterPosition returns null when no laid-out holder has that
                // position.
                ViewHolder vh = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                System.out.println("position of view holder....." + position);
            }catch (Exception e){
                e.getMessage();
            }
        }
    }

    /*
    * update data
    *  */
    public void resetData(List<AllClas> newList) {
        // The list handed to the constructor is kept by reference, not copied. Clearing it here
        // also empties that list for any caller still holding it, unless it is the new list. When
        // the current list is null, the new list is not taken at all.
        if (allStandard != null) {
            // The identity check matters when a caller edits the list in place and passes it back.
            // Clearing first would empty the very list being installed and leave zero rows.
            if (allStandard != newList) {
                allStandard.clear();
            }
            // After the swap, getItemCount, later binds and taps on rows already on screen all
            // read newList by index. This method does not notify the RecyclerView itself, so rows
            // show the new data as they are next bound.
            allStandard = newList;
        }
    }
}
