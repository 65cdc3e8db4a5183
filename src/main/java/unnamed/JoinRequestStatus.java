/*
 * Maps join-request states to the fixed integer codes 1 to 3, read through getValue.
 */
package unnamed;

public enum JoinRequestStatus {
    Pending(1), Accept(2), Reject(3);
    private int value;

    JoinRequestStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
