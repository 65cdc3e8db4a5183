package com.tuyasmart.stencil.event;

import unnamed.LocationEvent;

/**
 * Stand-in for the vendor app kit's event-bus subscriber type for location updates.
 */
public interface LocationUpdateEvent {
    void onEvent(LocationEvent event);
}
