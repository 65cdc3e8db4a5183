/*
 * Push-center spec for "callingcloudvideo" messages that, when the app has no activities, rewrites
 * a fresh visual-talk push so tapping it opens the talk page through the router action. Device id
 * and target address come from the push extras and may be overridden by the link's query
 * parameters, which can also supply the project id and sn. Expired messages and messages that
 * arrive while the app is alive yield null. Non-PushCenterBean input and messages lacking either
 * id get the base spec's default parsing.
 */
package com.tuya.smart.community.visual;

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

import unnamed.ActivityStack;
import unnamed.ServiceLocator;
import unnamed.TopActivityHolder;

public class VisualTalkRegister extends AbstractPushSpec {
    /**
     * Looked up lazily on the first parse call and kept for later ones.
     */
    private PushCenterService pushCenterService;

    @Override
    public String setMessageType() {
        return "callingcloudvideo";
    }

    @Override
    public CommonMeta parser(Object o, IPushSpec iPushSpec) {

        CommonMeta commonMeta = null;
        if (pushCenterService == null) {
            pushCenterService = (PushCenterService) ServiceLocator.getInstance().getService(PushCenterService.class.getName());
        }

        if (o instanceof PushCenterBean) {
            PushCenterBean pushCenterBean = (PushCenterBean) o;
            String msgId = pushCenterBean.getMsgId();
            // Extra values are cast to String; missing keys give null ids, which the link may
            // still fill.
            String deviceId = (String) pushCenterBean.getExtra().get("devId");
            String targetAddress = (String) pushCenterBean.getExtra().get("targetAddress");
            L.d("VisualTalkRegister", "msgId:" + msgId + " deviceId:" + deviceId + " targetAddress:" + targetAddress);
            // Checked before any link parsing; an expired message returns null here instead of
            // falling back to default parsing.
            if (isMessageExpired(pushCenterBean.getTimestamp())) {
                L.e("VisualTalkRegister", "msg time out");
                return commonMeta;
            }
            String projectId = "";
            String link = pushCenterBean.getLink();
            String sn = "";
            // Each query parameter present in the link overrides the extra or the empty default;
            // for example, a query with deviceId=d2 replaces an extra devId of d1 and leaves sn
            // empty.
            if (!TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);
                if (uri.getQueryParameter("deviceId") != null) {
                    deviceId = uri.getQueryParameter("deviceId");
                }
                if (uri.getQueryParameter("targetAddress") != null) {
                    targetAddress = uri.getQueryParameter("targetAddress");
                }
                if (uri.getQueryParameter("projectId") != null) {
                    projectId = uri.getQueryParameter("projectId");
                }
                if (uri.getQueryParameter("sn") != null) {
                    sn = uri.getQueryParameter("sn");
                }
            }

            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(targetAddress)) {
                // Returns null when an activity is on top or the activity stack is not empty, so
                // only a fully exited app gets the rewritten intent.
                if (isAppForeground() || !isAppExited()) {
                    return commonMeta;
                }

                Bundle bundle = new Bundle();
                bundle.putString("devId", deviceId);
                bundle.putString("sn", sn);
                bundle.putString("targetAddress", targetAddress);
                bundle.putString("msgId", msgId);
                bundle.putString("project_id", projectId);
                // Keeps the base spec's meta and replaces only its intent with the router action,
                // carrying the bundle as "params" and a url whose path is the one
                // VisualTalkApp.route checks.
                commonMeta = super.parser(o,iPushSpec);
                if (commonMeta != null) {
                    Intent intent = new Intent("com.tuya.smart.action.router");
                    intent.putExtra("url", "tuyaSmart://community_visual_talk");
                    intent.putExtra("params", bundle);
                    // Restricts the intent to this application's package, so only this app's
                    // components can resolve the router action.
                    intent.setPackage(ServiceLocator.getApplication().getPackageName());
                    commonMeta.setIntent(intent);
                }
            }
        }
        // Reached for non-PushCenterBean input, for messages lacking either id, and when the base
        // parse above returned null.
        if(null == commonMeta){
            commonMeta = super.parser(o, iPushSpec);
        }
        return commonMeta;
    }

    private boolean isAppForeground() {
        // Foreground here means TopActivityHolder has a top activity recorded.
        final boolean checkForegroundRunning = TopActivityHolder.getTopActivity() != null;

        L.d("VisualTalkRegister", "[checkForegroundRunning] checkForegroundRunning = " + checkForegroundRunning);
        return checkForegroundRunning;
    }

    private boolean isAppExited() {
        // Exited means the activity stack is null or empty.
        final boolean exit = ActivityStack.getActivityList() == null || ActivityStack.getActivityList().isEmpty();
        L.d("VisualTalkRegister", "[checkExit] is exit = " + exit);
        return exit;
    }

    // a message without a timestamp, or older than 10 seconds, counts as expired
    private boolean isMessageExpired(String time) {
        if (!TextUtils.isEmpty(time)) {
            // Read as milliseconds to match System.currentTimeMillis: a stamp 12,000 ms old
            // exceeds 10,000 and is expired, while one 9,000 ms old is not. A non-numeric string
            // throws NumberFormatException out of parser.
            long timestamp = Long.parseLong(time);
            if (System.currentTimeMillis() - timestamp > 10 * 1000L) {
                return true;
            }
            return false;
        }
        return true;
    }

}
