/*
 * Binds a list of Attendance records to row_student_attendance rows. Each record's month, present
 * and total day counts, and percentage are formatted into three text views. The constructor keeps
 * only the context, used for inflation, and the list.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Attendance;

import java.util.List;

/**
 * One row per month of a student's attendance: the month, the days present of the total and the
 * percentage. The month names and the uid the caller passes are not needed for the rows.
 */
public class SingleStudentAttendenceListViewAdapter1 extends RecyclerView.Adapter<SingleStudentAttendenceListViewAdapter1.ViewHolder> {

    private Context mContext;
    private List<Attendance> attendanceList;

    public SingleStudentAttendenceListViewAdapter1(Context context, String[] month, List<Attendance> attendanceList, String studentuid) {
        this.mContext = context;
        // The list is held by reference; a caller that changes it must notify the adapter.
        this.attendanceList = attendanceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_student_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attendance attendance = attendanceList.get(position);
        holder.tvMonth.setText(attendance.getMonth());
        // With 18 present days of 20, the text reads "Present 18 of 20 days". The percentage is
        // appended as the record holds it, so 90 shows as "90%".
        holder.tvDays.setText("Present " + attendance.getPresentDays() + " of " + attendance.getTotalDays() + " days");
        holder.tvPercentage.setText(attendance.getPercentage() + "%");
    }

    @Override
    public int getItemCount() {
        // One row per record, with no header or footer rows.
        return attendanceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth, tvDays, tvPercentage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.attendance_month);
            tvDays = (TextView) itemView.findViewById(R.id.attendance_days);
            tvPercentage = (TextView) itemView.findViewById(R.id.attendance_percentage);
        }
    }
}
