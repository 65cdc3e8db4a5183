package unnamed;

import com.tuya.smart.modify.runnable.IHomeDetailResponseInterceptor;
import com.tuya.smart.modify.runnable.INetworkInterceptor;

/**
 * Holds the request and home-detail response interceptors that the network layer applies
 * (set by LocationApiInterceptors).
 */
public class NetworkInterceptorRegistry {
    public static INetworkInterceptor networkInterceptor;
    public static IHomeDetailResponseInterceptor homeDetailResponseInterceptor;
}
