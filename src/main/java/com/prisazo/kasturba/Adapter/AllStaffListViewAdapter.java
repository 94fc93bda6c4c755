/*
 * Shows AllStudent records as expandable RecyclerView rows: each parent row carries a name and
 * roll number over a background that cycles every eight rows. Tapping a row toggles a child panel
 * holding phone, email, a View button and an active switch, while closing any other open panel.
 * Each ViewHolder inflates layout_staff_child into its panel once, at construction, and appends
 * its panel and expand icon to two adapter-wide lists at the same index. onBindViewHolder fills
 * the row, tags views with the position and contact values, and wires the handlers that dial, open
 * an email chooser or start FullViewAdminStaffActivity.
 */
package com.prisazo.kasturba.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.FullViewAdminStaffActivity;
import com.prisazo.kasturba.model.AllStudent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllStaffListViewAdapter extends RecyclerView.Adapter<AllStaffListViewAdapter.ViewHolder> {

    /**
     * Extra key under which the View button passes the roll number to FullViewAdminStaffActivity.
     */
    static final String STUDENTID = "studentID";

    private List<AllStudent> allStudent = null;
    private Context mContext = null;

    /**
     * Index-aligned with myAllImageView: entry i of each comes from the same holder. Entries are
     * never removed, so a recycled holder stays listed and is matched by whatever position tag its
     * latest bind gave it.
     */
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<LinearLayout>();
    final ArrayList<ImageView> myAllImageView = new ArrayList<ImageView>();



    /**
     * Holds the given list directly; getItemCount and each bind read it as it is at call time.
     */
    public AllStaffListViewAdapter(Context context, List<AllStudent> studentDetails) {
        this.allStudent = studentDetails;
        this.mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_eapandable_listview_parent_staff, parent, false);
        // The holder constructor does the child-panel inflation and list registration, so every
        // row created here adds one entry to each tracking list.
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception in the steps below, such as a null field on the record or a non-numeric
        // status, jumps to the catch at the end. That skips the remaining setup for this row,
        // including its tags and listeners.
        try {
            // Positions are never negative, so this is 0 to 7 and the default branch is not
            // reached. Odd positions get white, and even ones cycle through list_item1 to
            // list_item4; for example, position 10 gives 2 and list_item2.
            int color = position%8;

            // Stored on the holder so the later steps of this bind all read the same record.
            holder.studentDetails = allStudent.get(position);

            holder.textView_parentName.setText(holder.studentDetails.getStudentFirstName());

            holder.textView_studentRollNo.setText(holder.studentDetails.getStudentRollNumber().toString());
            holder.textView_phone.setText(holder.studentDetails.getStudentPhone().toString());
            // Keyed tags hold the raw phone and email beside the views' text. The click handlers
            // read these back, so a recycled row uses the values from its latest bind.
            holder.textView_phone.setTag(R.string.KEY_PHONE, holder.studentDetails.getStudentPhone());
            holder.textView_email.setText(holder.studentDetails.getStudentEmail());
            holder.textView_email.setTag(R.string.KEY_EMAIL, holder.studentDetails.getStudentEmail());


            switch (color) {
                case 0:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 3:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                default:

                    break;
            }

            // Only a status that parses to 1 turns the switch on, and any other number turns it
            // off. A non-numeric status throws NumberFormatException before the tags and listeners
            // below are set.
            if(Integer.parseInt(holder.studentDetails.getStudentStatus()) == 1)
            {
                holder.switch_active_inactive.setChecked(true);
            }else
            {
                holder.switch_active_inactive.setChecked(false);
            }

            // The roll number, not the position, travels on the button tag and becomes the
            // STUDENTID extra.
            holder.btnView.setTag(holder.studentDetails.getStudentRollNumber());



            // Position tags let the row click handler find the panel of the tapped row.
            holder.linearLayout_childItems.setTag(position);
            holder.linearLayout_parentItems.setTag(position);

            // Expands the tapped row and collapses any other open row
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tags are boxed Integers, so equals matches only the panel bound to the tapped
                    // position. An open panel shows icon_collapse and a closed one shows icon_expand.
                    for(int i=0;i<myAllLinearLayout.size();i++) {
                        if(v.getTag().equals(myAllLinearLayout.get(i).getTag())) {
                            if(myAllLinearLayout.get(i).getVisibility() == View.VISIBLE) {
                                Picasso.with(mContext).load(R.drawable.icon_expand)
                                        .error(R.drawable.icon_expand).into(myAllImageView.get(i));
                                myAllLinearLayout.get(i).setVisibility(View.GONE);

                            } else {
                                Picasso.with(mContext).load(R.drawable.icon_collapse)
                                        .error(R.drawable.icon_collapse).into(myAllImageView.get(i));
                                myAllLinearLayout.get(i).setVisibility(View.VISIBLE);
                            }
                            System.out.println("Position clicked1111......." + i);
                        } else {
                            // Other rows' open panels are closed and their icon is reset to
                            // icon_expand.
                            if(myAllLinearLayout.get(i).getVisibility() == View.VISIBLE) {
                                myAllLinearLayout.get(i).setVisibility(View.GONE); Picasso.with(mContext).load(R.drawable.icon_expand)
                                        .error(R.drawable.icon_expand).into(myAllImageView.get(i));
                            }
                        }
                    }
                }
            });
            holder.textView_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Uri number = Uri.parse("tel:" + holder.textView_phone.getTag(R.string.KEY_PHONE).toString());
                    Intent dial = new Intent(Intent.ACTION_DIAL, number);
                    mContext.startActivity(dial);
                }
            });
            holder.textView_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // EXTRA_EMAIL takes a String array of recipients, and the chooser lets the
                    // user pick an app. When no app can handle text/plain, the
                    // ActivityNotFoundException is caught and a toast is shown.
                    String emailId = view.getTag(R.string.KEY_EMAIL).toString();
                    Intent Email = new Intent(Intent.ACTION_SEND);
                    Email.setType("text/plain");
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                    Email.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                    Email.putExtra(Intent.EXTRA_TEXT, "body of email");
                    try {
                        mContext.startActivity(Intent.createChooser(Email, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mContext, "There are no email clients.", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            holder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,FullViewAdminStaffActivity.class);
                    // The clicked view is btnView, so its tag is the roll number set during bind.
                    intent.putExtra(STUDENTID,view.getTag().toString());
                    mContext.startActivity(intent);
                }
            });
            holder.switch_active_inactive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" +e.getMessage());
        }

    }

    @Override
    public int getItemCount() { return allStudent.size(); }

    /**
     * Builds the parent row and its detail panel once per holder; the panel content is inflated
     * separately and attached below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView textView_parentName, textView_studentRollNo;
        private LinearLayout linearLayout_childItems;
        private LinearLayout linearLayout_parentItems;
        private ImageView imagExpand;
        AllStudent studentDetails;
        private Button btnView;
        private TextView textView_phone,textView_emergencyNumber,textView_email;
        private Switch switch_active_inactive;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textView_parentName = (TextView) itemView.findViewById(R.id.tv_parentName);
            textView_studentRollNo = (TextView) itemView.findViewById(R.id.tv_rollNumber);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems = (LinearLayout)itemView.findViewById(R.id.linearLayoutListview);
            imagExpand = (ImageView) itemView.findViewById(R.id.imgexpand);
            // Panels start hidden and open only through the parent row's click handler.
            linearLayout_childItems.setVisibility(View.GONE);
            // Inflated with no parent, so it is not attached yet; addView below puts it inside the
            // panel, and the detail views are looked up on this child view.
            final View childView = LayoutInflater.from(context).inflate(R.layout.layout_staff_child, null, false);
            btnView = (Button)childView.findViewById(R.id.btnView);
            textView_phone = (TextView)childView.findViewById(R.id.tvPhone);
            textView_emergencyNumber = (TextView)childView.findViewById(R.id.tvPhone);
            textView_email = (TextView)childView.findViewById(R.id.tvMail);
            switch_active_inactive = (Switch)childView.findViewById(R.id.switch_active_inactive);

            linearLayout_childItems.addView(childView);
            // One entry per holder: the click loop finds a row's panel by its position tag.
            myAllImageView.add(imagExpand);
            myAllLinearLayout.add(linearLayout_childItems);
        }
    }
}
