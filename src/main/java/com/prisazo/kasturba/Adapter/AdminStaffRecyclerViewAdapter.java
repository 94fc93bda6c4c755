/*
 * Binds a list of Admin_All_Standard entries to a RecyclerView, with one row_admin_standard view
 * per entry labelled from the entry's standard and division names. The list is held by reference,
 * so a caller that changes it must notify the adapter itself.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Admin_All_Standard;

import java.util.List;

/**
 * One row per class of the admin list: "Class" with the standard and division.
 */
public class AdminStaffRecyclerViewAdapter extends RecyclerView.Adapter<AdminStaffRecyclerViewAdapter.ViewHolder> {

    private List<Admin_All_Standard> items;

    /**
     * The context is not kept; inflation uses the parent's context instead.
     */
    public AdminStaffRecyclerViewAdapter(List<Admin_All_Standard> items, Context context) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_admin_standard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Admin_All_Standard standard = items.get(position);
        // For standard "5" and division "A" the row reads "Class 5 A".
        holder.tvStandard.setText("Class " + standard.getStandardName() + " " + standard.getStandardDivisionName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStandard;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root view of row_admin_standard to be a TextView; any other
            // root throws ClassCastException when a holder is created.
            tvStandard = (TextView) itemView;
        }
    }
}
