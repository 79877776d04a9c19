/*
 * Base activity that styles the window, runs the subclass's initEvent and keeps the instance
 * registered with ActivityManger from onCreate until onDestroy. It also wraps runtime permissions:
 * most request helpers pick a message, a permission array and a request code, then hand them to
 * performRequestPermissions, which either answers the listener at once or asks the system. The
 * code and listener sit in two fields shared by every request. The system's reply, in
 * onRequestPermissionsResult or onActivityResult, reaches the listener only if its code still
 * matches, so only one pending request is tracked at a time.
 */
package com.example.yunhe.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.yunhe.R;
import com.example.yunhe.utils.ActivityManger;
import com.example.yunhe.utils.PermissionResultListenerImp;
import com.example.yunhe.utils.PermissionsResultListener;

public abstract class BaseActivity extends AppCompatActivity {
    /** 权限回调监听 */
    private PermissionsResultListener mListener;
    /** 向系统请求权限的请求码 */
    private int mRequestCode;

    /**
     * Subclasses put their setup here; it runs inside onCreate after super.onCreate and before the
     * activity is registered with ActivityManger.
     */
    protected abstract void initEvent();
    protected void onCreate(Bundle savedInstanceState) {

        // 设置状态栏颜色及浅色状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources()
                    .getColor(R.color.colorPrimaryDark)); //要设置的状态栏颜色
            // Setting the visibility replaces all existing system UI flags with only the
            // light-status-bar flag.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }

        // Keeps the soft keyboard hidden when the window gains focus, even if a text field is
        // focused on entry.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);

        initEvent();

