/*
 * Robolectric tests of the family service taken from ServiceLocator and of the member requests,
 * run against a freshly reset cloud state. setUp registers one observer that writes each list,
 * removal and current-house event into events as a string. callback() puts "ok" or the error code
 * into result[0]. Each test therefore makes calls, drains the main looper with idle(), and
 * compares those strings with the cloud state.
 */
package com.tuya.community.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.CommunityHomeMemberBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.community.family.bean.MemberResponseBean;
import com.tuya.community.family.bean.MemberWrapResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cloud.Cloud;
import unnamed.CommunitySdk;
import unnamed.FamilyMemberBusiness;
import unnamed.ServiceLocator;

/**
 * The current-house service and the member requests, as the app registers and sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyServiceTest {
    private AbsFamilyService family;
    /**
     * Events are kept in the order they arrive; name changes are not recorded.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A one-element array lets the anonymous callbacks store the outcome, and each new answer
     * overwrites the last.
     */
    private final String[] result = new String[1];

    @Before
    public void setUp() {
        Cloud.reset();
        family = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
        // Start-up work runs before the observer is registered, so events holds only what the test
        // itself causes.
        idle();
        family.registerFamilyChangeObserver(new OnFamilyChangeExObserver() {
            public void onFamilyListChanged() {
                events.add("list");
            }

            public void onFamilyNameChanged(String name) {
            }

            public void onFamilyRemoved(long familyId, String familyName, boolean success) {
                events.add("removed " + familyId + " " + success);
            }

            public void onCurrentFamilyChanged(long familyId, String familyName) {
                events.add("current " + familyId);
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IResultCallback callback() {
        return new IResultCallback() {
            public void onError(String code, String error) {
                result[0] = code;
            }

            public void onSuccess() {
                result[0] = "ok";
            }
        };
    }

    @Test
    public void startPicksTheFirstHouseAndSwitchingTellsObservers() {
        // After start, the first house, 1001, is current.
        assertEquals(1001, family.getCurrentHomeId());
        // Setting 7, which no house has, reports "current 7". updateCurrentHome then falls back to
        // 1001 and reports that too, as the expected list shows.
        family.setCurrentHome(7, "gone");
        family.updateCurrentHome(null, false);
        idle();
        assertEquals(1001, family.getCurrentHomeId());
        assertEquals("[current 7, current 1001]", events.toString());
    }

    @Test
    public void removingTheCurrentHouseDropsIt() {
        family.removeFamily(1001, callback());
        idle();
        assertEquals("ok", result[0]);
        assertNull(Cloud.find("houses", "homeId", 1001));
        // With the current house removed, the current id drops to 0, and observers hear of a
        // successful removal.
        assertEquals(0, family.getCurrentHomeId());
        assertTrue(events.contains("removed 1001 true"));
    }

    @Test
    public void removeMemberAndItsErrors() {
        family.removeMember(1001, "p1", "ru2", callback());
        idle();
        assertEquals("ok", result[0]);
        // ru2 is gone, and ru1 is left.
        assertEquals(1, Cloud.find("houses", "homeId", 1001).getJSONArray("members").size());
        // Removing the same member a second time fails with MEMBER_NOT_FOUND, which replaces "ok"
        // in result[0].
        family.removeMember(1001, "p1", "ru2", callback());
        idle();
        assertEquals("MEMBER_NOT_FOUND", result[0]);
    }

    @Test
    public void communityInfoOfTheCurrentHouse() {
        // The community service reports the current house, 1001, as community c1 and room r101
        // with an accepted audit.
        AbsCommunityFamilyService service = (AbsCommunityFamilyService) ServiceLocator.getService(AbsCommunityFamilyService.class.getName());
        final CommunityInfoBean[] info = new CommunityInfoBean[1];
        service.loadCurrentCommunity(ServiceLocator.getAppContext(), new Business.ResultListener<CommunityInfoBean>() {
            public void onFailure(BusinessResponse response, CommunityInfoBean data, String api) {
            }

            public void onSuccess(BusinessResponse response, CommunityInfoBean data, String api) {
                info[0] = data;
            }
        });
        idle();
        assertEquals("c1", info[0].getCommunityId());
        assertEquals("r101", info[0].getRoomId());
        assertTrue(info[0].isAuditStatusOk());
    }

    @Test
    public void inviteThenApproveShowsInTheMemberList() {
        // The three requests are all sent before a single idle(). The list query already sees the
        // new member and the approval, so the answers come in the order the requests were sent.
        FamilyMemberBusiness business = new FamilyMemberBusiness();
        business.addMember("p1", "Li Lei", "13800000009", "mt3", "r101", 0, new Business.ResultListener<Boolean>() {
            public void onFailure(BusinessResponse response, Boolean data, String api) {
            }

            public void onSuccess(BusinessResponse response, Boolean data, String api) {
                result[0] = "added";
            }
        });
        // Approving ru2 here leaves it at index 1 of the member list with audit 1 and role 1.
        business.auditMember("p1", "ru2", 2, 1, new Business.ResultListener<Boolean>() {
            public void onFailure(BusinessResponse response, Boolean data, String api) {
            }

            public void onSuccess(BusinessResponse response, Boolean data, String api) {
            }
        });
        final List<MemberResponseBean> members = new ArrayList<>();
        business.queryMemberList("p1", "r101", new Business.ResultListener<MemberWrapResponseBean>() {
            public void onFailure(BusinessResponse response, MemberWrapResponseBean data, String api) {
            }

            public void onSuccess(BusinessResponse response, MemberWrapResponseBean data, String api) {
                members.addAll(data.data);
            }
        });
        idle();
        assertEquals("added", result[0]);
        assertEquals(3, members.size());
        assertEquals(1, members.get(1).audit);
        assertEquals(1, members.get(1).role);
        assertEquals("Family member", members.get(2).userTypeName);
        // The new member is added last in the cloud state, at index 2, after ru1 and ru2.
        JSONObject added = (JSONObject) Cloud.find("houses", "homeId", 1001).getJSONArray("members").get(2);
        assertEquals("Li Lei", added.getString("userName"));
    }

    @Test
    public void sdkMemberListAnswersTheHousesMembers() {
        final List<CommunityHomeMemberBean> members = new ArrayList<>();
        // The SDK's member call for c1/r101 lists the same two members in stored order: Chen Ming
        // (ru1) first, then ru2.
        CommunitySdk.getMember().getMemberList("c1", "r101", new ITuyaCommunityResultCallback<ArrayList<CommunityHomeMemberBean>>() {
            public void onSuccess(ArrayList<CommunityHomeMemberBean> result) {
                members.addAll(result);
            }

            public void onFailure(String errorCode, String errorMessage) {
            }
        });
        idle();
        assertEquals(2, members.size());
        assertEquals("Chen Ming", members.get(0).userDisplay);
        assertEquals("ru2", members.get(1).roomUserId);
    }
}
