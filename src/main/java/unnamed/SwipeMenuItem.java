package unnamed;

/**
 * A tapped swipe-menu item: the adapter position of its row and its index in the menu.
 */
public class SwipeMenuItem {
    private final int position;
    private final int index;

    public SwipeMenuItem(int position, int index) {
        this.position = position;
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
