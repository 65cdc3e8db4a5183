package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A drawable that shows the selected image while its view is selected, else the normal one.
 */
public class DrawableUtils {
    public static Drawable createStateDrawable(Context context, int normalRes, int selectedRes) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, context.getDrawable(selectedRes));
        drawable.addState(new int[]{}, context.getDrawable(normalRes));
        return drawable;
    }
}
