/*
 * Module entry that opens FeedbackActivity when routed the path community_service_feedback; other
 * paths do nothing, and neither bundle nor requestCode is passed on.
 */
package com.tuya.smart.community.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tuya.smart.community.feedback.activity.FeedbackActivity

import unnamed.ModuleApp

class FeedbackApp : ModuleApp() {

    override fun route(context: Context?, path: String?, bundle: Bundle?, requestCode: Int) {
        if (path == "community_service_feedback") {
            val intent = Intent(context, FeedbackActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
