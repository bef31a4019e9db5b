package com.huawei.hms.support.account.request;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Huawei account kit's AccountAuthParamsHelper (not served by Maven Central): adds scopes to given params. */
public class AccountAuthParamsHelper {

    private final Set<String> scopes;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        scopes = new LinkedHashSet<>(params.getScopes());
    }

    public AccountAuthParamsHelper setProfile() {
        scopes.add("profile");
        return this;
    }

    public AccountAuthParamsHelper setEmail() {
        scopes.add("email");
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        scopes.add("authorization_code");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
