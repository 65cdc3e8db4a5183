/*
 * Holds a list of defence device beans in one public, mutable field; the constructor stores the
 * reference without copying or checks.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;

import java.util.List;

public class DeviceListHolder {
    public List<HouseSecurityDefenceDeviceItemBean> devices;

    public DeviceListHolder(List<HouseSecurityDefenceDeviceItemBean> devices) {
        this.devices = devices;
    }
}
