/*
 * All data goes through AlarmRecordPresenter, created with this activity as its view.
 * loadRecords(false) fetches the first page, the scroll listener asks for the next with
 * loadRecords(true), and the presenter answers through showRecords with the records and a removed
 * position for the adapter. Row long presses and the ignore button feed deleteRecord and
 * ignoreAlarm.
 */
package com.tuya.smart.community.house.security.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AlarmRecordAdapter;
import unnamed.AlarmRecordPresenter;
import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.R;

/**
 * A house's alarm records; a long press deletes one. Opened from an alarm message (extra
 * alarmRecordId) it offers to ignore that alarm. Extras projectId, roomId.
 */
public class HouseSecurityAlarmRecordActivity extends BaseActivity implements AlarmRecordPresenter.AlarmRecordView {
    private AlarmRecordPresenter presenter;
    private AlarmRecordAdapter adapter;
    private EndlessScrollListener scrollListener;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_list_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.security_alarm_records);
        // The presenter gets the project and room extras once; they are not re-read later.
        presenter = new AlarmRecordPresenter(this, this, getIntent().getStringExtra("projectId"), getIntent().getStringExtra("roomId"));
        adapter = new AlarmRecordAdapter(this, presenter);
        list = findViewById(R.id.rv_security_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(new WeakReference<android.content.Context>(this)) {
            @Override
            public void onLoadMore() {
                // true asks for the following page rather than a fresh first page.
                presenter.loadRecords(true);
            }
        };
        list.addOnScrollListener(scrollListener);
        // Long-click listeners are set as rows attach, so recycled rows get one too, and the
        // position is read at press time.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // getChildAdapterPosition gives NO_POSITION for a row that has no settled
                        // position, which confirmDelete drops.
                        confirmDelete(list.getChildAdapterPosition(v));
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // The ignore button is shown only when an alarm record id was passed in; otherwise its
        // visibility stays as the layout sets it.
        final String alarmRecordId = getIntent().getStringExtra("alarmRecordId");
        final View ignore = findViewById(R.id.btn_ignore_alarm);
        if (!TextUtils.isEmpty(alarmRecordId)) {
            ignore.setVisibility(View.VISIBLE);
            ignore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.ignoreAlarm(alarmRecordId);
                    // Hidden right after the request, so one alarm is ignored at most once from
                    // this screen; the outcome is not awaited.
                    ignore.setVisibility(View.GONE);
                }
            });
        }
        // The first page is loaded after every listener is in place.
        presenter.loadRecords(false);
    }

    private void confirmDelete(final int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        FamilyDialogUtils.showConfirmAndCancelDialog(this, "", getString(R.string.security_delete_alarm),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // The position, not the record, is handed to the presenter.
                        presenter.deleteRecord(position);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    @Override
    public void showRecords(ArrayList<HouseSecurityAlarmRecordBean> records, int removedPosition, boolean hasMore) {
        // Clearing the loading flag lets the next scroll to the end load again, and load-more is
        // switched off once no further page follows.
        scrollListener.setLoading(false);
        scrollListener.setLoadMoreEnabled(hasMore);
        adapter.updateData(records, removedPosition);
        // The empty text follows each update, including a delete that removes the last record.
        findViewById(R.id.tv_security_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to stop after the activity's own teardown.
        presenter.onDestroy();
    }
}
