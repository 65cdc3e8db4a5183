/*
 * Builds the bottom tab bar from the getters in createTabs and shows one content fragment per tab.
 * tabs, tabViews and pages are parallel lists indexed by position in the bar, and onCreate fills
 * all three together. Each entry of pages starts as null and receives its fragment the first time
 * select picks that tab; later selections only hide and show it. current holds the selected
 * position.
 */
package com.privirel.shequ;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.home.CommunityHomeTabGetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseActivity;

/**
 * The launcher: the main tabs. A tab whose getter gives no tab view (its service is not
 * registered) is left out.
 */
public class MainActivity extends BaseActivity {
    /** The main tabs, in order. A module's tab getter is added here (one line) once it compiles. */
    static List<BaseTabWidget> createTabs() {
        // Wrapped in an ArrayList so the fixed-size Arrays.asList result becomes resizable; the
        // order here is the order in the bar.
        return new ArrayList<BaseTabWidget>(Arrays.asList(
                new CommunityHomeTabGetter(),
                new com.tuya.comm.service.CommServiceTabGetter(),
                new com.tuya.smart.community.smarting.SmartingTabGetter(),
                new com.tuya.smart.personal.PersonalTabGetter()
        ));
    }

    private final List<BaseTabWidget> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();
    /**
     * -1 tells select that nothing is shown yet, so there is no previous tab to unselect or hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framework_activity_main);
        ViewGroup bar = findViewById(R.id.main_tabs);
        for (BaseTabWidget tab : createTabs()) {
            View tabView = tab.getTabView(this);
            if (tabView == null) {
                continue;
            }
            // index counts only the kept tabs: if the second getter gives no view, the third tab
            // gets index 1.
            final int index = tabs.size();
            tabs.add(tab);
            tabViews.add(tabView);
            pages.add(null);
            // Width 0 with weight 1 splits the bar evenly, so three tabs each take a third.
            bar.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        // Without any tab, select(0) would fail on tabs.get(0).
        if (!tabs.isEmpty()) {
            select(0);
        }
    }

    void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            tabViews.get(current).setSelected(false);
            tabs.get(current).onUnselected();
            if (pages.get(current) != null) {
                transaction.hide(pages.get(current));
            }
        }
        BaseTabWidget tab = tabs.get(index);
        Fragment page = pages.get(index);
        // A getter that gives no fragment leaves null in pages, so getFragment is asked again on
        // the next selection of that tab.
        if (page == null) {
            page = tab.getFragment();
            pages.set(index, page);
            if (page != null) {
                transaction.add(R.id.main_content, page);
            }
        } else {
            transaction.show(page);
        }
        // Commits synchronously, so the fragment change is finished before current moves and
        // onSelected runs.
        transaction.commitNowAllowingStateLoss();
        current = index;
        tabViews.get(index).setSelected(true);
        tab.onSelected();
    }
}
