package com.ralnevio.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;

import app.common.BaseActivity;

/**
 * The face SDK's entry screen: it makes sure the app holds the camera permission (asking for it
 * when needed), then opens the capture screen named by the "camActivityType" extra with every extra
 * it was given plus "PermissionGranted" and "AnyCameraAvailable", and closes.
 */
public class CameraPermissionsActivity extends BaseActivity {
    public static final int CAMERA_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCapture(true);
        } else {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST) {
            openCapture(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public void openCapture(boolean granted) {
        Intent source = getIntent();
        Class target = (Class) source.getSerializableExtra("camActivityType");
        Intent intent = new Intent(this, target);
        Bundle extras = source.getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("PermissionGranted", granted);
        intent.putExtra("AnyCameraAvailable", anyCameraAvailable());
        startActivity(intent);
        finish();
    }

    public boolean anyCameraAvailable() {
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (CameraAccessException e) {
            return false;
        }
    }
}
