package com.tuya.comm.service.api;

import unnamed.AbsFamilyServiceBase;

/**
 * it is an api for communityService
 */

public abstract class AbsCommServiceEnterService extends AbsFamilyServiceBase {

}
