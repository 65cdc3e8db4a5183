package com.tuya.community.android.home.bean;

/**
 * Public primitive fields: unset values read as 0 or false, so audit 0 cannot be told apart from a
 * missing value.
 */
public class CommunityHomeMemberBean {
    public String account; // 账户
    public int audit; // 0待审核，1同意，2拒绝
    public boolean admin; // 是否是管理员
    public String headPic; // 成员头像
    public long id; // 成员id
    public long homeId; //家庭id
    public String mobile;// 手机号
    public String roomUserId; // 房间成员唯一标识
    public String userDisplay;  // 成员唯一标识
    public String uid; // 用户的uid（有的时候变成un）
    public String userTypeName; // 成员类型name
    public String userTypeCode; // 成员类型code
    public int role; // 角色
    public String countryCode;; //国家码
    public int uploaded;  //是否上传了人脸信息
    public int upload;   //是否能上传人脸信息
    public int activeStatus;   // 0 盟约注册成功  1 走house-trans 加入
}
