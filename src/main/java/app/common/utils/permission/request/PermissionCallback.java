/*
 * Receives one answer per request: whether the permissions are all granted.
 */
package app.common.utils.permission.request;

public interface PermissionCallback {
    void onResult(boolean isGranted);
}
