/*
 * Single-method interface that hands callers an ITuyaCommunityCar to work with.
 */
package com.tuya.community.android.car.api;

public interface ITuyaCommunityCarPlugin {

    ITuyaCommunityCar getTuyaCommunityCarInstance();
}
