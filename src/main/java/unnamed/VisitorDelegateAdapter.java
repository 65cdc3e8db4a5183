/*
 * Builds a list adapter over ItemBean lists by registering four visitor row delegates with the
 * inherited delegatesManager. Each delegate gets the same context, an inflater made from it and
 * the shared callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.tuya.community.visitor.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class VisitorDelegateAdapter extends BaseDelegationAdapter<List<ItemBean>> {

    private List<VisitorItemDelegate> delegates = new ArrayList<>();

    /**
     * 适配器
     *
     * @param context  上下文
     * @param callback 回调监听
     */
    public VisitorDelegateAdapter(Context context, VisitorItemListener callback) {
        // All four delegates receive the same callback, so row events from every view type reach
        // one listener.
        delegates.add(new VisitorHeaderItemDelegate(context, LayoutInflater.from(context), callback));
        delegates.add(new VisitorNotVisitedItemDelegate(context, LayoutInflater.from(context), callback));
        delegates.add(new VisitorVisitedItemDelegate(context, LayoutInflater.from(context), callback));
        delegates.add(new VisitorNoteItemDelegate(context, LayoutInflater.from(context), callback));
        for (VisitorItemDelegate delegate : delegates) {
            this.delegatesManager.addDelegate(delegate);
        }
    }
}
