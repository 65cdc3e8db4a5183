/*
 * Gives out the community SDK's push object through its single getter.
 */
package com.tuya.community.android.push.api;

public interface ITuyaCommunityPushPlugin {
    ITuyaCommunityPush getCommunityPushInstance();
}
