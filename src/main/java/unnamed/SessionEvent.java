/*
 * Pairs a session action, either syncing an answer or closing, with the talk session info it
 * applies to. Both are fixed at construction and only read afterwards.
 */
package unnamed;

import com.tuya.smart.community.visual.bean.VisualTalkSessionInfo;

public class SessionEvent {
    private SessionAction action;
    private VisualTalkSessionInfo sessionInfo;

    public enum SessionAction {
        SYNC_ANSWER,
        CLOSE
    }

    public SessionEvent(SessionAction sessionAction, VisualTalkSessionInfo visualTalkSessionInfo) {
        this.action = sessionAction;
        this.sessionInfo = visualTalkSessionInfo;
    }

    public SessionAction getAction() {
        return this.action;
    }

    public VisualTalkSessionInfo getSessionInfo() {
        return this.sessionInfo;
    }
}
