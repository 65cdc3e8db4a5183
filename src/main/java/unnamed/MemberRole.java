/*
 * Maps member roles to integer codes, with Unknown at -999 and Custom at -1.
 */
package unnamed;

public enum MemberRole {
    Unknown(-999), Custom(-1), Member(0), Admin(1), Owner(2);
    private int value;

    MemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
