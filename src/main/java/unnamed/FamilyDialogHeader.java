package unnamed;

import android.view.View;

/** The title part of a FamilyDialog. */
public interface FamilyDialogHeader {
    View createHeaderView();
}
