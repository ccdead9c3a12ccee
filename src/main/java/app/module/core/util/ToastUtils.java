/*
 * Shows a short toast through the application context rather than the context passed in. A null or
 * empty message, or a null context, shows nothing.
 */
package app.module.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows message briefly; an empty message shows nothing.
     */
    public static void show(String message, Context context) {
        if (!TextUtils.isEmpty(message) && context != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
