package unnamed;

import android.content.Context;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

/**
 * The progress timeline of the work order detail: one row delegate per operation type, and a
 * plain timeline row for any other type.
 */
public class WorkOrderProgressAdapter extends BaseDelegationAdapter<List<WorkOrderProgressBean>> {

    public WorkOrderProgressAdapter(Context context, WorkOrderProgressPresenter foldListener, WorkOrderEvaluatePresenter evaluateListener) {
        delegatesManager.addDelegate(new WorkOrderCreateProgressDelegate(context));
        delegatesManager.addDelegate(new WorkOrderUnsubmitProgressDelegate(context));
        delegatesManager.addDelegate(new AcceptProgressAdapter(context, foldListener));
        delegatesManager.addDelegate(new ReassignProgressAdapter(context));
        delegatesManager.addDelegate(new ProcessProgressAdapter(context, foldListener));
        delegatesManager.addDelegate(new RemarkProgressAdapter(context, foldListener));
        delegatesManager.addDelegate(new RevisitProgressAdapter(context, evaluateListener, foldListener));
        delegatesManager.setFallbackDelegate(new WorkOrderCreateProgressDelegate(context));
    }
}
