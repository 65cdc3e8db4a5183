/*
 * Handles router targets for community services. Most targets open an H5 page. Its base URL comes
 * from the saved "currentH5Config" preference, falling back to UrlConfig's default when that is
 * empty, and the project and room ids from the bundle are added as query parameters. The
 * mobile-contacts target instead starts CommMobileActivity with the project and home ids. Unknown
 * targets are ignored.
 */
package com.tuya.comm.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.comm.service.activity.CommMobileActivity;

import unnamed.CommunityPreferences;
import unnamed.RouteService;
import unnamed.Router;
import unnamed.UrlConfig;

public class CommunityServiceApp extends RouteService {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        // The bundle must be non-null. A missing id is null, and String.format writes it as the
        // text "null" in the query.
        String projectId = bundle.getString("project_id");
        String room_id =  bundle.getString("room_id");
        CommunityPreferences preferences = new CommunityPreferences(context,"communityH5ConfigInfo");
        String officeUrl = preferences.getStringValue("currentH5Config","");
        if(TextUtils.isEmpty(officeUrl)){
            officeUrl = UrlConfig.getDefaultH5Url();
        }

        switch(target){
            case "community_service_survey":
                // For example, projectId p1 and roomId r2 open
                // <base>/survey?projectId=p1&roomId=r2.
                Router.navigate(context, String.format(officeUrl + "/survey?projectId=%s&roomId=%s", projectId, room_id));
                break;
            // Both target names open the same announcement page.
            case "messageCenter":
            case "community_service_message":
                Router.navigate(context, String.format(officeUrl + "/announcement/new?projectId=%s&roomId=%s", projectId, room_id));
                break;
            case "community_service_pay":
                Router.navigate(context, String.format(officeUrl + "/property/service/pay?projectId=%s&roomId=%s", projectId, room_id));
                break;
            case "community_service_elevator_control":
                Router.navigate(context, String.format(officeUrl + "/smart/elevator/call?projectId=%s&roomId=%s", projectId, room_id));
                break;
            case "community_service_environment_info":
                Router.navigate(context, String.format(officeUrl + "/smart/environment?projectId=%s&roomId=%s", projectId, room_id));
                break;
            case "community_service_comm_mobile":
                // homeId is read only for this target. It is passed under the extra keys that
                // CommMobileActivity reads back.
                String homeId = bundle.getString("homeId");
                Intent intent = new Intent(context, CommMobileActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("homeId", homeId);
                context.startActivity(intent);
                break;
            default:
                break;

        }
    }
}
