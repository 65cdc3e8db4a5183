/*
 * Starts a paging load when a downward scroll comes to rest with the last adapter item visible.
 * onScrolled records the latest vertical delta, and onScrollStateChanged checks it when scrolling
 * goes idle. setLoading(true) shows a loading dialog and calls the subclass's onLoadMore, and no
 * further load starts until setLoading(false) is called.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Held weakly so the listener does not keep the context alive. Once it is cleared,
     * setLoading(true) neither shows the dialog nor calls onLoadMore.
     */
    private WeakReference<Context> contextRef;

    private boolean loading = false;

    private boolean enabled = true;

    private int lastDy = 0;

    public EndlessScrollListener(WeakReference<Context> context) {
        this.contextRef = context;
    }

    public void setLoadMoreEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setLoading(boolean load) {
        // Acts only on a change, so a repeated setLoading(true) does not open a second dialog or
        // start a second load.
        if (load != loading) {
            if (load && contextRef.get() != null) {
                LoadingDialogHelper.show(contextRef.get());
                onLoadMore();
            } else {
                LoadingDialogHelper.dismiss();
            }
            loading = load;
        }
    }

    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (lastDy > 0 && enabled) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int endPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // With 20 items lastPos is 19, so a load starts only when the last visible
                // position is 19 and the last scroll step had a positive dy.
                int lastPos = layoutManager.getItemCount() - 1;
                if (endPos == lastPos && !loading) {
                    setLoading(true);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastDy = dy;
    }
}