        ActivityManger.getInstance().addActivity(this);
    }


    /**
     * Null or empty text is ignored, so callers can pass a message that may be empty without
     * showing a blank toast.
     */
    public void showToast(String toastMessage){
        if (!TextUtils.isEmpty(toastMessage)){
            Toast.makeText(BaseActivity.this,toastMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManger.getInstance().removeActivity(this);
    }

    /**
     * Storage write and camera are requested together under code 0; the listener hears granted
     * only if both are granted.
     */
    protected void requestStorageAndCammeraPermission(PermissionResultListenerImp listener){
        String requestMessage = "浏览手机中的照片需要您的允许";
        String[] permissions = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        performRequestPermissions(requestMessage, permissions, 0, listener);
    }

    public void requestStoragePermission(PermissionResultListenerImp listener) {
        String requestMessage = "浏览手机中的照片需要您的允许";
        String[] permissions = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE };

        performRequestPermissions(requestMessage, permissions, 1, listener);
    }

    public void requestRecordAudio(PermissionResultListenerImp listener){
        String requestMessage = "发送语音需要您的允许";
        String[] permissions = new String[]{ Manifest.permission.RECORD_AUDIO };

        performRequestPermissions(requestMessage, permissions, 6, listener);
    }

    public void requestCameraPermission(PermissionResultListenerImp listener) {
        String requestMessage = "打开您的相机应用需要您的允许";
        String[] permissions = new String[]{ Manifest.permission.CAMERA };

        performRequestPermissions(requestMessage, permissions, 2, listener);
    }

    public void requestLocationPerssion(PermissionResultListenerImp listener){
        String requestMessage = "打开您的相机应用需要您的允许";
        String[] permissions = new String[]{ Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

        performRequestPermissions(requestMessage, permissions, 3, listener);
    }


    /**
     * INTERNET is granted at install time, so the check normally finds it granted and the listener
     * is called straight away without a dialog.
     */
    public void requestInternetPerssion(PermissionResultListenerImp listener){
        String requestMessage = "网络连接需要的的允许";

        String[] permissions = new String[]{ Manifest.permission.INTERNET };
        performRequestPermissions(requestMessage, permissions, 6, listener);

    }



    /** 请求存储卡读写及相机权限 */
    protected void requestPerssion(PermissionResultListenerImp listener) {
        String requestMessage = "项目允许权限请确认";
        String[] permissions = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // All three permissions go in one request, so a single denial among them reports denied
        // for the whole set.
        performRequestPermissions(requestMessage, permissions, 7, listener);
    }

    /** 请求振动权限 */
    public void requestVibratePermission(PermissionResultListenerImp listener) {
        String requestMessage = "震动提醒需要您的允许";
        String[] permissions = new String[]{ Manifest.permission.VIBRATE };
        performRequestPermissions(requestMessage, permissions, 4, listener);
    }

    /** 请求打电话权限 */
    public void requestCallTelPermission(PermissionResultListenerImp listener) {
        String requestMessage = "调用拨号功能需要您的允许";
        String[] permissions = new String[]{ Manifest.permission.CALL_PHONE };
        performRequestPermissions(requestMessage, permissions, 4, listener);
    }

    /** 请求写入权限 */
    public void requestWritePermission(PermissionResultListenerImp listener) {
        String requestMessage = "写入需要您的允许";
        String[] permissions = new String[]{Manifest.permission.WRITE_SETTINGS};
        // From API 23 this permission is granted on the system's settings screen, not by a runtime
        // request; onActivityResult reports the answer when the user comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code and listener are stored before leaving for the settings screen so
            // onActivityResult can match code 5 when the user comes back.
            this.mRequestCode = 5;
            this.mListener = listener;
            // When writing is already allowed, the listener fires at once and no settings screen
            // is opened.
            if (Settings.System.canWrite(this)) {
                listener.onPermissionGranted();
            } else {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())), 5);
            }
            return;
        }
        // Below API 23 this goes through the generic path, which grants immediately on those
        // versions.
        performRequestPermissions(requestMessage, permissions, 5, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only while 5 is still the pending code, and the outcome is read from canWrite
        // rather than from resultCode; if another request has replaced mRequestCode, this return
        // is ignored.
        if (requestCode == 5 && requestCode == mRequestCode && mListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                mListener.onPermissionGranted();
            } else {
                mListener.onPermissionDenied();
            }
        }
    }

    /** 向系统发起请求权限的操作 */
    protected void performRequestPermissions(String requestMessage, String[] permissions, int requestCode, PermissionsResultListener listener) {
        // A null or empty array returns before anything is stored, and the listener gets no
        // callback at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }

        // Stored before any check so onRequestPermissionsResult can match the system's reply; this
        // replaces any earlier pending request.
        this.mRequestCode = requestCode;
        this.mListener = listener;

        // Below API 23 dangerous permissions are granted at install, so the listener is told
        // granted without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A true result means at least one permission is missing; the whole array, including
            // ones already granted, is then requested again.
            if (checkEachSelfPermission(permissions)) {
                requestEachPermissions(requestMessage, permissions, requestCode);
            } else { // 全部权限均已获取
                if (mListener != null){
                    mListener.onPermissionGranted();
                }
            }
        } else {
            if (mListener != null) {
                mListener.onPermissionGranted();
            }
        }
    }

    private void requestEachPermissions(String requestMessage, String[] permissions, int requestCode) {
        // If any permission needs a rationale, the dialog is shown first and the system request
        // happens only when its confirm button is pressed.
        if (shouldShowRequestPermissionRationale(permissions)){ // 弹出对话框解释为何需要权限
            showRationaleDialog(requestMessage, permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    private void showRationaleDialog(String requestMessage, final String[] permissions, final int requestCode) {
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it;
        // one of its two buttons must be pressed.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tips))
                .setMessage(requestMessage)
                .setPositiveButton(getResources().getString(R.string.confrim), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dismissing here calls neither onPermissionGranted nor
                        // onPermissionDenied, and the stored request code stays pending.
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /** 系统委婉提示用户需要请求权限的操作 */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        // Returns true at the first permission that needs a rationale, so one such permission is
        // enough to show the dialog.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                return true;
            }
        }

        return false;
    }

    /**
     * Builds an explicit intent for cls; a null bundle means no extras are added.
     */
    protected void startActivity(Class<?> cls, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 挨个检测权限 */
    private boolean checkEachSelfPermission(String[] permissions) {
        // True means a request is needed: it returns as soon as one permission is not yet granted,
        // and false only when every one is.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A reply with any other code, such as one replaced by a later request, is dropped without
        // a callback.
        if (requestCode == mRequestCode){
            if (checkEachPermissionsGranted(grantResults)) {
                if (mListener != null){
                    mListener.onPermissionGranted();
                }
            } else {
                if (mListener != null) {
                    mListener.onPermissionDenied();
                }
            }
        }
    }

    /** 判断用户对某项权限的选择结果 */
    private boolean checkEachPermissionsGranted(int[] grantResults) {
        // Returns false at the first result that is not PERMISSION_GRANTED, so one denial among
        // several makes the whole request denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }

        return true;
    }
}
