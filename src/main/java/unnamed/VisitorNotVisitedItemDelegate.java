package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/** The row that opens the visitors who have not come yet. */
public class VisitorNotVisitedItemDelegate extends VisitorItemDelegate {
    public VisitorNotVisitedItemDelegate(Context context, LayoutInflater inflater, VisitorItemListener listener) {
        super(context, inflater, listener, 2, true);
    }
}
