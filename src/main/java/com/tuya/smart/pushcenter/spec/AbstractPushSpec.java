package com.tuya.smart.pushcenter.spec;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;

/** A push spec whose default parsing turns a PushCenterBean into a notification meta. */
public abstract class AbstractPushSpec implements IPushSpec {
    @Override
    public abstract String setMessageType();

    @Override
    public CommonMeta parser(Object meta, IPushSpec spec) {
        return meta instanceof PushCenterBean ? new CommonMeta((PushCenterBean) meta) : null;
    }
}
