/*
 * Shows a list of calendar entries in a RecyclerView, one row per entry, with a title-cased name
 * and a formatted date. Each holder reads its own adapter position when bound and pulls the entry
 * from the shared list. The row background is picked from the entry's type: "event", "holiday" or
 * anything else.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Calendar;
import com.prisazo.kasturba.utils.DateUtil;
import com.prisazo.kasturba.utils.StringUtil;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    /**
     * Sentinel meaning no row is selected; selectedItem starts at this value.
     */
    private static final int UNSELECTED = -1;
    public static String ASSIGNMENTID = "assignmentid";
    public List<Calendar> eventdetails;
    private int selectedItem = UNSELECTED;
    private Context mContext;
    private RecyclerView recyclerView;
    private View itemView = null;
    private int[] colorsSubject = new int[]{R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk, R.color.subject4_lightcyan, R.color.subject5, R.color.subject6_beige, R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk, R.color.subject4_lightcyan, R.color.subject5, R.color.subject6_beige};

    /**
     * The list is held by reference, so getItemCount and bind always read its current contents.
     */
    public EventAdapter(RecyclerView recyclerView, Context mContext, List<Calendar> eventdetails) {
        this.recyclerView = recyclerView;
        this.eventdetails = eventdetails;
        this.mContext = mContext;
    }

    @Override
    public EventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_event, parent, false);
        return new EventAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EventAdapter.ViewHolder holder, int position) {
        // bind ignores the position argument and reads getAdapterPosition itself.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return eventdetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_event_date, tv_event_name;
        private LinearLayout event_layout;
        String etype;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_event_date = (TextView) itemView.findViewById(R.id.tv_eventDate);
            tv_event_name = (TextView) itemView.findViewById(R.id.tv_eventName);
            event_layout = (LinearLayout) itemView.findViewById(R.id.eventLayout);

        }

        public void bind() {
            int pos = getAdapterPosition();
            boolean isSelected = pos == selectedItem;
            // Any exception from the lookup or the formatting helpers is caught and dropped, so
            // the remaining text is not set and etype keeps its value from this holder's previous
            // bind, or null on the first bind.
            try {
                tv_event_name.setText( StringUtil.ToTitleCase(eventdetails.get(pos).getName()));
                tv_event_date.setText(DateUtil.dateExamTimeTable(eventdetails.get(pos).getDate()));

                etype = eventdetails.get(pos).getType();
            } catch (Exception e) {
                e.getMessage();
            }
            // The constant is on the left so a null type falls through to white instead of
            // throwing; for example "holiday" gives list_item2 and "exam" gives white.
            if ("event".equals(etype)) {
                event_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));

            } else if ("holiday".equals(etype)) {
                event_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
            } else {
                event_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }


        }



    }
}
