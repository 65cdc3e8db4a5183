/*
 * Shows a swipeable row of house pages with a row of indicator dots under it. BannerPagerAdapter
 * keeps its own copy of the HouseBean list and builds one page per house. setAdapter links adapter
 * and view both ways, so each notifyDataSetChanged on the adapter rebuilds the dots through
 * refreshIndicators. The page listener, installed once by bindPageListener, keeps currentIndex in
 * step with the pager, repaints the dots and forwards each event to the outside listener. That
 * listener is read on every event, so it can be set or replaced at any time.
 */
package com.tuya.community.family.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.tuya.community.family.bean.HouseBean;
import com.tuya.smart.uispecs.component.ScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BasePagerAdapter;
import unnamed.R;

/**
 * 轮播Viewpager 及 下方circle
 */
public class BannerView extends FrameLayout {

    private BannerView.BannerPagerAdapter adapter;

    private FrameLayout rootLayout;
    private ScrollViewPager pager;
    private LinearLayout indicatorContainer;
    /**
     * One dot per page, rebuilt by refreshIndicators and indexed by currentIndex in
     * updateIndicatorState.
     */
    private ImageView[] indicators;
    /**
     * Set only from onPageSelected; it starts at 0, so the first dot is checked before any swipe.
     */
    private int currentIndex;
    /**
     * Read on every event, so replacing it needs no rebinding; null simply skips forwarding.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * A null adapter is ignored. The adapter must be stored and linked to this view before
     * refreshIndicators reads its count. The page listener is bound with the first adapter only.
     */
    public void setAdapter(BannerView.BannerPagerAdapter adapter) {
        if (adapter != null) {
            boolean firstAdapter = this.adapter == null;
            adapter.setBannerView(this);
            this.adapter = adapter;
            pager.setAdapter(adapter);
            refreshIndicators();
            if (firstAdapter) {
                bindPageListener();
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and are
        // found from it below.
        View view = LayoutInflater.from(context).inflate(R.layout.family_community_view_banner, this, true);
        rootLayout = view.findViewById(R.id.fl_root);
        pager = view.findViewById(R.id.svp_pager);
        indicatorContainer = view.findViewById(R.id.ll_circle_container);
    }

    private void bindPageListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
                // Stored before repainting, because updateIndicatorState reads currentIndex to
                // pick the checked dot.
                currentIndex = position;
                updateIndicatorState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * An adapter must be set first, since its count is read. Example: with 3 houses and
     * currentIndex 1, dot 1 is checked and dots 0 and 2 are not. If the list then shrinks to 1
     * house, currentIndex stays 1, so the lone dot is unchecked, and the container is hidden
     * anyway.
     */
    public void refreshIndicators() {
        indicatorContainer.removeAllViews();
        indicators = new ImageView[adapter.getCount()];
        for (int i = 0; i < indicators.length; i++) {
            ImageView indicator = new ImageView(getContext());
            int dp6 = (int) getContext().getResources().getDimension(R.dimen.dp_6);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only a left margin is set, so the first dot is offset as well as the gaps between
            // dots.
            layoutParams.setMargins(dp6, 0, 0, 0);
            indicator.setLayoutParams(layoutParams);
            if (i == currentIndex) {
                indicator.setBackgroundResource(R.drawable.family_community_banner_step_checked);
            } else {
                indicator.setBackgroundResource(R.drawable.family_community_banner_step_unchecked);
            }
            indicators[i] = indicator;
            indicatorContainer.addView(indicator);
        }
        // With zero or one page there is nothing to switch between, so the dots are hidden.
        indicatorContainer.setVisibility(adapter.getCount() <= 1 ? GONE : VISIBLE);
    }

    /**
     * Touches only the existing dots; if currentIndex is past the last dot, every dot ends up
     * unchecked.
     */
    private void updateIndicatorState() {
        for (int i = 0; i < indicators.length; i++) {
            if (currentIndex == i) {
                indicators[currentIndex].setBackgroundResource(R.drawable.family_community_banner_step_checked);
            } else {
                indicators[i].setBackgroundResource(R.drawable.family_community_banner_step_unchecked);
            }
        }
    }

    /**
     * 轮播绑定viewpager的适配器
     */
    public static class BannerPagerAdapter extends BasePagerAdapter {

        private Context context;
        /**
         * Tag key under which each page stores its position, read back by getItemPosition.
         */
        private final int itemId = R.id.family_community_banner_view_item_id;
        private final Map<Integer, View> viewCache = new HashMap<>();
        /**
         * A copy, so later changes to the caller's list show only after setHouses.
         */
        private final List<HouseBean> houses = new ArrayList<>();
        /**
         * Set by setAdapter; while it is null, notifyDataSetChanged skips the dot refresh.
         */
        private BannerView bannerView;

        public BannerPagerAdapter(Context context, List<HouseBean> houses) {
            this.context = context;
            if (houses != null) {
                this.houses.addAll(houses);
            }
        }

        public void setBannerView(BannerView bannerView) {
            this.bannerView = bannerView;
        }

        /**
         * houses must not be null here, since addAll reads it directly.
         */
        public void setHouses(List<HouseBean> houses) {
            this.houses.clear();
            this.houses.addAll(houses);
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (bannerView != null) {
                bannerView.refreshIndicators();
            }
        }

        /**
         * Tells the pager whether a shown page still fits the data. A page returns POSITION_NONE,
         * so the pager destroys and re-creates it, when its stored position is out of range, when
         * either house is null, or when the two houses differ once serialized to JSON with
         * fastjson. Otherwise the base class result is used. Example: after setHouses puts a
         * different house at index 0, the old page's JSON differs from the new one, so that page
         * is rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            View view = (View) object;
            HouseBean house = (HouseBean) view.getTag();
            int pos = (int) view.getTag(itemId);
            if (pos < 0 || pos >= houses.size()) return POSITION_NONE;
            HouseBean houseBean = houses.get(pos);
            if (houseBean == null || house == null) return POSITION_NONE;
            if (!TextUtils.equals(JSON.toJSONString(house), JSON.toJSONString(houseBean))) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is its own view, so this is an identity check.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A cached view is reused, but it is rebound every time, so changed data still shows.
            View view = viewCache.get(position);
            if (view == null) {
                view = View.inflate(context, R.layout.family_community_manage_banner_page, null);
                viewCache.put(position, view);
            }
            bindItem(position, view);
            container.addView(view);
            return view;
        }

        private void bindItem(int position, View view) {
            HouseBean house = houses.get(position);
            TextView tvCommunity = view.findViewById(R.id.tv_community_name);
            TextView tvDetail = view.findViewById(R.id.tv_family_detail);
            tvCommunity.setText(house.getCommunityName());
            tvDetail.setText(house.getHouseAddress());
            // Both tags are read back by getItemPosition to detect stale pages.
            view.setTag(house);
            view.setTag(itemId, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                // Index -1 means the view is already gone from the container, and then neither the
                // cache nor the container is changed.
                int index = container.indexOfChild((View) object);
                if (index != -1) {
                    viewCache.remove(position);
                    container.removeViewAt(index);
                }
            }
        }
    }

}
