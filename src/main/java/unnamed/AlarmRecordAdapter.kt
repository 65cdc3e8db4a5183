/*
 * Hands a list of alarm record beans to a delegation-based adapter whose init block registers two
 * row delegates with the delegates manager. updateData swaps in the whole list and then either
 * redraws every row or animates a single removal.
 */
package unnamed

import android.content.Context
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean
import java.util.ArrayList

class AlarmRecordAdapter(context: Context, presenter: AlarmRecordPresenter?) : BaseDelegationAdapter<ArrayList<HouseSecurityAlarmRecordBean>>() {

    init {
        delegatesManager.addDelegate(AlarmRecordDelegate(context))
        delegatesManager.addDelegate(OtherAlarmRecordDelegate(context))
    }

    fun getDelegateAt(position: Int): ItemDelegateBase<*> {
        return delegatesManager.getDelegateForViewType(position) as ItemDelegateBase<*>
    }

    fun updateData(list: ArrayList<HouseSecurityAlarmRecordBean>, pos: Int) {
        setItems(list)
        // A negative pos means no single row was removed, so the whole list is redrawn.
        if (pos < 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
