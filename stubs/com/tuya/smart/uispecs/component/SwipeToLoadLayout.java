package com.tuya.smart.uispecs.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.swipetoloadlayout.SwipeRefreshHeaderLayout;

/**
 * Stand-in for the vendor UI kit's pull-to-refresh layout. Its children are an optional header (a
 * SwipeRefreshHeaderLayout, hidden above the content; without one a spinner is used) and the
 * content, the first other child unless setTargetView names it. Pulling the content down from its
 * top moves both; letting go past the header's height refreshes.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private static final float DRAG_RATIO = 0.5f;

    private OnRefreshListener listener;
    private View target;
    private View header;
    private int completeDelay;
    private int finalDragOffset;
    private boolean refreshing;
    private boolean loadMoreEnabled = true;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setTargetView(View target) {
        this.target = target;
    }

    public void setRefreshCompleteDelayDuration(int delayMs) {
        this.completeDelay = delayMs;
    }

    public void setRefreshFinalDragOffset(int px) {
        this.finalDragOffset = px;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        if (refresh) {
            header().onPrepare();
            startRefresh();
        } else {
            refreshing = false;
            header().onComplete();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing && !dragging) {
                        animateTo(0);
                    }
                }
            }, completeDelay);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshHeaderLayout) {
                header = child;
            } else if (target == null) {
                target = child;
            }
        }
        if (header == null) {
            SwipeRefreshHeaderLayout spinner = new SwipeRefreshHeaderLayout(getContext());
            spinner.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER));
            addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            header = spinner;
        }
    }

    private SwipeRefreshHeaderLayout header() {
        if (header == null) {
            findChildren();
        }
        return (SwipeRefreshHeaderLayout) header;
    }

    private int triggerOffset() {
        int height = header().getHeight();
        return height > 0 ? height : (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private void applyOffset() {
        View h = header();
        h.setTranslationY(offset - h.getHeight());
        if (target != null) {
            target.setTranslationY(offset);
        }
    }

    private void setOffset(int value) {
        offset = value;
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
                    startDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(float y) {
        dragging = true;
        downY = y;
        if (animator != null) {
            animator.cancel();
        }
        header().onPrepare();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return isEnabled() && target != null;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !refreshing && ev.getY() - downY > touchSlop) {
                    startDrag(ev.getY());
                }
                if (dragging) {
                    int pulled = Math.max(0, (int) ((ev.getY() - downY) * DRAG_RATIO));
                    if (finalDragOffset > 0) {
                        pulled = Math.min(pulled, finalDragOffset);
                    }
                    setOffset(pulled);
                    header().onPull(pulled, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= triggerOffset()) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        refreshing = true;
        header().onRelease();
        animateTo(triggerOffset());
        header().onRefresh();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void animateTo(final int end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, end).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                if (!refreshing) {
                    header().onPull(offset, true, false);
                }
                if (end == 0 && offset == 0 && !refreshing) {
                    header().onReset();
                }
            }
        });
        animator.start();
    }
}
