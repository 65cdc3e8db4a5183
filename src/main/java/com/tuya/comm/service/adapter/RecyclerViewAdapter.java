/*
 * Renders a mixed list of service items as section titles, tappable service tiles and blank
 * spacers, chosen by each item's type value of 1, 2 or 3. getItemViewType maps the type to a view
 * type, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills in the title
 * text, and for tiles also a "hot" label and a Fresco image. Taps on tiles go to the listener from
 * setItemClickListener. That listener must be set before the rows bind, because click handling is
 * attached only during binding.
 */
package com.tuya.comm.service.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.comm.service.bean.ServiceAdapterBean;

import java.util.List;

import unnamed.ClickHelper;
import unnamed.R;

public class RecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is held by reference, not copied, so callers that change it must notify the
     * adapter. It may be null, which getItemCount treats as empty.
     */
    private List<ServiceAdapterBean> items;
    private LayoutInflater inflater;
    /**
     * Null until setItemClickListener is called. While it is null, tiles bind without any click
     * handling.
     */
    private OnItemClickListener itemClickListener = null;

    public RecyclerViewAdapter(Context context, List<ServiceAdapterBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Types other than 1, 2 and 3 fall back to the base implementation's default view type, 0.
        if (items.get(position).getType() == 1) {
            return 1;
        } else if (items.get(position).getType() == 2) {
            return 2;
        }else if (items.get(position).getType() == 3) {
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Inflating with attachToRoot false keeps the parent's layout params and lets the
                // RecyclerView attach the row itself.
                return new TitleViewHolder(inflater.inflate(R.layout.community_service_layout_recycletitle, parent,false));
            case 2:
                return new TabViewHolder(inflater.inflate(R.layout.community_service_layout_recycletab, parent,false));
            case 3:
                return new BlankViewHolder(inflater.inflate(R.layout.community_service_layout_blank, parent,false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The view type is recomputed from the item, and each case casts viewHolder to the holder
        // class that onCreateViewHolder made for that type.
        final int type = getItemViewType(position);
        switch (type){
            case 1:
                // An empty title leaves whatever text the recycled holder already shows.
                if (!TextUtils.isEmpty(items.get(position).getTitle())) {
                    ((TitleViewHolder) viewHolder).titleView.setText(items.get(position).getTitle());
                }
                break;
            case 2:
                if(!TextUtils.isEmpty(items.get(position).getTitle())){
                    ((TabViewHolder) viewHolder).titleView.setText(items.get(position).getTitle());
                }
                ((TabViewHolder) viewHolder).hotLabel.setVisibility(items.get(position).getHot() ? View.VISIBLE : View.GONE);
                // With an image URL, a new controller is built on each bind and animated images
                // play automatically. Without one, an empty Uri is set so a recycled tile drops
                // its previous image.
                if(!TextUtils.isEmpty(items.get(position).getImg())){
                    Uri uri = Uri.parse(items.get(position).getImg());
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .build();
                    ((TabViewHolder) viewHolder).imageView.setController(controller);
                }else{
                    ((TabViewHolder) viewHolder).imageView.setImageURI(Uri.parse(""));
                }
                // The listener is set directly and also through
                // ClickHelper.setTrackedClickListener. Its onClick reports the tap to
                // ViewTrackerAgent before calling the item listener with the position captured at
                // this bind.
                if (itemClickListener != null) {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewTrackerAgent.onClick(v);
                            itemClickListener.onItemClick(v, position);
                        }
                    };
                    viewHolder.itemView.setOnClickListener(listener);
                    ClickHelper.setTrackedClickListener(viewHolder.itemView, listener);
                }
                break;
            case 3:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    /**
     * Holder for type 2 tiles. The three view ids must exist in
     * community_service_layout_recycletab.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView hotLabel;
        public SimpleDraweeView imageView;

        public TabViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_tv);
            hotLabel = itemView.findViewById(R.id.item_hot_label);
            imageView = itemView.findViewById(R.id.item_img);
        }
    }

    /**
     * Holder for type 1 section titles. It looks up item_tv in its own layout.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_tv);
        }
    }

    /**
     * Holder for type 3 spacers. Nothing is bound to it.
     */
    class BlankViewHolder extends RecyclerView.ViewHolder {

        public BlankViewHolder(View itemView) {
            super(itemView);
        }
    }
}
