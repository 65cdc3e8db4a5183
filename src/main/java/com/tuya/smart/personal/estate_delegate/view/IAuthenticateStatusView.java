package com.tuya.smart.personal.estate_delegate.view;

/**
 * Shows the real-name state: its text, and its badge background.
 */
public interface IAuthenticateStatusView {
    void a(String statusText);

    void a(int backgroundRes);
}
