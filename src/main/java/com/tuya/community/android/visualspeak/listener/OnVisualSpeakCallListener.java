/*
 * Receives the stages of a door-station call: the incoming call, the answer by app or device, and
 * the hang-up with its kind.
 */
package com.tuya.community.android.visualspeak.listener;

import com.tuya.community.android.visualspeak.bean.DeviceCallDataBean;
import com.tuya.community.android.visualspeak.bean.DeviceMessageType;

public interface OnVisualSpeakCallListener {
    void onDeviceCall(DeviceCallDataBean callDataBean);

    void onAppOrDeviceAnswer(DeviceCallDataBean callDataBean);

    void onHandup(DeviceMessageType messageType, DeviceCallDataBean callDataBean);
}
