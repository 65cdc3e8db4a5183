/*
 * The visitor page's header row: rows whose type is 1, shown in bold at 20 sp. Taps are not wired
 * up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

/** The page's header row. */
public class VisitorHeaderItemDelegate extends VisitorItemDelegate {
    public VisitorHeaderItemDelegate(Context context, LayoutInflater inflater, VisitorItemListener listener) {
        // Type 1 and not clickable, so no click listener is ever set on this row.
        super(context, inflater, listener, 1, false);
    }

    @Override
    protected void style(TextView title) {
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // setTextSize(float) takes scaled pixels, so the header follows the user's font scale.
        title.setTextSize(20);
    }
}
