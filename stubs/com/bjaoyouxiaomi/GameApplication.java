package com.bjaoyouxiaomi;

import android.app.Application;

/**
 * Stand-in for the channel SDK's application base class; it adds nothing to Application.
 */
public class GameApplication extends Application {
}
