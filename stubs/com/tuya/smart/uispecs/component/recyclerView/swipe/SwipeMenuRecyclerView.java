package com.tuya.smart.uispecs.component.recyclerView.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuItem;
import unnamed.SwipeMenuItemBuilder;

/**
 * Stand-in for the vendor UI kit's swipe-menu list. Swiping a row to the left slides it open over
 * its right menu (made by the SwipeMenuCreator; a row with an empty menu does not move). Tapping a
 * menu item reports the row's adapter position and the item's index; any other tap closes the menu.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener itemClickListener;
    private final int touchSlop;
    private View row;
    private int rowPosition = NO_POSITION;
    private final List<View> menuViews = new ArrayList<>();
    private int menuWidth;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void smoothCloseMenu() {
        if (row != null) {
            slide(0);
        }
        row = null;
        rowPosition = NO_POSITION;
        invalidate();
    }

    private void slide(float to) {
        row.animate().translationX(to).setDuration(200).setUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                invalidate();
            }
        }).start();
    }

    private boolean isOpen() {
        return row != null && row.getTranslationX() < 0;
    }

    /**
     * Builds the right menu of the row under (x, y); false when it has none.
     */
    private boolean prepareRow(float x, float y) {
        View child = findChildViewUnder(x, y);
        int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
        if (position == NO_POSITION || menuCreator == null) {
            return false;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, position);
        if (right.items.isEmpty()) {
            return false;
        }
        menuViews.clear();
        menuWidth = 0;
        for (SwipeMenuItemBuilder item : right.items) {
            View view = item.build();
            int height = item.getHeight() > 0 ? item.getHeight() : child.getHeight();
            view.measure(MeasureSpec.makeMeasureSpec(item.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, item.getWidth(), height);
            menuViews.add(view);
            menuWidth += item.getWidth();
        }
        row = child;
        rowPosition = position;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                swiping = false;
                if (isOpen()) {
                    // While a menu is open, this list handles the whole gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY) && prepareRow(downX, downY)) {
                    swiping = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (swiping) {
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                row.setTranslationX(Math.max(-menuWidth, Math.min(0, e.getX() - downX)));
                invalidate();
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                swiping = false;
                if (row.getTranslationX() < -menuWidth / 2f) {
                    slide(-menuWidth);
                } else {
                    smoothCloseMenu();
                }
            }
            return true;
        }
        if (isOpen()) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                int index = menuIndexAt(e.getX(), e.getY());
                int position = rowPosition;
                smoothCloseMenu();
                if (index >= 0 && itemClickListener != null) {
                    itemClickListener.onItemClick(new SwipeMenuItem(position, index));
                }
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    private int menuIndexAt(float x, float y) {
        if (y < row.getTop() || y > row.getBottom()) {
            return -1;
        }
        float left = row.getRight() + row.getTranslationX();
        for (int i = 0; i < menuViews.size(); i++) {
            float right = left + menuViews.get(i).getWidth();
            if (x >= left && x < right) {
                return i;
            }
            left = right;
        }
        return -1;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (row == null || row.getParent() != this || row.getTranslationX() >= 0) {
            return;
        }
        // The menu is drawn in the space the row has slid away from.
        float left = row.getRight() + row.getTranslationX();
        for (View view : menuViews) {
            c.save();
            c.translate(left, row.getTop());
            c.clipRect(0, 0, view.getWidth(), Math.min(view.getHeight(), row.getHeight()));
            view.draw(c);
            c.restore();
            left += view.getWidth();
        }
    }
}
