/*
 * Application class holding one process-wide session id in a static field.
 */
package com.ellator.exclusive.movie.application;

import android.app.Application;

public class MovieApplication extends Application {

    public static String appSessionId;
}
