/*
 * Wraps an already built view as FamilyDialog content and returns that same view on every call;
 * the context and the dialog are not used.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A FamilyDialog body showing a given view. */
public class DialogContent implements FamilyDialogContent {
    private final View view;

    public DialogContent(Context context, View view) {
        this.view = view;
    }

    @Override
    public View createContentView(Dialog dialog) {
        return view;
    }
}
