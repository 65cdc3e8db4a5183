package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/** The row that opens the visits made. */
public class VisitorVisitedItemDelegate extends VisitorItemDelegate {
    public VisitorVisitedItemDelegate(Context context, LayoutInflater inflater, VisitorItemListener listener) {
        super(context, inflater, listener, 3, true);
    }
}
