/*
 * Keeps its own list of full urls built in setData and binds each one to the iv_image view of the
 * given item layout. Taps go to an optional listener. setData replaces the whole list and redraws
 * every item, so callers pass the complete set each time.
 */
package com.tuya.smart.community.workorder.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * Thumbnails of a work order's pictures; each url is shown after the given prefix. A tap reports
 * the picture's index.
 */
public class WorkOrderListImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final Context context;
    /**
     * Layout resource for every item; it must contain a SimpleDraweeView with id iv_image, which
     * onBindViewHolder looks up.
     */
    private final int layout;
    private final List<String> urls = new ArrayList<>();
    private OnImageClickListener listener;

    public WorkOrderListImageAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    public void setData(List<String> list, String prefix) {
        urls.clear();
        if (list != null) {
            for (String url : list) {
                // Plain string concatenation: prefix img/ and url a.jpg give img/a.jpg.
                urls.add(prefix + url);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SimpleDraweeView image = holder.itemView.findViewById(R.id.iv_image);
        image.setImageURI(Uri.parse(urls.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time instead of capturing the bound position, so
                    // the index stays right after items shift; it can be NO_POSITION (-1) while an
                    // update is pending.
                    listener.onImageClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }
}
