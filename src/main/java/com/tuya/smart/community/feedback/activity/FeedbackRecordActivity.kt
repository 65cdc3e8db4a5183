/*
 * Lists feedback records for one project and room, 20 per page. On creation it queries community
 * info for projectId and roomId, then loads page 1. Pull-to-refresh reloads page 1 and replaces
 * the list, while the load-more helper's scroll callback asks for pageNo + 1 and appends. pageNo
 * advances only after a load-more that returns data, and feedbackList is the list the adapter was
 * built with, so it is changed in place before the adapter is notified. Until both ids are known,
 * refresh and load-more only end their indicators.
 */
package com.tuya.smart.community.feedback.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.community.feedback.bean.FeedbackInfo
import com.tuya.smart.community.feedback.bean.FeedbackInfoList
import com.tuya.smart.community.feedback.utils.RecyclerViewLoadMoreHelper
import com.tuya.community.family.api.bean.CommunityInfoBean
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener

import unnamed.BaseActivity
import unnamed.CommunityManager
import unnamed.FeedbackBusiness
import unnamed.FeedbackRecordAdapter
import unnamed.LoadingDialogHelper
import unnamed.R
import unnamed.ToastUtils
import unnamed.zipIfNotNull

class FeedbackRecordActivity : BaseActivity() {

    // Feedback data source
    private val business: FeedbackBusiness by lazy { FeedbackBusiness() }
    // RecyclerView pagination handler
    private val loadMoreHelper by lazy { RecyclerViewLoadMoreHelper() }

    /**
     * Both come from requestProjectInfo and stay null until it succeeds with info; every load
     * needs both.
     */
    private var projectId: String? = null
    private var roomId: String? = null
    // Current page number
    private var pageNo: Int = 1

    // UI
    private lateinit var rvFeedbackRecord: RecyclerView
    private lateinit var tvEmpty: TextView
    private lateinit var swipeRefreshLayout: SwipeToLoadLayout

