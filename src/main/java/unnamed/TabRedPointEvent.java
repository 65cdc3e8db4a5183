package unnamed;

/**
 * Shows or hides the red dot of the "Me" tab.
 */
public class TabRedPointEvent {
    public final boolean visible;

    public TabRedPointEvent(boolean visible) {
        this.visible = visible;
    }
}
