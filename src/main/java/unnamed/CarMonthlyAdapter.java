/*
 * Feeds CarMonthlyPaymentBean rows to CardAdapter and AddCardAdapter. Only the add-card delegate
 * gets the presenter, so only taps on the add-card row can reach CarMonthlyPresenter.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.carmanage.entity.CarMonthlyPaymentBean;

import java.util.List;

/**
 * The monthly card list: card rows and the add-card row.
 */
public class CarMonthlyAdapter extends BaseDelegationAdapter {

    public CarMonthlyAdapter(Context context, CarMonthlyPresenter presenter) {
        AddCardAdapter addCardAdapter = new AddCardAdapter(context);
        addCardAdapter.setPresenter(presenter);
        delegatesManager.addDelegate(new CardAdapter(context));
        delegatesManager.addDelegate(addCardAdapter);
    }
}
