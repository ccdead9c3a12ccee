/*
 * with wraps a context, callback stores the receiver, and request finds which of PERMISSIONS are
 * not yet granted. If any are missing and an Activity can be found behind the context, request
 * adds a view-less RequestFragment to that activity, carrying the missing names and the callback.
 * The fragment asks in onCreate, folds the answers into one boolean, reports it and removes
 * itself.
 */
package app.common.utils.permission.request;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that capture, download and install need (storage, camera, microphone
 * and location) and reports whether all are granted.
 */
public final class PermissionChecker {

    static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final Context context;
    /**
     * Must be set before request, which calls it without a null check when it can answer at once.
     */
    private PermissionCallback callback;

    private PermissionChecker(Context context) {
        this.context = context;
    }

    public static PermissionChecker with(Context context) {
        return new PermissionChecker(context);
    }

    public PermissionChecker callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Reports at once when nothing is missing, else after the user's answer. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        Context activity = context;
        // Unwraps ContextWrapper layers, e.g. a themed wrapper around an activity, until an
        // Activity or a plain context is reached.
        while (!(activity instanceof Activity) && activity instanceof ContextWrapper) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        // Nothing missing gives true, while missing permissions with no activity to ask from give
        // false.
        if (missing.isEmpty() || !(activity instanceof Activity)) {
            callback.onResult(missing.isEmpty());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((Activity) activity).getFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    /** A fragment without a view that asks and hears the answer. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are not saved, so a fragment recreated by the system has none and asks
            // nothing.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as when the request is cancelled, counts as denied; otherwise every
            // entry must be granted, so [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                callback.onResult(granted);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
