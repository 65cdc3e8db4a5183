package com.tuya.smart.dashboard.event;

import unnamed.NextStepEvent;

/**
 * Subscriber of a guest's "next step" (posted on the SDK event bus): offer house certification.
 */
public interface IGuestNextStepEvent {
    void onEvent(NextStepEvent event);
}
