/*
 * Builds a two-wheel appointment picker: one wheel of dates (a "today" label and then the next two
 * days as yyyy-MM-dd), and one wheel of one-hour slots. Picking a date rebuilds the slot wheel.
 * Today starts at the next whole hour and any other day starts at 0:00. Confirm turns the chosen
 * date and slot into an AppointmentTimeBean holding start and end milliseconds, then passes it to
 * the callback. Cancel forwards onCancel. Both lists are filled in the constructor and refilled on
 * each onDialogShow, so the dates and today's first slot follow the clock when the dialog is shown
 * again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.common.widget.CommunityLoopView;
import com.tuya.smart.community.workorder.bean.AppointmentTimeBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;
import com.weigan.loopview.OnItemSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约时间选择器
 */
public class AppointmentTimePickerProvider implements IViewProvider<AppointmentTimeBean> {
    /**
     * Inflated once in the constructor and returned by getView, so the same view instance is the
     * dialog content for this provider's lifetime.
     */
    private View rootView;
    private Context context;
    /**
     * Stays null until setCallback runs, and while it is null the confirm and cancel buttons do
     * nothing.
     */
    IDataChooseCallBack<AppointmentTimeBean> callback;

    private CommunityLoopView dateLoopView;
    private CommunityLoopView timeLoopView;
    private TextView confirmView;
    private TextView cancelView;
    /**
     * Slot strings such as "9:00-10:00", with hours not zero-padded; timeIndex indexes this list
     * and buildAppointment splits the chosen entry on '-'.
     */
    private final List<String> timeItems = new ArrayList<>();
    private final List<String> dateItems = new ArrayList<>();
    /**
     * Last positions reported by the wheel listeners; both start at 0, the first item of each
     * wheel.
     */
    private int dateIndex;
    private int timeIndex;


    public AppointmentTimePickerProvider(Context context) {
        this.context = context;
        // Inflated with no parent, so the dialog that sets it as content becomes its parent.
        rootView = LayoutInflater.from(context).inflate(R.layout.include_appointment_time_picker, null);
        dateLoopView = rootView.findViewById(R.id.loop_view_date);
        timeLoopView = rootView.findViewById(R.id.loop_view_time);
        confirmView = rootView.findViewById(R.id.tv_confirm);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        dateLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dateIndex = index;
                //盘算出可展示时间段
                if (dateIndex == 0) {
                    timeItems.clear();
                    // For today the first slot starts at the next whole hour, for example at 14:20
                    // the list begins "15:00-16:00".
                    timeItems.addAll(buildTimeSlots(currentHourSlot()));
                    timeLoopView.setItems(timeItems);
                } else {
                    timeItems.clear();
                    // Any later day gets all 24 slots, "0:00-1:00" through "23:00-24:00".
                    timeItems.addAll(buildTimeSlots(0));
                    timeLoopView.setItems(timeItems);
                }
            }
        });
        timeLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                timeIndex = index;
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // From 23:01 on today has no slot left, so confirm waits for another date.
                if (callback != null && !timeItems.isEmpty()) {
                    //时间戳 timeItem的构建
                    String date = dateItems.get(dateIndex);
                    // Index 0 holds a localized label rather than a parseable date, so today's
                    // yyyy-MM-dd is formatted here before parsing.
                    if (dateIndex == 0) {
                        Calendar calendar = Calendar.getInstance();
                        //转字符串
                        date = WorkOrderTimeUtils.formatDateMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                    }
                    AppointmentTimeBean bean = buildAppointment(date);
                    callback.onChoose(bean);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // Runs after every listener is attached, and fills both wheels with today's data.
        populateLists();
    }

    private void populateLists() {
        dateItems.clear();
        dateItems.addAll(buildDateItems());
        timeItems.clear();
        timeItems.addAll(buildTimeSlots(currentHourSlot()));
        dateLoopView.setItems(dateItems);
        timeLoopView.setItems(timeItems);
    }

    /**
     * Prefixes each half of the slot with the date and parses it, for example "18:00-19:00" gives
     * "D 18:00" and "D 19:00". SimpleDateFormat is lenient by default, so the end "24:00" of the
     * last slot parses as 00:00 of the following day.
     */
    private AppointmentTimeBean buildAppointment(String date) {
        //"18:00-19：00转时间戳"
        //取出timeItem
        AppointmentTimeBean timeBean = new AppointmentTimeBean();
        String time = timeItems.get(timeIndex);
        String[] times = time.split("-");
        String startString = date + " " + times[0];
        String endString = date + " " + times[1];
        //"yyyy-MM-dd HH:mm"
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date start = fmt.parse(startString);
            Date end = fmt.parse(endString);
            long startTime = start.getTime();
            long endTime = end.getTime();
            timeBean.setStartTime(startTime);
            timeBean.setEndTime(endTime);
            timeBean.setDisplayInfo(date + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeBean;
    }

    /**
     * 构建从slot - 24的时间段
     */
    private List<String> buildTimeSlots(int slot) {
        List<String> timeItems = new ArrayList<>();
        while (slot < 24) {
            String timeItem = slot + ":00-";
            slot++;
            timeItem += slot + ":00";
            timeItems.add(timeItem);
        }
        return timeItems;
    }

    /**
     * Always three entries: the localized "today" string, then tomorrow and the day after as
     * yyyy-MM-dd, each one day past the previous through Calendar.
     */
    private List<String> buildDateItems() {
        List<String> dateItems = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        dateItems.add(context.getResources().getString(R.string.work_order_today));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dateItems.add(WorkOrderTimeUtils.formatDateMillis(calendar.getTimeInMillis(), "yyyy-MM-dd"));

        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dateItems.add(WorkOrderTimeUtils.formatDateMillis(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        return dateItems;
    }

    /**
     * 获取当前时间之后的整点小时
     */
    private int currentHourSlot() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (minute > 0) {
            //有分钟数时取下一个整点
            hour++;
        }
        return hour;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setCallback(IDataChooseCallBack<AppointmentTimeBean> callBack) {
        this.callback = callBack;
    }

    @Override
    public void onDialogShow(BasePresenter presenter) {
        // Rebuilds both lists on each show, so a dialog kept open across midnight or reopened
        // later shows current dates and today's remaining hours.
        if (dateItems != null && dateLoopView != null) {
            //添加新值
            dateItems.clear();
            dateItems.addAll(buildDateItems());
            dateLoopView.setItems(dateItems);
        }
        if (timeItems != null && timeLoopView != null) {
            //添加新值
            timeItems.clear();
            timeItems.addAll(buildTimeSlots(currentHourSlot()));
            timeLoopView.setItems(timeItems);
        }
    }
}
