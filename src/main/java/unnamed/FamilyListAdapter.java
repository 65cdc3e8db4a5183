/*
 * A delegation adapter over a list of IHomeFuncItem whose only registered delegate renders family
 * rows and sends each row click to the given listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.familylist.adapter.item.IHomeFuncItem;

import java.util.List;

public class FamilyListAdapter extends BaseDelegationAdapter<List<IHomeFuncItem>> {

    public FamilyListAdapter(Context context, View.OnClickListener clickListener) {
        super();
        delegatesManager.addDelegate(new FamilyItemDelegate(context, clickListener));
    }

}
