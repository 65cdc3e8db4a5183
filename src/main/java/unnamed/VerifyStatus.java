/*
 * Lists verification states without explicit codes; only their names and ordinals distinguish
 * them.
 */
package unnamed;

public enum VerifyStatus {
    Pending,
    Pass,
    Failure
}
