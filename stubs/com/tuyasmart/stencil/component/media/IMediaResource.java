package com.tuyasmart.stencil.component.media;

/**
 * Stand-in for the vendor UI SDK's media resource type: a sound the app can play, by its uri.
 */
public interface IMediaResource {
    String getMediaResourcePath();
}
