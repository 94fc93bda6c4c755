/*
 * Binds Result records to row_student_result rows. Each record's exam name, subject name and grade
 * are copied straight into text views, while the marks and maximum marks are joined into one
 * string. The row count is the list size, and the list is held by reference.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Result;

import java.util.List;

/**
 * A student's results from the offline cache, one row per exam and subject: the marks out of the
 * maximum and the grade. SingleStudentReportCardListViewAdapter1 shows live results the same way.
 */
public class SingleStudentReportCardListViewAdapter extends RecyclerView.Adapter<SingleStudentReportCardListViewAdapter.ViewHolder> {

    private Context mContext;
    private List<Result> resultList;

    public SingleStudentReportCardListViewAdapter(Context context, List<Result> resultList) {
        this.mContext = context;
        this.resultList = resultList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_student_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Result result = resultList.get(position);
        holder.tvExam.setText(result.getExamName());
        holder.tvSubject.setText(result.getSubjectName());
        // Marks of 45 with a maximum of 50 read "45 / 50"; both values are joined as they are,
        // with no range check.
        holder.tvMarks.setText(result.getMarks() + " / " + result.getMaxMarks());
        holder.tvGrade.setText(result.getGrade());
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so a caller that changes the list must notify
        // the adapter.
        return resultList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvExam, tvSubject, tvMarks, tvGrade;

        public ViewHolder(View itemView) {
            super(itemView);
            tvExam = (TextView) itemView.findViewById(R.id.result_exam);
            tvSubject = (TextView) itemView.findViewById(R.id.result_subject);
            tvMarks = (TextView) itemView.findViewById(R.id.result_marks);
            tvGrade = (TextView) itemView.findViewById(R.id.result_grade);
        }
    }
}
