/*
 * One comment, made of three string fields that are all null until set and stored without checks.
 * The same type fills a post's preview comments and each page returned by requestCommentList.
 */
package com.tuya.community.android.neighbor.bean;

public class TuyaCommunityCommentBean {
    private String commentBizId;
    private String publishPeopleName;
    private String content;

    public String getCommentBizId() {
        return commentBizId;
    }

    public void setCommentBizId(String commentBizId) {
        this.commentBizId = commentBizId;
    }

    public String getPublishPeopleName() {
        return publishPeopleName;
    }

    public void setPublishPeopleName(String publishPeopleName) {
        this.publishPeopleName = publishPeopleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
