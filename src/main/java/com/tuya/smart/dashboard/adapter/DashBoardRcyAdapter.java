/*
 * Shows the dashboard readings. setData copies the given list into the adapter's own list, each
 * row inflates the layout chosen at construction, and binding writes value plus unit and the name.
 * Taps go to the optional listener with the row's current position.
 */
package com.tuya.smart.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.dashboard.bean.DashBoardBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * The dashboard's readings, one item layout each (value with unit, and name).
 */
public class DashBoardRcyAdapter extends RecyclerView.Adapter<DashBoardRcyAdapter.Holder> {
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final int layoutRes;
    /**
     * The adapter's own copy, so later changes to the caller's list are not seen until setData
     * runs again.
     */
    private final List<DashBoardBean> data = new ArrayList<>();
    private OnRecyclerViewListener listener;

    public DashBoardRcyAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setData(List<DashBoardBean> beans) {
        // A null list makes addAll throw before anything is redrawn.
        data.clear();
        data.addAll(beans);
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        DashBoardBean bean = data.get(position);
        // A null unit adds nothing; for example, a value of "23" with unit "°C" shows as "23°C".
        holder.value.setText(bean.getValue() + (bean.getUnit() == null ? "" : bean.getUnit()));
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView value;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // Every layoutRes must contain these two ids, because the holder writes to both views
            // on every bind.
            value = itemView.findViewById(R.id.tv_dashboard_value);
            name = itemView.findViewById(R.id.tv_dashboard_name);
        }
    }
}
