/*
 * Represents one level of a home's space tree: its name, its id and a flag for whether child nodes
 * exist. All three are exposed through plain getters and setters.
 */
package com.tuya.community.android.home.bean;

/**
 * 家庭的社区树
 **/
public class TuyaCommunityHomeTreeBean {


    /**
     * spaceTreeName : 单元1
     * spaceTreeId : 4a80dc46-6bd7-46d4-9485-76fd37e33f1c
     * hasMore : false
     */

    private String spaceTreeName;  //树名称
    private String spaceTreeId;   //树不同级别的Id，写Id
    private boolean hasMore;   //树是否有子节点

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
     * Returns false when the flag was never set, the same answer that a leaf node gives.
     */
    public boolean getHasMore() {
        return hasMore;
    }

}
