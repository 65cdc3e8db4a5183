/*
 * A plain data holder for one recommendation row, with a getter and setter per field and no logic.
 * The row kind and the link target are chosen by whoever reads showType and contentSource.
 */
package com.tuya.smart.community.home.entity;

/**
 * One recommendation. showType picks the row (0 cover, 1 dated item); contentSource 1 is an
 * in-app article, any other opens contentUrl.
 */
public class RecommendBean {
    private int showType;
    private String recommendationId;
    private String title;
    /**
     * The image of a showType 0 row.
     */
    private String coverUrl;
    /**
     * The date shown on a showType 1 row.
     */
    private long releaseTime;
    private int contentSource;
    /**
     * Read only when contentSource is not 1.
     */
    private String contentUrl;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getRecommendationId() {
        return recommendationId;
    }

    public void setRecommendationId(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getContentSource() {
        return contentSource;
    }

    public void setContentSource(int contentSource) {
        this.contentSource = contentSource;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
