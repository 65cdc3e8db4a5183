package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

/**
 * A row delegate with its context and inflater at hand.
 */
public abstract class BaseItemDelegate<T> extends AdapterDelegate<T> {
    protected Context context;
    protected LayoutInflater inflater;

    public BaseItemDelegate(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
