/*
 * Gives every home, sharing and server event of ITuyaHomeChangeListener an empty body, so an
 * instance registered unchanged reacts to nothing.
 */
package unnamed;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * No-op implementation of {@link ITuyaHomeChangeListener}; subclasses override only what they need.
 */
public class HomeChangeListenerAdapter implements ITuyaHomeChangeListener {
    @Override
    public void onHomeInvite(long homeId, String homeName) {

    }

    @Override
    public void onHomeRemoved(long homeId) {

    }

    @Override
    public void onHomeAdded(long homeId) {

    }

    /**
     * The shared device and group lists are passed as received, and the empty bodies leave them
     * untouched.
     */
    @Override
    public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {

    }

    @Override
    public void onSharedGroupList(List<GroupBean> sharedGroupList) {

    }

    @Override
    public void onServerConnectSuccess() {

    }

    @Override
    public void onHomeInfoChanged(long homeId) {

    }
}
