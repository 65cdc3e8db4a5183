/*
 * Shows visitor records in a RecyclerView, chooses the row text by a mode flag, and opens a QR
 * info screen for the tapped visitor. setRecords replaces or extends the backing list and setMode
 * picks how time and status are shown. Neither method notifies the adapter, so the caller must
 * refresh it after changing either one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.community.visitor.view.activity.VisitorQRInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class VisitorRecordAdapter extends RecyclerView.Adapter<VisitorRecordAdapter.VisitorRecordViewHolder> {

    /**
     * Starts at -1, which matches neither case in onBindViewHolder. Until setMode is called, rows
     * set only the name and keep whatever time, status and address text the recycled view already
     * held.
     */
    int mode = -1;
    private Activity activity;
    private List<VisitorRecord> records;

    public VisitorRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null rds counts as empty, so setRecords(null, false) clears the list. With append false
     * the list is cleared before adding; with append true, 10 records plus a second page of 10
     * gives 20.
     */
    public void setRecords(List<VisitorRecord> rds, boolean append) {
        if (rds == null) {
            rds = new ArrayList<>();
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        if (!append) {
            records.clear();
        }
        records.addAll(rds);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public VisitorRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitorRecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.comm_visitor_record_item, null));
    }

    @Override
    public void onBindViewHolder(final VisitorRecordViewHolder holder, final int position) {
        final VisitorRecord record = records.get(position);
        holder.getNameView().setText(record.getName());
        // Mode 0 shows the visit time and a fixed not-visited label. Mode 1 shows the time, the
        // access type and the device address, and blanks either text when it is null so a recycled
        // row does not keep a previous record's text.
        switch (mode) {
            case 0://未到访
                holder.getTimeView().setText(WorkOrderTimeUtils.formatDateMillis(record.getVisitorTime(), "yyyy-MM-dd HH:mm:ss"));
                holder.getStatusView().setText(activity.getString(R.string.ty_community_visitor_not_visit));
                break;

            case 1://显示进入方式与设备地址
                holder.getTimeView().setText(WorkOrderTimeUtils.formatDateMillis(record.getVisitorTime(), "yyyy-MM-dd HH:mm:ss"));
                if (record.getAccessType() != null) {
                    holder.getStatusView().setText(record.getAccessType());
                } else {
                    holder.getStatusView().setText("");
                }
                if (record.getDeviceAddress() != null) {
                    holder.getAddressView().setText(record.getDeviceAddress());
                } else {
                    holder.getAddressView().setText("");
                }
                break;
        }
        // The click listener captures this position's record, so a tap starts
        // VisitorQRInfoActivity with that record's visitor id under the "visitor_id" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                Intent intent = new Intent(activity, VisitorQRInfoActivity.class);
                intent.putExtra("visitor_id", record.getVisitorId());
                ActivityStarter.start(activity, intent, 0, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before the first setRecords call, while records is still null.
        return records == null ? 0 : records.size();
    }

    class VisitorRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView statusView;
        private TextView addressView;

        public VisitorRecordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_visitor_name);
            timeView = itemView.findViewById(R.id.tv_visitor_time);
            statusView = itemView.findViewById(R.id.tv_visitor_status);
            addressView = itemView.findViewById(R.id.tv_visitor_enter_deviceAddress);
        }

        public TextView getStatusView() {
            return statusView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getAddressView() {
            return addressView;
        }
    }
}
