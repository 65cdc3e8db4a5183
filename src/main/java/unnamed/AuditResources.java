package unnamed;

/**
 * Resource ids of the audit status texts; each points at R.
 */
public final class AuditResources {
    public static final class AuditStrings {
        public static final int community_audit_status_deny = R.string.community_audit_status_deny;
        public static final int community_audit_status_pass = R.string.community_audit_status_pass;
        public static final int community_audit_status_waiting = R.string.community_audit_status_waiting;
    }
}
