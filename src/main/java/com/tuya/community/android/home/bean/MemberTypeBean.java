/*
 * Holds one member type entry: dictionary fields, member type fields, an order and a selection
 * flag. Each is kept in a private field with a plain getter and setter that neither checks nor
 * converts its value.
 */
package com.tuya.community.android.home.bean;

public class MemberTypeBean {


    /**
     * createTime : 2021-02-01 14:48:14
     * dictTypeCode : family_member_type
     * dictName : 租客
     * dictId : 2c9e8c457710e78b01771468a6491576
     * dictType : 3
     * memberTypeId : 2c9e8c447710e75601771468a5e40570
     * memberType : 7
     * memberTypeCode : zk
     * order : 0
     * select : false
     */

    private String createTime; //创建的时间
    private String dictTypeCode; //字典里面类型的code
    private String dictName;   //字典里面的名称
    private String dictId;    //字典表Id
    /**
     * dictType is an int, so getDictType gives 0 until it is set.
     */
    private int dictType;    //字段表类型
    private String memberTypeId;    //成员类型表的Id
    /**
     * memberType is an int while memberTypeId is a String, so getMemberType gives 0 until it is
     * set.
     */
    private int memberType;    //成员类型树的的Id
    /**
     * Unlike the other fields, memberTypeName has no entry in the sample block above.
     */
    private String memberTypeName;  // 成员类型name
    private String memberTypeCode;     // 成员类型
    private int order;     // 顺序
    /**
     * isSelect gives false until setSelect(true) is called, since boolean fields default to false.
     */
    private boolean select;     // 是否选中

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns the stored order unchanged, 0 if never set; nothing in this class sorts or compares
     * entries by it.
     */
    public int getOrder() {
        return order;
    }

    public void setMemberTypeId(String memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDictTypeCode(String dictTypeCode) {
        this.dictTypeCode = dictTypeCode;
    }

    public String getDictTypeCode() {
        return dictTypeCode;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDictName() {
        return dictName;
    }

    /**
     * Stores the id as given, including null or empty values.
     */
    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictType(int dictType) {
        this.dictType = dictType;
    }

    public int getDictType() {
        return dictType;
    }

}
