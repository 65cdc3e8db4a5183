package unnamed;

/** Base of the services that modules find through ServiceLocator by abstract class name. */
public abstract class AbsFamilyServiceBase {
    public void onDestroy() {
    }
}
