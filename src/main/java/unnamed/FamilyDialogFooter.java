package unnamed;

import android.app.Dialog;
import android.view.View;

/** The button row of a FamilyDialog; it is handed the dialog's content. */
public interface FamilyDialogFooter {
    View createFooterView(Dialog dialog);

    void bindContent(FamilyDialogContent content);
}
