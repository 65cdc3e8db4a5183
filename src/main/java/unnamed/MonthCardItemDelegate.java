/*
 * Claims the car-list rows whose type is 2, inflates the monthly-card layout for them and fills
 * its two text views from the row bean. The items object is cast to a list of CarManageItemUIBean,
 * so the adapter must hand this delegate such a list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.entity.CarManageItemUIBean;

import java.util.List;

/**
 * A month-card row (type 2) of the car list: title and expiry text.
 */
public class MonthCardItemDelegate extends BaseCarAdapter {

    public MonthCardItemDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // Any type other than 2 returns false, so this delegate does not bind those rows.
        return ((List<CarManageItemUIBean>) items).get(position).getType() == 2;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // An anonymous holder is enough here, because the views are looked up by id on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.car_monthly_item_layout, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // Payloads are ignored, so every bind, partial or full, resets both texts from the bean.
        CarManageItemUIBean bean = ((List<CarManageItemUIBean>) items).get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_card_status)).setText(bean.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_card_expiry_date)).setText(bean.getMonthCardTime());
    }
}
