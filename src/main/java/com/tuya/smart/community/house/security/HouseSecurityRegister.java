/*
 * Customises how house security push messages are turned into a CommonMeta. The push link's query
 * parameters are extracted first. Only when no activity is on top and the activity stack is empty
 * is the default intent replaced with a router intent for the house security page carrying those
 * parameters; while the app is still running the method returns null. Metas that are not a
 * PushCenterBean go straight to the default parser.
 */
package com.tuya.smart.community.house.security;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;
import com.tuya.smart.pushcenter.spec.IPushSpec;

import unnamed.ServiceLocator;
import unnamed.ActivityStack;
import unnamed.TopActivityHolder;

public class HouseSecurityRegister extends AbstractPushSpec {

    private PushCenterService pushCenterService;

    @Override
    public CommonMeta parser(Object meta, IPushSpec spec) {
        if (null == pushCenterService) {
            pushCenterService = (PushCenterService) ServiceLocator.getInstance().getService(PushCenterService.class.getName());
        }
        if (meta instanceof PushCenterBean) {
            PushCenterBean pushCenterBean = (PushCenterBean) meta;
            String msgId = pushCenterBean.getMsgId();
            String link = pushCenterBean.getLink();
            String projectId = "";
            String roomId = "";
            String homeId = "";
            String category = "";
            // Each parameter stays an empty string when the link is empty or lacks that query key,
            // so the bundle never holds null for these four. For example, a link ending in
            // ?roomId=5 gives roomId "5" and empty projectId, homeId and category.
            if (!TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);
                projectId = uri.getQueryParameter("projectId") != null ? uri.getQueryParameter("projectId") : "";
                roomId = uri.getQueryParameter("roomId") != null ? uri.getQueryParameter("roomId") : "";
                homeId = uri.getQueryParameter("homeId") != null ? uri.getQueryParameter("homeId") : "";
                category = uri.getQueryParameter("category") != null ? uri.getQueryParameter("category") : "";
            }

            // 在前台运行或未全部退出时不处理
            if (isForegroundRunning() || !isAppExited()) {
                return null;
            }

            Bundle bundle = new Bundle();
            bundle.putString("roomId", roomId);
            bundle.putString("category", category);
            bundle.putString("msgId", msgId);
            bundle.putString("projectId", projectId);
            bundle.putString("homeId", homeId);
            // The default meta is built first and only its intent is swapped. If the default
            // parser gives null, control falls to the final call below.
            CommonMeta commonMeta = super.parser(meta, spec);
            if (null != commonMeta) {
                // 构建真实的路由
                Intent intent = new Intent("com.tuya.smart.action.router");
                intent.putExtra("url", "tuyaSmart://community_house_security");
                intent.putExtra("params", bundle);
                // Setting the package keeps the router action inside this application.
                intent.setPackage(ServiceLocator.getApplication().getPackageName());
                commonMeta.setIntent(intent);
                return commonMeta;
            }
        }

        return super.parser(meta, spec);
    }

    private boolean isForegroundRunning() {
        boolean checkForegroundRunning = false;
        if (null != TopActivityHolder.getTopActivity()) {
            checkForegroundRunning = true;
        }
        L.d("HouseSecurityRegister", "[checkForegroundRunning] checkForegroundRunning = " + checkForegroundRunning);
        return checkForegroundRunning;
    }

    private boolean isAppExited() {
        // A null activity list counts as exited, the same as an empty one.
        final boolean isExit = null == ActivityStack.getActivityList() || ActivityStack.getActivityList().isEmpty();
        L.d("HouseSecurityRegister", "[checkExit] is exit = " + isExit);
        return isExit;
    }

    @Override
    public String setMessageType() {
        return "community_house_security_main";
    }
}
