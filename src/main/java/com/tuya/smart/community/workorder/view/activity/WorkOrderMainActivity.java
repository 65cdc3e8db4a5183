/*
 * Lists the resident's orders. The presenter gets the project and room from the intent and loads
 * the first page, then returns results through showOrders, which replaces the shared orders list
 * that OrderAdapter reads. Scrolling to the bottom while hasMore is set asks for more. A status
 * button sets a keyword from its tag and reloads. A row click goes to presenter.onItemAction, and
 * the activity's own onItemAction opens the order's detail.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.R;
import unnamed.WorkOrderListPresenter;
import unnamed.WorkOrderTimeUtils;

/**
 * 我的工单: the resident's work orders of one room, filtered by status and paged. A row opens the
 * order's detail; a change to an order (evaluate, discard) reloads the list.
 */
public class WorkOrderMainActivity extends BaseActivity implements IWorkOrderListView {

    private WorkOrderListPresenter presenter;
    /**
     * The adapter reads this list directly, so it must change only together with a notify call, as
     * it does in showOrders.
     */
    private final List<WorkOrderBean> orders = new ArrayList<>();
    private RecyclerView rvOrders;
    private TextView tvEmpty;
    /**
     * Set by the last showOrders; while false, scrolling never asks for another page.
     */
    private boolean hasMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_main);
        initToolbar();
        setTitle(R.string.work_order_record);
        setDisplayHomeAsUpEnabled();
        presenter = new WorkOrderListPresenter(this, this);
        // The project and room come from the extras project_id and room_id and may be null if the
        // intent lacks them.
        presenter.setProjectAndSpace(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("room_id"));
        presenter.setListView(this);
        tvEmpty = findViewById(R.id.tv_empty);
        rvOrders = findViewById(R.id.rv_orders);
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        rvOrders.setAdapter(new OrderAdapter());
        rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll (dy > 0) that has reached the end counts, since
                // canScrollVertically(1) turns false once the list cannot move further down.
                if (hasMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter.loadOrders(true);
                }
            }
        });
        ((RadioGroup) findViewById(R.id.rg_status)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ViewTrackerAgent.onCheckedChanged(group, checkedId);
                // Each status button's tag lists its statuses; "all" has none.
                Object statuses = group.findViewById(checkedId).getTag();
                // A button without a tag, such as "all", yields the empty keyword "".
                presenter.setKeyword(statuses == null ? "" : statuses.toString());
                // false is the fresh load used at start, on filter change and on refresh; true is
                // used only for the scroll-to-end load.
                presenter.loadOrders(false);
            }
        });
        presenter.loadOrders(false);
    }

    @Override
    public void showOrders(List<WorkOrderBean> list, boolean hasMore) {
        this.hasMore = hasMore;
        // Clearing first means every call must pass the whole list to show, pages already loaded
        // included.
        orders.clear();
        orders.addAll(list);
        rvOrders.getAdapter().notifyDataSetChanged();
        // The empty label shows whenever the list passed in has no orders, including after a
        // filter change.
        tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshOrders(boolean force) {
        // The force flag is not consulted; every refresh is a fresh first-page load.
        presenter.loadOrders(false);
    }

    @Override
    public void onItemAction(int position, WorkOrderBean bean, int action) {
        // The position and action are ignored, so every action opens the order's detail.
        presenter.openDetail(bean);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /** Status text of the list row: pending, processing, completed, evaluated (Closed), discarded. */
    static int statusText(String status) {
        // String.valueOf turns a null status into "null", which, like any unknown value, falls to
        // the pending text; for example "Discarded" and "Cancelled" both map to the discard text.
        switch (String.valueOf(status)) {
            case "Processing":
                return R.string.ty_community_work_order_category_processing;
            case "Completed":
                return R.string.ty_community_work_order_flow_complete;
            case "Closed":
                return R.string.work_order_status_evaluated;
            case "Cancelled":
            case "Discarded":
                return R.string.ty_community_work_order_category_discard;
            default:
                return R.string.ty_community_work_order_category_appending;
        }
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_order, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final WorkOrderBean bean = orders.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_order_category)).setText(bean.getCategoryName());
            ((TextView) item.findViewById(R.id.tv_order_status)).setText(statusText(bean.getStatus()));
            ((TextView) item.findViewById(R.id.tv_order_content)).setText(bean.getOrderContent());
            ((TextView) item.findViewById(R.id.tv_order_time)).setText(WorkOrderTimeUtils.formatDateTime(bean.getGmtCreate()));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // getAdapterPosition is read at click time, so the position stays current even
                    // if rows moved after binding; the action is always 0.
                    presenter.onItemAction(holder.getAdapterPosition(), bean, 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
