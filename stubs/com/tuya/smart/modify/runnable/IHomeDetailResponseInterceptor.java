package com.tuya.smart.modify.runnable;

import com.tuya.smart.android.network.bean.ApiResponeBean;

import java.util.ArrayList;

/**
 * Stand-in for the vendor SDK's hook on the answers of a home's detail batch.
 */
public interface IHomeDetailResponseInterceptor {
    ArrayList<ApiResponeBean> a(long homeId, ArrayList<ApiResponeBean> apiResponeBeanList);
}
