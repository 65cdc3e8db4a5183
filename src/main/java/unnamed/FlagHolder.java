package unnamed;

/**
 * Holds a boolean that is fixed when the object is built. There is no setter.
 */
public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
