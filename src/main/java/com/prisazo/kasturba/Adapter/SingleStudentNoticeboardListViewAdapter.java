/*
 * Binds a list of Message objects to row_student_message rows, copying each message's date, sender
 * and details into three text views without formatting. The list is kept by reference, so a caller
 * that changes it must notify the adapter.
 */
package com.prisazo.kasturba.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.Message;

import java.util.List;

/**
 * A student's messages: the date and sender above each message's text.
 */
public class SingleStudentNoticeboardListViewAdapter extends RecyclerView.Adapter<SingleStudentNoticeboardListViewAdapter.ViewHolder> {

    private Context mContext;
    private List<Message> messageList;

    public SingleStudentNoticeboardListViewAdapter(Context context, List<Message> messageList) {
        this.mContext = context;
        this.messageList = messageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_student_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = messageList.get(position);
        holder.tvDate.setText(message.getMessageDate());
        holder.tvSender.setText(message.getSender());
        // Details are passed through as they are, with no null guard or highlighting as in
        // AllMessageListAdapter.
        holder.tvDetails.setText(message.getMessageDetails());
    }

    @Override
    public int getItemCount() {
        // One row per message; the count follows the list's current size.
        return messageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvSender, tvDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.message_date);
            tvSender = (TextView) itemView.findViewById(R.id.message_sender);
            tvDetails = (TextView) itemView.findViewById(R.id.message_details);
        }
    }
}
