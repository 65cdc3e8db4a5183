/*
 * Creates a neighbourhood service bound to one project id and room id.
 */
package com.tuya.community.android.neighbor.api;

public interface ITuyaCommunityNeighborPlugin {
    ITuyaCommunityNeighborService getCommunityNeighborInstance(String projectId, String roomId);
}
