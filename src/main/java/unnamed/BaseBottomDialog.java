package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** A dialog header inflated from a layout; subclasses bind its views through contentView. */
public class BaseBottomDialog implements FamilyDialogHeader {
    protected final View contentView;

    public BaseBottomDialog(Context context, int layout) {
        contentView = LayoutInflater.from(context).inflate(layout, null);
    }

    @Override
    public View createHeaderView() {
        return contentView;
    }
}
