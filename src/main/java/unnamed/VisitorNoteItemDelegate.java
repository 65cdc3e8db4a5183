/*
 * The visitor page's note row: rows of type 4, shown with a grey title and no click handling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

/** The page's note row. */
public class VisitorNoteItemDelegate extends VisitorItemDelegate {
    public VisitorNoteItemDelegate(Context context, LayoutInflater inflater, VisitorItemListener listener) {
        // Type 4 and not clickable.
        super(context, inflater, listener, 4, false);
    }

    @Override
    protected void style(TextView title) {
        // Only the colour changes; the size and typeface stay as the layout sets them.
        title.setTextColor(Color.GRAY);
    }
}
