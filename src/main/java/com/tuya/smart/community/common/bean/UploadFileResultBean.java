/*
 * Serializable holder for the upload answer. result stays null until it is set, and the nested
 * Result carries the temporary file id.
 */
package com.tuya.smart.community.common.bean;

import java.io.Serializable;

/**
 * Answer of the file upload POST: {"result": {"tmp_file_id": ...}}.
 */
public class UploadFileResultBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Also Serializable, since serializing the outer bean writes this field as well.
     */
    public static class Result implements Serializable {
        /**
         * Named exactly like the tmp_file_id key in the answer.
         */
        private String tmp_file_id;

        public String getTmp_file_id() {
            return tmp_file_id;
        }

        public void setTmp_file_id(String tmp_file_id) {
            this.tmp_file_id = tmp_file_id;
        }
    }
}
