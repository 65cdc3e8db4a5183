package unnamed;

/**
 * Whether the speech feature needs the bundled "credential" raw resource before it is offered.
 * It does, and this app bundles none, so the smart-home header keeps its voice button hidden.
 */
public class DeviceFeatureCheck {
    public static boolean needsCredential() {
        return true;
    }
}
