/*
 * Lets a user choose one of two feedback types, enter up to 300 characters and attach pictures,
 * then submits them for the current community room. onCreateView binds the views, creates the
 * picture helper and starts loading community info. Each change to the type or the text re-runs
 * updateSubmitState, which enables the button only when both are set. submitFeedback sends the
 * type, the trimmed text and the comma-joined picture ids through FeedbackBusiness, and a
 * successful result is reported to the host activity if it implements IFeedbackListener. Activity
 * and permission results are forwarded to ChoosePicHelper, which holds the picture selection.
 */
package com.tuya.smart.community.feedback.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.community.feedback.bean.FeedbackAddResult
import com.tuya.smart.community.feedback.listener.IFeedbackListener
import com.tuya.community.family.api.bean.CommunityInfoBean
import com.tuya.smart.uispecs.component.AdaptiveItemView
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

import unnamed.ChoosePicConfig
import unnamed.ChoosePicHelper
import unnamed.CommunityManager
import unnamed.R
import unnamed.FeedbackBusiness
import unnamed.LoadingDialogHelper
import unnamed.ClickHelper
import unnamed.ToastUtils

/**
 * 反馈提交
 */
class FeedbackCommitFragment : Fragment() {

    private lateinit var rvSelectPic:RecyclerView//选中的图片
    private lateinit var tvInputLength: TextView //输入长度限制
    private lateinit var itemViewSelectType: AdaptiveItemView // 选择类型
    private lateinit var etFeedbackContent: EditText //建议内容
    private lateinit var btnCommit: LoadingButton //提交btn

    /**
     * Stays null until queryCommunityInfo succeeds, and submitFeedback sends nothing while it is
     * null.
     */
    private var communityInfo: CommunityInfoBean? = null
    /**
     * Set in onAttach only when the host context implements the interface; otherwise a successful
     * submit is not reported.
     */
    private var listener: IFeedbackListener ?= null

    /**
     * -1 means no type is chosen yet; showTypeDialog stores 1 for complaint and 2 for praise.
     */
    private var feedbackType:Int = -1

    /**
     * Created on first access, which is the first submit.
     */
    private val api by lazy {
        FeedbackBusiness()
    }

