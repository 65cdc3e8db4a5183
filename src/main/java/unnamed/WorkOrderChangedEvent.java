package unnamed;

import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateEvent;

/**
 * Posted after a work order was evaluated or discarded. It is a WorkOrderEvaluateEvent, so the
 * list and detail presenters that subscribe to that type refresh on it.
 */
public class WorkOrderChangedEvent extends WorkOrderEvaluateEvent {
    public WorkOrderChangedEvent(String serviceOrderId) {
        super(serviceOrderId);
    }
}
