/*
 * Draws each alarm record whose type is not 0 as one row of the alarm list. The list asks
 * isForViewType for each position, then creates the row through onCreateViewHolder and fills it in
 * onBindViewHolder, through the base delegate's hooks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm records of any type but 0 (no device): the area, the alarm and its time.
 */
public class OtherAlarmRecordDelegate extends BaseAlarmRecordDelegate {

    public OtherAlarmRecordDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(ArrayList<HouseSecurityAlarmRecordBean> items, int position) {
        // Any non-zero type, known or not, is taken here; only type 0 is refused.
        return items.get(position).type != 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.community_house_security_item_alarm_record, parent, false);
        // An anonymous ViewHolder only carries the inflated view; the text views are looked up
        // again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindViewHolder(ArrayList<HouseSecurityAlarmRecordBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        HouseSecurityAlarmRecordBean bean = items.get(position);
        // Every field is written on each bind, with the device name set to an empty string and an
        // empty alarm type replaced by the generic other-alarm text. A recycled row therefore
        // shows nothing left over from an earlier record.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_record_area_name)).setText(bean.defenceAreaName);
        ((TextView) view.findViewById(R.id.tv_device_name)).setText("");
        ((TextView) view.findViewById(R.id.tv_alarm_type)).setText(
                TextUtils.isEmpty(bean.alarmType) ? getContext().getString(R.string.security_other_alarm) : bean.alarmType);
        ((TextView) view.findViewById(R.id.tv_alarm_time)).setText(TimeParseUtil.formatTime(bean.alarmHappenTime));
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        view.findViewById(R.id.iv_device_icon).setVisibility(View.INVISIBLE);
    }
}
