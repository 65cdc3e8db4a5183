/*
 * Plain mutable bean for one post, used both in the list from requestPostList and in the single
 * result of queryPost. Getters return the stored values as they are, lists included, with no copy.
 * No setter keeps related fields in step, so like and comment counts change only when a caller
 * sets them.
 */
package com.tuya.community.android.neighbor.bean;

import java.util.List;

import unnamed.PostCategory;

/**
 * One neighbourhood post. showLike is whether the signed-in resident likes it; comments holds the
 * first few comments for the list's preview.
 */
public class TuyaCommunityNeighborPostBean {
    /**
     * The key taken by queryPost, updatePostLike, deletePost and the comment calls of the
     * neighbourhood service.
     */
    private String neighbourPostId;
    /**
     * The same PostCategory type that publishPost takes.
     */
    private PostCategory postType;
    private boolean showLike;
    private long likeNum;
    private int commentNum;
    /**
     * Only a preview, so its size need not match commentNum; requestCommentList pages through the
     * comments.
     */
    private List<TuyaCommunityCommentBean> comments;
    private String publishPeopleName;
    private boolean cancellation;
    /**
     * Kept as the string given, with no parsing.
     */
    private String gmtCreateStr;
    private String postContent;
    private String faceImgUrl;
    /**
     * Null until set; check it before iterating.
     */
    private List<String> imgList;

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public PostCategory getPostType() {
        return postType;
    }

    public void setPostType(PostCategory postType) {
        this.postType = postType;
    }

    public boolean getShowLike() {
        return showLike;
    }

    /**
     * Changes only the flag. After liking a post with likeNum 4, the caller must set showLike to
     * true and likeNum to 5 itself.
     */
    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<TuyaCommunityCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<TuyaCommunityCommentBean> comments) {
        this.comments = comments;
    }

    public String getPublishPeopleName() {
        return publishPeopleName;
    }

    public void setPublishPeopleName(String publishPeopleName) {
        this.publishPeopleName = publishPeopleName;
    }

    /** True when the author's account is closed. */
    public boolean getCancellation() {
        return cancellation;
    }

    public void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
