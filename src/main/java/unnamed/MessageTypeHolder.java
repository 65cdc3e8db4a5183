/*
 * Wraps one talk message type, set at construction and exposed only through a getter.
 */
package unnamed;

import com.tuya.smart.community.visual.bean.VisualTalkMessageType;

public class MessageTypeHolder {
    private VisualTalkMessageType messageType;

    public MessageTypeHolder(VisualTalkMessageType visualTalkMessageType) {
        this.messageType = visualTalkMessageType;
    }

    public VisualTalkMessageType getMessageType() {
        return this.messageType;
    }
}
