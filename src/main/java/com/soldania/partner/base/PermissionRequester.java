package com.soldania.partner.base;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Static helper that gives each permission flow its own request code, so
 * onRequestPermissionsResult can tell which activity callback to run. No instances are ever made.
 */
final class PermissionRequester {
    private static final String[] PHONE_STATE_PERMS_A = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] PHONE_STATE_PERMS_B = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] STORAGE_PERMS_C = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_PERMS_D = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PHONE_STATE_PERMS_E = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] PHONE_STATE_PERMS_REQUEST = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] STORAGE_PERMS_REQUEST = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_PERMS_F = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Codes must stay distinct. The result switch keys on them, and each one is tied to one
     * permission array and one callback.
     */
    private static final int REQUEST_CODE_PHONE_STATE_A = 0, REQUEST_CODE_PHONE_STATE_B = 1,
            REQUEST_CODE_STORAGE_C = 2, REQUEST_CODE_STORAGE_D = 3,
            REQUEST_CODE_PHONE_STATE_E = 4, REQUEST_CODE_PHONE_STATE_REQUEST = 5,
            REQUEST_CODE_STORAGE_REQUEST = 6, REQUEST_CODE_STORAGE_F = 7;

    /**
     * Only one pending request per permission group is kept. A second call before the result
     * arrives replaces the first. Each is set to null once its result is handled.
     */
    private static GrantableRequest pendingPhoneStateRequest, pendingStorageRequest;

    /**
     * Holds the activity weakly so a pending request cannot keep a finished activity alive. Each
     * method returns quietly once the activity has been collected.
     */
    private static final class PhoneStateGrantableRequest implements GrantableRequest {
        private final WeakReference<BasePermissionsActivity> activityRef;
        private final PermissionRequest permissionRequest;

        private PhoneStateGrantableRequest(@NonNull BasePermissionsActivity targetActivity, PermissionRequest request) {
            activityRef = new WeakReference<>(targetActivity);
            permissionRequest = request;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            BasePermissionsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showPhoneStateRationale(permissionRequest);

        }

        /**
         * Asks again with REQUEST_CODE_PHONE_STATE_REQUEST, so the answer comes back through the
         * same result case as the first ask.
         */
        @Override
        public void proceed() {
            BasePermissionsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMS_REQUEST,
                    REQUEST_CODE_PHONE_STATE_REQUEST);
        }
    }

    /**
     * Same shape as PhoneStateGrantableRequest, for the read and write storage pair.
     */
    private static final class StorageGrantableRequest implements GrantableRequest {
        private final WeakReference<BasePermissionsActivity> activityRef;
        private final PermissionRequest permissionRequest;

        private StorageGrantableRequest(@NonNull BasePermissionsActivity targetActivity, PermissionRequest request) {
            activityRef = new WeakReference<>(targetActivity);
            permissionRequest = request;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            BasePermissionsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showStorageRationale(permissionRequest);
        }

        @Override
        public void proceed() {
            BasePermissionsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, STORAGE_PERMS_REQUEST,
                    REQUEST_CODE_STORAGE_REQUEST);
        }
    }

    private PermissionRequester() {
    }

    /**
     * When both storage permissions are already held, the callback runs at once and no dialog is
     * shown. Otherwise the same callback runs later from the STORAGE_C result case.
     */
    static void requestStorageA(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMS_C)) {
            activity.onStorageDenied();
            return;
        }
        ActivityCompat.requestPermissions(activity, STORAGE_PERMS_C, REQUEST_CODE_STORAGE_C);
    }

    static void requestStorageB(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMS_D)) {
            activity.onStorageNeverAskAgain();
            return;
        }
        ActivityCompat.requestPermissions(activity, STORAGE_PERMS_D, REQUEST_CODE_STORAGE_D);
    }

    static void requestPhoneStateC(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMS_E)) {
            activity.onPhoneStateGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMS_E, REQUEST_CODE_PHONE_STATE_E);
    }

    static void requestStorageD(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMS_F)) {
            activity.onStorageGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, STORAGE_PERMS_F, REQUEST_CODE_STORAGE_F);
    }

    /**
     * A pending request is stored only when the system dialog is actually shown. When the
     * permission is already held, the rationale runs directly and nothing is left pending.
     */
    static void requestPhoneStateWithRequest(@NonNull BasePermissionsActivity activity, PermissionRequest request) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMS_REQUEST)) {
            activity.showPhoneStateRationale(request);
            return;
        }
        pendingPhoneStateRequest = new PhoneStateGrantableRequest(activity, request);
        ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMS_REQUEST, REQUEST_CODE_PHONE_STATE_REQUEST);

    }

    static void requestStorageWithRequest(@NonNull BasePermissionsActivity activity, PermissionRequest request) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMS_REQUEST)) {
            activity.showStorageRationale(request);
        } else {
            pendingStorageRequest = new StorageGrantableRequest(activity, request);
            ActivityCompat.requestPermissions(activity, STORAGE_PERMS_REQUEST, REQUEST_CODE_STORAGE_REQUEST);
        }

    }

    static void requestPhoneStateA(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMS_A)) {
            activity.onPhoneStateDenied();
            return;
        }
        ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMS_A, REQUEST_CODE_PHONE_STATE_A);
    }

    static void requestPhoneStateB(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMS_B)) {
            activity.showPhoneStateRationaleDialog();
            return;
        }
        ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMS_B, REQUEST_CODE_PHONE_STATE_B);
    }

    /**
     * A callback runs only when verifyPermissions accepts the grant results. A denial triggers no
     * callback, and request codes not listed here are ignored.
     */
    static void onRequestPermissionsResult(@NonNull BasePermissionsActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PHONE_STATE_A:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPhoneStateDenied();
                }
                break;
            case REQUEST_CODE_PHONE_STATE_B:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.showPhoneStateRationaleDialog();
                }
                break;
            case REQUEST_CODE_STORAGE_C:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStorageDenied();
                }
                break;
            case REQUEST_CODE_STORAGE_D:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStorageNeverAskAgain();
                }
                break;
            case REQUEST_CODE_PHONE_STATE_E:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPhoneStateGranted();
                }
                break;
            case REQUEST_CODE_PHONE_STATE_REQUEST:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingPhoneStateRequest != null) {
                        pendingPhoneStateRequest.grant();
                    }
                }
                // Cleared whatever the outcome, so a stale request cannot fire on a later result
                // with the same code.
                pendingPhoneStateRequest = null;
                break;
            case REQUEST_CODE_STORAGE_REQUEST:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingStorageRequest != null) {
                        pendingStorageRequest.grant();
                    }
                }
                pendingStorageRequest = null;
                break;
            case REQUEST_CODE_STORAGE_F:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStorageGranted();
                }
                break;
        }

    }

}
