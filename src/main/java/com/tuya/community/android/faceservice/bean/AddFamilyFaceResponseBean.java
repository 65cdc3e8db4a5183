/*
 * Holds the int pass result that ITuyaCommunityFaceService.addMemberFacePic hands to its callback.
 */
package com.tuya.community.android.faceservice.bean;

public class AddFamilyFaceResponseBean {

    private int pass;

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
