package unnamed;

/**
 * Resource ids of the house switcher list; each points at R.
 */
public final class FamilyListResources {
    public static final class layout {
    }

    public static final class id {
    }

    public static final class dimen {
        public static final int dp_245 = R.dimen.dp_245;
        public static final int dp_275 = R.dimen.dp_275;
    }

    public static final class drawable {
    }
}
