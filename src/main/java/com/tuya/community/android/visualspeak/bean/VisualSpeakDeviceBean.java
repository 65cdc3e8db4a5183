package com.tuya.community.android.visualspeak.bean;

import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;

/**
 * The SDK's name for a door station of app.call.list.
 */
public class VisualSpeakDeviceBean extends VisualTalkDeviceBean {
}
