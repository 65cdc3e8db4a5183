package com.tuya.smart.sdk.api;

/**
 * Stand-in for the vendor SDK's device-control type of the same name; the app only passes it on.
 */
public interface ITuyaGateway {
}
