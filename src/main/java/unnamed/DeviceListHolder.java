package unnamed;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;

import java.util.List;

/**
 * Holds the caller's list by reference. The field is public and can be replaced.
 */
public class DeviceListHolder {
    public List<CommunitySecurityDeviceBean> devices;

    public DeviceListHolder(List<CommunitySecurityDeviceBean> devices) {
        this.devices = devices;
    }
}
