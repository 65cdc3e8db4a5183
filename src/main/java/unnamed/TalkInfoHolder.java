/*
 * Keeps one process-wide talk info reference that callers set, read and clear. The holder is
 * created on the first getInstance call, when the nested class initializes.
 */
package unnamed;

import com.tuya.smart.community.visual.presenter.IVisualTalkInfo;

public final class TalkInfoHolder {
    private IVisualTalkInfo talkInfo;

    private TalkInfoHolder() {
    }

    public static TalkInfoHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public IVisualTalkInfo getTalkInfo() {
        return this.talkInfo;
    }

    public void setTalkInfo(IVisualTalkInfo iVisualTalkInfo) {
        this.talkInfo = iVisualTalkInfo;
    }

    /**
     * Same effect as setTalkInfo(null); getTalkInfo returns null afterwards.
     */
    public void clear() {
        this.talkInfo = null;
    }

    static class InstanceHolder {
        private static final TalkInfoHolder INSTANCE = new TalkInfoHolder();
    }
}
