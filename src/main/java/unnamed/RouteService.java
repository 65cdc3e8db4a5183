package unnamed;

/** ModuleApp under the name its modules use. */
public abstract class RouteService extends ModuleApp {
}
