/*
 * Answers requests for the smart-experience use case with whatever
 * SmartExperienceUseCaseImpl.getInstance() returns, on every call.
 */
package com.tuya.smart.community.smartexperience;

import com.tuya.smart.community.smartexperience.api.AbsCommunitySmartExperienceService;
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;

import unnamed.SmartExperienceUseCaseImpl;

public class SmartExperienceService extends AbsCommunitySmartExperienceService {
    @Override
    public ISmartExperienceUseCase getUseCase() {
        return SmartExperienceUseCaseImpl.getInstance();
    }
}
