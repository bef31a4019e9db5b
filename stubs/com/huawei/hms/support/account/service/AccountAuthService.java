package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;

/**
 * Stand-in for Huawei account kit's AccountAuthService (not served by Maven Central): makes the sign-in intent, action
 * {@link AccountAuthManager#ACTION_SIGN_IN} with the requested scopes in {@link AccountAuthManager#EXTRA_SCOPES}.
 */
public class AccountAuthService {

    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent(AccountAuthManager.ACTION_SIGN_IN)
                .putExtra(AccountAuthManager.EXTRA_SCOPES, params.getScopes().toArray(new String[0]));
    }
}
