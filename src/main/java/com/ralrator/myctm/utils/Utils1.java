package com.ralrator.myctm.utils;

import android.app.Activity;

/**
 * Holds the activity that was started last (SplashActivity sets it).
 */
public class Utils1 {

    public static Activity activity;
}
