package unnamed;

/**
 * Asks the "Me" tab to reload its menu.
 */
public class MenuRefreshEvent {
}
