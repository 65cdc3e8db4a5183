package unnamed;

/** The feedback record rows' resources under the name their adapters use: R's own ids. */
public final class FeedbackR {
    public static final class id {
        public static final int iv_feedback_record_pic = R.id.iv_feedback_record_pic;
        public static final int iv_feedback_type = R.id.iv_feedback_type;
        public static final int tv_feedback_content = R.id.tv_feedback_content;
        public static final int tv_feedback_time = R.id.tv_feedback_time;
        public static final int ll_reply = R.id.ll_reply;
        public static final int tv_reply_content = R.id.tv_reply_content;
        public static final int tv_reply_time = R.id.tv_reply_time;
        public static final int rv_pics = R.id.rv_pics;
    }

    public static final class layout {
        public static final int item_feedback_record = R.layout.item_feedback_record;
        public static final int item_feedback_record_pic = R.layout.item_feedback_record_pic;
    }

    public static final class drawable {
        public static final int ic_feedback_type_complaint = R.drawable.ic_feedback_type_complaint;
        public static final int ic_feedback_type_praise = R.drawable.ic_feedback_type_praise;
        public static final int shape_feedback_record_pic_divider = R.drawable.shape_feedback_record_pic_divider;
    }
}
