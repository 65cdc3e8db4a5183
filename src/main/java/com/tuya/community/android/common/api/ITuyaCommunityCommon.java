package com.tuya.community.android.common.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

/** Common community services: uploading a file for a business type gives its cloud id. */
public interface ITuyaCommunityCommon {
    void getFileUploadToken(String bizType, String filePath, ITuyaCommunityResultCallback<String> callback);
}
