/*
 * Handles runtime requests for phone-state and storage permissions through annotated callbacks in
 * the PermissionsDispatcher style. A subclass calls requestPhoneStatePermission or
 * requestStoragePermission, and once the permission is granted the matching doPhoneStateAction or
 * doStorageAction runs. A rationale dialog lets the user proceed or cancel; denial shows a message
 * and finishes the activity, and permanent denial offers the app's settings page or exit.
 * onRequestPermissionsResult shows its own settings dialog on denial before handing the results to
 * PermissionRequester.
 */
package com.soldania.partner.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.soldania.partner.R;
import com.soldania.partner.app.LogUtils;

import java.util.Arrays;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class BasePermissionsActivity extends BaseActivity {

    /**
     * Set to true by openAppSettings and never reset in this class.
     */
    protected boolean openedAppSettings;

    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    void showPhoneStateRationale(final PermissionRequest request) {
        showRationaleDialog("要允许 星河助手 访问以下权限吗？\n获取手机号码、IMEI、IMSI权限", request);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorageRationale(final PermissionRequest request) {
        LogUtils.logInfo("showRationaleForStorage");
        showRationaleDialog("要允许 星河助手 访问读写存储权限吗？", request);
    }


    /**
     * Unlike showPermissionDialogWithExit, refusing only closes the dialog and leaves the activity
     * open. setCancelable(false) forces a button choice.
     */
    protected void showPermissionDialog(String message) {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", (dialog, whichButton) -> {
                    openAppSettings();
                    dialog.dismiss();
                })
                .setNegativeButton("拒绝", (dialog, whichButton) -> dialog.dismiss())
                .setTitle(getString(R.string.permission_need_title))
                .setMessage(message).setCancelable(false).show();

    }

    /**
     * 在授予权限的对话框中增加退出按钮
     */
    protected void showPermissionDialogWithExit(String message) {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", (dialog, whichButton) -> {
                    openAppSettings();
                    dialog.dismiss();
                })
                .setNegativeButton("拒绝", (dialog, whichButton) -> {
                    dialog.dismiss();
                    finish();
                })
                .setTitle(getString(R.string.permission_need_title))
                .setMessage(message).setCancelable(false).show();

    }

    public void requestPhoneStatePermission() {
        // Goes through PermissionRequester; the outcome reaches the annotated callbacks in this
        // class.
        PermissionRequester.onPhoneStateGrantedWithPermissionCheck(this);
    }

    protected void requestStoragePermission() {
        PermissionRequester.onStorageGrantedWithPermissionCheck(this);
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    void onPhoneStateDenied() {
        // Denying this permission ends the activity right after the message.
        showMessage("已拒绝 获取手机信息 权限，“星河助手”需要此权限才能正常使用。");
        finish();
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void onPhoneStateNeverAskAgain() {
        showPermissionDialogWithExit("要允许 星河助手 访问以下权限吗？\n获取手机号码、IMEI、IMSI权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Becomes true if any single result is PERMISSION_DENIED; null or empty results leave it
        // false.
        boolean denied = false;
        if (grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }
        }
        LogUtils.logInfo(Arrays.toString(permissions));
        if (denied) {
            if (permissions != null && permissions.length > 0) {
                // Only the first permission picks the dialog. A storage request listing READ and
                // then WRITE matches the storage branch, and any other permission gets no dialog
                // here.
                if (Manifest.permission.READ_PHONE_STATE.equals(permissions[0])) {
                    showPermissionDialogWithExit("要允许 星河助手 访问以下权限吗？\n获取手机号码、IMEI、IMSI权限");
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0])
                        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                    showPermissionDialogWithExit("要允许 星河助手 访问读写存储权限吗？");
                }
            }
        }
        // Forwarded after the dialog has been shown, so the denied or never-ask handlers may run
        // as well.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        LogUtils.logInfo("onStorageDenied");
        showMessage("已拒绝 读写手机存储 权限，“星河助手”需要此权限才能正常使用。");
        finish();
    }

    /**
     * Runs when storage was denied with "never ask again", so only the settings page can grant it
     * now.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNeverAskAgain() {
        LogUtils.logInfo("onStorageNeverAskAgain");
        showPermissionDialogWithExit("要允许 星河助手 访问读写存储权限吗？");
    }

    /**
     * Runs only once the permission is held; the work itself is left to the subclass's
     * doPhoneStateAction.
     */
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void onPhoneStateGranted() {
        doPhoneStateAction();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageGranted() {
        doStorageAction();
    }

    protected abstract void doStorageAction();

    protected abstract void doPhoneStateAction();

    protected void openAppSettings() {
        openedAppSettings = true;
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points at this package's app-details screen, where the user can grant the permission by
        // hand.
        Uri uri = Uri.parse("package:" + this.getPackageName());
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    protected void showRationaleDialog(final String message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", (dialog, which) -> {
                    // proceed asks the system for the permission again, while cancel below leads
                    // to the denied handler.
                    request.proceed();
                    dialog.dismiss();
                })
                .setNegativeButton("拒绝", (dialog, which) -> {
                    request.cancel();
                    dialog.dismiss();
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }
}
