/*
 * Per-home interface for reading the current home, listening for home changes, reverting the home
 * and fetching its detail. Remote results come back through callbacks, while getCommunityHomeBean
 * returns its value directly.
 */
package com.tuya.community.android.home.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.CommunityHomeBean;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;

/**
 * 社区首页管理
 */
public interface ITuyaCommunityHome {

    /**
     * 获取当前家庭信息
     */
    public CommunityHomeBean getCommunityHomeBean();

    /**
     * 注册首页监听事件
     *
     * @param listener 监听
     */
    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener);

    /**
     * Counterpart of registerTuyaHomeChangeListener, taking the same listener type.
     */
    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener);

    /**
     * 还原小区本家
     *
     * @param callback
     */
    public void dismissHome(ITuyaCommunityCallback callback);

    /**
     * Delivers a CommunityHomeBean through the callback instead of returning it.
     */
    public void getCommunityHomeDetail(final ITuyaCommunityResultCallback<CommunityHomeBean> callback);

}
