package com.tuyasmart.stencil.bean.home;

/**
 * Stand-in for the vendor app kit's home tip bean: the image shown as the dashboard's welcome tip.
 */
public class HomeTipBean {
    private int imageId;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
