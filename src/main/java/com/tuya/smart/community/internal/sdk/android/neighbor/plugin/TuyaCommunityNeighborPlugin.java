/*
 * Hands out neighbor services: each call creates a new CommunityNeighborService bound to the given
 * projectId and roomId, and nothing is cached between calls.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor.plugin;

import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;

import unnamed.CommunityNeighborService;

public class TuyaCommunityNeighborPlugin implements ITuyaCommunityNeighborPlugin {

    @Override
    public ITuyaCommunityNeighborService getCommunityNeighborInstance(String projectId, String roomId) {
        return new CommunityNeighborService(projectId, roomId);
    }
}
