/*
 * Binds neighbour post rows in a delegating RecyclerView adapter. A full bind fills the name,
 * time, tagged text, avatar and image grid, then shares like and comment rendering with the
 * payload path through bindItemContent. Each bind makes a click listener that captures the holder
 * and the post and routes clicks by view id to PostActionListener. A tap on the comment count
 * opens the post at its comments, a tap on the like area reports a like and may start an
 * animation, and any other tap opens the post.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.view.custom.TagTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Delegate that binds one neighbour post row. The readOnly flag is fixed per delegate. It hides
 * comment previews, shows the full post text and blocks the clicks that open the post.
 */
public class NeighbourPostDelegate extends BaseItemDelegate<List<TuyaCommunityNeighborPostBean>> {

    /**
     * Created once in the constructor and reused for the image grid of every row.
     */
    private final ImageGridBuilder imageGridBuilder;

    boolean readOnly = false;

    /**
     * One image grid config is built per delegate and shared by every row: 100 dp rounded images,
     * at most 6 columns, spacing 8.
     */
    public NeighbourPostDelegate(Context context,boolean readOnly) {
        super(context);
        this.readOnly = readOnly;
        ImageGridConfig config = new ImageGridConfig.Builder()
                .setImgRound(true)
                .setImgWidth(DisplayUtils.dip2px(this.context, 100.0f))
                .setMaximumColumnNumber(6)
                .setSpace(8)
                .build();
        imageGridBuilder = new ImageGridBuilder(this.context, config);
    }

