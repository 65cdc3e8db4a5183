/*
 * Subscriber contract with one handler for the ShowIpcEvent posted on the SDK event bus.
 */
package com.tuya.smart.community.smarting.event;

import unnamed.ShowIpcEvent;

public interface IpcEvent {

    void onEventMainThread(ShowIpcEvent flagHolder);
}
