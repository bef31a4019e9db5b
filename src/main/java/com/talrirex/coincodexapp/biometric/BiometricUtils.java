/*
 * Static checks of the platform before using fingerprint or biometric prompts. Two compare the SDK
 * level, two query FingerprintManagerCompat for hardware and enrolled fingerprints, and one checks
 * the USE_FINGERPRINT permission. None of them hold state, so they can be called in any order.
 */
package com.talrirex.coincodexapp.biometric;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class BiometricUtils {
    /**
     * True from API 28 (Android P) upward, the level where the platform BiometricPrompt class
     * exists.
     */
    public static boolean isBiometricPromptEnabled() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }

    /**
     * True from API 23 (Android M) upward, the first level with the platform fingerprint API that
     * FingerprintManagerCompat wraps.
     */
    public static boolean isSdkVersionSupported() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public static boolean isHardwareSupported(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);

        return fingerprintManager.isHardwareDetected();
    }

    public static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);

        // A device can pass isHardwareSupported yet fail here while no fingerprint is enrolled.
        return fingerprintManager.hasEnrolledFingerprints();
    }

    public static boolean isPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
    }
}
