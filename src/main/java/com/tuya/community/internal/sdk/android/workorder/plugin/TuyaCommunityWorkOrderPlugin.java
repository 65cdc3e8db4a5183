/*
 * Stateless provider behind ITuyaCommunityWorkOrderPlugin that returns
 * WorkOrderManager.getInstance on every getTuyaCommunityWorkOrderInstance call; nothing is cached
 * here.
 */
package com.tuya.community.internal.sdk.android.workorder.plugin;

import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrder;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;

import unnamed.WorkOrderManager;

public class TuyaCommunityWorkOrderPlugin implements ITuyaCommunityWorkOrderPlugin {

    @Override
    public ITuyaCommunityWorkOrder getTuyaCommunityWorkOrderInstance() {
        return WorkOrderManager.getInstance();
    }
}
