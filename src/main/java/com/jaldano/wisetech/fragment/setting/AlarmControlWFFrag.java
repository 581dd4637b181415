/*
 * Shows a settings screen whose only behaviour here is inflating the fragment_alarm_control_ws
 * layout into the rootView field inherited from BaseFragment and returning it.
 */
package com.jaldano.wisetech.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.fragment.BaseFragment;

public class AlarmControlWFFrag extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_alarm_control_ws, container, false);
        return rootView;
    }
}
