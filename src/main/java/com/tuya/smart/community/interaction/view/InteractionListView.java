package com.tuya.smart.community.interaction.view;

/**
 * A screen that lists posts.
 */
public interface InteractionListView {
}
