package com.tuya.community.android.user.api;

/** The community SDK's user interface; nothing calls a member of it. */
public interface ITuyaCommunityUser {
}
