package com.tuya.smart.pushcenter.spec;

import com.tuya.smart.pushcenter.meta.CommonMeta;

/** A handler for one push message type. */
public interface IPushSpec {
    String setMessageType();

    CommonMeta parser(Object meta, IPushSpec spec);
}
