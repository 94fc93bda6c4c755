/*
 * Backs a RecyclerView on a message-recipient selection screen, one adapter per tab. Rows read and
 * write selection flags in the shared static map
 * ComposeMessageSelectionActivity.hashmapsentCategories, keyed by tab name. The view type fixed at
 * construction picks the holder: ViewHolderB rows expand to list each entry's students with their
 * own check boxes, while ViewHolderA rows are flat and, on the "All" tab, switch tabs. Check box
 * clicks change the model directly, cascade to students or to the linked "All" entry, and refresh
 * through the static recyclerView. Only one expandable row is open at a time, tracked by
 * selectedItem.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.ComposeMessageSelectionActivity;
import com.prisazo.kasturba.listener.MessageSendListListener;
import com.prisazo.kasturba.listener.TotalListener;
import com.prisazo.kasturba.model.AllClas;
import com.prisazo.kasturba.model.StudentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MessageCategoryListAdapter1 extends RecyclerView.Adapter {

    public static String ASSIGNMENTID = "assignmentid";
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<>();
    private final static int UNSELECTED = -1;
    /**
     * Collects each parent check box bound by ViewHolderB; the contains check keeps a recycled
     * check box from being added twice.
     */
    final ArrayList<CheckBox> studentClassParentList = new ArrayList<>();
    /**
     * Static, so every instance shares it: constructing a new adapter replaces the view that
     * setSelectDeselectAll, refreshTabItem and the holders notify or scroll.
     */
    private static RecyclerView recyclerView;
    private String tabItem;
    CheckBox checkBoxAll;
    private List<AllClas> allStandard;
    private Matcher matcher;
    private Pattern pattern;
    private String menuItem;
    /**
     * Set by OnClickSelectAll to the opposite of its string flag.
     */
    public Boolean selectedPosition = false;
    /**
     * View type used for every row; LAYOUT_ONE gives expandable ViewHolderB rows, any other value
     * gives flat ViewHolderA rows.
     */
    int type;
    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;
    private Context mContext;
    private TotalListener mAttendanceListener;
    private MessageSendListListener messageSendListListener;
    private Cursor cursorDraftAssignments;
    /**
     * Adapter position of the one expanded ViewHolderB row, or UNSELECTED (-1) when none is open;
     * only onClick changes it, and bind reads it to restore expansion.
     */
    private int selectedItem = UNSELECTED;
    HashMap<Integer,Integer> listAttendanceStatus = new HashMap<>();
    Intent i = null;




    /**
     * tabItem is the key into the shared category map and must not be null, since equalsIgnoreCase
     * is called on it; for any tab other than student the caller's type is kept as given.
     */
    public MessageCategoryListAdapter1(RecyclerView recyclerView, Context context, MessageSendListListener messageSendListListener,
                                       String tabItem, int type) {
        // Assigned to the static field, so this replaces the view held for every other instance
        // too.
        MessageCategoryListAdapter1.recyclerView = recyclerView;
        this.mContext = context;
        this.tabItem = tabItem;
        this.messageSendListListener = messageSendListListener;
        // the student tab always uses the expandable layout
        if (tabItem.equalsIgnoreCase("student"))
            this.type = LAYOUT_ONE;
        else
            this.type = type;
    }

    @Override
    public int getItemViewType(int position) {


        // The same type for every position, so one adapter never mixes layouts; onCreateViewHolder
        // receives this value as viewType.
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        System.out.println("tabitemcvds...." + tabItem);
        // Only LAYOUT_ONE gets the expandable layout; any other viewType, including values other
        // than LAYOUT_TWO, falls through to the flat row.
        if (viewType == LAYOUT_ONE) {


            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_message_selection_categories, parent, false);

            return new ViewHolderB(v);

        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.message_categorylist_item, parent, false);
            return new ViewHolderA(v);
        }



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder class rather than on the view type; each bind reads its own
        // adapter position instead of the position argument.
        if (holder instanceof ViewHolderB) {
            ((ViewHolderB) holder).bind();

        } else if (holder instanceof ViewHolderA) {

            ((ViewHolderA) holder).bind();
        }


    }

    @Override
    public int getItemCount() {
        // Both branches count the list stored under tabItem in the shared map, so the map must
        // hold that key before the adapter is attached; an empty list shows no rows.
        if (type == LAYOUT_ONE)
            return ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).size();
        else
            return ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).size();

    }



    /**
     * Sets the selected flag on every entry of the list stored under Msgname, then refreshes the
     * static recyclerView's adapter. Callers pass the name of a row on the "All" tab, so that name
     * must also be a key of the map; for example, if a row is named Staff, every entry under the
     * Staff key takes the new state.
     */
    private void setSelectDeselectAll(String Msgname, Boolean isEnable) {

        for (int i = 0; i < ComposeMessageSelectionActivity.hashmapsentCategories.get(Msgname).size(); i++) {
            ComposeMessageSelectionActivity.hashmapsentCategories.get(Msgname).get(i).setSelected(isEnable);
        }

        // A full refresh redraws every row so check boxes match the updated flags; it targets the
        // static view, which is the one given to the most recently constructed adapter.
        recyclerView.getAdapter().notifyDataSetChanged();
    }


    /**
     * Expandable row: a category check box and header, plus a child layout filled with one check
     * box row per student while the row is open. It listens both for header clicks and for
     * expansion progress.
     */
    public class ViewHolderB extends RecyclerView.ViewHolder implements View.OnClickListener,
            ExpandableLayout.OnExpansionUpdateListener {

        public LinearLayout mChildLayout;
        public final TextView mTvCategoryName;
        public final CheckBox mCheckBoxCategory;
        public final LinearLayout mLayoutMessageCategoryListItem;
        public LinearLayout mChildListLayout;
        public ExpandableLayout mExpandableLayout = null;
        public TextView mChildCategoryName;
        public final TextView mTvClassName;


        public ViewHolderB(View itemView) {
            super(itemView);
            mTvCategoryName = itemView.findViewById(R.id.tv_CategoryName);
            mCheckBoxCategory = itemView.findViewById(R.id.checkbox_category);
            mLayoutMessageCategoryListItem = itemView.findViewById(R.id.message_category_list_item_layout);
            mExpandableLayout = itemView.findViewById(R.id.expandable_layout);
            // The overshoot interpolator makes the open and close animation pass its end point
            // slightly before settling.
            mExpandableLayout.setInterpolator(new OvershootInterpolator());
            mExpandableLayout.setOnExpansionUpdateListener(this);
            mTvClassName = itemView.findViewById(R.id.tv_Classname);
            mChildLayout = itemView.findViewById(R.id.linearLayoutChild);

        }


        /**
         * Fills the row from the map entry at this holder's adapter position, restores its check
         * state and expansion, and rebuilds the child list only for the expanded row.
         */
        public void bind() {
            try {
                final int position = getAdapterPosition();
                // Compared with selectedItem so that a recycled holder opens only if it now shows
                // the expanded position.
                final boolean isSelected = position == selectedItem;
                String menuItem = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getName();
                // Stored names for class numbers 13, 14 and 15 are shown as LKG, UKG and MONT with
                // the same section letter; for example "Class 14 C" is shown as "Class UKG C".
                // Matching ignores case, and any other name is shown unchanged.
                if (menuItem.equalsIgnoreCase("Class 13 A")) {

                    mTvCategoryName.setText("Class LKG A");
                } else if (menuItem.equalsIgnoreCase("Class 13 B")) {

                    mTvCategoryName.setText("Class LKG B");
                } else if (menuItem.equalsIgnoreCase("Class 13 C")) {

                    mTvCategoryName.setText("Class LKG C");
                } else if (menuItem.equalsIgnoreCase("Class 13 D")) {

                    mTvCategoryName.setText("Class LKG D");
                } else if (menuItem.equalsIgnoreCase("Class 13 E")) {

                    mTvCategoryName.setText("Class LKG E");
                } else if (menuItem.equalsIgnoreCase("Class 13 F")) {

                    mTvCategoryName.setText("Class LKG F");
                } else if (menuItem.equalsIgnoreCase("Class 14 A")) {

                    mTvCategoryName.setText("Class UKG A");
                } else if (menuItem.equalsIgnoreCase("Class 14 B")) {

                    mTvCategoryName.setText("Class UKG B");
                } else if (menuItem.equalsIgnoreCase("Class 14 C")) {

                    mTvCategoryName.setText("Class UKG C");
                } else if (menuItem.equalsIgnoreCase("Class 14 D")) {

                    mTvCategoryName.setText("Class UKG D");
                } else if (menuItem.equalsIgnoreCase("Class 14 E")) {

                    mTvCategoryName.setText("Class UKG E");
                } else if (menuItem.equalsIgnoreCase("Class 14 F")) {

                    mTvCategoryName.setText("Class UKG F");
                } else if (menuItem.equalsIgnoreCase("Class 15 A")) {

                    mTvCategoryName.setText("Class MONT A");
                } else if (menuItem.equalsIgnoreCase("Class 15 B")) {

                    mTvCategoryName.setText("Class MONT B");
                } else if (menuItem.equalsIgnoreCase("Class 15 C")) {

                    mTvCategoryName.setText("Class MONT C");
                } else if (menuItem.equalsIgnoreCase("Class 15 D")) {

                    mTvCategoryName.setText("Class MONT D");
                } else if (menuItem.equalsIgnoreCase("Class 15 E")) {

                    mTvCategoryName.setText("Class MONT E");
                } else if (menuItem.equalsIgnoreCase("Class 15 F")) {

                    mTvCategoryName.setText("Class MONT F");
                } else
                    mTvCategoryName.setText(menuItem);
                // The check box mirrors the entry's selected flag from the model, not any earlier
                // state of the recycled view.
                mCheckBoxCategory.setChecked(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getSelected());
                mTvClassName.setVisibility(View.GONE);


                // Tags keep the shown name, the status at bind time and, as the untagged value,
                // the position that the click listener reads back.
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryStatus, mCheckBoxCategory.isChecked());
                mCheckBoxCategory.setTag(position);
                if (!studentClassParentList.contains(mCheckBoxCategory)) {
                    studentClassParentList.add(mCheckBoxCategory);
                }
                // Toggles the entry in the model and cascades the new state to all of its
                // students, then redraws the children.
                mCheckBoxCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Integer pos = (Integer) mCheckBoxCategory.getTag();
                        if (ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getSelected()) {
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(false);

                            // On the Student tab, clearing one entry also clears the entry at
                            // index 1 of the "All" list, which this code ties to the Student tab.
                            if (tabItem.equalsIgnoreCase("Student") && ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).getSelected()) {
                                ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).setSelected(false);
                            }

                            // deselect every student of this class
                            List<StudentInfo> studentList = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStudentDetails();
                            for (int j = 0; j < studentList.size(); j++) {
                                studentList.get(j).setSelected(false);
                            }
                            // Rebuilding replaces the child rows so their check boxes show the new
                            // student flags; on a collapsed row they stay hidden inside the closed
                            // layout.
                            mChildLayout.removeAllViews();
                            childItem(position);

                        } else {
                            // Selecting does not touch the "All" list entries, but on the "All"
                            // tab it also selects every entry of the tab named by this row.
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(true);
                            if(tabItem.equalsIgnoreCase("All")){
                                setSelectDeselectAll(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getName(), true);
                            }

                            // select every student of this class
                            List<StudentInfo> studentList = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStudentDetails();
                            for (int j = 0; j < studentList.size(); j++) {
                                studentList.get(j).setSelected(true);
                            }
                            mChildLayout.removeAllViews();
                            childItem(position);
                        }


                    }
                });

                // Without animation, a recycled holder immediately shows the expansion state of
                // its new position instead of the one it had before; the expanded row keeps its
                // child rows.
                mExpandableLayout.setExpanded(isSelected, false);
                // Child rows are cleared on every bind so a recycled holder never keeps another
                // position's students.
                mChildLayout.removeAllViews();
                if (isSelected) {
                    childItem(position);
                }
                // The row view's id is set to its position; clicks go to this holder's onClick.
                mLayoutMessageCategoryListItem.setId(position);
                mLayoutMessageCategoryListItem.setOnClickListener(this);


            } catch (Exception e) {
                // Exceptions while binding are caught and dropped, leaving the row filled only as
                // far as it got.
                e.getMessage();
                e.getStackTrace();
            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            // While the row opens, the list scrolls to it so its child rows come into view.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }

        /**
         * Keeps at most one row open. Example: with row 2 open, tapping row 5 collapses row 2 if
         * it is on screen, fills and expands row 5 and sets selectedItem to 5; tapping row 5 again
         * collapses it and sets selectedItem back to UNSELECTED.
         */
        @Override
        public void onClick(View v) {
            try {
                // findViewHolderForAdapterPosition returns null when the open row is off screen or
                // selectedItem is -1; an off-screen row is then shown collapsed by bind when it
                // returns, since it no longer matches selectedItem.
                ViewHolderB expanded = (ViewHolderB) recyclerView.findViewHolderForAdapterPosition(selectedItem);
                if (expanded != null) {
                    expanded.mExpandableLayout.collapse();
                }
                int postition = getAdapterPosition();
                if (postition == selectedItem) {
                    selectedItem = UNSELECTED;

                } else {

                    // Children are added before expand starts, so the opening row already contains
                    // them.
                    childItem(postition);
                    mExpandableLayout.expand();
                    selectedItem = postition;
                }


            } catch (Exception e) {
                e.getStackTrace();
                e.getMessage();
            }

        }

        /**
         * Sets selectedPosition to the opposite of the string flag ("true" in any case gives
         * false, anything else gives true) and redraws all rows.
         */
        private void OnClickSelectAll(String flag) {

            if (flag.equalsIgnoreCase("true"))
                selectedPosition = false;
            else
                selectedPosition = true;
            recyclerView.getAdapter().notifyDataSetChanged();

        }

        /**
         * Replaces the child layout's contents with one inflated row per student of the entry at
         * positin. When the parent entry is selected every student is checked and marked selected
         * in the model; otherwise each check box shows the student's own flag. A child click
         * toggles only that student, except that clearing one also clears the parent.
         */
        private void childItem(int positin) {

            try {
                mChildLayout.removeAllViews();

               final List<StudentInfo> getStudentlist = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(positin).getStudentDetails();

                for (int i = 0; i < getStudentlist.size(); i++) {

                    // Inflated without a parent and added right after, so the child layout
                    // supplies its layout params.
                    final View linearLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_expandable_studentmessagecategory_child_exam, null, false);

                    //view is added to the layout.
                    mChildLayout.addView(linearLayout);

                    // The holder field is reassigned on each pass and ends up pointing at the last
                    // child's name view.
                    mChildCategoryName = linearLayout.findViewById(R.id.child_tv_CategoryName);
                    final CheckBox mChildCheckBoxCategory = linearLayout.findViewById(R.id.child_checkbox_category);

                    mChildCategoryName.setText(getStudentlist.get(i).getName());

                    // A selected parent forces every student on and writes the flag back to the
                    // model, so selecting a class implies all its students.
                    if (ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(positin).getSelected()) {
                        mChildCheckBoxCategory.setChecked(true);
                        ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(positin).getStudentDetails().get(i).setSelected(true);
                    } else {
                        mChildCheckBoxCategory.setChecked(getStudentlist.get(i).getSelected());
                        // Writes the same value back, leaving the student's flag unchanged.
                        ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(positin).getStudentDetails().get(i).setSelected(getStudentlist.get(i).getSelected());
                    }
                    // Tags record the student index, tab key and parent index that the listener
                    // uses to find the model entry.
                    mChildCheckBoxCategory.setTag(R.string.Key_ChildItemPosition, i);
                    mChildCheckBoxCategory.setTag(R.string.Key_ParentItem, tabItem);
                    mChildCheckBoxCategory.setTag(R.string.Key_ParentItemPosition, positin);
                    mChildCheckBoxCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Integer ChildItemPos = (Integer) mChildCheckBoxCategory.getTag(R.string.Key_ChildItemPosition);
                            Integer ParentItemPos = (Integer) mChildCheckBoxCategory.getTag(R.string.Key_ParentItemPosition);
                            String ParentItem = (String) mChildCheckBoxCategory.getTag(R.string.Key_ParentItem);

                            // The current state is read from the list captured when the rows were
                            // built, while the update goes through the map using the tagged keys.
                            if (getStudentlist.get(ChildItemPos).getSelected()) {
                                try {
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get(ParentItem).get(ParentItemPos).getStudentDetails().get(ChildItemPos).setSelected(false);
                                    if (ParentItem.equalsIgnoreCase("Student") && ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).getSelected()) {
                                        ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).setSelected(false);
                                    }
                                    // Removing any one student clears the parent's flag and its
                                    // check box, and on the Student tab entry 1 of the "All" list
                                    // as well; the other children keep their checks.
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get(ParentItem).get(ParentItemPos).setSelected(false);
                                    mCheckBoxCategory.setChecked(false);
                                } catch (Exception e) {
                                    System.out.println("error while clicking on item..." + e.getMessage());
                                }
                            } else {
                                try {
                                    // Checking a student sets only that student; the parent stays
                                    // unselected even when every student is now checked.
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get(ParentItem).get(ParentItemPos).getStudentDetails().get(ChildItemPos).setSelected(true);

                                } catch (Exception e) {
                                    System.out.println("error while clicking on item... true" + e.getMessage());
                                }
                            }

                        }
                    });


                }
            } catch (Exception e) {
                System.out.println("error in child item...." + e.getMessage());
            }


        }
    }


    /**
     * Flat row with a category check box, a class line shown only on the Student tab and, on the
     * "All" tab, a row click that switches tabs.
     */
    public class ViewHolderA extends RecyclerView.ViewHolder {
        public final TextView mTvCategoryName;
        public final CheckBox mCheckBoxCategory;
        public final LinearLayout mLayoutMessageCategoryListItem;
        public final TextView mTvClassName;
        public LinearLayout mChildListLayout;
        public LinearLayout mChildLayout;
        public ExpandableLayout mExpandableLayout = null;
        public TextView mChildCategoryName;
        public CheckBox mChildCheckBoxCategory;

        public ViewHolderA(View itemView) {
            super(itemView);

            mTvCategoryName = itemView.findViewById(R.id.tv_CategoryName);
            mCheckBoxCategory = itemView.findViewById(R.id.checkbox_category);
            mLayoutMessageCategoryListItem = itemView.findViewById(R.id.message_category_list_item_layout);
            mTvClassName = itemView.findViewById(R.id.tv_Classname);


        }

        /**
         * Fills the row from the map entry at this holder's position; unlike ViewHolderB it has no
         * child list, so toggling changes only entries and the "All" list.
         */
        public void bind() {
            try {
                int position = getAdapterPosition();


                String menuItem = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getName();
                if (menuItem.equalsIgnoreCase("Class 13 A")) {

                    mTvCategoryName.setText("Class LKG A");
                } else if (menuItem.equalsIgnoreCase("Class 13 B")) {

                    mTvCategoryName.setText("Class LKG B");
                } else if (menuItem.equalsIgnoreCase("Class 13 C")) {

                    mTvCategoryName.setText("Class LKG C");
                } else if (menuItem.equalsIgnoreCase("Class 13 D")) {

                    mTvCategoryName.setText("Class LKG D");
                } else if (menuItem.equalsIgnoreCase("Class 13 E")) {

                    mTvCategoryName.setText("Class LKG E");
                } else if (menuItem.equalsIgnoreCase("Class 13 F")) {

                    mTvCategoryName.setText("Class LKG F");
                } else if (menuItem.equalsIgnoreCase("Class 14 A")) {

                    mTvCategoryName.setText("Class UKG A");
                } else if (menuItem.equalsIgnoreCase("Class 14 B")) {

                    mTvCategoryName.setText("Class UKG B");
                } else if (menuItem.equalsIgnoreCase("Class 14 C")) {

                    mTvCategoryName.setText("Class UKG C");
                } else if (menuItem.equalsIgnoreCase("Class 14 D")) {

                    mTvCategoryName.setText("Class UKG D");
                } else if (menuItem.equalsIgnoreCase("Class 14 E")) {

                    mTvCategoryName.setText("Class UKG E");
                } else if (menuItem.equalsIgnoreCase("Class 14 F")) {

                    mTvCategoryName.setText("Class UKG F");
                } else if (menuItem.equalsIgnoreCase("Class 15 A")) {

                    mTvCategoryName.setText("Class MONT A");
                } else if (menuItem.equalsIgnoreCase("Class 15 B")) {

                    mTvCategoryName.setText("Class MONT B");
                } else if (menuItem.equalsIgnoreCase("Class 15 C")) {

                    mTvCategoryName.setText("Class MONT C");
                } else if (menuItem.equalsIgnoreCase("Class 15 D")) {

                    mTvCategoryName.setText("Class MONT D");
                } else if (menuItem.equalsIgnoreCase("Class 15 E")) {

                    mTvCategoryName.setText("Class MONT E");
                } else if (menuItem.equalsIgnoreCase("Class 15 F")) {

                    mTvCategoryName.setText("Class MONT F");
                } else
                    mTvCategoryName.setText(menuItem);

                mCheckBoxCategory.setChecked(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getSelected());

                // Only the Student tab shows the class line, though its text is set for every tab
                // from the entry's standard.
                if (tabItem.equalsIgnoreCase("Student"))
                    mTvClassName.setVisibility(View.VISIBLE);
                else
                    mTvClassName.setVisibility(View.GONE);
                // For example, an entry whose standard is 7 shows "Class 7".
                mTvClassName.setText("Class " + ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStandard());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryStatus, mCheckBoxCategory.isChecked());
                mCheckBoxCategory.setTag(position);

                mCheckBoxCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Integer pos = (Integer) mCheckBoxCategory.getTag();
                        // Clearing an entry on the Staff, Student or Class tab also clears the
                        // "All" list entry at index 0, 1 or 2 respectively, so the linked All
                        // entry no longer shows as checked once one of its members is removed.
                        if (ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getSelected()) {
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(false);
                            if (tabItem.equalsIgnoreCase("Staff") && ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(0).getSelected()) {
                                ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(0).setSelected(false);
                            }

                            if (tabItem.equalsIgnoreCase("Student") && ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).getSelected()) {
                                ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).setSelected(false);
                            }

                            if (tabItem.equalsIgnoreCase("Class") && ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(2).getSelected()) {
                                ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(2).setSelected(false);
                            }

                            // On the All tab the row's name is used as another tab's key, and
                            // every entry under that key follows the row's new state.
                            if(tabItem.equalsIgnoreCase("All")){
                                setSelectDeselectAll(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getName(), false);
                            }
                        } else {
                            // Selecting an entry on the other tabs does not set the linked All
                            // entry again, even if every entry is now selected.
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(true);
                            if(tabItem.equalsIgnoreCase("All")){
                                setSelectDeselectAll(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getName(), true);
                            }
                        }

                    }
                });
                // Tags hold the shown name, the tab key and the position that the row click reads
                // back.
                mLayoutMessageCategoryListItem.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mLayoutMessageCategoryListItem.setTag(R.string.Key_tabitem, tabItem);
                mLayoutMessageCategoryListItem.setTag(position);
                // On the All tab, tapping row p opens tab p+1, so row 0 opens tab 1; on any other
                // tab the click does nothing.
                mLayoutMessageCategoryListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // on the "All" tab a row opens the matching category tab
                        if (mLayoutMessageCategoryListItem.getTag(R.string.Key_tabitem).toString().equalsIgnoreCase("All"))
                            ComposeMessageSelectionActivity.setTabPosition(Integer.parseInt(mLayoutMessageCategoryListItem.getTag().toString()) + 1);
                    }
                });


            } catch (Exception e) {
                // Exceptions while binding are caught and dropped, as in ViewHolderB.
                e.getMessage();
                e.getStackTrace();
            }
        }

        /**
         * Same rule as ViewHolderB's copy: "true" sets selectedPosition to false, any other flag
         * sets it to true, then all rows are redrawn.
         */
        private void OnClickSelectAll(String flag) {

            if (flag.equalsIgnoreCase("true"))
                selectedPosition = false;
            else
                selectedPosition = true;
            recyclerView.getAdapter().notifyDataSetChanged();

        }



    }

    /**
     * Static, so it can be called without an adapter instance; it redraws every row of the
     * recycler view given to the most recently constructed adapter, for example after the shared
     * map changed elsewhere.
     */
    public static void refreshTabItem() {
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    /**
     * Empties the held list in place and then replaces it with newList, but only when a list is
     * already held; with none held the call does nothing.
     */
    public void resetData(List<AllClas> newList) {
        if (allStandard != null) {
            allStandard.clear();
            this.allStandard = newList;
        }
    }


}
