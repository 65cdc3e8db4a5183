/*
 * Lists member types as single-choice rows with a check icon, and selectedPosition holds the one
 * checked row. Rows whose bean is selectable react to taps through selectMember. Owner, tenant and
 * other codes can show an extra line under the title. Tenant and other taps are only reported to
 * the OnCheckedChangeListener; the check moves to such a row when setTenantDate or setOtherText is
 * called with its position. Each change to the selection or to these texts redraws the whole list
 * with notifyDataSetChanged.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.MemberTypeBean;

import java.util.List;

import unnamed.R;
import unnamed.ClickHelper;

public class HouseMemberTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied; while null the list shows no rows.
     */
    List<MemberTypeBean> members;
    private OnCheckedChangeListener<MemberTypeBean> checkedListener;
    /**
     * -1 means no row is checked. Besides the setters and selectMember, binding the owner row
     * while its tip is visible also writes it.
     */
    private int selectedPosition = -1;
    /**
     * When true, the owner row shows its tip and is checked each time it is bound.
     */
    boolean ownerTipVisible;
    /**
     * Shown after the limit-date label on the tenant row, only when that row is the checked one
     * and the text is not empty.
     */
    String tenantDate = "";
    String otherText = "";

    public HouseMemberTypeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setMembers(List<MemberTypeBean> members, boolean ownerTipVisible) {
        this.members = members;
        this.ownerTipVisible = ownerTipVisible;
        notifyDataSetChanged();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener<MemberTypeBean> listener) {
        this.checkedListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(
                inflater.inflate(R.layout.family_community_item_family_member, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberTypeBean bean = members.get(position);
        MemberViewHolder impl = (MemberViewHolder) holder;
        impl.bind(bean, position);
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        ImageView checkIcon;
        private TextView contentView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            checkIcon = itemView.findViewById(R.id.iv_check_icon);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public void bind(final MemberTypeBean bean, final int position) {
            titleView.setText(bean.getDictName() == null ? "" : bean.getDictName());
            // A null type code is read as empty, so it matches none of the branches below and the
            // row shows no extra line.
            String dictType = bean.getDictTypeCode() == null ? "" : bean.getDictTypeCode();
            contentView.setVisibility(View.GONE);
            // Binding this row also checks it: with ownerTipVisible true, an owner row at position
            // 2 sets selectedPosition to 2 each time it is bound, replacing a check set earlier on
            // another row.
            if (dictType.equals("owner_code") && ownerTipVisible) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(context.getResources().getString(R.string.ty_community_house_certification_owner_tip));
                selectedPosition = position;
            } else if (dictType.equals("tenant") && position == selectedPosition) {
                if (!TextUtils.isEmpty(tenantDate)) {
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText(context.getResources().getString(R.string.ty_community_family_limit_date_to) + " " + tenantDate);
                }
            } else if (dictType.equals("other_code") && position == selectedPosition) {
                if (!TextUtils.isEmpty(otherText)) {
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText(otherText);
                }
            }
            // Rows whose bean is not selectable get a disabled title and no click listener, also
            // when the holder was bound to a selectable row before.
            titleView.setEnabled(bean.isSelect());
            // The click handler reads the row index back from this tag, not from the bound
            // argument.
            itemView.setTag(position);
            if (bean.isSelect()) {
                ClickHelper.setOnClickListener(itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewTrackerAgent.onClick(view);
                        selectMember(bean, (Integer) view.getTag(), checkIcon);
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
            // Both states are set here so a recycled holder never keeps an old check.
            if (position == selectedPosition) {
                checkIcon.setSelected(true);
            } else {
                checkIcon.setSelected(false);
            }
        }
    }


    private void selectMember(final MemberTypeBean bean, int position, ImageView v) {
        if (position != selectedPosition || !"family".equals(bean.getDictTypeCode()) || !"owner_code".equals(bean.getDictTypeCode())) {
            if ("family".equals(bean.getDictTypeCode())) {
                if ("owner_code".equals(bean.getDictTypeCode())) {
                    return;
                }
            } else if ("tenant".equals(bean.getDictTypeCode()) || "other_code".equals(bean.getDictTypeCode())) {
                if (null != checkedListener) {
                    checkedListener.onChecked(bean, position);
                }
                return;
            }
            // Every other row, family included, is checked at once: the icon is set, the index
            // saved and the list redrawn so the old check clears, then the listener is told.
            v.setSelected(true);
            selectedPosition = position;
            notifyDataSetChanged();
            if (null != checkedListener) {
                checkedListener.onChecked(bean, position);
            }
        }
    }

    /**
     * Stores the tenant date and checks the given row; the date is shown only if that row's code
     * is tenant.
     */
    public void setTenantDate(String tenantDate, int selectedPosition) {
        this.tenantDate = tenantDate;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Same for the other_code row's free text, shown only if the given row has that code and the
     * text is not empty.
     */
    public void setOtherText(String text, int selectedPosition) {
        otherText = text;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * The type parameter is not used by onChecked, which always takes a MemberTypeBean.
     */
    public interface OnCheckedChangeListener<T> {
        void onChecked(MemberTypeBean bean, int position);
    }
}
