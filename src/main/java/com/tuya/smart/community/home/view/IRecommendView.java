package com.tuya.smart.community.home.view;

import com.tuya.smart.community.home.entity.RecommendBean;

import java.util.List;

/**
 * View contract for the recommendation list.
 */
public interface IRecommendView {

    /**
     * hasMore is passed with every batch of recommendations: whether another page follows.
     */
    void showRecommendList(List<RecommendBean> recommendBeans, boolean hasMore);

    void showNoRecommendations();
}
