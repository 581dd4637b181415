package com.jaldano.wisetech.fragment.main;

import com.jaldano.wisetech.fragment.BaseFragment;

/**
 * The main screen's third page slot; the main screens keep a field of it but show no such page.
 */
public class ThreeFragment extends BaseFragment {
}
