package com.tuya.smart.personal.estate_delegate.view;

/**
 * Shows the real-name state: its text, and its badge background.
 */
public interface IAuthenticateStatusView {
    void setAuthenticateStatusText(String statusText);

    void setAuthenticateStatusBackground(int backgroundRes);
}
