/*
 * Drives a pull-to-refresh header whose Lottie animation and tip text follow the
 * SwipeRefreshHeaderLayout lifecycle callbacks. While the user pulls, onPull moves the pull
 * animation in step with the pull distance measured against refreshOffset. onPrepare, onRelease
 * and onComplete then swap in the pull, looping refresh and done animations through playAnimation.
 * refreshState links these calls: onPrepare sets it to 1, and onComplete acts only at 1 and then
 * sets 2. The child views are looked up in onFinishInflate, so the callbacks rely on inflation
 * having finished.
 */
package com.tuya.smart.community.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.uispecs.component.swipetoloadlayout.SwipeRefreshHeaderLayout;

import unnamed.R;

public class CommHomeRefreshHeadLayout extends SwipeRefreshHeaderLayout {

    private TextView tipText;
    private LottieAnimationView animationView;

    /**
     * Pull distance in pixels at which the header counts as ready to refresh, read in every
     * constructor from the shared pull offset dimension.
     */
    private int refreshOffset;

    /**
     * 0 before any pull, 1 after onPrepare, 2 once the done animation has played; onReset leaves
     * it as it is, and the next onPrepare sets it back to 1.
     */
    private int refreshState = 0;

    public CommHomeRefreshHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CommHomeRefreshHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommHomeRefreshHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        //获取下拉头初始高度
        refreshOffset = getResources().getDimensionPixelOffset(R.dimen.uispecs_refresh_pull_offset);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        animationView = findViewById(R.id.iv_load);
        tipText = findViewById(R.id.tvRefresh);

        // Tints the layers matched by the key path "*" green with SRC_ATOP, so the animation keeps
        // its shapes but shows in one colour.
        SimpleLottieValueCallback simpleLottieValueCallback = new SimpleLottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                return new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
            }
        };
        animationView.addValueCallback(new KeyPath("*"),
                LottieProperty.COLOR_FILTER, simpleLottieValueCallback);

        animationView.setAnimation("homepage_ani_refresh_pull_white.json");
        animationView.loop(true);

    }

    private void playAnimation(String animationName, boolean isLoop) {
        // Cancelling first stops a looping animation, such as the refresh one, before its file is
        // replaced.
        animationView.cancelAnimation();
        animationView.setAnimation(animationName);
        animationView.loop(isLoop);
        animationView.playAnimation();
    }

    @Override
    public void onPull(int offset, boolean current, boolean normal) {
        if (current) {
            return;
        }
        // Past the threshold the whole animation range is allowed. Below it the range is a thin
        // window ending at offset / refreshOffset, so the frame shown tracks the finger. With
        // refreshOffset 200 and offset 100 the window is 0.495 to 0.5, and resumeAnimation shows
        // the midpoint frame.
        if (offset >= refreshOffset) {
            L.i("UISPECS_CUSTOM_REFRESH", "1");
            tipText.setText(R.string.ty_home_tip_refresh_start);
            animationView.setMinAndMaxProgress(0.0f, 1.0f);
        } else if (offset < refreshOffset) {
            L.i("UISPECS_CUSTOM_REFRESH", "2");
            tipText.setText(R.string.ty_home_tip_refreshing);
            animationView.setMinAndMaxProgress((float) (offset - 1) / refreshOffset, (float) offset / refreshOffset);
            animationView.resumeAnimation();
        }
    }

    @Override
    public void onPrepare() {
        L.d("UISPECS_CUSTOM_REFRESH", "onPrepare()");
        playAnimation("homepage_ani_refresh_pull_white.json", false);
        refreshState = 1;
    }

    @Override
    public void onRelease() {
        //正式进入刷新状态
        L.d("UISPECS_CUSTOM_REFRESH", "onRelease()");
        playAnimation("homepage_ani_refresh_refresh_white.json", true);
    }

    @Override
    public void onRefresh() {
        L.d("UISPECS_CUSTOM_REFRESH", "onRefresh()");
        tipText.setText(R.string.ty_home_tip_refreshing);

    }

    @Override
    public void onComplete() {
        //刷新完成
        L.d("UISPECS_CUSTOM_REFRESH", "onComplete() " + refreshState);
        // Only a refresh that went through onPrepare shows the done text and animation, and moving
        // to state 2 keeps a second onComplete from replaying it.
        if (refreshState == 1) {
            tipText.setText(R.string.ty_home_tip_refresh_over);
            playAnimation("homepage_ani_refresh_done_white.json", false);
            refreshState = 2;
        }
    }

    @Override
    public void onReset() {

    }
}
