/*
 * Keeps the shown alarm records in its own list and drives three models that reply through the
 * presenter's handler: a record query, a delete and an ignore. loadRecords asks for the first page
 * or, when loading more, for the page after the last held record's id. handleMessage then replaces
 * or extends the list and pushes it to the view. deleteRecord remembers the position so the
 * success reply can remove that row, and onDestroy releases all three models.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;

import java.util.ArrayList;

/**
 * Presenter for a house's alarm records: pages of 20 after the last shown record, delete, ignore.
 */
public class AlarmRecordPresenter extends BasePresenter {
    public interface AlarmRecordView {
        /** removedPosition is the row just deleted, or -1 when the list changed otherwise. */
        void showRecords(ArrayList<HouseSecurityAlarmRecordBean> records, int removedPosition, boolean hasMore);
    }

    /**
     * Number of records asked for in each query.
     */
    static final int PAGE_SIZE = 20;
    private final Activity activity;
    private final AlarmRecordView view;
    private final HouseSecurityAlarmRecordModel recordModel;
    private final HouseSecurityDeleteAlarmRecordModel deleteModel;
    private final HouseSecurityIgnoreAlarmModel ignoreModel;
    private final ArrayList<HouseSecurityAlarmRecordBean> records = new ArrayList<>();
    private final String projectId;
    private final String roomId;
    private boolean loadingMore;
    private int deletingPosition = -1;

    public AlarmRecordPresenter(Activity activity, AlarmRecordView view, String projectId, String roomId) {
        this.activity = activity;
        this.view = view;
        this.projectId = projectId;
        this.roomId = roomId;
        recordModel = new HouseSecurityAlarmRecordModel(activity, mHandler);
        deleteModel = new HouseSecurityDeleteAlarmRecordModel(activity, mHandler);
        ignoreModel = new HouseSecurityIgnoreAlarmModel(activity, mHandler);
    }

    public void loadRecords(boolean more) {
        // Loading more while the list is empty falls back to a first load, because there is no
        // last id to page after.
        loadingMore = more && !records.isEmpty();
        // Paging is keyed on the last held record's id, not on a page number.
        String after = loadingMore ? records.get(records.size() - 1).alarmRecordId : "";
        recordModel.queryAlarmRecords(projectId, roomId, after, PAGE_SIZE);
    }

    public void deleteRecord(int position) {
        // Kept until the delete reply arrives; that reply removes the row at this position.
        deletingPosition = position;
        deleteModel.deleteAlarmRecord(projectId, records.get(position).alarmRecordId);
    }

    public void ignoreAlarm(String alarmRecordId) {
        ignoreModel.ignoreAlarmOperateTypeOne(projectId, alarmRecordId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            // The result here carries a page. A first load clears the list and a load-more appends
            // to it, then the whole list goes to the view with -1, meaning no single row was
            // removed.
            case 1114113:
                HouseSecurityAlarmRecordResponseBean page = (HouseSecurityAlarmRecordResponseBean) result.obj;
                if (!loadingMore) {
                    records.clear();
                }
                records.addAll(page.list);
                view.showRecords(records, -1, page.hasMore);
                break;
            case 1245185:
                // Removes the remembered position and passes it on so the view can drop just that
                // row. hasMore is reported as true here whatever the last page said.
                records.remove(deletingPosition);
                view.showRecords(records, deletingPosition, true);
                break;
            // Either message shows the result's error text as a toast and leaves the list
            // unchanged.
            case 1114114:
            case 1245186:
                ToastUtils.showToast(activity, result.error);
                break;
            default:
                break;
        }
        // Returning true marks every message as handled, including ones that match no case.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recordModel.onDestroy();
        deleteModel.onDestroy();
        ignoreModel.onDestroy();
    }
}
