package unnamed;

import android.app.Dialog;
import android.view.View;

/** The body of a FamilyDialog; it may act on the dialog it is shown in. */
public interface FamilyDialogContent {
    View createContentView(Dialog dialog);
}
