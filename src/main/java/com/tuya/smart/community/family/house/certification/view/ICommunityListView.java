/*
 * Callbacks that fill the community picker and report its failures. Each error callback carries
 * the server's code and message, and the three stay apart by the kind of request that failed: a
 * search, a list load or another request.
 */
package com.tuya.smart.community.family.house.certification.view;

import com.tuya.community.family.bean.SimpleItemBean;

import java.util.List;

/** The community picker: nearby head, all communities after it, search results. */
public interface ICommunityListView {
    void showCommunities(List<SimpleItemBean> communities);

    void appendCommunities(List<SimpleItemBean> communities);

    void showSearchResults(List<SimpleItemBean> communities);

    void showSearchError(String errorCode, String errorMsg);

    void showLoadError(String errorCode, String errorMsg);

    void showRequestError(String errorCode, String errorMsg);
}
