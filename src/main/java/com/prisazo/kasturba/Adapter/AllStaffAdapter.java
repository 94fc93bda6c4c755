/*
 * Binds a list of AllStaf groups into RecyclerView cards built from fragment_admin_student, one
 * card per group showing the group's colour, name and staff count. onBindViewHolder hands each row
 * to ViewHolder.bind, which reads the item at the holder's adapter position and fills the card.
 * That position is also stored as a tag on the add and view areas. Their click handlers parse it
 * back to fetch the group name at click time, then start AddAttendanceActivity or
 * AllStudentDetailActivity with that name and the menu category as extras. resetData swaps the
 * backing list, and the caller must notify the adapter afterwards.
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
import com.prisazo.kasturba.activity.AddAttendanceActivity;
import com.prisazo.kasturba.activity.AllStudentDetailActivity;
import com.prisazo.kasturba.listener.TotalListener;
import com.prisazo.kasturba.model.AllStaf;
import com.prisazo.kasturba.utils.MyTextView;
import com.prisazo.kasturba.utils.MyTextViewWhite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AllStaffAdapter extends RecyclerView.Adapter<AllStaffAdapter.ViewHolder> {
    private static final int UNSELECTED = -1;



    public static String ASSIGNMENTID = "assignmentid";


    private Context mContext;
    private String menuItem;

    private int selectedItem = UNSELECTED;
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<SwitchCompat>();
    final ArrayList<TextView> myAllAttendanceStatus = new ArrayList<TextView>();




    private List<AllStaf> allStaff;
    private RecyclerView recyclerView;
    private View itemView = null;
    private Pattern pattern;
    private Matcher matcher;
    HashMap<Integer, Integer> listAttendanceStatus = new HashMap<Integer, Integer>();
    private Cursor cursorDraftAssignments;

    private TotalListener mAttendanceListener;

    /**
     * Shared by both click handlers in every row; each click builds a fresh Intent into it before
     * starting the activity, so no earlier value carries over.
     */
    Intent i = null;



    /**
     * Keeps the given list itself, not a copy, so resetData and any outside changes to that list
     * act on the same object. menuItems is later sent as the categoryname extra.
     */
    public AllStaffAdapter(RecyclerView recyclerView, Context context, List<AllStaf> allStaff, String menuItems){
        this.recyclerView = recyclerView;
        this.allStaff = allStaff;
        this.mContext = context;
        this.menuItem = menuItems;
    }

    @Override
    public AllStaffAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every inflation, so this field holds only the most recently created row
        // view.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_admin_student, parent, false);

        return new AllStaffAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AllStaffAdapter.ViewHolder holder, int position) {
        // The position argument is not passed on; bind reads getAdapterPosition instead, which
        // equals it during a normal bind.
        holder.bind();

    }

    @Override
    public int getItemCount() {
        return allStaff.size();
    }

    /**
     * Looks up every child view once per inflated row, so recycled rows are rebound without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView mAttendanceCountName, mIdstandard_count;
        public final ImageView mIdStandard_name, mIdStandard_division_name, mIdStandard_name1,
                mIdStandard_name2, mIdStandard_name3, mIdStandard_name4;
        public final LinearLayout mLayoutStandard, mLayoutStandardName, mLayoutBox;


        public final LinearLayout mLayoutAddUser;
        public final LinearLayout mLayoutViewUser;
        public final ImageView mIdDivision_name1, mIdDivision_name2, mIdDivision_name3;

        public final View mViewSeparator;
        public final ImageView addsym, viewsym;
        public MyTextView addadmin, viewadmin;
        public MyTextViewWhite staffgroup;


        public ViewHolder(View itemView) {
            super(itemView);
            mAttendanceCountName = (TextView) itemView.findViewById(R.id.attendanceCountName);
            mIdstandard_count = (TextView) itemView.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) itemView.findViewById(R.id.standard_name);
            mIdStandard_name1 = (ImageView) itemView.findViewById(R.id.standard_name1);
            mIdStandard_name2 = (ImageView) itemView.findViewById(R.id.standard_name2);
            mIdStandard_name3 = (ImageView) itemView.findViewById(R.id.standard_name3);
            mIdStandard_name4 = (ImageView) itemView.findViewById(R.id.standard_name4);

            mIdStandard_division_name = (ImageView) itemView.findViewById(R.id.section_name);
            mLayoutStandard = (LinearLayout) itemView.findViewById(R.id.standard_colour);

            mLayoutAddUser = (LinearLayout) itemView.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser = (LinearLayout) itemView.findViewById(R.id.linearLayoutViewUser);

            mLayoutStandardName = (LinearLayout) itemView.findViewById(R.id.standardName);

            mIdDivision_name1 = (ImageView) itemView.findViewById(R.id.division_name1);
            mIdDivision_name2 = (ImageView) itemView.findViewById(R.id.division_name2);
            mIdDivision_name3 = (ImageView) itemView.findViewById(R.id.division_name3);

            mViewSeparator = itemView.findViewById(R.id.viewSeparator);
            mLayoutBox = (LinearLayout) itemView.findViewById(R.id.linear_box);
            addsym = (ImageView)itemView.findViewById(R.id.add_symbol);
            viewsym = (ImageView)itemView.findViewById(R.id.view_symbol);
            addadmin = (MyTextView)itemView.findViewById(R.id.admin_add);
            viewadmin = (MyTextView)itemView.findViewById(R.id.admin_view);
            staffgroup = (MyTextViewWhite)itemView.findViewById(R.id.staff_group);

        }

        public void bind() {
            try {
                final int pos = getAdapterPosition();
                try {
                    // parseColor takes forms such as #RRGGBB or #AARRGGBB. A malformed or null
                    // colour throws, and the catch leaves whatever background the recycled row had
                    // from its last bind.
                    mLayoutStandard.setBackgroundColor(Color.parseColor(allStaff.get(pos).getStaffColor()));
                } catch (Exception e) {
                    e.getStackTrace();
                }

                // Tags carry the position at bind time; the click handlers below parse it back
                // with Integer.parseInt(tag.toString()) to index allStaff.
                mLayoutAddUser.setTag(pos);
                mLayoutViewUser.setTag(pos);

                // A new listener is set on each bind and replaces the one from the row's previous
                // binding.
                mLayoutAddUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        i = new Intent(mContext, AddAttendanceActivity.class);
                        i.putExtra("categoryname", menuItem);
                        i.putExtra("groupname", allStaff.get(Integer.parseInt(v.getTag().toString())).getGroupName());
                        mContext.startActivity(i);
                    }
                });

                mLayoutViewUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        i = new Intent(mContext, AllStudentDetailActivity.class);
                        i.putExtra("groupname", allStaff.get(Integer.parseInt(v.getTag().toString())).getGroupName());
                        i.putExtra("categoryname", menuItem);
                        mContext.startActivity(i);

                    }
                });

                try {
                    String groupname = allStaff.get(pos).getGroupName();
                    // Group cards hide the box layout and show the white group-name label instead.
                    // This happens on every bind, so recycled rows end up in this state unless an
                    // exception occurs first.
                    mLayoutBox.setVisibility(View.GONE);
                    staffgroup.setVisibility(View.VISIBLE);
                    staffgroup.setText(groupname);
                    // Concatenating with an empty string makes a String, so the count is shown as
                    // text and never reaches the setText(int) overload that treats its argument as
                    // a resource id.
                    mIdstandard_count.setText("" + allStaff.get(pos).getStaffCount());
                    mAttendanceCountName.setText("Staff Count");
                } catch (Exception e) {
                    e.getStackTrace();
                    System.out.println("error: " + e.getMessage());
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }


        @Override
        public void onClick(View view) {
            try {
                int pos = getAdapterPosition();
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
                System.out.println("position of view holder....." + pos);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }





    /**
     * Clears the current list before replacing the reference, which also empties the list first
     * given to the constructor, since it is held directly. Nothing happens when the current list
     * is null. No notify call is made here, so the caller must trigger a refresh.
     */
    public void resetData(List<AllStaf> data) {
        if (allStaff != null) {
            allStaff.clear();
            allStaff = data;
        }
    }
}
