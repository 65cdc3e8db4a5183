/*
 * Builds links to community web pages by putting the base address from CommunityDomainConfig in
 * front of a path template and filling the template's %s slots with String.format. The base is
 * read on each call, so a changed environment tag takes effect for the next link without
 * recreating this singleton. Identifiers are inserted as given, in the order the template lists
 * them.
 */
package unnamed;

import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;

public class CommunityH5Link implements ITuyaCommunityH5Link {

    private static class SingletonHolder {
        private static final CommunityH5Link INSTANCE = new CommunityH5Link();
    }

    public static CommunityH5Link getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The environment template takes one argument, the detail template three and the other
     * templates two.
     */
    private static String environmentPath = "/smart/environment?projectId=%s";

    private static String announceListPath = "/announcement/new?projectId=%s&roomId=%s";

    private static String announceDetailPath = "/announcement/announcementDetail/new?id=%s&projectId=%s&roomId=%s";

    private static String elevatorCallPath = "/smart/elevator/call?projectId=%s&roomId=%s";

    private static String surveyPath = "/survey?projectId=%s&roomId=%s";

    private static String propertyPaymentPath = "/property/service/pay?projectId=%s&roomId=%s";

    @Override
    public String getEnvironmentInfoUrl(String communityId) {
        // Example: with tag PREVIEW and communityId 12, the result is the preview base followed by
        // /smart/environment?projectId=12.
        return String.format(CommunityDomainConfig.getInstance().getH5Domain() + environmentPath, communityId);
    }

    @Override
    public String getAnnounceListWebUrl(String communityId, String homeId) {
        return String.format(CommunityDomainConfig.getInstance().getH5Domain() + announceListPath, communityId, homeId);
    }

    @Override
    public String getAnnounceDetailWebUrl(String announceId, String communityId, String homeId) {
        // Arguments follow the template order: announcement id, then project id, then room id. A
        // null argument is formatted as the text null.
        return String.format(CommunityDomainConfig.getInstance().getH5Domain() + announceDetailPath, announceId, communityId, homeId);
    }

    @Override
    public String getSmartCallElevatorUrl(String communityId, String homeId) {
        return String.format(CommunityDomainConfig.getInstance().getH5Domain() + elevatorCallPath, communityId, homeId);
    }

    @Override
    public String getCommSurveyUrl(String communityId, String homeId) {
        return String.format(CommunityDomainConfig.getInstance().getH5Domain() + surveyPath, communityId, homeId);
    }

    @Override
    public String getCommPropertyPaymentUrl(String communityId, String homeId) {
        return String.format(CommunityDomainConfig.getInstance().getH5Domain() + propertyPaymentPath, communityId, homeId);
    }

}
