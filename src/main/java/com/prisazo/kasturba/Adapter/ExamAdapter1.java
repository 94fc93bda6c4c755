/*
 * Lists exams in a RecyclerView where each row has a header with name, date range and total marks,
 * and an expandable panel with one child view per subject paper. Only one row can be open at a
 * time: selectedItem, shared by all holders, stores the open position, onClick moves it, and bind
 * restores each recycled row's state from it. A row whose end date has passed is greyed. Otherwise
 * its colour comes from its position. While a row is expanding, the list scrolls to it. A regex
 * helper checks whether a file name ends in a common image extension.
 */
package com.prisazo.kasturba.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Assignment;
import com.prisazo.kasturba.model.Exam;
import com.prisazo.kasturba.model.ExamDetail;
import com.prisazo.kasturba.utils.DateUtil;
import com.prisazo.kasturba.utils.StringUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExamAdapter1 extends RecyclerView.Adapter<ExamAdapter1.ViewHolder> {

    public static String ASSIGNMENTID = "assignmentid";
    /**
     * selectedItem holds the adapter position of the single expanded row, or -1 when none is open.
     */
    private static final int UNSELECTED = -1;
    private int selectedItem = UNSELECTED;
    public List<Exam> examDetails;
    private Context mContext;
    private RecyclerView recyclerView;
    DownloadManager downloadManager;
    private List<Assignment> assignments;
    private Cursor cursorDraftAssignments;
    private String[] documents = {"ERG1A1.png", "sample1.pdf"};
    private View itemView = null;
    /**
     * IMAGE_PATTERN is a compile-time constant, so using it here before its declaration is legal
     * and the pattern is compiled when the adapter is built.
     */
    private Pattern pattern = Pattern.compile(IMAGE_PATTERN);
    private Matcher matcher;
    /**
     * Matches a whole name with no whitespace that ends in .jpg, .png, .gif or .bmp, in any letter
     * case; "ERG1A1.png" matches, "sample1.pdf" does not.
     */
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    private int[] colorsSubject = new int[]{R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk,
            R.color.subject4_lightcyan, R.color.subject5, R.color.subject6_beige, R.color.subject1_lavenderl,
            R.color.subject2_navajowhite, R.color.subject3_cornsilk, R.color.subject4_lightcyan, R.color.subject5,
            R.color.subject6_beige};

    public ExamAdapter1(RecyclerView recyclerView, Context mContext, List<Exam> examDetails) {
        this.recyclerView = recyclerView;
        this.examDetails = examDetails;
        this.mContext = mContext;
    }

    @Override
    public ExamAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_exam, parent, false);
        return new ExamAdapter1.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ExamAdapter1.ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return examDetails.size();
    }


    /**
     * Binds one exam row and also acts as its click and expansion listener, so toggling and
     * scrolling happen within the holder that was touched.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private TextView tvAssignmentDetails, tvAssignmentDueDate, tvassigndate, tvAssignmentName, tvsubject, tvteachername, tvFileName, tvClickToOpen, tvDraft;
        private LinearLayout linearLayoutListview;
        private ImageView imgDownload, imageViewDoc;
        private LinearLayout file_layout;
        private LinearLayout linearLayoutDocumnt;
        private LinearLayout examLayout;
        private ExpandableLayout expandableLayout;
        private LinearLayout childLayout,linearChildLayout, layoutparent, expandButton;
        private TextView tv_exam_name, tv_exam_dates, tv_exam_total_marks, tv_exam_date, tv_exam_subject, tv_exam_start_time, tv_exam_duration, tv_exam_end_time, tv_exam_min_marks, tv_exam_max_marks;

        public ViewHolder(View itemView) {
            super(itemView);
            examLayout = (LinearLayout) itemView.findViewById(R.id.exam_layout);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            // The overshoot interpolator makes the panel run slightly past its full size and
            // settle back; the listener set next drives scrolling in onExpansionUpdate.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChildItem);
            linearChildLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChild);
            layoutparent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
            tv_exam_name = (TextView) itemView.findViewById(R.id.tv_exam_name);
            tv_exam_dates = (TextView) itemView.findViewById(R.id.tv_exam_dates);
            tv_exam_total_marks = (TextView) itemView.findViewById(R.id.tv_exam_total_marks);
            // Only the header layout toggles expansion; taps inside the child panel do not.
            examLayout.setOnClickListener(this);



        }

        public void bind() {
            int pos = getAdapterPosition();
            // True only when this row is the one recorded as expanded.
            boolean isSelected = pos == selectedItem;
            boolean past = false;

            try {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // Parsing needs the end date as yyyy-MM-dd; a ParseException or null lookup jumps
                // to the catch, skipping all text below and leaving past false.
                Date dateobj = df.parse(examDetails.get(pos).getEndDate());
                tv_exam_name.setText(StringUtil.ToTitleCase(examDetails.get(pos).getExamName()));
                tv_exam_dates.setText(DateUtil.dateExamTimeTable(examDetails.get(pos).getStartDate()) + " - " + DateUtil.dateExamTimeTable(examDetails.get(pos).getEndDate()));
                tv_exam_total_marks.setText("Total Marks : "+ examDetails.get(pos).getMaxTotal());
                expandButton.setSelected(isSelected);
                // The false argument applies the state without animation, so a recycled row shows
                // its open or closed state at once.
                expandableLayout.setExpanded(isSelected, false);
                // The parsed date is midnight at the start of the end day in the default time
                // zone, so an exam ending on 2020-05-10 counts as past from the first moment of
                // that day.
                past = System.currentTimeMillis() > dateobj.getTime();
                if (past) {
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listviewDivider));
                }
                List<ExamDetail> childItemsList = examDetails.get(pos).getExamDetails();
                // Required because holders are recycled: without clearing, child views from the
                // exam previously bound here would pile up under this one.
                linearChildLayout.removeAllViews();


                // colorsSubject has 12 entries; from the 13th child on they repeat.
                for (int i = 0; i < childItemsList.size(); i++) {

                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_eapandable_listview_child_exam, null, false);
                    linearChildLayout.addView(view);

                    // These fields are reassigned for every child, so after the loop they point at
                    // the last child's views.
                    tv_exam_date = (TextView) view.findViewById(R.id.tv_exam_date);
                    tv_exam_subject = (TextView) view.findViewById(R.id.tv_exam_subject);
                    tv_exam_start_time = (TextView) view.findViewById(R.id.tv_exam_start_time);
                    tv_exam_max_marks = (TextView) view.findViewById(R.id.tv_exam_max_marks);
                    tv_exam_min_marks = (TextView) view.findViewById(R.id.tv_exam_min_marks);

                    tv_exam_date.setText(DateUtil.dateExamTimeTable(childItemsList.get(i).getExamDate()));
                    tv_exam_subject.setText(childItemsList.get(i).getSubjectName());
                    tv_exam_start_time.setText(childItemsList.get(i).getStartTime());
                    tv_exam_max_marks.setText(childItemsList.get(i).getMaxMarks() + " (Max)");
                    tv_exam_min_marks.setText(childItemsList.get(i).getMinMarks() + " (Min)");



                    // The colour is set on the whole child container, not on the inflated child,
                    // so each pass overwrites the last; with 3 papers the panel ends as
                    // colorsSubject[2].
                    linearChildLayout.setBackgroundColor(ContextCompat.getColor(mContext, colorsSubject[i % colorsSubject.length]));

                }

            } catch (Exception e) {
                // Any failure in the block is swallowed, leaving the row partly filled; the
                // expansion state and background below are still applied.
                e.getMessage();
            }
            // Repeated outside the try so the expansion state is restored even when binding threw
            // before reaching the same calls above.
            expandButton.setSelected(isSelected);
            expandableLayout.setExpanded(isSelected, false);


            // A past exam keeps the grey set above (-1 hits no case). Otherwise even remainders
            // cycle four list colours, odd ones are white. For example, position 10 gives
            // 10 % 8 = 2, which is list_item2.
            switch (past ? -1 : pos % 8) {
                // Every remainder from 0 to 7 sets a colour, so a grey background left by an
                // earlier, past binding of this recycled holder is replaced for a current exam.
                case 0:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 3:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:

                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }



        }

        @Override
        public void onClick(View v) {
            // The lookup returns null when nothing is selected (position -1) or when the open row
            // is off screen; in that case there is no visible panel to collapse.
            final ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }

            int position = getAdapterPosition();
            // Example: row 2 is open and row 5 is tapped, so row 2 collapses, row 5 expands and
            // selectedItem becomes 5; tapping row 5 again collapses it above and only clears the
            // selection here.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }

        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            // Called on each expansion update while the state is EXPANDING, so the list keeps
            // scrolling toward the row being opened.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }


    }


    /**
     * matches() tests the whole string, so "my file.jpg" fails on the space; the matcher is stored
     * in a shared field and replaced on every call.
     */
    public boolean validate(final String image) {
        matcher = pattern.matcher(image);
        return matcher.matches();

    }


    private Boolean checkFileInSDCard(String fileName) {
        File fileAssignmentName = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SchoolApp/Media/AssignmentDocuments/" + fileName);
        if (fileAssignmentName.exists()) {
            return true;
        }
        return false;
    }
}
