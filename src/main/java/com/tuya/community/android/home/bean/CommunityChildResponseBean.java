/*
 * One space-tree node, listed by ITuyaCommunityHomeManager.getCommunityChildList.
 */
package com.tuya.community.android.home.bean;

public class CommunityChildResponseBean {
    public String spaceTreeName;  // 空间树名称
    public String spaceTreeId;  // 空间树id
    public boolean hasMore;  // 是否有子节点
}
