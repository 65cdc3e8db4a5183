/*
 * Shows a horizontal strip of feedback pictures, where each entry is either a remote URL or a
 * local file path. Tapping a picture opens the picture preview route with the full list and the
 * index that was tapped.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.android.tracker.core.ViewTrackerAgent
import java.io.File

class FeedbackPicAdapter(val context: Context, val picUrls: ArrayList<String>) : RecyclerView.Adapter<FeedbackPicAdapter.FeedbackPicViewHolder>() {

    class FeedbackPicViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val pic: SimpleDraweeView = item.findViewById(R.id.iv_feedback_record_pic)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeedbackPicViewHolder {
        return FeedbackPicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_record_pic, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: FeedbackPicViewHolder, position: Int) {
        val url = picUrls[position]
        // Any string containing http is treated as remote and loaded through a Fresco controller
        // that autoplays animations. Anything else is read as a local path and wrapped as a file
        // URI.
        if (url.contains("http")) {
            val uri = Uri.parse(url)
            val controller = Fresco.newDraweeControllerBuilder().setUri(uri).
                    setAutoPlayAnimations(true).build()
            viewHolder.pic.controller = controller
        } else {
            viewHolder.pic.setImageURI(Uri.fromFile(File(url)))
        }
        // The listener captures the bound position, so the preview opens at the tapped picture.
        // The whole picUrls list is passed so the preview can page through every picture.
        viewHolder.pic.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            val bundle = Bundle()
            bundle.putStringArrayList("data_preview_data", picUrls)
            bundle.putBoolean("data_show_page", true)
            bundle.putInt("data_current_position", position)
            Router.open(Router.buildRequest(context, "community_choose_pic_preview", bundle))
        }
    }

    override fun getItemCount(): Int {
        return picUrls.size
    }
}