    /**
     * Must be set before any row is clicked, since the click handler calls it directly.
     */
    private PostActionListener listener;
    public void setListener(PostActionListener listener){
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(List<TuyaCommunityNeighborPostBean> items, int position) {
        // Goes through isPostType so a subclass can narrow which positions this delegate takes.
        return isPostType(items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent is passed only for layout params and nothing is attached, because
        // RecyclerView attaches the view itself.
        return new NeighbourPostViewHolder(inflater.inflate(R.layout.item_neighbour_inveraction, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<TuyaCommunityNeighborPostBean> items,
                                    int position,
                                    RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        bindPost(items, position, holder, payloads);
    }

    protected boolean isPostType(List<TuyaCommunityNeighborPostBean> items, int position){
        // The base delegate claims every position.
        return true;
    }

    protected void bindPost(List<TuyaCommunityNeighborPostBean> items,
                            int position,
                            RecyclerView.ViewHolder holder,
                            List<Object> payloads){
        TuyaCommunityNeighborPostBean bean = items.get(position);
        // No payloads means a full bind. A partial refresh updates only the like state, comment
        // count and comment previews, leaving text, images and the animation listener as they
        // were. Both paths get a fresh listener tied to the current post.
        if (payloads.isEmpty()) {
            ((NeighbourPostViewHolder) holder).bind(context, position, items, createClickListener(holder,bean), imageGridBuilder,readOnly);
        } else {
            bindItemContent(context,createClickListener(holder,bean), holder,readOnly,bean);
        }
    }


    /**
     * The position is read from the holder when the click happens, so it follows moves made after
     * binding.
     */
    private View.OnClickListener createClickListener(RecyclerView.ViewHolder holder, TuyaCommunityNeighborPostBean bean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // tvComment is the comment count view; in read-only mode a tap on it does nothing.
                if (v.getId() == R.id.tvComment) {

                    if(!readOnly){
                        listener.onPostClick(bean.getNeighbourPostId(), true, holder.getAdapterPosition());
                    }

                } else if (v.getId() == R.id.rl_like) {
                    // Passes the like state from before the tap, together with readOnly, and
                    // leaves the toggle to the listener. Unlike opening a post, this click is not
                    // blocked in read-only mode.
                    listener.onLikeClick(bean.getPostType(), bean.getNeighbourPostId(), bean.getShowLike(), holder.getAdapterPosition(),readOnly);

                    // The animation plays only when liking, not when unliking. Making the view
                    // visible first lets it show at once, before the start callback hides the
                    // static heart.
                    if (!bean.getShowLike()) {
                        ((NeighbourPostViewHolder) holder).likeAnimation.setVisibility(View.VISIBLE);
                        ((NeighbourPostViewHolder) holder).likeAnimation.playAnimation();
                    }
                } else {

                    // Covers every other view the listener is attached to, such as the row, text
                    // and image area. These open the post without jumping to its comments.
                    if(!readOnly){
                        listener.onPostClick(bean.getNeighbourPostId(), false, holder.getAdapterPosition());
                    }
                }
            }
        };
    }

    /**
     * Static and fed only by the holder and the post, so the full bind and the payload refresh
     * draw likes and comments the same way.
     */
    public static void bindItemContent(final Context context, final View.OnClickListener clickListener, RecyclerView.ViewHolder holder,boolean readOnly,TuyaCommunityNeighborPostBean bean){
        final NeighbourPostViewHolder itemHolder = (NeighbourPostViewHolder) holder;
        setLikeCount(itemHolder.likeNumText, bean.getLikeNum());
        // Liked posts get the primary colour and filled heart; others get the default text colour
        // and empty heart.
        if (bean.getShowLike()) {
            itemHolder.likeNumText.setTextColor(ServiceLocator.getAppContext().getResources().getColor(R.color.primary_button_bg_color));
            itemHolder.likeIcon.setImageResource(R.drawable.community_neighbour_main_heart);
        } else {
            itemHolder.likeNumText.setTextColor(ServiceLocator.getAppContext().getResources().getColor(R.color.app_add_post_type));
            itemHolder.likeIcon.setImageResource(R.drawable.community_neighbour_main_heart_no);
        }

        // Uses the same formatting as likes: 25000 shows "2.5" plus the unit string, exactly 10000
        // shows "10000", and zero shows the comment label.
        if(bean.getCommentNum()> 0){
            if(bean.getCommentNum()>10000){
                DecimalFormat df = new DecimalFormat(".0");
                itemHolder.commentCountText.setText(df.format(bean.getCommentNum() / 10000.0) + " " + ServiceLocator.getAppContext().getString(R.string
                        .ty_community_neighbor_number));
            }else {
                itemHolder.commentCountText.setText(String.valueOf(bean.getCommentNum()));
            }
        }else{
            itemHolder.commentCountText.setText(context.getResources().getString(R.string.ty_community_neighbor_comment));
        }

        // Previews need a non-empty list and are hidden in read-only mode.
        if (bean.getComments() != null && bean.getComments().size() > 0 && !readOnly) {

            itemHolder.commentRecycler.setVisibility(View.VISIBLE);
            itemHolder.commentRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // A recycled holder keeps its decorations, so adding only when none exist keeps the
            // spacing from growing on every bind.
            if (itemHolder.commentRecycler.getItemDecorationCount() == 0) {
                itemHolder.commentRecycler.addItemDecoration(new SpaceItemDecoration(4, 0, false));
            }
            // A new adapter is made on each bind, and it gets the row's click listener for the
            // preview items.
            itemHolder.commentRecycler.setAdapter(new CommentAdapter(context, bean.getComments(), clickListener));
        } else {
            itemHolder.commentRecycler.setVisibility(View.GONE);
            // Clearing the adapter stops a hidden list from holding on to another post's comments.
            itemHolder.commentRecycler.setAdapter(null);
        }

    }

    // Counts above 10000 are shown in units of ten thousand with one decimal.
    public static void setLikeCount(TextView likeNumText, long likeNum){
        // For example, 12345 becomes 1.2345 and is shown as "1.2" plus the unit string. Zero or
        // less shows the like label instead of a number.
        if(likeNum>10000){
            DecimalFormat df = new DecimalFormat(".0");
            likeNumText.setText(df.format(likeNum / 10000.0) + " " + ServiceLocator.getAppContext().getString(R.string
                    .ty_community_neighbor_number));
        }else if(likeNum> 0){
            likeNumText.setText(String.valueOf(likeNum));
        }else{
            likeNumText.setText(R.string.ty_community_neighbor_like);
        }
    }

    /**
     * Nested holder, so the delegate's static methods can reach its private views directly.
     */
    public static final class NeighbourPostViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private LinearLayout likeLayout;
        private View topDivider;
        private LinearLayout picCommentLayout;
        private SimpleDraweeView avatarView;
        private TextView nickNameText;
        private TextView timeText;
        private ImageView likeIcon;
        private TextView likeNumText;
        private FrameLayout picGroupContainer;
        private TagTextView contentText;
        private TextView commentCountText;
        private RecyclerView commentRecycler;
        private LottieAnimationView likeAnimation;

        public NeighbourPostViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and then reused on every bind.
            itemLayout = itemView.findViewById(R.id.rl_item);
            likeLayout = itemView.findViewById(R.id.rl_like);
            topDivider = itemView.findViewById(R.id.top_divide);
            picCommentLayout = itemView.findViewById(R.id.ll_pic_comment);
            avatarView = itemView.findViewById(R.id.iv_head);
            nickNameText = itemView.findViewById(R.id.tv_nick_name);
            timeText = itemView.findViewById(R.id.tv_time);
            likeIcon = itemView.findViewById(R.id.tv_like);
            likeNumText = itemView.findViewById(R.id.tv_like_num);
            picGroupContainer = itemView.findViewById(R.id.fl_pic_group_container);
            contentText = itemView.findViewById(R.id.tv_content);
            commentCountText = itemView.findViewById(R.id.tvComment);
            commentRecycler = itemView.findViewById(R.id.rv_comment);
            likeAnimation = itemView.findViewById(R.id.lottie_like);
        }

        /**
         * Full bind for one row; only called when there are no payloads, and it ends with the
         * shared like and comment rendering.
         */
        public void bind(final Context context,
                         int position,
                         List<TuyaCommunityNeighborPostBean> items,
                         final View.OnClickListener clickListener,
                         ImageGridBuilder picBuilder,boolean readOnly) {

            TuyaCommunityNeighborPostBean bean = items.get(position);
            nickNameText.setText(bean.getPublishPeopleName());

            // When getCancellation is true the name uses the half-text colour, and otherwise the
            // normal post text colour.
            if(bean.getCancellation()){
                nickNameText.setTextColor(ServiceLocator.getAppContext().getResources().getColor(R.color.app_interaction_half_text));
            }else{
                nickNameText.setTextColor(ServiceLocator.getAppContext().getResources().getColor(R.color.app_add_post_type));
            }

            timeText.setText(bean.getGmtCreateStr());

            // The post type label goes into the content view as its one tag, next to the text.
            String text = getPostTypeLabel(context, bean.getPostType());
            List<String> label = new ArrayList<>();
            label.add(text);
            contentText.setTextWithTags(bean.getPostContent(),label);

            // Normal rows are cut to four lines, while read-only rows show the whole text.
            if (!readOnly){
                contentText.setMaxLines(4);
            }else {
                contentText.setMaxLines(Integer.MAX_VALUE);
            }

            avatarView.setImageURI(bean.getFaceImgUrl());

            if (bean.getImgList() != null && bean.getImgList().size() > 0) {
                picGroupContainer.setVisibility(View.VISIBLE);
                // The old grid is removed first so a recycled holder never shows the images of an
                // earlier row.
                picGroupContainer.removeAllViews();
                // Setting the container's own params again asks for a new layout pass after its
                // content changed.
                picGroupContainer.setLayoutParams(picGroupContainer.getLayoutParams());
                picGroupContainer.addView(picBuilder.buildGridView(bean.getImgList()));
            } else {
                picGroupContainer.setVisibility(View.GONE);
            }

            bindItemContent(context,clickListener,this,readOnly,bean);

            // readOnly is the same for every holder of this delegate, so the divider is never
            // hidden for one row and shown for another.
            if(readOnly){
                topDivider.setVisibility(View.GONE);
            }

            // All six views share one listener, which tells them apart by view id.
            ClickHelper.setClickListener(itemLayout, clickListener);
            ClickHelper.setClickListener(likeLayout, clickListener);
            ClickHelper.setClickListener(commentCountText, clickListener);
            ClickHelper.setClickListener(contentText,clickListener);
            ClickHelper.setClickListener(picCommentLayout, clickListener);
            ClickHelper.setClickListener(picGroupContainer, clickListener);

            // While the animation plays, the static heart is hidden. It comes back at the end.
            // Cancel and repeat leave visibility unchanged. A recycled holder drops the listener
            // of its earlier bind first.
            likeAnimation.removeAllAnimatorListeners();
            likeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    likeAnimation.setVisibility(View.VISIBLE);
                    likeIcon.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    likeAnimation.setVisibility(View.GONE);
                    likeIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        /**
         * Values 1 to 3 get their own labels, and any other value falls back to the label for 1.
         * postType must not be null.
         */
        private String getPostTypeLabel(Context context, PostCategory postType) {
            switch (postType.getValue()) {
                case 1:
                    return context.getResources().getString(R.string.ty_community_neighbor_type_1);
                case 2:
                    return context.getResources().getString(R.string.ty_community_neighbor_type_2);
                case 3:
                    return context.getResources().getString(R.string.ty_community_neighbor_type_3);
                default:
                    return context.getResources().getString(R.string.ty_community_neighbor_type_1);
            }
        }

    }
}
