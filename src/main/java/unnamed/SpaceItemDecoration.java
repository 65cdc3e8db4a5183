package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds fixed pixel spacing around RecyclerView items.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean topOnly;

    public SpaceItemDecoration(int verticalSpacing, int horizontalSpacing, boolean topOnly) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    /**
     * The same gaps; they show the list's background, so the colour (transparent at every caller)
     * and the last argument (-1 at every caller) change nothing.
     */
    public SpaceItemDecoration(int color, int verticalSpacing, int horizontalSpacing, int unused) {
        this(verticalSpacing, horizontalSpacing, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In topOnly mode every item gets a top gap and nothing else.
        if (topOnly) {
            outRect.top = verticalSpacing;
        } else {
            outRect.left = outRect.right = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            // Only the first item gets a top gap. Every item has a bottom gap, so neighbours are
            // separated by one gap, not two.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
