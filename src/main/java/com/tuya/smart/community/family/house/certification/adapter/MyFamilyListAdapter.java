/*
 * Shows HomeBean entries in a list, one MyHomeViewHolder per home, and reports a tapped home with
 * its position to an OnItemClickListener. setHomes replaces the whole content and redraws the
 * list.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.MyHomeViewHolder;

public class MyFamilyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable; setHomes clears and refills this same list instead of replacing the
     * reference.
     */
    public List<HomeBean> homes = new ArrayList<>();
    private OnItemClickListener clickListener;
    private Context context;

    public MyFamilyListAdapter() {
    }

    /**
     * The context given here is the one that inflates each row in onCreateViewHolder.
     */
    public MyFamilyListAdapter(Context context) {
        this.context = context;
    }

    public void setHomes(List<HomeBean> homes) {
        // Copying first keeps the data when the argument is this same homes list, which clear
        // would otherwise empty before addAll.
        List<HomeBean> list = new ArrayList<>(homes);
        this.homes.clear();
        this.homes.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.family_community_recycle_item_my_home, parent, false);
        return new MyHomeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHomeViewHolder vh = (MyHomeViewHolder) holder;
        // Uses the holder's current adapter position; both the item and this index are captured
        // for the click listener.
        final int tempPosition = holder.getAdapterPosition();
        if (null == homes || homes.size() <= 0) {
            return;
        }
        final HomeBean item = homes.get(tempPosition);
        vh.bind(homes.get(tempPosition));
        vh.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Taps made before a listener is set are ignored.
                if (null != clickListener) {
                    clickListener.onItemClick(item, tempPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return homes.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HomeBean bean, int position);
    }
}
