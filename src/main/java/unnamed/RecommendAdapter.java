/*
 * Lists recommendation entries in a RecyclerView, followed by one trailing footer row. Show type 0
 * gets a wide cover card; any other type gets a card that also shows the release date. Tapping an
 * entry either opens an H5 detail page built from a stored base URL, the entry id and the project
 * id, or opens the entry's own content URL with its title. setProjectId must be called before such
 * taps; otherwise String.format writes "null" into the URL.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.entity.RecommendBean;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecommendBean> recommendations;
    /**
     * Returned for the extra last position; onCreateViewHolder maps it to the footer layout, and
     * onBindViewHolder leaves it unbound.
     */
    private int footerViewType = 1001;
    private LayoutInflater inflater;
    private String projectId;

    public RecommendAdapter(Context context, List<RecommendBean> recommendations) {
        this.context = context;
        this.recommendations = recommendations;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Show type 0 gives the cover layout, 1 gives the dated layout, and any other type gives
        // the footer.
        if (viewType == 0) {
            return new CoverViewHolder(inflater.inflate(R.layout.item_community_recommend, parent, false));
        } else if (viewType == 1) {
            return new DateViewHolder(inflater.inflate(R.layout.item_recommend, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == footerViewType) {
            return;
        }
        // Reached only for positions below the list size, because the footer position returned
        // early above.
        final RecommendBean recommendation = recommendations.get(position);
        if (type == 0) {
            CoverViewHolder coverViewHolder = (CoverViewHolder) holder;
            // Division comes before multiplication: 1080 gives a width of 720 and a height of 360,
            // while 1000 gives 333*2 = 666 and a height of 333.
            int width = DisplayUtils.getScreenWidth(context) / 3 * 2;
            ViewGroup.LayoutParams params = coverViewHolder.container.getLayoutParams();
            params.width = width;
            params.height = width / 2;
            coverViewHolder.container.setLayoutParams(params);
            coverViewHolder.titleView.setText(recommendation.getTitle());
            coverViewHolder.coverView.setImageURI(recommendation.getCoverUrl());
            // A new listener on each bind makes the tap open the entry currently bound to this
            // recycled holder.
            coverViewHolder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    openRecommendation(recommendation);
                }
            });
        } else {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            dateViewHolder.titleView.setText(recommendation.getTitle());
            dateViewHolder.dateView.setText(WorkOrderTimeUtils.formatDateMillis(recommendation.getReleaseTime(), "yyyy-MM-dd HH:mm"));
            dateViewHolder.coverView.setImageURI(recommendation.getCoverUrl());
            dateViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    openRecommendation(recommendation);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // One extra row is added for the footer, so an empty non-null list still shows the footer;
        // a null list gives no rows.
        return recommendations == null ? 0 : recommendations.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is treated as the footer.
        if (position >= recommendations.size()) {
            return footerViewType;
        } else {
            return recommendations.get(position).getShowType();
        }
    }


    static class CoverViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private SimpleDraweeView coverView;
        private TextView titleView;

        public CoverViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_recommend);
            coverView = itemView.findViewById(R.id.iv_recommend);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private SimpleDraweeView coverView;
        private TextView titleView;
        private TextView dateView;

        public DateViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_recommend);
            coverView = itemView.findViewById(R.id.iv_recommend);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }


    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void openRecommendation(RecommendBean recommendation) {
        // Read on each tap, so a newly saved base URL takes effect without rebuilding the adapter;
        // the value is empty when none has been saved.
        String json = new CommunityPreferences(context, "communityH5ConfigInfo").getStringValue("currentH5Config","");
        // Content source 1 opens the built-in detail page; any other value opens the entry's own
        // content URL.
        if (recommendation.getContentSource() == 1) {
            String h5Param = "/information/detail?id=%s&projectId=%s";
            // Example: with base "B" stored, id 42 and project "p1", the URL becomes
            // "B/information/detail?id=42&projectId=p1"; with nothing stored, the default base
            // from CommunityH5Url takes the place of "B".
            if (TextUtils.isEmpty(json)){
                h5Param = CommunityH5Url.getDefaultBaseUrl() + h5Param;
            }else{
                h5Param = json + h5Param;
            }
            Router.openUrl(context, String.format(h5Param,
                    recommendation.getRecommendationId(), projectId));

        } else {
            Bundle data = new Bundle();
            data.putString("_ty_navTitle", recommendation.getTitle());
            Router.openUrlWithExtras(context, recommendation.getContentUrl(), data);
        }
    }
}
