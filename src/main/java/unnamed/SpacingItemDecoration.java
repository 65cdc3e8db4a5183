/*
 * Adds spacing around RecyclerView items. In one mode each item gets only a top gap. In the other
 * mode every item gets side gaps and a bottom gap, and the first item also gets a top gap.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean topOnly;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing,boolean topOnly) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (topOnly) {
            outRect.top = verticalSpacing;
        } else {
            // Example with (16, 8, false): every item is offset 8 on the left and right and 16
            // below, and position 0 is also offset 16 above.
            outRect.right = outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            // Only the first item gets a top gap, so neighbouring items are separated by a single
            // verticalSpacing instead of two.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
