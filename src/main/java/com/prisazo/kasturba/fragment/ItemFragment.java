/*
 * Builds one weekday's list of periods from the static week map. The map is filled by the activity
 * that hosts the pager before it creates the pages. The day name travels in the fragment
 * arguments, and the map is read only in onCreateView, so a page built again later shows whatever
 * the map holds at that point. Each row shows the period number and times, the subject, and a line
 * naming the staff member, the class, or both.
 */
package com.prisazo.kasturba.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.StaffTimeTableActivity;
import com.prisazo.kasturba.model.TimeTablePeriod;

import java.util.List;

/**
 * One weekday's periods, read from StaffTimeTableActivity.timetableWeek when the page is built.
 */
public class ItemFragment extends Fragment {

    /**
     * Argument key for the day name, which must match a key in timetableWeek such as "Monday".
     */
    private static final String WEEKDAY = "weekday";

    /**
     * Arguments survive the fragment being recreated, unlike constructor parameters.
     */
    public static ItemFragment newInstance(String weekday) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putString(WEEKDAY, weekday);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        ListView listView = view.findViewById(R.id.lv_periods);
        // A day that is missing from the map gives null, handled below like an empty day.
        List<TimeTablePeriod> periods = StaffTimeTableActivity.timetableWeek.get(getArguments().getString(WEEKDAY));
        if (periods == null || periods.isEmpty()) {
            listView.setVisibility(View.GONE);
            view.findViewById(R.id.tvblank).setVisibility(View.VISIBLE);
            return view;
        }
        // Resource 0 is passed because getView inflates row_period itself and never uses the
        // default layout.
        listView.setAdapter(new ArrayAdapter<TimeTablePeriod>(getActivity(), 0, periods) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one; every field is set again below,
                // so no old text stays.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.row_period, parent, false);
                TimeTablePeriod period = getItem(position);
                ((TextView) row.findViewById(R.id.tv_period_time)).setText("Period " + period.getPeriod()
                        + "   " + period.getStartTime() + " - " + period.getEndTime());
                ((TextView) row.findViewById(R.id.tv_period_subject)).setText(period.getSubject());
                // A class's week names the teacher, a staff member's week names the class.
                String staff = period.getStaffName() != null ? period.getStaffName() : "";
                // For example, with no staff name, standard "5" and division "A", the line becomes
                // "   Class 5 A", and trim leaves "Class 5 A".
                if (period.getStandard() != null && !period.getStandard().isEmpty()) {
                    staff = staff + "   Class " + period.getStandard() + " " + period.getDivision();
                }
                ((TextView) row.findViewById(R.id.tv_period_staff)).setText(staff.trim());
                return row;
            }
        });
        return view;
    }
}
