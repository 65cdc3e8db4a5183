package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The house switcher's dialog window. */
public class FuncDialog extends Dialog {
    public FuncDialog(Context context) {
        super(context);
    }
}
