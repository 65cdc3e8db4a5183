/*
 * Lists resident states without explicit codes, so only their names and ordinals identify them.
 */
package unnamed;

public enum ResidentStatus {
    Pending, Pass, Failure,MovedOut
}
