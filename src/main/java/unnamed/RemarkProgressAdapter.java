/*
 * Reuses the complete-row delegate and its layout for progress rows of type "remark", changing
 * only the status label and hiding the charge line. Matching goes through the overridden
 * isCompleteType, which isForViewType calls. Images, description, lines and fold controls behave
 * exactly as in the parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class RemarkProgressAdapter extends ProcessProgressAdapter{

    @Override
    protected boolean isForViewType(Object items, int position) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        return isCompleteType(list,position);
    }


    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payLoads) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        bindProcessItem(list,position, (ProcessViewHolder) holder, payLoads);
    }

    public RemarkProgressAdapter(Context context, WorkOrderProgressPresenter listener) {
       super(context,listener);
    }

    @Override
    protected boolean isCompleteType(List<WorkOrderProgressBean> list, int position) {
        return list.get(position).getOperationType().equals("remark");
    }



    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindProcessItem(List<WorkOrderProgressBean> list, int position, final ProcessViewHolder holder, List messages) {
        // The parent bind runs first, then its completed label and any charge line it showed are
        // overwritten. Reversing the order would let the parent's values win.
        super.bindProcessItem(list,position,holder,messages);
        holder.setStatus(context.getResources().getString(R.string.ty_community_work_order_flow_remark));
        holder.hidePayMethod();
    }



}