    // Data
    private var adapter: FeedbackRecordAdapter? = null
    /**
     * The adapter is given this same instance, so it is cleared and filled in place and never
     * reassigned.
     */
    private val feedbackList = ArrayList<FeedbackInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.feedback_activity_record)
        setupToolbar()
        initViews()

        requestProjectInfo()
    }

    private fun setupToolbar() {
        initToolbar()
        setTitle(getString(R.string.ty_community_service_feedback_record))
        setDisplayHomeAsUpEnabled()
    }

    // Initialize views
    private fun initViews() {
        tvEmpty = findViewById(R.id.tv_empty)
        rvFeedbackRecord = findViewById(R.id.rv_feedback)

        // Pull-to-refresh layout
        swipeRefreshLayout = findViewById(R.id.swipe_layout_container)
        swipeRefreshLayout.apply {
            setTargetView(rvFeedbackRecord)
            setRefreshCompleteDelayDuration(1000)
            isRefreshing = false

            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    // pageNo is reset to 1 before the request so a successful refresh replaces the
                    // list instead of appending; offline, only a toast shows and the spinner
                    // stops.
                    if (NetworkUtil.networkAvailable(applicationContext)) {
                        pageNo = 1
                        zipIfNotNull(projectId, roomId) { projectId, roomId ->
                            loadData(projectId, roomId, pageNo, false)
                        } ?: stopRefreshing()
                    } else {
                        ToastUtils.showToast(
                            applicationContext.applicationContext,
                            this@FeedbackRecordActivity.resources.getString(R.string.ty_network_error)
                        )
                        stopRefreshing()
                    }
                }
            })
            // The layout's own load-more is off; paging comes from loadMoreHelper watching the
            // RecyclerView.
            isLoadMoreEnabled = false
        }

        adapter = FeedbackRecordAdapter(this, feedbackList)
        rvFeedbackRecord.apply {
            layoutManager = LinearLayoutManager(this@FeedbackRecordActivity)
            addItemDecoration(FeedbackRecordAdapter.SpacingDecoration(this@FeedbackRecordActivity))
            adapter = this@FeedbackRecordActivity.adapter
        }

        // Pagination handler
        loadMoreHelper.attachToRecyclerView(rvFeedbackRecord)
        loadMoreHelper.setOnLoadMoreListener(object : RecyclerViewLoadMoreHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                // Only projectId is tested here; if roomId is still null, the dialog just shown is
                // dismissed through the zipIfNotNull fallback.
                if (projectId != null) {
                    LoadingDialogHelper.show(this@FeedbackRecordActivity)
                    zipIfNotNull(projectId, roomId) { projectId, roomId ->
                        loadData(projectId, roomId, pageNo + 1, true)
                    } ?: LoadingDialogHelper.dismiss()
                }
            }
        })
    }

    // Stop pull-to-refresh
    private fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    // Request project information
    private fun requestProjectInfo() {
        // Runs once per creation; on failure it only logs, the ids stay null, and later refreshes
        // just stop the spinner.
        CommunityManager().getCommunityBusiness().apply {
            queryCommunityInfo(object : Business.ResultListener<CommunityInfoBean?> {
                override fun onSuccess(businessResponse: BusinessResponse?, info: CommunityInfoBean?, apiName: String?) {
                    info?.let {
                        projectId = it.communityId
                        roomId = it.roomId
                    }
                    // If info was null or lacks either id, no load is started.
                    zipIfNotNull(projectId, roomId) { projectId, roomId ->
                        loadData(projectId, roomId, pageNo, false)
                    }
                }

                override fun onFailure(errorResp: BusinessResponse?, info: CommunityInfoBean?, apiName: String?) {
                    L.e(TAG, "[getProjectId] ${errorResp?.errorMsg}")
                }
            })
        }
    }

    // Load data
    private fun loadData(projectId: String, roomId: String, pageNum: Int, isLoadmore: Boolean) {
        // Requests 20 records of page pageNum; isLoadmore decides below whether the result appends
        // or replaces.
        business.listFeedback(projectId, roomId, pageNum, 20, object : Business.ResultListener<FeedbackInfoList> {

            override fun onSuccess(businessResponse: BusinessResponse?, result: FeedbackInfoList?, apiName: String?) {
                // The spinner and the load-more dialog stop on every response, before the data is
                // checked.
                stopRefreshing()
                if (isLoadmore) LoadingDialogHelper.dismiss()
                result?.let {
                    // A load-more advances pageNo whenever data is non-null, even if empty: with
                    // pageNo 2, a page-3 response makes it 3 and its records are appended. A
                    // refresh clears first, so page 1 replaces everything.
                    it.data?.let { data ->
                        when (isLoadmore) {
                            true -> {
                                pageNo++
                            }
                            false -> feedbackList.clear()
                        }
                        feedbackList.addAll(data)

                        // The empty view shows only when the whole list is empty, for example
                        // after a refresh returns no records; the adapter is not notified in that
                        // branch.
                        if (feedbackList.size > 0) {
                            swipeRefreshLayout.visibility = View.VISIBLE
                            tvEmpty.visibility = View.GONE
                            adapter?.notifyDataSetChanged()
                        } else {
                            swipeRefreshLayout.visibility = View.GONE
                            tvEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // On failure the list and pageNo stay unchanged. A toast appears only if the response
            // carries a message. A failed load-more still ends the helper's load (it ends on a data
            // change), so the next scroll to the end asks for the same page again.
            override fun onFailure(errorResp: BusinessResponse?, result: FeedbackInfoList?, apiName: String?) {
                stopRefreshing()
                if (isLoadmore) {
                    adapter?.notifyDataSetChanged()
                    LoadingDialogHelper.dismiss()
                }
                errorResp?.errorMsg?.also {
                    ToastUtils.showToast(applicationContext.applicationContext, it)
                }
            }
        })
    }

    override fun getPageName(): String {
        return this.javaClass.simpleName
    }

    companion object {
        /**
         * Log tag for the community info failure message.
         */
        private const val TAG = "FeedbackRecordActivity"
    }

}
