package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

/**
 * Base of the app's row delegates: one row type of a BaseDelegationAdapter.
 */
public abstract class ItemDelegateBase<T> extends AdapterDelegate<T> {
}
