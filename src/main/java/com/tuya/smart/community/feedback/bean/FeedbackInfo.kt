/*
 * Holds one feedback entry with its text, an optional reply, an image list, timestamps and a type.
 */
package com.tuya.smart.community.feedback.bean

class FeedbackInfo {

    var gmtCreate = 0L
    var gmtReply: Long? = null
    var feedback = ""
    var replyFlag = ""
    var reply: String? = null
    var feedbackImg: List<String>? = null
    var type = "0"
}
