/*
 * Shows a flat list of SimpleItemBean rows typed as dividers, group headers or normal choice rows,
 * and reports taps on normal rows to an OnItemClickListener. setItems replaces the content
 * wholesale, and clearItems empties it through the same path. Binding reads the holder's adapter
 * position and skips holders whose position falls outside the list.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.bean.SimpleItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.DividerViewHolder;
import unnamed.GroupHeaderViewHolder;
import unnamed.NormalItemViewHolder;

public class SimpleChoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<SimpleItemBean> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public void setItems(List<SimpleItemBean> items) {
        this.items.clear();
        // The beans are copied into the adapter's own list, so later changes to the argument list
        // do not show until setItems runs again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        setItems(new ArrayList<SimpleItemBean>());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than these two, NORMAL included, gets the normal row layout.
        switch (viewType) {
            // divider
            case SimpleItemBean.ItemType.DIVIDER:
                return new DividerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_community_list_divider, parent, false));
            // group header
            case SimpleItemBean.ItemType.GROUP_HEADER:
                return new GroupHeaderViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.family_community_recycle_item_choice_list_group_header, parent, false
                        )
                );
            default:
                return new NormalItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.family_community_recycle_item_choice_list_normal, parent, false
                        )
                );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position can differ from the position argument; for example it is -1 when
        // the holder is not tied to a row. Such values fail the range check and the bind is
        // skipped.
        final int safePosition = holder.getAdapterPosition();
        if (safePosition < 0 || safePosition >= items.size()) {
            return;
        }
        final SimpleItemBean item = items.get(safePosition);
        int viewType = getItemViewType(safePosition);

        switch (viewType) {
            // normal item
            case SimpleItemBean.ItemType.NORMAL: {
                final NormalItemViewHolder vh = (NormalItemViewHolder) holder;
                vh.bind(item);
                vh.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        if (null != itemClickListener) {
                            // The listener gets the item and index fixed at bind time.
                            itemClickListener.onItemClick(item, safePosition);
                        }
                    }
                });
                // The item's child-list flag is passed on every bind, so a recycled row does not
                // keep an old value.
                vh.setHasChildList(item.isHasChildList());
                break;
            }
            case SimpleItemBean.ItemType.GROUP_HEADER: {
                GroupHeaderViewHolder vh = (GroupHeaderViewHolder) holder;
                // There is no break here, so control falls into default, which does nothing more.
                vh.bind(item);
            }
            default:
                // nothing
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type selects both the layout in onCreateViewHolder and the branch in
        // onBindViewHolder.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(SimpleItemBean item, int position);
    }
}
