package unnamed;

public interface PostActionListener {
    /** toComment: the comment count was tapped, so the post opens at its comments. */
    void onPostClick(String neighbourPostId, boolean toComment, int position);

    /** showLike: whether the resident liked the post before this tap. */
    void onLikeClick(PostCategory postType, String neighbourPostId, boolean showLike, int position, boolean readOnly);
}
