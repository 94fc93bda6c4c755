/*
 * Builds a dashboard list with two view types. The header is filled from PrefUtils with either the
 * student's name and class or the staff member's name and section. Each tile's title is the key
 * into dashboardItems, which supplies the icon and a badge count. Titles are read with the
 * position shifted down by one, and the item count is one more than the number of titles.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Dashboard_item;
import com.prisazo.kasturba.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The dashboard list: row 0 is a header naming the signed-in user, then one tile per title. Tile
 * p shows titles.get(p - 1), which is why the dashboard's click handler subtracts 1.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TILE = 1;
    private Context mContext;
    private HashMap<String, Dashboard_item> dashboardItems;
    private ArrayList<String> titles;

    public DashboardAdapter(Context context, HashMap<String, Dashboard_item> dashboardItems, ArrayList<String> titles) {
        this.mContext = context;
        this.dashboardItems = dashboardItems;
        this.titles = titles;
    }

    /**
     * Takes an index into titles, not an adapter position, so a caller holding position 3 must
     * pass 2.
     */
    public String getTitle(int i) {
        return titles.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_TILE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and tile rows inflate different layouts, and RecyclerView reuses a holder only
        // for rows of the same view type.
        int layout = viewType == TYPE_HEADER ? R.layout.row_dashboard_header : R.layout.row_dashboard_tile;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0) {
            // A missing logintype defaults to "student", so the student fields are shown until
            // another type is stored; any other value shows the staff fields.
            if (PrefUtils.getString("logintype", "student").equals("student")) {
                holder.title.setText(PrefUtils.getString("student_Name", ""));
                holder.detail.setText("Class " + PrefUtils.getString("student_Standard", "") + " " + PrefUtils.getString("student_Division", ""));
            } else {
                holder.title.setText(PrefUtils.getString("satffname", ""));
                holder.detail.setText(PrefUtils.getString("staffsection", ""));
            }
            return;
        }
        // Position p reads titles.get(p - 1); with three titles, positions 1 to 3 read indexes 0
        // to 2.
        String title = titles.get(position - 1);
        holder.title.setText(title);
        // With a saved dashboard the map comes from stored JSON and may lack a title.
        Dashboard_item item = dashboardItems.get(title);
        if (item != null) {
            holder.icon.setImageResource(item.getDashboardIcon());
        }
        // Both branches set the badge visibility because holders are recycled. Without that, a
        // badge shown on one tile would stay on a later tile whose count is 0 or that has no map
        // entry.
        if (item != null && item.getDashboardCount() > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(item.getDashboardCount()));
        } else {
            holder.count.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty titles list still shows the header alone.
        return titles.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // The header has title (the user's name) and detail (the class or section).
        TextView title, detail, count;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.dashboard_title);
            detail = (TextView) itemView.findViewById(R.id.dashboard_detail);
            count = (TextView) itemView.findViewById(R.id.dashboard_count);
            icon = (ImageView) itemView.findViewById(R.id.dashboard_icon);
        }
    }
}
