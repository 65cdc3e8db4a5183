package com.tuya.smart.community.feedback.utils

import androidx.recyclerview.widget.RecyclerView
import unnamed.EndlessScrollListener
import java.lang.ref.WeakReference

/**
 * Load-more on a RecyclerView through EndlessScrollListener. A change of the adapter's data ends
 * the current load, so the next scroll to the end loads again.
 */
class RecyclerViewLoadMoreHelper {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var listener: OnLoadMoreListener? = null

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        val scrollListener = object : EndlessScrollListener(WeakReference(recyclerView.context)) {
            override fun onLoadMore() {
                listener?.onLoadMore()
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                scrollListener.setLoading(false)
            }
        })
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        this.listener = listener
    }
}
