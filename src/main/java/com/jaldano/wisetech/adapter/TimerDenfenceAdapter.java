package com.jaldano.wisetech.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The timed-arming screen's pages: the same fragment pager as AcrossZoneAdapter.
 */
public class TimerDenfenceAdapter extends AcrossZoneAdapter {

    public TimerDenfenceAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
