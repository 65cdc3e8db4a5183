package com.tuya.smart.community.choose_pic.bean;

/**
 * A picked picture: its local file and the temporary file id the upload answered.
 */
public class ChoosePicBean {
    private final String picPath;
    private final String picTmpFileId;

    public ChoosePicBean(String picPath, String picTmpFileId) {
        this.picPath = picPath;
        this.picTmpFileId = picTmpFileId;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getPicTmpFileId() {
        return picTmpFileId;
    }
}
