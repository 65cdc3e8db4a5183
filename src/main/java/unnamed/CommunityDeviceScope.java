package unnamed;

/**
 * Which community devices a device group lookup covers.
 */
public enum CommunityDeviceScope {
    ALL
}
