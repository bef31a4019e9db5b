package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * Stand-in for Huawei account kit's AccountAuthManager (not served by Maven Central; the HMS sign-in service can't be
 * had here). getService gives the service making the sign-in intent; the result intent that comes back parses into a
 * successful task with the account of its {@link #EXTRA_AUTHORIZATION_CODE}, or, without one, a failed task with an
 * ApiException of its {@link #EXTRA_STATUS_CODE} (default {@link #STATUS_CANCELLED}, the user cancelled).
 */
public final class AccountAuthManager {

    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_AUTHORIZATION_CODE = "authorization_code";
    public static final String EXTRA_STATUS_CODE = "status_code";
    public static final int STATUS_CANCELLED = 2012;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra(EXTRA_AUTHORIZATION_CODE);
        if (code != null) return new Task<>(new AuthAccount(code), null);
        int status = data == null ? STATUS_CANCELLED : data.getIntExtra(EXTRA_STATUS_CODE, STATUS_CANCELLED);
        return new Task<>(null, new ApiException(status));
    }
}
