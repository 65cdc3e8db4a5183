/*
 * Numbers the post categories 0 to 3, where All takes 0.
 */
package unnamed;

public enum PostCategory {
    All(0), ShareLife(1), SecondHand(2), Help(3);
    private int value;

    PostCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
