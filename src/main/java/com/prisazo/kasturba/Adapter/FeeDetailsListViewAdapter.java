/*
 * Shows a student's fee records in one RecyclerView: paid entries first, then due entries, each
 * row showing either the paid or the due sub-layout of the same item view. The constructor counts
 * the rows each list contributes, and a list whose first entry has the type text "null" counts as
 * empty. getItemCount repeats that test, and onBindViewHolder maps a position into one of the two
 * lists by offsetting past the paid count.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.AllStudent;
import com.prisazo.kasturba.model.FeesDue;
import com.prisazo.kasturba.model.FeesPaid;
import com.prisazo.kasturba.utils.DateUtil;
import com.prisazo.kasturba.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeeDetailsListViewAdapter extends RecyclerView.Adapter<FeeDetailsListViewAdapter.ViewHolder> {

    String[] allMonth = null;
    private Context mContext = null;
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<Integer, LinearLayout>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<Integer, ImageView>();
    private int row_index = -1;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<LinearLayout>();
    /**
     * Number of rows taken by each list; stays 0 when the list is null or its first entry's type
     * is "null".
     */
    private int feeDueSize = 0;
    private int feePaidSize = 0;
    List<FeesDue> feeDue;
    List<FeesPaid> feePaid;

    public FeeDetailsListViewAdapter(Context context, List<FeesDue> feeDue,List<FeesPaid> feePaid) {
        /************* Take passed values **************/
        this.allMonth = allMonth;
        this.mContext = context;
        this.feeDue = feeDue;
        this.feePaid =feePaid;
        // Only the first entry is tested, in any letter case; a non-null but empty list throws at
        // get(0), as does a null type on that entry.
        if(feePaid != null &&  !feePaid.get(0).getFeesType().equalsIgnoreCase("null")) {
            this.feePaidSize = feePaid.size();
        }
        if(feeDue != null &&  !feeDue.get(0).getDueType().equalsIgnoreCase("null") ) {
            this.feeDueSize = feeDue.size();
        }

    }

    @Override
    public FeeDetailsListViewAdapter.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_fee_details, parent, false);
        return new ViewHolder(view);
    }

    // Paid fees come first, followed by the due fees
    @Override
    public void onBindViewHolder(final FeeDetailsListViewAdapter.ViewHolder holder,
                                 final int position) {

        int row_pos = position%2;

        // With 3 paid and 2 due entries, positions 0 to 2 read feePaid, and positions 3 and 4 read
        // feeDue at indexes 0 and 1.
        if(position < feePaidSize){
            // If this single entry has the type "null", nothing is set, and the holder keeps the
            // visibility and text from whatever it showed last.
            if(feePaid != null &&  !feePaid.get(position).getFeesType().equalsIgnoreCase("null")) {
                // Both visibilities are set every time because a recycled holder may have last
                // shown a due row.
                holder.feepaidlayout.setVisibility(View.VISIBLE);
                holder.feeduelayout.setVisibility(View.GONE);
                holder.tvadmissionfee.setText(feePaid.get(position).getFeesType());
                holder.tvFeeDate.setText(DateUtil.FormatDateGetData(feePaid.get(position).getPaidOn()));
                holder.tvreceiptno.setText(feePaid.get(position).getReceiptNumber());
                holder.tvfeeamount.setText("Rs. "+feePaid.get(position).getPaidAmount());
                // A mode of "dd" in any letter case is shown as "DD"; other modes are title-cased,
                // so a null mode throws here.
                if(feePaid.get(position).getPaymentMode().equalsIgnoreCase("dd")){
                    holder.tvpaymentmode.setText( feePaid.get(position).getPaymentMode().toUpperCase());
                }else{
                    holder.tvpaymentmode.setText( StringUtil.ToTitleCase(feePaid.get(position).getPaymentMode()));
                }
                // Only null becomes "-"; an empty string is shown as empty.
                if( feePaid.get(position).getInstrumentNumber() == null)
                    holder.tvinstrumentationnumber.setText("-");
                else
                    holder.tvinstrumentationnumber.setText(feePaid.get(position).getInstrumentNumber());
                if(feePaid.get(position).getDrawnFrom() == null)
                    holder.tvmoneydrawnbank.setText("-");
                else
                    holder.tvmoneydrawnbank.setText(feePaid.get(position).getDrawnFrom() );
                if(feePaid.get(position).getInstrumentDate() == null)
                    holder.tvinstrumentationdate.setText("-");
                else
                    holder.tvinstrumentationdate.setText(DateUtil.FormatDateGetData(feePaid.get(position).getInstrumentDate()));

            }

        }else if((position- feePaidSize) < feeDueSize) {
            int position1 = position - feePaidSize;
            // position1 is the index into feeDue after the paid rows, always below feeDueSize in
            // this branch.
            if(feeDue != null &&  !feeDue.get(position1).getDueType().equalsIgnoreCase("null")) {
                holder.feeduelayout.setVisibility(View.VISIBLE);
                holder.feepaidlayout.setVisibility(View.GONE);
                holder.tvfeetypeduedetails.setText(feeDue.get(position1).getDueType());
                holder.tvFeeamountduedetails.setText("Rs. " + feeDue.get(position1).getDueAmount() );
                holder.tvFeedueDate.setText(DateUtil.FormatDateGetData(feeDue.get(position1).getDueDate()));
            }
        }

    }


    /**
     * The count is computed again from the live lists with the same first-entry test as the
     * constructor, so it matches feePaidSize plus feeDueSize while the lists are unchanged.
     */
    @Override
    public int getItemCount() {

        int feepaidcount = 0;
        if (feePaid != null && !feePaid.get(0).getFeesType().equalsIgnoreCase("null")) {
            feepaidcount = feePaid.size();
        }

        if (feeDue != null && !feeDue.get(0).getDueType().equalsIgnoreCase("null")) {
            feepaidcount = feepaidcount + feeDue.size();
        }

        return feepaidcount;
    }

    /**
     * Looks up the views of both the paid and due sub-layouts once, so a recycled row can switch
     * kinds by visibility alone.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        AllStudent studentDetails;
        private LinearLayout feelayout;
        private ImageView imagExpand;
        private TextView textView_parentPercentage;
        private TextView textView_inTime, textView_OutTime, textView_Date, tv_parentworkingDays;
        private TextView tvtuitionfee, tvcomputerfee, tvMaintainfee, tvSportsfee, tvmedicalIn;
        private CardView linearLayout_parentItems;
        private TextView  tvNotification,tvDate;
        private LinearLayout feepaidlayout,feeduelayout;
        private TextView tvadmissionfee, tvFeeDate, tvreceiptno,tvfeeamount,tvpaymentmode,tvinstrumentationnumber,tvinstrumentationdate,tvmoneydrawnbank;
        private TextView tvfeetypeduedetails, tvFeeamountduedetails, tvFeedueDate;

        public ViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            tvNotification = (TextView)itemView.findViewById(R.id.tvNotification);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);
            linearLayout_parentItems = (CardView) itemView.findViewById(R.id.layout_parent);


            feepaidlayout = (LinearLayout) itemView.findViewById(R.id.feepaidlayout);
            feeduelayout = (LinearLayout) itemView.findViewById(R.id.feeduelayout);

            tvadmissionfee = (TextView) itemView.findViewById(R.id.tvadmissionfee);
            tvFeeDate = (TextView) itemView.findViewById(R.id.tvFeeDate);
            tvreceiptno = (TextView) itemView.findViewById(R.id.tvreceiptno);
            tvfeeamount = (TextView) itemView.findViewById(R.id.tvfeeamountdetails);
            tvpaymentmode = (TextView) itemView.findViewById(R.id.tvpaymentmode);
            tvinstrumentationnumber = (TextView) itemView.findViewById(R.id.tvinstrumentationnumber);
            tvinstrumentationdate = (TextView) itemView.findViewById(R.id.tvinstrumentationdate);
            tvmoneydrawnbank = (TextView) itemView.findViewById(R.id.tvmoneydrawnbank);

            tvfeetypeduedetails = (TextView) itemView.findViewById(R.id.tvfeetypeduedetails);
            tvFeeamountduedetails = (TextView) itemView.findViewById(R.id.tvFeeamountduedetails);
            tvFeedueDate = (TextView) itemView.findViewById(R.id.tvFeedueDate);

        }
    }
}
