package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Base of the car module's row delegates: keeps the context and its inflater.
 */
public abstract class BaseCarAdapter extends ItemDelegateBase<Object> {
    protected Context context;
    protected LayoutInflater inflater;

    public BaseCarAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
