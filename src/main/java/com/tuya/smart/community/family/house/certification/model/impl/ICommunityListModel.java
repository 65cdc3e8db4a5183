package com.tuya.smart.community.family.house.certification.model.impl;

/** Communities by city, near a position, and by name. */
public interface ICommunityListModel {
    void loadCommunities(String cityName);

    void loadNearbyCommunities(Double latitude, Double longitude);

    void searchCommunities(String name);
}
