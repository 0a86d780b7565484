package video.art.official.videocompressor.applicationclass;

import android.app.Application;

/**
 * The application. progressShowActivity keeps here the pid of the worker service it found
 * running, so that onResume can check whether it is still alive; 0 means none was found.
 */
public class Applicationclass extends Application {
    public static int currentProcessId = 0;
}
