package com.prisazo.kasturba.Adapter;

import android.content.Context;

import com.prisazo.kasturba.model.Result;

import java.util.List;

/**
 * A student's live results, shown as the cached ones are.
 */
public class SingleStudentReportCardListViewAdapter1 extends SingleStudentReportCardListViewAdapter {

    public SingleStudentReportCardListViewAdapter1(Context context, List<Result> resultList) {
        super(context, resultList);
    }
}
