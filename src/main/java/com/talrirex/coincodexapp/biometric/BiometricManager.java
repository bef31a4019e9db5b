/*
 * Everything the two paths need is set once through BiometricBuilder and read when authenticate is
 * called. authenticate runs its checks in a fixed order, reports the first one that fails and
 * stops there; only when all pass does it open one of the two UIs. Each UI stores its own
 * cancellation signal (and the sheet) in fields, so cancelBiometricDialog can later stop whichever
 * session was started last.
 */
package com.talrirex.coincodexapp.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.LayoutInflater;

import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrirex.coincodexapp.databinding.ViewBottomSheetBinding;

import java.util.concurrent.Executor;

// Asks for the user's fingerprint: with the system's BiometricPrompt from API 28, below it with a bottom sheet
// (view_bottom_sheet) while FingerprintManagerCompat listens. Every outcome goes to the BiometricCallback method
// of that name.
public class BiometricManager {
    private final Context context;
    private final String title;
    private final String subtitle;
    private final String description;
    private final String negativeButtonText;

    /**
     * Made fresh by each system-prompt session; null until the first one.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Made fresh by each bottom-sheet session; null until the first one.
     */
    private androidx.core.os.CancellationSignal fingerprintCancellationSignal;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Only BiometricBuilder.build calls this, so any setter that was skipped leaves its field
     * null.
     */
    private BiometricManager(BiometricBuilder builder) {
        context = builder.context;
        title = builder.title;
        subtitle = builder.subtitle;
        description = builder.description;
        negativeButtonText = builder.negativeButtonText;
    }

    /**
     * Exactly one callback fires for a failed check, and later checks are never reached. For
     * example, a device lacking both the permission and the hardware reports only the missing
     * permission.
     */
    public void authenticate(BiometricCallback callback) {
        if (!BiometricUtils.isSdkVersionSupported()) {
            callback.onSdkVersionNotSupported();
        } else if (!BiometricUtils.isPermissionGranted(context)) {
            callback.onBiometricAuthenticationPermissionNotGranted();
        } else if (!BiometricUtils.isHardwareSupported(context)) {
            callback.onBiometricAuthenticationNotSupported();
        } else if (!BiometricUtils.isFingerprintAvailable(context)) {
            callback.onBiometricAuthenticationNotAvailable();
        } else if (BiometricUtils.isBiometricPromptEnabled()) {
            showBiometricPrompt(callback);
        } else {
            showFingerprintBottomSheet(callback);
        }
    }

    /**
     * The null checks let this run before authenticate or after either path. It reports nothing to
     * the callback itself; the sheet's cancel button adds onAuthenticationCancelled on its own.
     */
    public void cancelBiometricDialog() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        if (fingerprintCancellationSignal != null) {
            fingerprintCancellationSignal.cancel();
        }
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * BiometricPrompt and Context.getMainExecutor exist only from API 28.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private void showBiometricPrompt(final BiometricCallback callback) {
        // The main executor delivers the button and result callbacks on the UI thread.
        Executor executor = context.getMainExecutor();
        // This replaces any earlier signal, so cancelBiometricDialog reaches this prompt.
        cancellationSignal = new CancellationSignal();
        // BiometricPrompt.Builder rejects an empty title or negative-button text, so both must be
        // given to the builder. A press on the negative button is reported as a cancel, not as an
        // error.
        new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, executor, (dialog, which) -> callback.onAuthenticationCancelled())
                .build()
                .authenticate(cancellationSignal, executor, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        callback.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        callback.onAuthenticationHelp(helpCode, helpString);
                    }

                    // No crypto object is passed, so the result carries nothing the caller needs.
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        callback.onAuthenticationSuccessful();
                    }

                    // A finger that does not match; the prompt stays open, so this can fire
                    // several times.
                    @Override
                    public void onAuthenticationFailed() {
                        callback.onAuthenticationFailed();
                    }
                });
    }

    private void showFingerprintBottomSheet(final BiometricCallback callback) {
        final ViewBottomSheetBinding binding = ViewBottomSheetBinding.inflate(LayoutInflater.from(context));
        binding.itemTitle.setText(title);
        binding.itemSubtitle.setText(subtitle);
        binding.itemDescription.setText(description);
        binding.btnCancel.setText(negativeButtonText);
        // cancelBiometricDialog stops the sensor and closes the sheet before the cancel is
        // reported.
        binding.btnCancel.setOnClickListener(view -> {
            cancelBiometricDialog();
            callback.onAuthenticationCancelled();
        });
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(binding.getRoot());
        // The lambda reads the field when the sheet is cancelled, and by then it has been set
        // below. Back or an outside tap stops only the sensor here.
        bottomSheetDialog.setOnCancelListener(dialog -> fingerprintCancellationSignal.cancel());
        bottomSheetDialog.show();

        fingerprintCancellationSignal = new androidx.core.os.CancellationSignal();
        // This call uses no crypto object and flags 0.
        FingerprintManagerCompat.from(context).authenticate(null, 0, fingerprintCancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // An error ends the session, so the sheet is closed before the error is passed on.
                bottomSheetDialog.dismiss();
                callback.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                // Help text is both shown on the sheet and passed on.
                binding.itemStatus.setText(helpString);
                callback.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                bottomSheetDialog.dismiss();
                callback.onAuthenticationSuccessful();
            }

            @Override
            public void onAuthenticationFailed() {
                // The sheet stays up, so the user can try another finger.
                callback.onAuthenticationFailed();
            }
        }, null);
    }

    public static class BiometricBuilder {
        private final Context context;
        private String title;
        private String subtitle;
        private String description;
        private String negativeButtonText;

        public BiometricBuilder(Context context) {
            this.context = context;
        }

        public BiometricBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BiometricBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public BiometricBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public BiometricBuilder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * The strings are copied here, so later setter calls do not affect this manager.
         */
        public BiometricManager build() {
            return new BiometricManager(this);
        }
    }
}
