/*
 * Shows a titled single-choice list. setDataAndCheck copies the RadioItem list, inflates one row
 * per item into the content layout, records each row's check icon, then lets selectItem mark the
 * initial choice. Clicks on enabled rows pass the row's index tag to selectItem. selectItem moves
 * the selected state between icons, updates checkedPos and reports to the OnCheckedChangeListener.
 * items, checkIcons and the row tags share indices and stay in step, because each new list
 * rebuilds all of them together.
 */
package com.tuya.community.family.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tuya.android.tracker.core.ViewTrackerAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * 单选linearLayout
 */
public class LinearRadioGroupView<T> extends LinearLayout implements View.OnClickListener {

    private View headerView;
    private TextView titleView;
    private LinearLayout contentLayout;

    private OnCheckedChangeListener<T> listener;
    private final List<RadioItem<T>> items = new ArrayList<>();

    private List<ImageView> checkIcons = new ArrayList<>();
    /**
     * -1 means nothing is checked; any other value is an index into both items and checkIcons.
     */
    private int checkedPos = -1;

    public LinearRadioGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LinearRadioGroupView(Context context) {
        this(context, null);
    }

    public LinearRadioGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Inflated without attaching, so addView below adds it exactly once.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.family_community_view_linear_radio_group, this, false);
        titleView = headerView.findViewById(R.id.tv_group_title);
        contentLayout = headerView.findViewById(R.id.ll_check_group);
        addView(headerView);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Checks the first item, which stays unchecked if that item is disabled.
     */
    public void setData(String title, List<RadioItem<T>> items) {
        setDataAndCheck(title, items, 0);
    }

    public void setDataAndCheck(String title, List<RadioItem<T>> items, int checked) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }

        // The title is already updated here. An empty or null list then hides the whole view and
        // returns before items, rows and checkedPos change, so the earlier list's state remains.
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Example: with 3 items and checked 1 where item 1 is disabled, or with checked 5,
        // checkedPos becomes -1, no icon is selected and the listener gets onNothingChecked.
        if (checked >= 0 && checked < items.size()) {
            if (items.get(checked).isEnabled()) {
                checkedPos = checked;
            } else {
                checkedPos = -1;
            }
        } else {
            checkedPos = -1;
        }

        this.items.clear();
        this.items.addAll(items);
        // Rows and icons of an earlier list are dropped, so icon indices match the new items.
        contentLayout.removeAllViews();
        checkIcons.clear();

        for (int i = 0; i < items.size(); i++) {

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.family_community_item_linear_radio_group, this, false);

            RadioItem<T> item = this.items.get(i);

            ImageView ivCheckIcon = itemView.findViewById(R.id.iv_check_icon);
            checkIcons.add(ivCheckIcon);
            // The icon and both texts carry the item's enabled state, so a disabled row is shown
            // as disabled throughout.
            ivCheckIcon.setEnabled(item.isEnabled());

            TextView itemTitle = itemView.findViewById(R.id.tv_title);
            itemTitle.setEnabled(item.isEnabled());
            itemTitle.setText(item.getTitle());

            TextView content = itemView.findViewById(R.id.tv_content);
            content.setEnabled(item.isEnabled());
            if (TextUtils.isEmpty(item.getContent())) {
                content.setVisibility(GONE);
            } else {
                content.setText(item.getContent());
            }

            // Disabled rows get no click listener, so a tap can never choose them.
            if (item.isEnabled()) {
                itemView.setOnClickListener(this);
            }

            // The index tag is read back in onClick to find the item.
            itemView.setTag(i);
            contentLayout.addView(itemView);

        }

        // checkedPos already holds the new value, so selectItem clears and then sets that same
        // icon. The listener is notified on every data load.
        selectItem(checkedPos);

    }

    public int getCheckedPos() {
        return checkedPos;
    }

    /**
     * Returns null when nothing is checked.
     */
    public RadioItem<T> getCheckedItem() {
        if (checkedPos >= 0 && checkedPos < items.size()) {
            return items.get(checkedPos);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // The click is reported to the tracker agent before the selection changes.
        ViewTrackerAgent.onClick(view);
        Integer index = (Integer) view.getTag();
        selectItem(index);
    }

    /**
     * Clearing comes before setting, so at most one icon is selected at a time. Tapping the
     * checked row again clears and reselects it and reports onItemChecked once more.
     */
    private void selectItem(int index) {
        if (checkedPos != -1) {
            checkIcons.get(checkedPos).setSelected(false);
        }
        if (index != -1) {
            checkIcons.get(index).setSelected(true);
        }
        checkedPos = index;
        if (listener != null) {
            if (index == -1)
                listener.onNothingChecked();
            else
                listener.onItemChecked(items.get(index), index);
        }
    }

    /**
     * The constructor without content uses an empty string, so that row's content view is hidden.
     * The one without enabled makes the item enabled.
     */
    public static class RadioItem<T> {
        private String title;
        private T value;
        private String content;
        private boolean enabled;

        public RadioItem() {

        }

        public RadioItem(String title, T value, boolean enabled) {
            this(title, value, "", enabled);
        }

        public RadioItem(String title, T value, String content) {
            this(title, value, content, true);
        }

        public RadioItem(String title, T value, String content, boolean enabled) {
            this.title = title;
            this.value = value;
            this.content = content;
            this.enabled = enabled;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * onNothingChecked comes only from setDataAndCheck, since clicks always pass a real index.
     */
    public interface OnCheckedChangeListener<T> {

        void onNothingChecked();

        void onItemChecked(RadioItem<T> item, int index);

    }
}
