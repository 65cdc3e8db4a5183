package com.tuya.smart.community.feedback.listener

/**
 * The feedback screen's host: told when a feedback has been committed.
 */
interface IFeedbackListener {
    fun showCommitResult()
}
