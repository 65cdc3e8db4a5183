/*
 * Told when a post was published; AddPostActivity then finishes.
 */
package com.tuya.smart.community.interaction.view;

public interface IAddPostView {
    void onPublishSuccess();
}
