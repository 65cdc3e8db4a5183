/*
 * Finds the interaction service through ServiceLocator by class name and returns its use case. If
 * no such service is registered it returns null, so callers have to check for null.
 */
package unnamed;

import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

public class InteractionUseCaseProvider {

    private AbsCommunityInteractionService service;

    public static InteractionUseCaseProvider create(){return new InteractionUseCaseProvider();}

    public IInteractionUseCase getUseCase() {
        // The lookup is repeated on every call, and the field is overwritten with the latest
        // result.
        service = (AbsCommunityInteractionService) ServiceLocator.getInstance().findService(AbsCommunityInteractionService.class.getName());
        if (service != null) {
            return service.getInteractionUseCase();
        }
        return null;
    }
}
