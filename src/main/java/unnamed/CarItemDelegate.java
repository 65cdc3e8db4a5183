/*
 * Draws CarManageItemUIBean rows of type 1 by inflating car_item_layout and filling the plate,
 * status and comments text from the bean. The month-card text shows the bean's month card time
 * when there is one and the monthly card label otherwise. Taps go to the CarManagePresenter: a row
 * tap on a DENY car opens the auth-failed dialog, and a tap on the month-card text passes the
 * vehicle id to onMonthlyCardClick.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.entity.CarManageItemUIBean;

import java.util.List;

/**
 * A car row: plate, review state, park info or review comments, and the month-card entry.
 */
public class CarItemDelegate extends BaseCarAdapter {
    private final CarManagePresenter presenter;

    public CarItemDelegate(Context context, CarManagePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // items is the adapter's whole list, cast without a check, so it must hold
        // CarManageItemUIBean; rows of any other type are left to the other delegates.
        return ((List<CarManageItemUIBean>) items).get(position).getType() == 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.car_item_layout, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The final bean is captured by both listeners, and both listeners are set again on every
        // bind, so a recycled view acts on its current row.
        final CarManageItemUIBean bean = ((List<CarManageItemUIBean>) items).get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_car_num)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_car_status)).setText(bean.getSubTitle());
        ((TextView) view.findViewById(R.id.tv_car_comments)).setText(bean.getComments());
        TextView monthCard = view.findViewById(R.id.tv_month_card);
        // A null time and an empty time both fall back to the label, because TextUtils.isEmpty
        // treats them alike.
        if (!TextUtils.isEmpty(bean.getMonthCardTime())) {
            monthCard.setText(bean.getMonthCardTime());
        } else {
            monthCard.setText(R.string.ty_car_monthly_card);
        }
        // A denied car offers to certify again; the others open their monthly cards.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getStatus() == AuthState.DENY) {
                    presenter.showAuthFailedDialog(bean.getResidentVehicleId(), bean.getTitle());
                }
            }
        });
        monthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onMonthlyCardClick(bean.getResidentVehicleId());
            }
        });
    }
}
