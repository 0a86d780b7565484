/*
 * Checks and requests the storage permissions the app needs on Android 6.0 (M) and later. Below M,
 * permissions are granted at install, so the check always passes and the request does nothing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The storage permission the jobs need to read the videos and write their outputs.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 101;

    public boolean isPermissionGranted(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer arrives in the activity's onRequestPermissionsResult under REQUEST_CODE
            // (101). Only the write permission is checked by isPermissionGranted.
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }
}
