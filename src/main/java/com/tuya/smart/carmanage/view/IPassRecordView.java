/*
 * Implemented by PassRecordActivity. Its setHasMore is met by the public method that the activity
 * inherits from CarPagedListActivity.
 */
package com.tuya.smart.carmanage.view;

import com.tuya.smart.carmanage.entity.PassRecordBean;

import java.util.List;

public interface IPassRecordView {
    void showRecords(List<PassRecordBean> records, boolean loadMore);

    void setHasMore(boolean hasMore);

    void showEmpty(boolean empty);
}
