/*
 * Renders a message list with search matches highlighted. The caller swaps in a new list and query
 * through resetData, which triggers a full rebind. onBindViewHolder then rebuilds each message's
 * text as a SpannableString, adding one bold span and one red span over every case-insensitive
 * match. An empty query leaves the text unstyled.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The staff message center list: sender, date and text of each message. After a search the
 * searched text is shown bold and red in each message.
 */
public class AllMessageListAdapter extends RecyclerView.Adapter<AllMessageListAdapter.ViewHolder> {

    private List<Message> messages;
    private String searchText = "";

    public AllMessageListAdapter(Context context, List<Message> messages) {
        // A null list is replaced by an empty one, so getItemCount never dereferences null;
        // resetData keeps the same rule.
        this.messages = messages != null ? messages : new ArrayList<Message>();
    }

    /**
     * Shows the given list, marking searchText in each message ("" marks nothing).
     */
    public void resetData(List<Message> messages, String searchText) {
        this.messages = messages != null ? messages : new ArrayList<Message>();
        this.searchText = searchText != null ? searchText : "";
        // Every row is rebound, so the new query also applies to rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.tvSender.setText(message.getSender());
        holder.tvDate.setText(message.getMessageDate());
        // Null details become empty text, which also yields no matches.
        String details = message.getMessageDetails() != null ? message.getMessageDetails() : "";
        SpannableString text = new SpannableString(details);
        // The length check prevents an endless loop: with an empty query, indexOf would keep
        // returning the same index.
        if (searchText.length() > 0) {
            // Every occurrence, ignoring case.
            String lower = details.toLowerCase();
            String query = searchText.toLowerCase();
            int start = lower.indexOf(query);
            while (start >= 0) {
                int end = start + query.length();
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes at the end of the last match, so matches never overlap. For
                // "Fee due, fee paid" and the query "FEE", spans cover 0 to 3 and 9 to 12, and the
                // next indexOf returns -1.
                start = lower.indexOf(query, end);
            }
        }
        holder.tvDetails.setText(text);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSender, tvDate, tvDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSender = itemView.findViewById(R.id.tv_messageSender);
            tvDate = itemView.findViewById(R.id.tv_messageDate);
            tvDetails = itemView.findViewById(R.id.tv_messageDetails);
        }
    }
}
