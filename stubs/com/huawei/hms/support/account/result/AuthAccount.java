package com.huawei.hms.support.account.result;

/** Stand-in for Huawei account kit's AuthAccount (not served by Maven Central): a signed-in account's authorization code. */
public class AuthAccount {

    private final String authorizationCode;

    public AuthAccount(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
