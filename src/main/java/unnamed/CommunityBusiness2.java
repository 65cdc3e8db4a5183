/*
 * Declares an empty subclass of Business that adds no requests.
 */
package unnamed;

import com.tuya.smart.android.network.Business;

public class CommunityBusiness2 extends Business {
}
