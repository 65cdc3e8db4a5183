package com.tuya.community.android.publicmonitor.api;

/** The community SDK's public monitor; the app calls no member of it. */
public interface ITuyaCommunityPublicMonitor {
}
