/*
 * A family service type that supplies an IInteractionUseCase to its callers.
 */
package com.tuya.smart.community.interaction.api;

import unnamed.AbsFamilyServiceBase;

public abstract class AbsCommunityInteractionService extends AbsFamilyServiceBase {
    public abstract IInteractionUseCase getInteractionUseCase();
}
