/*
 * Holds one process-wide talking flag, false at start and after reset, reached through a single
 * lazily created instance.
 */
package unnamed;

public final class TalkState {
    private boolean talking;

    private TalkState() {
    }

    public static TalkState getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isTalking() {
        return this.talking;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    /**
     * Same effect as setTalking(false).
     */
    public void reset() {
        this.talking = false;
    }

    static class InstanceHolder {
        private static final TalkState INSTANCE = new TalkState();
    }
}
