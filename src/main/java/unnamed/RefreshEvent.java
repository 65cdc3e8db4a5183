package unnamed;

/**
 * Asks the "Me" tab to reload my info.
 */
public class RefreshEvent {
}
