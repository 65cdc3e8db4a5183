package com.tuya.smart.community.common.bean;

import java.io.Serializable;

/**
 * Answer of file.upload.token: where to POST a file and the token to send with it.
 */
public class TokenInfoBean implements Serializable {
    private String uploadUrl;
    private String token;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
