package com.tuya.community.android.common.api;

/** The common plugin that the community SDK loads. */
public interface ITuyaCommunityCommonPlugin {
    ITuyaCommunityCommon getCommunityCommonInstance();
}
