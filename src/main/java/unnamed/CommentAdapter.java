/*
 * Binds each comment to a plain full-width TextView built in code, with the text "publisher name:
 * content". Every row shares the one click listener and carries its comment bean as the view tag,
 * so the listener calls getTag() to learn which comment was tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.List;

/**
 * Comments as "name: text" rows; a tap goes to the given listener.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<TuyaCommunityCommentBean> comments;
    private final View.OnClickListener clickListener;

    public CommentAdapter(Context context, List<TuyaCommunityCommentBean> comments, View.OnClickListener clickListener) {
        this.context = context;
        this.comments = comments;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the TextView.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TuyaCommunityCommentBean comment = comments.get(position);
        ((TextView) holder.itemView).setText(comment.getPublishPeopleName() + ": " + comment.getContent());
        // The tag is set again on each bind, so a recycled view never reports the comment it
        // showed before.
        holder.itemView.setTag(comment);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
