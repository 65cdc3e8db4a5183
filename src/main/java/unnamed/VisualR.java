package unnamed;

/**
 * The visual talk module's resources under the names its code uses; the fields point at R.
 */
public final class VisualR {
    public static final class raw {
        public static final int call = R.raw.call;
        public static final int hangup = R.raw.hangup;
    }
}
