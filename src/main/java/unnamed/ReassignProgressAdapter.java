/*
 * Reuses the accept-row delegate for progress rows of type "reassign_claim", changing only the
 * status label and hiding the fold controls. isForViewType calls isAcceptType virtually, so the
 * override below redirects the parent's matching without copying it. The holder, layout and line
 * and dial behaviour all come from the parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class ReassignProgressAdapter extends AcceptProgressAdapter {
    @Override
    protected boolean isForViewType(Object items, int position) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        return isAcceptType(list, position);
    }


    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payLoads) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        bindAcceptItem(list, position, (AcceptViewHolder) holder, payLoads);
    }

    public ReassignProgressAdapter(Context context) {
        // No fold listener is supplied; bindAcceptItem hides the fold controls after every bind.
        super(context, null);
    }

    @Override
    protected boolean isAcceptType(List<WorkOrderProgressBean> list, int position) {
        return list.get(position).getOperationType().equals("reassign_claim");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindAcceptItem(List<WorkOrderProgressBean> list, int position, final AcceptViewHolder holder, List messages) {
        // Order matters: bind writes the accept label and may show fold controls at index 1, so
        // both are overwritten after it returns.
        holder.bind(list, position);
        holder.setStatusRes(R.string.ty_community_work_order_flow_reassign);
        holder.setFoldVisibility(false, false);
    }


}
