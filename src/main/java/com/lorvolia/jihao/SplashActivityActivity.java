/*
 * Shows a splash screen while asking for camera, storage, phone-state and location permissions,
 * then opens MainActivity and finishes. Whether or not the permissions are granted, the wait after
 * the answer is shortened by the time the request took, aiming at about 1500 ms in total. The
 * subscription is handed to the base activity so it is cleared on destroy.
 */
package com.lorvolia.jihao;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;

import com.lorvolia.jihao.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class SplashActivityActivity extends BaseActivity {
    @Override
    protected void init() {
        long starttime = System.currentTimeMillis();
        RxPermissions rxPermissions = new RxPermissions(this);
        Disposable disposable=  rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(granted -> {
            // With request, a single boolean arrives: true only when every listed permission was
            // granted.
            if (granted) {
                // Example: an answer after 400 ms gives elapsed 400 and a 1100 ms delay; Math.max
                // keeps elapsed at zero or above.
                postDelayed(Math.max(0,System.currentTimeMillis() -starttime));
            } else {
                showMessage("您拒绝了权限，APP可能不能正常运行！");
                postDelayed(Math.max(0,System.currentTimeMillis() -starttime));
            }
        });
        addDisposable(disposable);
    }

    Handler handler = new Handler();

    public void postDelayed(long elapsed) {
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivityActivity.this, MainActivity.class));
            finish();
        }, 1500-elapsed);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_splash_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its delay opens nothing afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
