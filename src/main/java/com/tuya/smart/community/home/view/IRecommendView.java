package com.tuya.smart.community.home.view;

import com.tuya.smart.community.home.entity.RecommendBean;

import java.util.List;

/**
 * View contract for the recommendation list.
 */
public interface IRecommendView {

    /**
     * The cleanData flag is passed with every batch of recommendations.
     */
    void showRecommendList(List<RecommendBean> recommendBeans, boolean cleanData);

    void hideLoading();
}
