/*
 * Callbacks for owner certification: an uploaded image's path and temporary file id, and the
 * submit result.
 */
package com.tuya.smart.carmanage.view;

import java.util.Map;

public interface ICarOwnerCertificationView {
    void onImageUploaded(String path, String tmpFileId);

    void onSubmitResult(Map<String, String> result);
}
