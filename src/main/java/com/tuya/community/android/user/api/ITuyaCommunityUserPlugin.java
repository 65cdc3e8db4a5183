package com.tuya.community.android.user.api;

/** The user plugin that the community SDK loads. */
public interface ITuyaCommunityUserPlugin {
    ITuyaCommunityUser getTuyaCommunityUserInstance();
}
