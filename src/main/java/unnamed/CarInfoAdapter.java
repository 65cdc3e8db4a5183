/*
 * Builds the car list from two row delegates over a list of CarManageItemUIBean: CarItemDelegate
 * claims type-1 rows, MonthCardItemDelegate handles month-card rows, and a fallback shows the
 * empty-list text for any row neither claims. setData replaces the whole list and redraws it, and
 * getDelegate maps a position back to the delegate that draws it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.entity.CarManageItemUIBean;

import java.util.List;

/**
 * The car list: car rows, month-card rows, and the empty placeholder (type 3) for every other row.
 */
public class CarInfoAdapter extends BaseDelegationAdapter {

    public CarInfoAdapter(Context context, CarManagePresenter presenter) {
        delegatesManager.addDelegate(new CarItemDelegate(context, presenter));
        delegatesManager.addDelegate(new MonthCardItemDelegate(context));
        // The fallback claims no row itself; the delegates manager uses it only when no added
        // delegate claims a position.
        delegatesManager.setFallbackDelegate(new BaseCarAdapter(context) {
            @Override
            protected boolean isForViewType(Object items, int position) {
                return false;
            }

            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                TextView empty = new TextView(parent.getContext());
                // The 40dp top padding moves the empty text down from the top of the list; binding
                // does nothing because the text never changes.
                empty.setPadding(0, UiUtil.dp2px(context, 40f), 0, 0);
                empty.setGravity(android.view.Gravity.CENTER);
                empty.setText(R.string.car_list_empty);
                return new RecyclerView.ViewHolder(empty) {
                };
            }

            @Override
            protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
            }
        });
    }

    public void setData(List<CarManageItemUIBean> data) {
        setItems(data);
        notifyDataSetChanged();
    }

    /** The row delegate that draws the given position. */
    public ItemDelegateBase getDelegate(int position) {
        // Looks up by view type, so a position no delegate claims gives back the fallback
        // delegate.
        return (ItemDelegateBase) delegatesManager.getDelegateForViewType(getItemViewType(position));
    }
}
