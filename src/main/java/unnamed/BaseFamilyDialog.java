package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The dialog a FamilyDialog builds; it keeps the content shown in it. */
public class BaseFamilyDialog extends Dialog {
    private FamilyDialogContent content;

    public BaseFamilyDialog(Context context, int style) {
        super(context, style);
    }

    public void attachContent(FamilyDialogContent content) {
        this.content = content;
    }
}
