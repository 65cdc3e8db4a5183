package unnamed;

import com.tuya.smart.android.network.Business;

/**
 * Declares nothing; all behaviour comes from Business.
 */
public class InteractionBusiness extends Business {
}
