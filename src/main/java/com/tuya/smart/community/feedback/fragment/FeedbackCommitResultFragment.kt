/*
 * Shows the completed-submission screen by inflating a fixed layout, with no state or input
 * handling.
 */
package com.tuya.smart.community.feedback.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import unnamed.R

/**
 *  提交完成
 */
class FeedbackCommitResultFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false so that the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.feedback_fragment_commit_result, container, false)
    }
}
