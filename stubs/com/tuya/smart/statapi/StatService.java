package com.tuya.smart.statapi;

/**
 * Stand-in for the vendor's statistics service (analytics): sends nothing. No instance is
 * registered, so its callers skip it.
 */
public class StatService {
    public void event(String eventId) {
    }
}
