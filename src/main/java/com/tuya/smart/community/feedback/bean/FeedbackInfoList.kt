/*
 * Holds a list of feedback entries, a hasMore flag and a total record count.
 */
package com.tuya.smart.community.feedback.bean

class FeedbackInfoList {
    var data: List<FeedbackInfo>? = null
    var hasMore = false
    var totalRecord = 0
}
