package com.tuya.smart.community.visual.presenter;

/**
 * The talk in progress, as kept by TalkInfoHolder.
 */
public interface IVisualTalkInfo {
}
