package unnamed;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * Base of the app's list adapters; subclasses add their ItemDelegateBase rows to delegatesManager.
 */
public class BaseDelegationAdapter<T extends List<?>> extends ListDelegationAdapter<T> {
}
