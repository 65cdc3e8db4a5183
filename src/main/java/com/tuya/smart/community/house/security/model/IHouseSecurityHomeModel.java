/*
 * Loads a room's security home status; onDestroy ends the model when done.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityHomeModel {
    void queryHome(String projectId, String roomId);

    void onDestroy();
}
