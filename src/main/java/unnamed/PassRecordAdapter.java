/*
 * Lists vehicle pass records. setRecords replaces or extends the list the adapter holds and
 * redraws it, and each bind reads the plate, the direction text and the time, formatted as
 * yyyy-MM-dd HH:mm, from the record at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.entity.PassRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the pass record list: plate, entry or exit, and time.
 */
public class PassRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list: setRecords adds the caller's elements to it, so later changes to the
     * caller's list show only after another setRecords call.
     */
    private final List<PassRecordBean> records = new ArrayList<>();

    public void setRecords(List<PassRecordBean> data, boolean append) {
        // append=false clears first, as for a refresh; append=true adds after the rows already
        // held, as for a further page. A null data with append=false empties the list.
        if (!append) {
            records.clear();
        }
        if (data != null) {
            records.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.car_pass_record_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PassRecordBean bean = records.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_pass_car_num)).setText(bean.getCarNum());
        ((TextView) holder.itemView.findViewById(R.id.tv_pass_direction)).setText(bean.getPassDirectionStr());
        ((TextView) holder.itemView.findViewById(R.id.tv_pass_time)).setText(
                UiUtil.formatTime(bean.getPassTime(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
