/*
 * Turns the ModuleApp entry points into two abstract family methods: route passes its arguments
 * unchanged to routeFamilyAction, and invokeEvent passes them to onFamilyEvent. Subclasses
 * therefore implement only those two.
 */
package com.tuya.smart.family.service;

import android.content.Context;
import android.os.Bundle;

import unnamed.ModuleApp;

/** The family module's ModuleApp: routes and events go to its family-named methods. */
public abstract class AbsFamilyRouterService extends ModuleApp {
    public abstract void routeFamilyAction(Context context, String uri, Bundle bundle, int reqCode);

    public abstract void onFamilyEvent(String key, Bundle bundle);

    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        routeFamilyAction(context, path, bundle, requestCode);
    }

    @Override
    public void invokeEvent(String event, Bundle bundle) {
        onFamilyEvent(event, bundle);
    }
}
