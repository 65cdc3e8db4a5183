/*
 * Runs a tabbed header screen. It collects tab titles and fragments, binds the pager, header, menu
 * and empty views from a root view, and wires the voice and camera menu clicks. Call init first,
 * then bindViews, then addTab and initPager, because bindViews reads the activity and initPager
 * needs the bound pager and tabs. The current home id comes from the family service. In a guest
 * house, the menus show a notice dialog instead of navigating, and the family name is replaced by
 * a greeting. As the pager changes page, the view on the right of the header is swapped to match.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.tab.PagerTab;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class FamilyHeaderController {
    private PagerTab pagerTab;
    private ScrollViewPager viewPager;
    private TabFragmentAdapter adapter;
    private FragmentActivity activity;
    /**
     * The adapter holds this list by reference, so titles added later show after initPager runs
     * again. Entries must pair index by index with fragments.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LinearLayout headerMenu;
    private LinearLayout headerRight;
    private View voiceMenu;
    private View ipcMenu;
    private TextView familyNameView;
    private View emptyView;
    private AbsFamilyService familyService;
    /**
     * Right-side header views: either one view shared by every page, or one view per fragment in
     * page order.
     */
    private List<View> headerViews = new ArrayList<>();
    /**
     * The view currently inside headerRight; it is removed before the next one is added.
     */
    private View currentHeaderView;
    /**
     * Pixel sizes read from dimension resources, cut to whole pixels by the int cast.
     */
    private int iconWidth;
    private int iconHeight;
    private LinearLayout.LayoutParams iconLayoutParams;

    /**
     * Must run before bindViews, setFamilyName and the menu clicks, all of which use the activity.
     * If no family service is found, getHomeId returns 0.
     */
    public void init(FragmentActivity hostActivity) {
        this.activity = hostActivity;
        this.iconWidth = (int) this.activity.getResources().getDimension(R.dimen.dp_45);
        this.iconHeight = (int) this.activity.getResources().getDimension(R.dimen.dp_22);
        this.iconLayoutParams = new LinearLayout.LayoutParams(this.iconWidth, this.iconHeight);
        this.familyService = (AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());
    }

    public void addTab(String str, Fragment fragment) {
        titles.add(str);
        fragments.add(fragment);
    }

    /**
     * Any view below that gets a listener or visibility must exist in the layout; otherwise the
     * call on the null result throws a NullPointerException.
     */
    public void bindViews(View view) {
        if (view == null) {
            throw new IllegalArgumentException("rootView cannot be empty or null");
        }
        this.pagerTab = view.findViewById(R.id.pager_tab);
        this.viewPager = view.findViewById(R.id.vp_fragment);
        this.headerMenu = view.findViewById(R.id.ll_header_menu);
        this.headerRight = view.findViewById(R.id.ll_header_right);
        this.voiceMenu = view.findViewById(R.id.iv_voice_menu);
        this.ipcMenu = view.findViewById(R.id.iv_ipc_menu);
        this.familyNameView = view.findViewById(R.id.tv_family);
        this.emptyView = view.findViewById(R.id.rl_empty);
        // Returning true consumes every touch, so taps on the empty overlay never reach the views
        // beneath it.
        this.emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Clicking the family name is only tracked; it opens nothing.
        this.familyNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
            }
        });
        this.pagerTab.setHasIndicator(false);
        this.voiceMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // A home id of 0 skips the guest-house check, so the click goes straight to the
                // speech page.
                if (FamilyHeaderController.this.getHomeId() != 0) {
                    HomeBean homeBean = TuyaHomeSdk.newHomeInstance(FamilyHeaderController.this.getHomeId()).getHomeBean();
                    if (homeBean != null && homeBean.isGuestHouse()) {
                        // In a guest house, only a notice dialog with a confirm button is shown,
                        // both callbacks just return true, and the speech page is never opened.
                        FamilyDialogUtils.showConfirmAndCancelDialog(FamilyHeaderController.this.activity, "", FamilyHeaderController.this.activity.getString(R.string.ty_community_guest_house_tip), FamilyHeaderController.this.activity.getString(R.string.Confirm), "", true, new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object obj) {
                                return true;
                            }
                        });
                        return;
                    }
                }
                Router.navigate(Router.createUrl(FamilyHeaderController.this.activity, "speech"));
            }
        });
        this.ipcMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // The service is looked up again at click time here instead of using the field
                // cached in init.
                AbsFamilyService service = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
                // Without the service or with a home id of 0 the click is only tracked and nothing
                // opens.
                if (service != null && 0 != service.getCurrentHomeId()) {
                    HomeBean homeBean = TuyaHomeSdk.newHomeInstance(service.getCurrentHomeId()).getHomeBean();
                    if (homeBean != null && homeBean.isGuestHouse()) {
                        FamilyDialogUtils.showConfirmAndCancelDialog(FamilyHeaderController.this.activity, "", FamilyHeaderController.this.activity.getString(R.string.ty_community_guest_house_tip), FamilyHeaderController.this.activity.getString(R.string.Confirm), "", true, new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object obj) {
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object obj) {
                                return true;
                            }
                        });
                        return;
                    }
                    // The camera panel receives the current home id under the homeId extra.
                    Bundle bundle = new Bundle();
                    bundle.putLong("homeId", service.getCurrentHomeId());
                    Router.navigate(Router.createUrl(FamilyHeaderController.this.activity, "camera_mutli_panel").putExtras(bundle));
                }
            }
        });
        // When a credential is needed but missing, visibility stays as the layout set it.
        if (!DeviceCapability.from(this.activity).isSupportSpeech()) {
            this.voiceMenu.setVisibility(View.GONE);
        } else if (DeviceFeatureCheck.needsCredential()) {
            // Speech is only offered when the bundled "credential" raw resource exists
            if (this.activity.getResources().getIdentifier("credential", "raw", this.activity.getPackageName()) > 0) {
                this.voiceMenu.setVisibility(View.VISIBLE);
            }
        } else {
            this.voiceMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call builds the adapter over the shared lists and links the pager to the tabs.
     * Later calls only refresh the adapter. In both cases the header is then reset to the view for
     * page 0.
     */
    public void initPager() {
        if (this.adapter == null) {
            this.adapter = new TabFragmentAdapter(this.activity.getSupportFragmentManager(), this.titles, this.fragments);
            this.viewPager.setAdapter(this.adapter);
            this.pagerTab.setViewPager(this.viewPager);
            // Every page selection swaps the right-side header view for that page.
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    FamilyHeaderController.this.updateHeaderView(i);
                }
            });
        } else {
            this.adapter.notifyDataSetChanged();
        }
        updateHeaderView(0);
    }
    
    /**
     * With no header views, nothing changes. Otherwise the current view is removed and one view is
     * added: the only view if the list has one, or the view at index i if the list size equals the
     * fragment count. Example: with three fragments and three views, page 2 shows
     * headerViews.get(2). With two views and three fragments, the old view is removed and none is
     * added.
     */
    private void updateHeaderView(int i) {
        if (this.headerViews != null && this.headerViews.size() > 0) {
            if (this.currentHeaderView != null) {
                this.headerRight.removeView(this.currentHeaderView);
            }
            if (this.headerViews.size() == 1) {
                this.headerRight.addView(this.headerViews.get(0));
                this.currentHeaderView = this.headerViews.get(0);
            } else if (this.headerViews.size() == this.fragments.size()) {
                this.headerRight.addView(this.headerViews.get(i));
                this.currentHeaderView = this.headerViews.get(i);
            }
        }
    }
    
    public void setIpcMenuVisible(boolean visible) {
        // Hidden means GONE, so the menu gives up its space in the header row.
        this.ipcMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The given name is shown first. If the current home is a guest house it is replaced by the
     * guest greeting. A home id of 0 keeps the given name.
     */
    public void setFamilyName(String str) {
        this.familyNameView.setText(str);
        if (getHomeId() != 0) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getHomeId()).getHomeBean();
            if (homeBean != null && homeBean.isGuestHouse()) {
                this.familyNameView.setText(this.activity.getString(R.string.ty_community_hello_guest));
            }
        }
    }

    /**
     * Returns 0 when init found no family service. Every caller here treats 0 as no current home.
     */
    public long getHomeId() {
        if (this.familyService != null) {
            return this.familyService.getCurrentHomeId();
        }
        return 0;
    }

    public void showEmptyView() {
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        this.emptyView.setVisibility(View.GONE);
    }
}
