/*
 * Names call events raised by the app, by a device, or while calling.
 */
package unnamed;

public enum CallEvent {
    APP_CALL,
    APP_HANGUP,
    APP_CANCEL,
    APP_REJECT,
    APP_ANSWER,
    DEVICE_CALL,
    DEVICE_CANCEL,
    DEVICE_REJECT,
    DEVICE_HANGUP,
    DEVICE_ANSWER,
    CALLING
}
