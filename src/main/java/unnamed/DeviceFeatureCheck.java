package unnamed;

/**
 * Whether the speech feature needs the bundled "credential" raw resource before it is offered.
 */
public class DeviceFeatureCheck {
    public static boolean needsCredential() {
        return true;
    }
}