    /**
     * Assigned in onCreateView, so it must be set before the forwarded result callbacks run.
     */
    private lateinit var choosePicHelper:ChoosePicHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.feedback_fragment_commit, container, false)
        rvSelectPic = view.findViewById(R.id.rv_selected_pics)
        tvInputLength = view.findViewById(R.id.tv_input_length)
        itemViewSelectType = view.findViewById(R.id.item_view_select_type)
        etFeedbackContent = view.findViewById(R.id.et_feedback_content)
        btnCommit = view.findViewById(R.id.btn_commit)
        val picSetting = ChoosePicConfig.Builder()
            .setUploadType("feedback_img").setEnabled(true).build()
        choosePicHelper = ChoosePicHelper(rvSelectPic,activity as Activity?,picSetting)
        // The counter starts at 0 to match the empty field; afterTextChanged keeps it in step from
        // then on.
        tvInputLength.text = "0/300"
        loadCommunityInfo()
        bindListeners()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IFeedbackListener)
            listener = context
    }

    private fun bindListeners() {
        itemViewSelectType.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            showTypeDialog()
        }
        ClickHelper.clickDelay(btnCommit, View.OnClickListener {
            ViewTrackerAgent.onClick(it)
            submitFeedback()
        })
        etFeedbackContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Pasting 305 characters deletes the last 5, which leaves exactly 300.
                    if (s?.length ?: 0 > 300){
                        //删除后面的字符
                        s?.delete(300,s.length)
                        ToastUtils.showToast(requireContext(),getString(R.string.ty_community_service_feedback_input_limit,300))
                    }
                    // Reaching exactly 300 also shows the limit toast, even when the text was
                    // typed rather than cut.
                    if (s?.length?:0 == 300){
                        ToastUtils.showToast(requireContext(),getString(R.string.ty_community_service_feedback_input_limit,300))
                    }
                    // Refreshes the counter and re-checks the button after every edit, including
                    // the cut above.
                    tvInputLength.text = "${s?.length}/300"
                    updateSubmitState()
                }
            }
        )
    }

    /**
     * 当前小区信息
     */
    private fun loadCommunityInfo(){
        // feedbackType is still -1 here, so this disables the button until a type is chosen.
        updateSubmitState()
        CommunityManager().getCommunityBusiness().queryCommunityInfo(object :Business.ResultListener<CommunityInfoBean>{
            // A failure is only logged, so communityInfo stays null and later submits send
            // nothing.
            override fun onFailure(response: BusinessResponse?, info: CommunityInfoBean?, apiName: String?) {
                L.e("FeedbackCommitFragment","[initData] ${response?.errorMsg}")
            }

            override fun onSuccess(response: BusinessResponse?, info: CommunityInfoBean?, apiName: String?) {
                communityInfo = info
            }
        })
    }

    private fun showTypeDialog(){
        // 投诉,表扬
        val typeArray = arrayOf(
            getString(R.string.ty_community_service_feedback_type_complaint),
            getString(R.string.ty_community_service_feedback_type_praise)
        )
        FamilyDialogUtils.showBottomChooseDialog(context,"",getString(R.string.ty_community_service_feedback_select_type),
            typeArray,object :FamilyDialogUtils.SingleChooseListener{
                override fun onChoose(which: Int) {
                    // which is 0 for complaint and 1 for praise, following typeArray's order, so
                    // feedbackType becomes 1 or 2.
                    itemViewSelectType.title = typeArray[which]
                    feedbackType = which + 1
                    updateSubmitState()
                }

                override fun onCancelClick() {

                }
            })
    }



    /**
     * Forwards every result, without filtering, to choosePicHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        choosePicHelper.onActivityResult(requestCode,resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        choosePicHelper.onRequestPermissionsResult(requestCode,permissions,grantResults)
    }

    //按钮状态更新
    private fun updateSubmitState(){
        // The text is trimmed before the check, so whitespace alone counts as empty and keeps the
        // button disabled.
        btnCommit.isEnabled = (feedbackType != -1 && etFeedbackContent.text.toString().trim().isNotEmpty())
    }

    /**
     * 提交意见
     */
    private fun submitFeedback(){
        // Repeats the checks from updateSubmitState, so the rules also hold if this method runs
        // while they are not met.
        if (feedbackType == -1)
            return
        // Only the trimmed text is sent, so spaces at either end never reach the request.
        val content = etFeedbackContent.text.toString().trim()
        if (TextUtils.isEmpty(content))
            return
        LoadingDialogHelper.showLoading(activity)
        // The request goes out only when community info has loaded; otherwise the dialog closes again.
        communityInfo?.run {
            // communityId and roomId come from the loaded bean. The picture argument is null when
            // the helper returns no list.
            api.addFeedback(this.communityId,this.roomId,feedbackType,content,buildPicIds(),object :Business.ResultListener<FeedbackAddResult>{
                override fun onFailure(response: BusinessResponse?, result: FeedbackAddResult?, apiName: String?) {
                    // On failure the loader is closed and the server's error message is shown as a
                    // toast.
                    LoadingDialogHelper.dismissLoading()
                    ToastUtils.showToast(requireContext(),response?.errorMsg)
                }

                override fun onSuccess(response: BusinessResponse?, result: FeedbackAddResult?, apiName: String?) {
                    LoadingDialogHelper.dismissLoading()
                    // When the response says success is false, the loader closes, no message is
                    // shown and the form stays as it is.
                    if (result?.success == true){
                        notifyListener()
                    }
                }
            })
        } ?: LoadingDialogHelper.dismissLoading()
    }

    /**
     * 将图片的fileId拼成 字符串
     */
    private fun buildPicIds():String?{
        // Ids are joined by commas, so ids a and b give "a,b". An empty selection gives ""
        // rather than null.
        choosePicHelper.getSelectedPics()?.let {
            return it.joinToString(",") { bean -> bean.picTmpFileId }
        }
        return null
    }

    private fun notifyListener(){
        // Does nothing when the host does not implement IFeedbackListener.
        listener?.showCommitResult()
    }

}
