package com.tuya.smart.scene.api;

import unnamed.AbsFamilyServiceBase;

/**
 * The vendor's scene module. Not registered here (callers check for null).
 */
public abstract class SceneMainService extends AbsFamilyServiceBase {
}
