/*
 * Shows community service entries as icon-and-name menu items, each with an optional hot badge.
 * Taps go to the presenter set through setOnItemClickListener, except on placeholder entries.
 * setServices only swaps the list reference, so callers must notify the adapter themselves before
 * it redraws.
 */
package unnamed;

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
import com.tuya.comm.service.bean.CommunityServiceListBean;

import java.util.List;

public class ServiceMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setServices is called; getItemCount reports zero until then.
     */
    private List<CommunityServiceListBean> services;
    private LayoutInflater inflater;
    private CommunityHomePresenter onItemClickListener;


    public void setOnItemClickListener(CommunityHomePresenter onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ServiceMenuAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setServices(List<CommunityServiceListBean> services) {
        this.services = services;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((MenuViewHolder) holder, position);
    }


    public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_width and layout_height of the item root are
        // ignored and RecyclerView supplies default item params.
        return new MenuViewHolder(inflater.inflate(R.layout.layout_comm_home_center_menu_item, null, false));
    }

    public void bindMenuItem(MenuViewHolder holder, final int position) {
        // The listener looks up services.get(position) at tap time, so it reads whatever list is
        // current then, at the position captured during bind.
        holder.bindService(context, services.get(position), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Placeholder entries still report the tap to the tracker but never reach the
                // presenter.
                if (onItemClickListener != null && !services.get(position).getIsPlaceHolder()) {
                    onItemClickListener.onServiceClick(services.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView iconView;
        private TextView nameView;
        private TextView hotView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_menu_item_icon);
            nameView = itemView.findViewById(R.id.iv_menu_item_name);
            hotView = itemView.findViewById(R.id.tv_menu_item_hot);
        }

        public void bindService(Context context, CommunityServiceListBean service, View.OnClickListener listener) {
            // A non-empty icon URI goes through a Fresco controller with autoplay, so animated
            // icons play; an empty one gets an empty URI in place of any icon left in the recycled
            // holder.
            if (!TextUtils.isEmpty(service.getServiceIcon())) {
                Uri uri = Uri.parse(service.getServiceIcon());
                AbstractDraweeController builder = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                iconView.setController(builder);
            } else {
                iconView.setImageURI(Uri.parse(""));
            }
            // Both branches set visibility, so a recycled holder never keeps a stale badge.
            if (service.isHot()) {
                hotView.setVisibility(View.VISIBLE);
            } else {
                hotView.setVisibility(View.GONE);
            }
            nameView.setText(service.getServiceName());
            itemView.setOnClickListener(listener);
            ClickHelper.register(itemView, listener);
        }
    }
}
