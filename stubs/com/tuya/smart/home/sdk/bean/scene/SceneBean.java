package com.tuya.smart.home.sdk.bean.scene;

/**
 * Stand-in for the vendor home SDK's scene record; the app uses it only as a type.
 */
public class SceneBean {
}
