/*
 * Fills a RecyclerView with a mixed list of SimpleItemBean rows, where each bean's getType picks
 * the layout: group headers, a location retry bar, dividers and normal selectable rows. The list
 * has two parts: setData replaces the leading block and keeps whatever appendData added after it,
 * and loadedCount marks where that block ends. Taps on normal rows and on the retry text go to one
 * OnBusinessClickListener, which the host sets through setOnBusinessClickListener.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.bean.SimpleItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.DividerViewHolder;
import unnamed.GroupHeaderViewHolder;
import unnamed.NormalItemViewHolder;

public class CommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnBusinessClickListener listener;
    /**
     * Holds the leading block from setData followed by every appendData batch; getItemViewType and
     * binding index into it directly.
     */
    private final List<SimpleItemBean> items = new ArrayList<>();
    /**
     * Size of the leading block last passed to setData; appendData leaves it unchanged. It starts
     * at 0, so the first setData keeps all rows appended before it.
     */
    private int loadedCount = 0;

    public CommunityListAdapter() {
    }

    public void setOnBusinessClickListener(OnBusinessClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<SimpleItemBean> itemBeans) {
        // Example: with 2 head rows and 5 appended rows (loadedCount 2), setData with 3 rows
        // builds the 3 new rows plus the same 5, and loadedCount becomes 3. The list passed in is
        // copied, not changed.
        List<SimpleItemBean> heads = new ArrayList<>(itemBeans);
        heads.addAll(items.subList(loadedCount, items.size()));
        this.items.clear();
        this.items.addAll(heads);
        notifyDataSetChanged();
        loadedCount = itemBeans.size();
    }

    public void appendData(List<SimpleItemBean> itemBeans) {
        // Appended rows go after everything else, so a later setData keeps them.
        items.addAll(itemBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the three listed, NORMAL included, gets the normal row layout.
        switch (viewType) {
            // group header
            case SimpleItemBean.ItemType.GROUP_HEADER:
                return new GroupHeaderViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.family_community_recycle_item_choice_list_group_header, parent, false
                        )
                );
            // location retry header
            case SimpleItemBean.ItemType.LOCATION_BAR:
                return new RetryLocationViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_community_list_location_header, parent, false));
            // divider
            case SimpleItemBean.ItemType.DIVIDER:
                return new DividerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_community_list_divider, parent, false));
            default:
                return new NormalItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.family_community_recycle_item_choice_list_normal, parent, false
                        )
                );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // normal item
            case SimpleItemBean.ItemType.NORMAL: {
                // The position captured here is the one at bind time; the listener receives it
                // together with the bean.
                final SimpleItemBean item = items.get(position);
                final NormalItemViewHolder vh = (NormalItemViewHolder) holder;
                vh.bind(item);
                vh.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        listener.onItemClick(item, position);
                    }
                });
                break;
            }
            case SimpleItemBean.ItemType.GROUP_HEADER: {
                SimpleItemBean item = items.get(position);
                GroupHeaderViewHolder viewHolder = (GroupHeaderViewHolder) holder;
                viewHolder.bind(item);
                break;
            }
            case SimpleItemBean.ItemType.LOCATION_BAR:
                RetryLocationViewHolder retryHolder = (RetryLocationViewHolder) holder;
                // A fresh listener is set on each bind, so a recycled holder reports for its
                // current row. The null check lets the retry bar work before a listener is set.
                retryHolder.setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        if (null != listener) {
                            listener.onRetryLocation();
                        }
                    }
                });
                break;
            case SimpleItemBean.ItemType.DIVIDER:
                // Dividers carry no data, so binding leaves them as inflated.
                break;
            default:
                // nothing
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type drives both onCreateViewHolder and onBindViewHolder; a type not handled
        // there gets the normal layout and is not bound.
        return items.get(position).getType();
    }

    /**
     * Row holder for the location bar, whose only tappable part is the retry text.
     */
    static class RetryLocationViewHolder extends RecyclerView.ViewHolder {

        private TextView retryView;

        RetryLocationViewHolder(View itemView) {
            super(itemView);
            retryView = itemView.findViewById(R.id.tv_retry_location);
        }

        void setRetryClickListener(View.OnClickListener listener) {
            retryView.setOnClickListener(listener);
        }
    }

    /**
     * Host callbacks: a tapped normal row with its bind-time position, or a tap on the location
     * retry text.
     */
    public interface OnBusinessClickListener {
        void onItemClick(SimpleItemBean item, int position);

        void onRetryLocation();
    }
}
