/*
 * Shows one row per CommMobileBean with its name and phone, and a tap on a row starts ACTION_DIAL
 * with a tel: URI of that phone. When the list is empty there are no rows until setEmpty(true) is
 * called; then a single placeholder row shows the no-phone text. The adapter keeps the caller's
 * list rather than a copy, so the caller changes the list and then calls setEmpty or a notify
 * method to refresh the rows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.comm.service.bean.CommMobileBean;

import java.util.List;

/**
 * The property company's phone numbers, one row each; a tap opens the dialer with the number. In
 * the empty state one row says there are none.
 */
public class CommMobileAdapter extends RecyclerView.Adapter<CommMobileAdapter.MobileHolder> {
    private final Context context;
    private final List<CommMobileBean> data;
    /**
     * Set only by setEmpty and read only while data is empty, where it turns zero rows into one
     * placeholder row.
     */
    private boolean empty;

    public CommMobileAdapter(Context context, List<CommMobileBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyDataSetChanged();
    }

    @Override
    public MobileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MobileHolder(LayoutInflater.from(context).inflate(R.layout.item_comm_mobile, parent, false));
    }

    @Override
    public void onBindViewHolder(MobileHolder holder, int position) {
        if (data.isEmpty()) {
            holder.name.setText(R.string.ty_service_no_phone);
            holder.phone.setText("");
            // Clears any dial listener left on a recycled row, so tapping the placeholder cannot
            // start a call.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final CommMobileBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone()));
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, empty data with empty true gives 1 row, empty data with empty false gives
        // 0, and three numbers give 3 whatever the flag is.
        return data.isEmpty() && empty ? 1 : data.size();
    }

    static class MobileHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;

        MobileHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_mobile_name);
            phone = itemView.findViewById(R.id.tv_mobile_phone);
        }
    }
}
