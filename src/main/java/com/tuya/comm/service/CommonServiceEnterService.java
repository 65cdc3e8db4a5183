/*
 * Concrete subclass of AbsCommServiceEnterService that adds no behavior.
 */
package com.tuya.comm.service;

import com.tuya.comm.service.api.AbsCommServiceEnterService;

public class CommonServiceEnterService extends AbsCommServiceEnterService {
}
