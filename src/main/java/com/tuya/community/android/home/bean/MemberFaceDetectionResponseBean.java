/*
 * Result of ITuyaCommunityMember.addMemberFacePic: one int pass value, 0 until set.
 */
package com.tuya.community.android.home.bean;

public class MemberFaceDetectionResponseBean {

    private int pass;

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
