/*
 * Outcome of an add-feedback request; the commit fragment checks only its success flag.
 */
package com.tuya.smart.community.feedback.bean

class FeedbackAddResult {
    var success = false
    var opMsg = ""
    var opType = 0
}
