package unnamed;

/** ModuleApp under the name its modules use. */
public abstract class SecurityBaseService extends ModuleApp {
}
