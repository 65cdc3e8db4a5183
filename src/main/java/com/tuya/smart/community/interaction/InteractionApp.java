package com.tuya.smart.community.interaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.interaction.activity.NeighbourPostListActivity;

import unnamed.ModuleApp;

/**
 * Route module of the neighbourhood: path community_neighbour opens the post list of the house
 * given by project_id and room_id.
 */
public class InteractionApp extends ModuleApp {
    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, NeighbourPostListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
