/*
 * Shared base for alarm record row delegates over a list of record beans. It keeps the given
 * context and creates one LayoutInflater from it at construction, so subclasses reuse the same
 * inflater for every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean;

import java.util.ArrayList;

/**
 * Base of the alarm record rows: keeps the context and its inflater.
 */
public abstract class BaseAlarmRecordDelegate extends ItemDelegateBase<ArrayList<HouseSecurityAlarmRecordBean>> {
    private final Context context;
    private final LayoutInflater layoutInflater;

    public BaseAlarmRecordDelegate(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }
}
