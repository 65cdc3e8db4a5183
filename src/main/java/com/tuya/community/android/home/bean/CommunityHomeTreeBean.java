/*
 * Holds one space-tree node as a name, an id and a child flag behind getters and setters. These
 * are the same three values that CommunityChildResponseBean exposes as public fields.
 */
package com.tuya.community.android.home.bean;

public class CommunityHomeTreeBean {


    /**
     * spaceTreeName 空间树名称
     * spaceTreeId 空间树id
     * hasMore 是否有子节点
     */

    private String spaceTreeName;
    private String spaceTreeId;
    private boolean hasMore;

    public void setSpaceTreeName(String spaceTreeName) {
        this.spaceTreeName = spaceTreeName;
    }

    public String getSpaceTreeName() {
        return spaceTreeName;
    }

    public void setSpaceTreeId(String spaceTreeId) {
        this.spaceTreeId = spaceTreeId;
    }

    public String getSpaceTreeId() {
        return spaceTreeId;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * hasMore defaults to false, so a bean whose flag was never set reads as a leaf with no
     * children.
     */
    public boolean getHasMore() {
        return hasMore;
    }

}
