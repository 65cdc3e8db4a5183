/*
 * Supplies one banner page per list entry to a ViewPager, inflating an image with an optional
 * caption for each position and passing taps to a presenter that is set afterwards. Pages are
 * built fresh in instantiateItem and removed in destroyItem, and the inflated root view itself
 * serves as the page key that isViewFromObject compares against.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.entity.BannerListResponseBean;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Null until setOnBannerClickListener is called; taps before then are tracked but not
     * forwarded.
     */
    private CommunityHomePresenter onBannerClickListener;
    private List<BannerListResponseBean> banners;
    private Context context;
    /**
     * Package-visible flag read during each instantiateItem call, so changing it affects only
     * pages created afterwards.
     */
    boolean showDesc;

    public BannerPagerAdapter(Context context, List<BannerListResponseBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the same root view it adds
        // to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        View imageLayout = inflater.inflate(R.layout.item_comm_home_banner, container, false);
        SimpleDraweeView imageView = imageLayout.findViewById(R.id.image);
        TextView descTv = imageLayout.findViewById(R.id.image_desc);
        // A null entry still gets a page, but its caption and image are left unset.
        final BannerListResponseBean banner = banners.get(position);
        if (showDesc) {
            descTv.setVisibility(View.VISIBLE);
        } else {
            descTv.setVisibility(View.GONE);
        }
        if (banner != null) {
            descTv.setText(banner.getTitle());
            imageView.setImageURI(banner.getCropImageUrl());
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracker records the tap before forwarding, so it is logged even when no
                // listener has been set.
                ViewTrackerAgent.onClick(v);
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(banner);
                }
            }
        };
        imageView.setOnClickListener(clickListener);
        ClickHelper.register(imageView, clickListener);
        container.addView(imageLayout);
        return imageLayout;
    }

    /**
     * Always POSITION_NONE, so notifyDataSetChanged destroys and re-creates every
     * page.
     */
    @Override
    public int getItemPosition(Object object) {
        // no fixed position: pages are recreated on every data change
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem returned as this page's object.
        container.removeView((View) object);
    }

    /**
     * The listener is read at tap time, so setting it after pages already exist still applies to
     * them.
     */
    public void setOnBannerClickListener(CommunityHomePresenter onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
