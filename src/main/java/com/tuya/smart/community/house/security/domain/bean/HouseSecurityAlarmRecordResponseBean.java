package com.tuya.smart.community.house.security.domain.bean;

import java.util.ArrayList;

/**
 * One page of alarm records, newest first; the next page starts after the last record's id.
 */
public class HouseSecurityAlarmRecordResponseBean {
    public ArrayList<HouseSecurityAlarmRecordBean> list = new ArrayList<>();
    public boolean hasMore;
}
