/*
 * Supplies the "add card" row of a monthly-card list as one delegate of BaseCarAdapter. It claims
 * every position whose bean reports isAddCard, inflates the add-row layout, and binds its pay
 * button. A click on that button is tracked and then passed to the presenter's openPayPage. The
 * presenter is supplied through setPresenter and can still be null when a click arrives.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.entity.CarMonthlyPaymentBean;

import java.util.List;

public class AddCardAdapter extends BaseCarAdapter {
    /**
     * Stays null until setPresenter is called; until then, clicks are only tracked.
     */
    protected CarMonthlyPresenter presenter;

    public AddCardAdapter(Context context) {
        super(context);
    }

    public void setPresenter(CarMonthlyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // The unchecked cast only fails later, with a ClassCastException, at the bean call if the
        // list holds another element type; position must be within the list's bounds.
        return matchesAddCard((List<CarMonthlyPaymentBean>) items, position);
    }

    protected boolean matchesAddCard(List<CarMonthlyPaymentBean> items, int position) {
        return items.get(position).isAddCard();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each new holder caches the button lookup once, so later rebinds only replace the click
        // listener.
        return new AddCardViewHolder(inflater.inflate(
                R.layout.car_monthly_item_add_layout, null));
    }

    @Override
    protected void onBindViewHolder(Object items, int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindAddCard((List<CarMonthlyPaymentBean>) items, position, holder, payloads);
    }

    /**
     * The click handler reads presenter when the click happens, not at bind time, so a
     * presenter set after binding still receives it.
     */
    protected void bindAddCard(List<CarMonthlyPaymentBean> items, int position,
                               RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((AddCardViewHolder) holder).button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs before the null check, so a click is recorded even when no
                // presenter is set.
                ViewTrackerAgent.onClick(v);
                if (presenter != null) {
                    presenter.openPayPage();
                }
            }
        });
    }

    /**
     * Holds the button found once at creation; bindAddCard sets a new listener on every bind,
     * replacing the previous one.
     */
    static final class AddCardViewHolder extends RecyclerView.ViewHolder {
        TextView button;

        public AddCardViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_pay_monthly_card);
        }
    }
}
