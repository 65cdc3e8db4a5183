/*
 * Abstract family service whose subclasses supply an ISmartExperienceUseCase through getUseCase.
 */
package com.tuya.smart.community.smartexperience.api;

import unnamed.AbsFamilyServiceBase;

public abstract class AbsCommunitySmartExperienceService extends AbsFamilyServiceBase {

    public abstract ISmartExperienceUseCase getUseCase();
}
