/*
 * Exposes a single accessor that returns the work-order service instance.
 */
package com.tuya.community.android.workorder.api;

public interface ITuyaCommunityWorkOrderPlugin {

    /**
     * 获取工单服务实例
     */
    public ITuyaCommunityWorkOrder getTuyaCommunityWorkOrderInstance();
}
