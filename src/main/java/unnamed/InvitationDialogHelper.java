/*
 * Collects the context, house id, house name and listener through chained setters. show() then
 * opens a confirm-and-cancel dialog that uses the invitation string as its title and shows the
 * house name. Confirm reports acceptance and cancel reports rejection, both with the stored house
 * id.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.family.api.listener.InvitationResultListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

/**
 * Asks the user to answer an invitation into a house (deal status 1); the answer goes to the
 * listener.
 */
public class InvitationDialogHelper {
    private Context context;
    private long homeId;
    private String homeName;
    private InvitationResultListener listener;

    /**
     * Returns a fresh helper each time. context and listener must be set before show(), because
     * show() uses both without a null check.
     */
    public static InvitationDialogHelper builder() {
        return new InvitationDialogHelper();
    }

    public InvitationDialogHelper context(Context context) {
        this.context = context;
        return this;
    }

    public InvitationDialogHelper homeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public InvitationDialogHelper homeName(String homeName) {
        this.homeName = homeName;
        return this;
    }

    public InvitationDialogHelper listener(InvitationResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        FamilyDialogUtils.showConfirmAndCancelDialog(context, context.getString(R.string.family_invitation_title),
                homeName, new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // The listener is called straight from the click, with no request made in
                        // between.
                        listener.onAcceptSuccess(homeId);
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancel counts as a rejection. homeId stays at 0 if it was never set.
                        listener.onRejectSuccess(homeId);
                    }
                });
    }
}
