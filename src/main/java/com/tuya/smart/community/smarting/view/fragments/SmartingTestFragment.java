/*
 * Shows the smarting_test_fragment layout and nothing else; it keeps no state of its own.
 */
package com.tuya.smart.community.smarting.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.R;

/**
 * Fragment that only inflates its test layout.
 */
public class SmartingTestFragment extends BaseFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View contentView = inflater.inflate(R.layout.smarting_test_fragment,container,false);
        return contentView;
    }

    @Override
    public String getPageName() {
        // This page reports no name.
        return null;
    }
}
