/*
 * Answers requests for the interaction use case by calling InteractionUseCaseImpl.create() on
 * every call, as the concrete AbsCommunityInteractionService.
 */
package com.tuya.smart.community.interaction;

import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

import unnamed.InteractionUseCaseImpl;

public class CommunityInteractionService extends AbsCommunityInteractionService {
    @Override
    public IInteractionUseCase getInteractionUseCase() {
        return InteractionUseCaseImpl.create();
    }
}
