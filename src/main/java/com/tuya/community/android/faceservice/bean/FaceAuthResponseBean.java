/*
 * Wraps the int pass value that AddUserFace hands to its callback; it is 0 until set.
 */
package com.tuya.community.android.faceservice.bean;

public class FaceAuthResponseBean {

    private int pass;

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
