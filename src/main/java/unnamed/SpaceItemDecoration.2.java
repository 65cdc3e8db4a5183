package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpace;
    private int horizontalSpace;
    private boolean topOnly;

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace, boolean topOnly) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
        this.topOnly = topOnly;
    }

    /**
     * The two layouts below do different things, not the same thing with different sizes.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (topOnly) {
            // In top-only mode only the top offset is set, and the other sides are left untouched.
            rect.top = verticalSpace;
        } else {
            rect.left = horizontalSpace;
            rect.right = horizontalSpace;
            rect.bottom = verticalSpace;
            // Only the first item gets a top offset, so the gap between items is not doubled. With
            // verticalSpace 10 the gap is 10, not 20.
            if (recyclerView.getChildPosition(view) == 0) {
                rect.top = verticalSpace;
            }
        }
    }
}
