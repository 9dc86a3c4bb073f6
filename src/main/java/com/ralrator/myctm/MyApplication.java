/*
 * Shows screens as fragments inside an activity's container, swapping one for another. The swap is
 * kept on the back stack so that Back returns to the earlier screen.
 */
package com.ralrator.myctm;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The application. It shows a screen in an activity's container.
 */
public class MyApplication extends Application {

    /** Replaces the container's fragment with this one, on the back stack. */
    public void setFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        // Each replace is recorded with addToBackStack, so Back undoes it and restores the
        // previous fragment. commit() schedules the transaction instead of running it at once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
