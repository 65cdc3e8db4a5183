/*
 * Shows the cars and monthly cards in a swipeable, pull-to-refresh list and forwards user actions
 * to CarManagePresenter. onCreate builds the views and their listeners first, then creates the
 * presenter and adapter and asks the presenter to load data. The presenter answers through
 * ICarInfoView: showCarList hands items to the adapter and refreshList closes any open swipe menu.
 * All listeners share the presenter and adapter fields and read them only when an event fires.
 */
package com.tuya.smart.carmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.entity.CarManageItemUIBean;
import com.tuya.smart.carmanage.view.ICarInfoView;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.util.List;

import unnamed.R;
import unnamed.BaseActivity;
import unnamed.CarInfoAdapter;
import unnamed.CarManagePresenter;
import unnamed.CarItemDelegate;
import unnamed.ClickHelper;
import unnamed.ItemDelegateBase;
import unnamed.MonthCardItemDelegate;
import unnamed.SpaceItemDecoration;
import unnamed.SwipeMenuItem;
import unnamed.SwipeMenuItemBuilder;

/**
 * Car manage page.
 *
 */
public class CarManageMainActivity extends BaseActivity implements ICarInfoView {

    private CarManagePresenter presenter;

    private SwipeMenuRecyclerView carInfoList;
    private ImageView addCarButton;

    private CarInfoAdapter adapter;

    private SwipeToLoadLayout swipeLayout;

    /**
     * Returns the runtime class's simple name, so this class yields "CarManageMainActivity" and a
     * subclass would yield its own name.
     */
    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carmanage_main);
        // Views and listeners are set up before the presenter exists; this works because the
        // listeners use presenter and adapter only when clicked, swiped or laid out, and by then
        // initPresenterAndAdapter has assigned them.
        initViews();
        initPresenterAndAdapter();
    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.car_manage_info);
        setMenuLine(false);
        // The right-hand toolbar text, labelled with the pass-record string, reports the click to
        // the tracker and then asks the presenter to open pass records.
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openPassRecords();
            }
        }).setText(R.string.pass_record);

        carInfoList = findViewById(R.id.car_info_list);
        addCarButton = findViewById(R.id.iv_add_car);

        initSwipeMenu();
        swipeLayout = findViewById(R.id.swipe_layout);
        initRefreshLayout();

        ClickHelper.bindClick(addCarButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openCertification();
            }
        });
    }

    private void initSwipeMenu() {
        // Tapping the delete item of a swiped row passes that row's adapter position to
        // presenter.confirmDelete.
        carInfoList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuItem menuItem) {
                presenter.confirmDelete(menuItem.getPosition());
            }
        });
        carInfoList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Only rows drawn by CarItemDelegate or MonthCardItemDelegate get a right-side
                // delete item, dp_91 wide and as tall as the row; rows from any other delegate get
                // no swipe menu items.
                ItemDelegateBase itemDelegate = adapter.getDelegate(position);
                boolean isItemCar = itemDelegate instanceof CarItemDelegate;
                boolean isItemMonthCard = itemDelegate instanceof MonthCardItemDelegate;
                if (isItemCar || isItemMonthCard) {
                    float delWidth = getResources().getDimension(R.dimen.dp_91);
                    // 删除
                    SwipeMenuItemBuilder del = new SwipeMenuItemBuilder(CarManageMainActivity.this);
                    del.setBackgroundRes(R.drawable.car_manage_item_delete_bg)
                            .setText(R.string.operation_delete)
                            .setTextColor(Color.WHITE)
                            .setWidth((int) delWidth)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(del);
                }
            }
        });
    }

    /**
     * Called back by the presenter; it only closes the open swipe menu with animation, while new
     * items arrive through showCarList.
     */
    @Override
    public void refreshList() {
        carInfoList.smoothCloseMenu();
    }

    private void initRefreshLayout() {
        // The spinner starts hidden; a pull-to-refresh asks the presenter to reload the community
        // info, and showCarList hides the spinner again.
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshing(false);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCommunityInfo();
            }
        });
    }

    private void initPresenterAndAdapter() {
        presenter = new CarManagePresenter(this);
        presenter.setView(this);

        carInfoList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarInfoAdapter(this, presenter);
        carInfoList.setAdapter(adapter);
        carInfoList.addItemDecoration(new SpaceItemDecoration(10, 0, false));
        // Initial load; its results come back through showCarList.
        presenter.loadCommunityInfo();
    }

    @Override
    public void showCarList(List<CarManageItemUIBean> items) {
        // The null check guards only the spinner reset; items are still passed to the adapter.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        adapter.setData(items);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new intent, the list is reloaded, but only once
        // onCreate has created the presenter.
        if (intent != null && presenter != null) {
            presenter.loadCommunityInfo();
        }
    }
}
