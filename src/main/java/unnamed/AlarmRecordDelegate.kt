/*
 * Binds alarm records whose bean type is 0 into list rows. isForViewType claims a row only for
 * that type. onCreateViewHolder inflates the alarm record layout and wraps it in the inner holder.
 * onBindViewHolder passes the bean at the position to that holder, which fills in the area, device
 * name, alarm type, a time label and the device icon.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean

class AlarmRecordDelegate(context: Context) : BaseAlarmRecordDelegate(context) {

    override fun isForViewType(items: ArrayList<HouseSecurityAlarmRecordBean>, position: Int): Boolean {
        return isTypeNormal(items, position)
    }

    override fun onBindViewHolder(items: ArrayList<HouseSecurityAlarmRecordBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindAlarmItem(items, position, holder, payloads)
    }

    protected fun isTypeNormal(items: ArrayList<HouseSecurityAlarmRecordBean>, position: Int): Boolean {
        val bean = items[position]
        return bean.type == 0
    }

    /**
     * The cast assumes the holder was created by this delegate's onCreateViewHolder, since only
     * that holder type has bindRecord.
     */
    protected fun bindAlarmItem(items: ArrayList<HouseSecurityAlarmRecordBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as AlarmRecordViewHolder).bindRecord(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = getLayoutInflater().inflate(R.layout.community_house_security_item_alarm_record, parent, false)
        return AlarmRecordViewHolder(view)
    }

    /**
     * It is an inner class so bindRecord can call the delegate's getContext() for string
     * resources. Each view is looked up once per holder and then reused on every rebind.
     */
    inner class AlarmRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val areaName: TextView = itemView.findViewById(R.id.tv_record_area_name)
        private val alarmTime: TextView = itemView.findViewById(R.id.tv_alarm_time)
        private val deviceIcon: SimpleDraweeView = itemView.findViewById(R.id.iv_device_icon)
        private val deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private val alarmType: TextView = itemView.findViewById(R.id.tv_alarm_type)

        fun bindRecord(bean: HouseSecurityAlarmRecordBean) {
            areaName.text = bean.defenceAreaName
            deviceName.text = bean.deviceName
            alarmType.text = bean.alarmType

            var alarmTimeText = ""
            val resources = getContext().resources
            // The today label is added only when TimeParseUtil reports the timestamp as today. For
            // other days the label is just the formatted time.
            if (TimeParseUtil.isToday(bean.alarmHappenTime)) {
                alarmTimeText += resources.getString(R.string.ty_community_security_today)
            }
            alarmTimeText = alarmTimeText + TimeParseUtil.formatTime(bean.alarmHappenTime)
            alarmTime.text = alarmTimeText

            // A null or empty displayIcon falls back to the bundled default drawable. Otherwise
            // Fresco loads the parsed URI and plays animated images automatically.
            if (!TextUtils.isEmpty(bean.displayIcon)) {
                val uri = Uri.parse(bean.displayIcon)
                val controller = Fresco.newDraweeControllerBuilder().setUri(uri).
                        setAutoPlayAnimations(true).build()
                deviceIcon.controller = controller
            } else {
                deviceIcon.setImageResource(R.drawable.community_house_security_device_default_icon)
            }
        }
    }
}
