package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/** The row that opens the visits made. */
public class VisitorThirdItemDelegate extends VisitorItemDelegate {
    public VisitorThirdItemDelegate(Context context, LayoutInflater inflater, VisitorItemListener listener) {
        super(context, inflater, listener, 3, true);
    }
}
