/*
 * Renders feedback history cards. Each bound entry gets a type icon, its text, a creation time, a
 * reply block that shows only when a reply flag is set and, when images exist, a nested horizontal
 * list backed by FeedbackPicAdapter. formatTime leaves out the year for timestamps in the current
 * year. SpacingDecoration spaces the cards vertically.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.feedback.bean.FeedbackInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FeedbackRecordAdapter(private val context: Context, private val feedbackList: List<FeedbackInfo>) : RecyclerView.Adapter<FeedbackRecordAdapter.FeedbackRecordViewHolder>() {

    class FeedbackRecordViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val icon: ImageView = item.findViewById(R.id.iv_feedback_type)
        val content: TextView = item.findViewById(R.id.tv_feedback_content)
        val time: TextView = item.findViewById(R.id.tv_feedback_time)
        val replyLayout: LinearLayout = item.findViewById(R.id.ll_reply)
        val replyContent: TextView = item.findViewById(R.id.tv_reply_content)
        val replyTime: TextView = item.findViewById(R.id.tv_reply_time)
        val picList: RecyclerView = item.findViewById(R.id.rv_pics)
    }

    /**
     * Adds 12dp below every card and 12dp above only the first card, so gaps between cards match
     * the gap at the top.
     */
    class SpacingDecoration(private val mContext: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            if (adapterPosition == 0) {
                outRect.top = DisplayUtils.dip2px(mContext, 12f)
            }
            outRect.bottom = DisplayUtils.dip2px(mContext, 12f)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeedbackRecordViewHolder {
        return FeedbackRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_record, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: FeedbackRecordViewHolder, position: Int) {
        val feedback = feedbackList[position]
        // Type "1" selects the complaint icon. Every other value, including null, gets the praise
        // icon.
        viewHolder.icon.setImageResource(if ("1" == feedback.type) R.drawable.ic_feedback_type_complaint else R.drawable.ic_feedback_type_praise)
        viewHolder.content.text = feedback.feedback
        viewHolder.time.text = formatTime(feedback.gmtCreate)
        if ("1" == feedback.replyFlag) {
            viewHolder.replyLayout.visibility = View.VISIBLE
        } else {
            viewHolder.replyLayout.visibility = View.GONE
        }
        // The reply text and time are set even when the block is hidden, so a recycled holder
        // never keeps an earlier card's reply.
        viewHolder.replyContent.text = feedback.reply
        // A null gmtReply sets null text, which clears any time left over from a previous bind.
        viewHolder.replyTime.text = feedback.gmtReply?.let { formatTime(it) }
        if (!feedback.feedbackImg.isNullOrEmpty()) {
            viewHolder.picList.visibility = View.VISIBLE

            // The cast requires feedbackImg to be an ArrayList at runtime, because
            // FeedbackPicAdapter takes an ArrayList.
            val picList = feedback.feedbackImg as ArrayList<String>

            val picAdapter = FeedbackPicAdapter(context, picList)
            val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            divider.setDrawable(context.resources.getDrawable(R.drawable.shape_feedback_record_pic_divider))

            // Holders are recycled, so the divider is added only when the list has no decoration
            // yet. Without this check, every rebind would stack another divider.
            if (viewHolder.picList.itemDecorationCount == 0) viewHolder.picList.addItemDecoration(divider)
            viewHolder.picList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            viewHolder.picList.adapter = picAdapter
        } else {
            viewHolder.picList.visibility = View.GONE
        }
    }

    /**
     * Compares the calendar year of the timestamp with the current year in the default time zone.
     * A time from this year formats as MM-dd HH:mm, and one from any other year adds a yyyy-
     * prefix.
     */
    private fun formatTime(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()

        val formatType = if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            "MM-dd HH:mm"
        } else {
            "yyyy-MM-dd HH:mm"
        }

        return SimpleDateFormat(formatType, Locale.getDefault()).format(time)
    }

    override fun getItemCount(): Int {
        return feedbackList.size
    }
}
