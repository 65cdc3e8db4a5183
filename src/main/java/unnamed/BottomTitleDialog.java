/*
 * Shows a bottom dialog built from a fixed title layout and writes the caller's title into its
 * tv_title view as soon as the dialog is constructed.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public class BottomTitleDialog extends BaseBottomDialog {

    private String title;

    public BottomTitleDialog(Context context,String title) {
        super(context, R.layout.family_community_dialog_bottom_title);
        this.title = title;
        bindTitle();
    }

    private void bindTitle(){
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }
}
