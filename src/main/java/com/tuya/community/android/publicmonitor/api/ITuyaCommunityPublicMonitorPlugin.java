/*
 * Gives out the community SDK's public monitor through its single getter.
 */
package com.tuya.community.android.publicmonitor.api;

public interface ITuyaCommunityPublicMonitorPlugin {
    ITuyaCommunityPublicMonitor getTuyaCommunityPublicMonitorInstance();
}
