/*
 * Runs permission-gated callbacks on a BasePermissionsActivity for the phone-state and storage
 * permissions. Each ...WithPermissionCheck method calls the activity method at once when every
 * listed permission is already held; otherwise it asks the system under its own request code. The
 * activity must forward the system's answer to onRequestPermissionsResult, which calls the same
 * method once all results are granted. The two rationale paths also park a GrantableRequest in a
 * static field between the ask and the answer; a second call before the answer replaces the first.
 */
package com.soldania.partner.base;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionRequester {
    /**
     * Each array lists the permissions one callback needs: the phone-state arrays hold one entry,
     * and the storage arrays hold the read and write pair.
     */
    private static final String[] PHONE_STATE_DENIED_PERMS = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] PHONE_STATE_NEVER_ASK_AGAIN_PERMS = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] STORAGE_DENIED_PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_NEVER_ASK_AGAIN_PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PHONE_STATE_GRANTED_PERMS = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] PHONE_STATE_RATIONALE_PERMS = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] STORAGE_RATIONALE_PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] STORAGE_GRANTED_PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Distinct codes, one per callback, let onRequestPermissionsResult route the system's answer
     * back to the method that asked.
     */
    private static final int REQUEST_CODE_PHONE_STATE_DENIED = 0, REQUEST_CODE_PHONE_STATE_NEVER_ASK_AGAIN = 1,
            REQUEST_CODE_STORAGE_DENIED = 2, REQUEST_CODE_STORAGE_NEVER_ASK_AGAIN = 3,
            REQUEST_CODE_PHONE_STATE_GRANTED = 4, REQUEST_CODE_PHONE_STATE_RATIONALE = 5,
            REQUEST_CODE_STORAGE_RATIONALE = 6, REQUEST_CODE_STORAGE_GRANTED = 7;

    /**
     * Set only by the rationale checks and cleared after their result arrives. Being static, each
     * field is shared by all activities, which is why the wrappers hold the activity weakly.
     */
    private static GrantableRequest pendingPhoneStateRequest, pendingStorageRequest;

    /**
     * Wraps a phone-state PermissionRequest with a weak activity reference, so the static pending
     * field cannot keep a finished activity alive.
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
            // Returns quietly when the activity has been collected, since the system's answer can
            // arrive after it is gone.
            BasePermissionsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Reached from the result handler once the phone-state permission is granted; it
            // passes on the request that was given to the rationale check.
            activity.showPhoneStateRationale(permissionRequest);

        }

        /**
         * Asks again with REQUEST_CODE_PHONE_STATE_RATIONALE, so the answer comes back through the
         * same result case as the first ask.
         */
        @Override
        public void proceed() {
            BasePermissionsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PHONE_STATE_RATIONALE_PERMS,
                    REQUEST_CODE_PHONE_STATE_RATIONALE);
        }
    }

    /**
     * Same pattern as the phone-state wrapper, for the storage pair and the storage rationale
     * code.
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

        /**
         * Re-asks with REQUEST_CODE_STORAGE_RATIONALE, so the answer lands in the storage
         * rationale case of onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            BasePermissionsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, STORAGE_RATIONALE_PERMS,
                    REQUEST_CODE_STORAGE_RATIONALE);
        }
    }

    /**
     * No instances; every entry point is static.
     */
    private PermissionRequester() {
    }

    /**
     * When both storage permissions are already held, the callback runs at once and no dialog is
     * shown. Otherwise the same callback runs later from the STORAGE_DENIED result case.
     */
    static void onStorageDeniedWithPermissionCheck(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_DENIED_PERMS)) {
            activity.onStorageDenied();
            return;
        }
        ActivityCompat.requestPermissions(activity, STORAGE_DENIED_PERMS, REQUEST_CODE_STORAGE_DENIED);
    }

    /**
     * Like the storage-denied check: runs onStorageNeverAskAgain at once if both storage
     * permissions are held, and otherwise asks under its own code.
     */
    static void onStorageNeverAskAgainWithPermissionCheck(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_NEVER_ASK_AGAIN_PERMS)) {
            activity.onStorageNeverAskAgain();
            return;
        }
        ActivityCompat.requestPermissions(activity, STORAGE_NEVER_ASK_AGAIN_PERMS, REQUEST_CODE_STORAGE_NEVER_ASK_AGAIN);
    }

    /**
     * Example: if READ_PHONE_STATE is already held, onPhoneStateGranted runs now. Otherwise code 4
     * is sent, and the callback waits for an all-granted result in that case.
     */
    static void onPhoneStateGrantedWithPermissionCheck(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_GRANTED_PERMS)) {
            activity.onPhoneStateGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, PHONE_STATE_GRANTED_PERMS, REQUEST_CODE_PHONE_STATE_GRANTED);
    }

    static void onStorageGrantedWithPermissionCheck(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_GRANTED_PERMS)) {
            activity.onStorageGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, STORAGE_GRANTED_PERMS, REQUEST_CODE_STORAGE_GRANTED);
    }

    /**
     * Unlike the plain checks, a missing permission stores a wrapper around request before asking,
     * so the result case can reach the rationale later through grant().
     */
    static void showPhoneStateRationaleWithPermissionCheck(@NonNull BasePermissionsActivity activity, PermissionRequest request) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_RATIONALE_PERMS)) {
            activity.showPhoneStateRationale(request);
            return;
        }
        // Overwrites any earlier pending phone-state request that has not been answered yet.
        pendingPhoneStateRequest = new PhoneStateGrantableRequest(activity, request);
        ActivityCompat.requestPermissions(activity, PHONE_STATE_RATIONALE_PERMS, REQUEST_CODE_PHONE_STATE_RATIONALE);

    }

    static void showStorageRationaleWithPermissionCheck(@NonNull BasePermissionsActivity activity, PermissionRequest request) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_RATIONALE_PERMS)) {
            activity.showStorageRationale(request);
        } else {
            // Stored before the request so it is in place when the answer for code 6 arrives.
            pendingStorageRequest = new StorageGrantableRequest(activity, request);
            ActivityCompat.requestPermissions(activity, STORAGE_RATIONALE_PERMS, REQUEST_CODE_STORAGE_RATIONALE);
        }

    }

    static void onPhoneStateDeniedWithPermissionCheck(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_DENIED_PERMS)) {
            activity.onPhoneStateDenied();
            return;
        }
        ActivityCompat.requestPermissions(activity, PHONE_STATE_DENIED_PERMS, REQUEST_CODE_PHONE_STATE_DENIED);
    }

    static void onPhoneStateNeverAskAgainWithPermissionCheck(@NonNull BasePermissionsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_NEVER_ASK_AGAIN_PERMS)) {
            activity.onPhoneStateNeverAskAgain();
            return;
        }
        ActivityCompat.requestPermissions(activity, PHONE_STATE_NEVER_ASK_AGAIN_PERMS, REQUEST_CODE_PHONE_STATE_NEVER_ASK_AGAIN);
    }

    /**
     * Codes outside 0 to 7 match no case and are ignored.
     */
    static void onRequestPermissionsResult(@NonNull BasePermissionsActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PHONE_STATE_DENIED:
                // verifyPermissions must report every entry granted; on any denial nothing is
                // called for this code.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPhoneStateDenied();
                }
                break;
            case REQUEST_CODE_PHONE_STATE_NEVER_ASK_AGAIN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPhoneStateNeverAskAgain();
                }
                break;
            case REQUEST_CODE_STORAGE_DENIED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStorageDenied();
                }
                break;
            case REQUEST_CODE_STORAGE_NEVER_ASK_AGAIN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStorageNeverAskAgain();
                }
                break;
            case REQUEST_CODE_PHONE_STATE_GRANTED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPhoneStateGranted();
                }
                break;
            // Rationale case: on a full grant, the parked wrapper's grant() shows the rationale
            // for the original request.
            case REQUEST_CODE_PHONE_STATE_RATIONALE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingPhoneStateRequest != null) {
                        pendingPhoneStateRequest.grant();
                    }
                }
                // Cleared whether or not permission was granted, so the wrapper is dropped once
                // its answer arrives.
                pendingPhoneStateRequest = null;
                break;
            case REQUEST_CODE_STORAGE_RATIONALE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingStorageRequest != null) {
                        pendingStorageRequest.grant();
                    }
                }
                // The storage wrapper is cleared under the same rule.
                pendingStorageRequest = null;
                break;
            case REQUEST_CODE_STORAGE_GRANTED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStorageGranted();
                }
                break;
        }

    }

}
