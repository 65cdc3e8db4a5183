/*
 * Hosts the feedback flow in one container, starting with the commit fragment and swapping in the
 * result fragment once showCommitResult is called through IFeedbackListener. The toolbar's
 * right-hand text first opens the feedback record screen. After a successful commit it becomes a
 * button that finishes the activity, and the up arrow is removed. Activity results and permission
 * results are passed to the commit fragment held in the field, so that instance must exist before
 * any of them arrive.
 */
package com.tuya.smart.community.feedback.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.feedback.fragment.FeedbackCommitFragment
import com.tuya.smart.community.feedback.fragment.FeedbackCommitResultFragment
import com.tuya.smart.community.feedback.listener.IFeedbackListener

import unnamed.BaseActivity
import unnamed.R

class FeedbackActivity : BaseActivity(), IFeedbackListener {

    /**
     * Set in onCreate before any forwarding below can run, and still set after showCommitResult
     * swaps the container, so callbacks keep going to this instance.
     */
    private lateinit var feedbackCommitFragment: FeedbackCommitFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.feedback_activity_main)
        setupToolbar()

        // Initialize the commit fragment
        feedbackCommitFragment = FeedbackCommitFragment()
        // Runs on every onCreate, so after recreation a fresh commit fragment replaces any
        // restored one and the field and the shown fragment stay the same instance.
        showFragment(feedbackCommitFragment)
    }

    // Set up toolbar
    private fun setupToolbar() {
        initToolbar()
        setTitle(getString(R.string.ty_community_service_feedback_title))

        // If the toolbar or this view is missing, the null checks skip the whole block and no
        // record link is shown.
        val rightTextView: TextView? = mToolBar?.findViewById(R.id.tv_right_color)
        rightTextView?.apply {
            text = resources.getString(R.string.ty_community_service_feedback_record)
            setTextColor(ContextCompat.getColor(context, R.color.community_service_feedback_record))
            setOnClickListener {
                ViewTrackerAgent.onClick(it)
                // Start the feedback record activity
                val intent = Intent(this@FeedbackActivity, FeedbackRecordActivity::class.java)
                startActivity(intent)
            }
            visibility = View.VISIBLE
        }

        // Display the home button
        setDisplayHomeAsUpEnabled()
    }

    // Show the given fragment
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment)
            .commit()
    }

    override fun getPageName(): String {
        return this.javaClass.simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on for every request code, with no filtering here.
        feedbackCommitFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        feedbackCommitFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Reuses the same right-hand text view, replacing its text and click listener so it now
     * finishes the activity, and clears the navigation icon to remove the up arrow.
     */
    override fun showCommitResult() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, FeedbackCommitResultFragment()).commit()
        setTitle(getString(R.string.ty_community_service_feedback_commit_success))
        val rightTextView: TextView? = mToolBar?.findViewById(R.id.tv_right_color)
        rightTextView?.apply {
            text = resources.getString(R.string.ty_community_service_feedback_completed)
            setTextColor(ContextCompat.getColor(context, R.color.community_service_feedback_record))
            setOnClickListener {
                ViewTrackerAgent.onClick(it)
                finishActivity()
            }
            visibility = View.VISIBLE
        }
        mToolBar?.navigationIcon = null
    }

}
