/*
 * Boots the process in a fixed order. The Application is handed to ServiceLocator,
 * ActivityStack.CALLBACKS is registered, and Fresco and CommunitySdk are initialized.
 * ServiceLocator is then filled with service implementations, route modules and push specs. The
 * three static register methods keep no state of their own; everything they add lives in
 * ServiceLocator, keyed by class name or route path. Their order matters, because
 * registerPushSpecs looks up the PushCenterService that registerServices puts there.
 */
package com.privirel.shequ;

import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tuya.smart.api.PushCenterService;

import unnamed.ActivityStack;
import unnamed.CommunitySdk;
import unnamed.ServiceLocator;

/**
 * Starts the app: the registry, the activity lifecycle callbacks, Fresco, the services, the route
 * modules and the push specs. Module helpers add one line per service, module or spec below.
 */
public class ShequApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Done first, so the registry has the Application before any service or module is
        // registered.
        ServiceLocator.setApplication(this);
        // Application.onCreate runs before any activity is created, so these callbacks see every
        // activity of the process.
        registerActivityLifecycleCallbacks(ActivityStack.CALLBACKS);
        // Fresco must be initialized before any of its drawee views is inflated.
        Fresco.initialize(this);
        unnamed.CommunitySdk.initialize(this, "ONLINE");
        registerServices();
        registerModules();
        registerPushSpecs();
        // Started with a signed-in user: the modules are told, as after a sign-in.
        if (com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().getUser() != null) {
            // Comes after registerModules, so the modules are already registered when the event is
            // sent.
            onSignedIn();
        }
    }

    /** Abs*Service implementations, under the abstract class name their callers look up. */
    static void registerServices() {
        // PushCenterService is keyed by its own concrete class name. registerPushSpecs casts
        // whatever it looks up under this key, so the key and the instance type must stay in step.
        ServiceLocator.register(PushCenterService.class.getName(), new PushCenterService());
        // Each key is an API class's name and each value an implementation from another module, so
        // renaming an API class changes the key its implementation is found under.
        ServiceLocator.register(com.tuya.smart.community.house.security.domain.api.AbsHouseSecurityUseCaseApi.class.getName(), new com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl());
        ServiceLocator.register(com.tuya.smart.community.interaction.api.AbsCommunityInteractionService.class.getName(), new com.tuya.smart.community.interaction.CommunityInteractionService());
        ServiceLocator.register(com.tuya.smart.community.smartexperience.api.AbsCommunitySmartExperienceService.class.getName(), new com.tuya.smart.community.smartexperience.SmartExperienceService());
        ServiceLocator.register(com.tuya.smart.commonbiz.api.family.AbsFamilyService.class.getName(), new com.tuya.community.family.FamilyServiceImpl());
        ServiceLocator.register(com.tuya.community.family.api.AbsCommunityFamilyService.class.getName(), new com.tuya.community.family.CommunityFamilyServiceImpl());
        ServiceLocator.register(com.tuya.smart.familylist.api.AbsFamilyListService.class.getName(), new com.tuya.community.familylist.FamilyListCommunityServiceImpl());
        ServiceLocator.register(com.tuya.smart.community.face.service.api.FaceService.class.getName(), new com.tuya.smart.community.face.service.FaceServiceImpl());
        ServiceLocator.register(com.tuya.community.house.certification.api.AbsHouseCertificationService.class.getName(), new com.tuya.smart.community.family.house.certification.HouseCertificationServiceImpl());
        ServiceLocator.register(com.tuya.comm.service.api.AbsCommServiceService.class.getName(), new com.tuya.comm.service.CommServiceService());
        ServiceLocator.register(com.tuya.comm.service.api.AbsCommServiceEnterService.class.getName(), new com.tuya.comm.service.CommonServiceEnterService());
        ServiceLocator.register(com.tuya.smart.community.home.api.AbsCommunityHomeService.class.getName(), new com.tuya.smart.community.home.CommunityHomeService());
        ServiceLocator.register(com.tuya.smart.community.smarting.api.AbsSmartingHomeService.class.getName(), new com.tuya.smart.community.smarting.SmartingHomeService());
        ServiceLocator.register(com.tuya.smart.personalcenter.api.PersonalService.class.getName(), new com.tuya.smart.personal.PersonalServiceImpl());
        ServiceLocator.register(com.tuya.smart.dashboard.api.AbsDashboardService.class.getName(), new com.tuya.community.dashboard.view.ClassicDashboardServiceImpl());
        ServiceLocator.register(com.tuya.smart.homepage.view.api.AbsHomePageViewService.class.getName(), new com.tuya.smart.homepage.view.HomePageViewService());
    }

    /** Route modules, with the route paths each serves; they all receive the global events. */
    static void registerModules() {
        // The first argument is the module and the rest are the route paths it serves;
        // CommunityServiceApp is the only module here that takes seven.
        ServiceLocator.registerModule(new com.tuya.comm.service.CommunityServiceApp(), "community_service_survey", "community_service_message", "community_service_pay", "community_service_elevator_control", "community_service_environment_info", "community_service_comm_mobile", "messageCenter");
        ServiceLocator.registerModule(new com.tuya.smart.community.feedback.FeedbackApp(), "community_service_feedback");
        ServiceLocator.registerModule(new com.tuya.community.family.FamilyCommunityApp(), "family_manage", "familyAction");
        ServiceLocator.registerModule(new com.tuya.smart.community.family.house.certification.HouseCertificationApp(), "tysh_family_certification_choose_community");
        ServiceLocator.registerModule(new com.tuya.smart.community.choose_pic.ChoosePicPreviewApp(), "community_choose_pic_preview");
        ServiceLocator.registerModule(new com.tuya.smart.community.visual.VisualTalkApp(), "ROUTER_VISUAL_TALK_READY_ANSWER", "community_visual_talk");
        ServiceLocator.registerModule(new com.tuya.smart.community.interaction.InteractionApp(), "community_neighbour");
        ServiceLocator.registerModule(new com.tuya.community.visitor.VisitorApp(), "community_visitor");
        ServiceLocator.registerModule(new com.tuya.smart.community.workorder.WorkOrderApp(), "community_service_repair");
        ServiceLocator.registerModule(new com.tuya.smart.carmanage.CarManageApp(), "ty_sq_car_info_module_binding_car_list", "ty_sq_monthly_card_list", "community_car_owner_certification_activity");
        ServiceLocator.registerModule(new com.tuya.smart.community.house.security.CommunityHouseSecurityAlarmMsgApp(), "community_house_security", "house_security_alarm");
        // Registered without any route path, the only module in this list that is.
        ServiceLocator.registerModule(new com.tuya.smart.community.smarting.SmartingHomeApp());
        ServiceLocator.registerModule(new com.tuya.smart.camera.panel.CameraPanelApp(), "camera_mutli_panel");
    }

    /** Push specs, by their message type. */
    static void registerPushSpecs() {
        // Relies on registerServices having run: the instance registered there is looked up by the
        // same key and cast back.
        PushCenterService pushCenter = (PushCenterService) ServiceLocator.getService(PushCenterService.class.getName());
        // Each register call adds one push spec to that same instance.
        pushCenter.register(new com.tuya.smart.community.visual.VisualTalkRegister());
        pushCenter.register(new com.tuya.smart.community.house.security.HouseSecurityRegister());
    }

    /** After sign-in: tells every module that a user is signed in. */
    public static void onSignedIn() {
        // The payload carries a single flag, "login", set to true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("login", true);
        ServiceLocator.sendEvent("global_user_event", bundle);
    }
}
