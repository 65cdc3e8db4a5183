package unnamed;

/**
 * The showIpc event on the event bus: whether the current house's device list holds a device, which
 * shows the header's camera button. It is fixed when the object is built. There is no setter.
 */
public class ShowIpcEvent {
    private boolean showIpc;

    public ShowIpcEvent(boolean showIpc) {
        this.showIpc = showIpc;
    }

    public boolean isShowIpc() {
        return this.showIpc;
    }
}
