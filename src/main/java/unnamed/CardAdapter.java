/*
 * Supplies every monthly-card row that is not the add row, as the other delegate of
 * BaseCarAdapter. Binding fills in a status text and a validity range, with both dates formatted
 * the same way and placed into one string resource. The first row gets a 10 dp top padding, and
 * every other row has its padding cleared.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.entity.CarMonthlyPaymentBean;

import java.util.List;

public class CardAdapter extends BaseCarAdapter {

    public CardAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        return matchesCard((List<CarMonthlyPaymentBean>) items, position);
    }

    protected boolean matchesCard(List<CarMonthlyPaymentBean> items, int position) {
        // This is the exact negation of AddCardAdapter's test, so each position is claimed by
        // exactly one of the two delegates.
        return !items.get(position).isAddCard();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createCardViewHolder(parent);
    }

    /**
     * Kept separate from onCreateViewHolder so a subclass can change the holder or layout without
     * overriding the delegate method.
     */
    protected CardViewHolder createCardViewHolder(ViewGroup parent) {
        return new CardViewHolder(inflater.inflate(
                R.layout.car_monthly_item_layout, null));
    }

    @Override
    protected void onBindViewHolder(Object items, int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindCard((List<CarMonthlyPaymentBean>) items, position, holder, payloads);
    }

    protected void bindCard(List<CarMonthlyPaymentBean> items, int position,
                            RecyclerView.ViewHolder holder, List<Object> payloads) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        // Data is bound before the padding is set, and both steps run on every bind.
        viewHolder.bindData(items.get(position));
        // 第一张卡单独设置顶部 padding
        if (position == 0) {
            // For example, position 0 gets its top padding set to 10 dp after conversion to pixels
            // for the current screen density.
            viewHolder.contentView.setPadding(0, UiUtil.dp2px(context, 10.0F), 0, 0);
        } else {
            // Holders are recycled, so a holder that last showed position 0 would keep its 10 dp
            // padding at another position without this reset.
            viewHolder.contentView.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Caches the three views once per inflated row, so bindData only sets text.
     */
    static final class CardViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        TextView statusView, expiryView;

        public CardViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(
                    R.id.tv_card_status);
            expiryView = itemView.findViewById(
                    R.id.tv_card_expiry_date);
            contentView = itemView.findViewById(R.id.ll_content);
        }

        public void bindData(CarMonthlyPaymentBean bean) {
            statusView.setText(bean.getCarMonthlyCardStatusStr());
            // Start and end dates use this same pattern, so the range reads as two dotted dates.
            String format = "yyyy.MM.dd";
            String startDate = UiUtil.formatDate(bean.getStartDate(), format);
            String endDate = UiUtil.formatDate(bean.getEndDate(), format);
            // The resource string takes the start date and end date as its first and second format
            // arguments.
            expiryView.setText(ServiceLocator.getContext().getString(
                    R.string.car_monthly_card_expiry_date, startDate, endDate));

        }
    }
}
