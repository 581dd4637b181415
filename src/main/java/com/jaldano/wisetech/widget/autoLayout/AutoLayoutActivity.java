package com.jaldano.wisetech.widget.autoLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities (through BaseActivity): a FragmentActivity, so the screens get
 * getSupportFragmentManager() for their tabs and pages. It asks for no particular theme.
 */
public class AutoLayoutActivity extends FragmentActivity {
}
