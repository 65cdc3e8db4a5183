/*
 * Assembles a dialog from up to three optional view providers (header, content and footer) plus
 * display flags gathered through Builder. createDialog inflates a shared frame and puts each
 * provider's view into its container, or hides that container. It then applies the background,
 * gravity, animation and dim settings, and shows the dialog. adjustLayoutParams sizes the frame
 * and picks the one section that takes the spare height. Unless the content is a
 * SelfSizingDialogContent, a layout listener keeps the frame within two thirds of the screen
 * height. The footer is handed the content provider through bindContent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FamilyDialog {
    private FamilyDialogHeader headerProvider;
    private FamilyDialogContent contentProvider;
    private FamilyDialogFooter footerProvider;

    private boolean bottomStyle = false;
    private boolean cancelOnTouchOutside = false;
    private boolean cancelable = true;
    /**
     * When true, the frame gets the inset background and, in bottom style, a narrowed width with a
     * bottom margin; when false, it gets the no-space background and full screen width.
     */
    private boolean hasSpace = true;
    private boolean dimBackground = true;
    /**
     * Only a positive value is applied as the frame height; -1 or any value up to 0 keeps the
     * height that comes from layout.
     */
    private int fixedHeight = -1;

    /**
     * create() makes one FamilyDialog, and every setter writes straight into it; build returns
     * that same instance, so setter calls made after build still change it.
     */
    public static class Builder {
        private FamilyDialog dialog;

        public static Builder create() {
            FamilyDialog dialog = new FamilyDialog();
            Builder builder = new Builder();
            builder.setDialog(dialog);
            return builder;
        }

        private void setDialog(FamilyDialog dialog) {
            this.dialog = dialog;
        }

        public Builder setHeader(FamilyDialogHeader headerProvider) {
            dialog.headerProvider = headerProvider;
            return this;
        }

        public Builder setContent(FamilyDialogContent contentProvider) {
            dialog.contentProvider = contentProvider;
            return this;
        }

        public Builder setFooter(FamilyDialogFooter footerProvider) {
            dialog.footerProvider = footerProvider;
            return this;
        }

        /**
         * The Boolean is unboxed into a primitive field, so passing null throws
         * NullPointerException; the other Boolean setters behave the same way.
         */
        public Builder setBottomStyle(Boolean bottomStyle) {
            dialog.bottomStyle = bottomStyle;
            return this;
        }

        public Builder setCancelOnTouchOutside(Boolean cancelOnTouchOutside) {
            dialog.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setDimBackground(Boolean dimBackground) {
            dialog.dimBackground = dimBackground;
            return this;
        }

        public FamilyDialog build() {
            return dialog;
        }
    }

    /**
     * Returns null for an Activity that is finishing, so callers must handle a null result;
     * otherwise the dialog is already showing when it is returned.
     */
    public BaseFamilyDialog createDialog(Context context) {
        if (context instanceof Activity
                && (((Activity) context).isFinishing())) return null;
        BaseFamilyDialog mDialog = new BaseFamilyDialog(context, R.style.FamilyDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogContent = inflater.inflate(R.layout.uipsecs_layout_family_dialog, null);
        LinearLayout titleContainer = dialogContent.findViewById(R.id.ll_title);
        LinearLayout contentContainer = dialogContent.findViewById(R.id.ll_content);
        LinearLayout footerContainer = dialogContent.findViewById(R.id.ll_footer);

        if (headerProvider != null) {
            View header = headerProvider.createHeaderView();
            titleContainer.addView(header);
            // Params are read after addView because the container supplies default params when the
            // view has none, so this value is not null.
            ViewGroup.LayoutParams headerParams = header.getLayoutParams();
            headerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            header.setLayoutParams(headerParams);
        } else {
            titleContainer.setVisibility(View.GONE);
        }

        if (contentProvider != null) {
            // The content view is built with the dialog passed in, and attachContent then also
            // lets the dialog hold the content provider.
            View content = contentProvider.createContentView(mDialog);
            contentContainer.addView(content);
            mDialog.attachContent(contentProvider);
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            contentParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            content.setLayoutParams(contentParams);
        } else {
            contentContainer.setVisibility(View.GONE);
        }

        if (footerProvider != null) {
            View footer = footerProvider.createFooterView(mDialog);
            footerContainer.addView(footer);
            // Here the height is set on the footer container itself, unlike header and content
            // where it is set on the child view, so the container wraps the footer.
            ViewGroup.LayoutParams footerParams = footerContainer.getLayoutParams();
            footerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            footerContainer.setLayoutParams(footerParams);
            // This runs even when contentProvider is null, in which case the footer receives null.
            footerProvider.bindContent(contentProvider);
        } else {
            footerContainer.setVisibility(View.GONE);
        }


        if (hasSpace) {
            dialogContent.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        } else {
            dialogContent.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space);
        }

        mDialog.setContentView(dialogContent);
        // adjustLayoutParams casts the frame's layout params, which exist only after
        // setContentView has attached the frame, so this order must stay.
        adjustLayoutParams(dialogContent, contentContainer, titleContainer);

        if (bottomStyle) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        } else {
            mDialog.getWindow().setGravity(Gravity.CENTER);
            mDialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);//添加动画
        }
        if (!dimBackground) {
            // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
            mDialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDialog.show();
        // Applied after show; the cancel flags still govern later outside touches and back
        // presses.
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        mDialog.setCancelable(cancelable);
        return mDialog;
    }

    /**
     * Sizes the frame by style and fixedHeight, then gives weight 1 to the content container. If
     * there is no content, the header container gets it instead. If there is neither, the hidden
     * content container is made visible again and given the weight, so exactly one section fills
     * the remaining height.
     */
    private void adjustLayoutParams(View dialogContent, LinearLayout contentContainer, LinearLayout titleContainer) {
        if (bottomStyle) {
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) dialogContent.getLayoutParams());
            if (hasSpace) {
                // Example: if getScreenWidth returns 1080 and dip2px for 30 returns 90, the width
                // becomes 990.
                layoutParams.width = DisplayUtils.getScreenWidth(dialogContent.getContext()) - DisplayUtils.dip2px(dialogContent.getContext(), 30);
                layoutParams.bottomMargin = DisplayUtils.dip2px(dialogContent.getContext(), 15);
            } else {
                layoutParams.width = DisplayUtils.getScreenWidth(dialogContent.getContext());

            }
            // Inside the bottom-style branch this holds exactly when hasSpace is false, so only
            // the full-width variant drops its minimum height.
            if (bottomStyle && !hasSpace) {
                dialogContent.setMinimumHeight(0);
            }
            if (fixedHeight > 0) {
                layoutParams.height = fixedHeight;
            }
            dialogContent.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) dialogContent.getLayoutParams());
            if (fixedHeight > 0) {
                layoutParams.height = fixedHeight;
            }
            dialogContent.setLayoutParams(layoutParams);
        }

        if (contentProvider != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
            params.weight = 1f;
            contentContainer.setLayoutParams(params);
        } else if (headerProvider != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
            params.weight = 1f;
            titleContainer.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
            params.weight = 1f;
            contentContainer.setLayoutParams(params);
            // createDialog hid this container because no content was given; showing it again with
            // weight 1 keeps an empty flexible filler under the header slot.
            contentContainer.setVisibility(View.VISIBLE);
        }

        // Limit the dialog height to two thirds of the screen height
        if (!(contentProvider instanceof SelfSizingDialogContent)) {
            // The listener runs on every layout pass, so the cap is checked again each time the
            // frame changes size.
            dialogContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int height = dialogContent.getHeight();
                    // Multiplying before dividing keeps precision: a screen height of 1920 gives
                    // 1920*2/3 = 1280, so a frame measured at 1500 is reset to 1280.
                    int maxHeight = (DisplayUtils.getScreenHeight(dialogContent.getContext()) * 2 / 3);
                    if (height > maxHeight) {
                        // New params replace the old ones, which drops the width and margin set
                        // earlier; the bottom-style branch below applies the inset width and
                        // bottom margin again.
                        dialogContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
                        if (bottomStyle) {
                            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) dialogContent.getLayoutParams());
                            layoutParams.width = DisplayUtils.getScreenWidth(dialogContent.getContext()) - DisplayUtils.dip2px(dialogContent.getContext(), 30);
                            layoutParams.bottomMargin = DisplayUtils.dip2px(dialogContent.getContext(), 15);
                            dialogContent.setLayoutParams(layoutParams);
                        }
                        // Repeats the choice of which section absorbs the height, now within the
                        // capped frame.
                        if (contentProvider != null) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
                            params.weight = 1f;
                            contentContainer.setLayoutParams(params);
                        } else if (headerProvider != null) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
                            params.weight = 1f;
                            titleContainer.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
                            params.weight = 1f;
                            contentContainer.setLayoutParams(params);
                            contentContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }
}
