/*
 * Entry point handing out the member, per-home and home-manager interfaces; the per-home one is
 * bound to a long homeId.
 */
package com.tuya.community.android.home.api;

public interface ITuyaCommunityHomePlugin {

    /**
     * 得到成员的管理类
     */
    ITuyaCommunityMember getCommunityMemberInstance();

    /**
     * 获取首页管理类
     */
    ITuyaCommunityHome newCommunityHomeInstance(long homeId);

    /**
     * 获取家庭管理类
     */

    ITuyaCommunityHomeManager getCommunityHomeManager();

}
