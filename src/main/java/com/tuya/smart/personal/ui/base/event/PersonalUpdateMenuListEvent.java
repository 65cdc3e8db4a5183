package com.tuya.smart.personal.ui.base.event;

import unnamed.MenuRefreshEvent;

/**
 * Subscriber of a menu refresh (posted on the SDK event bus).
 */
public interface PersonalUpdateMenuListEvent {
    void onEvent(MenuRefreshEvent event);
}
