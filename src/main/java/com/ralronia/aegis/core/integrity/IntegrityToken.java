package com.ralronia.aegis.core.integrity;

/** A Play Integrity SDK token or request key, associated with the project number. */
public final class IntegrityToken {
    public final String token;
    public final String requestKey;
    public final String cloudProjectNumber;

    public IntegrityToken(String token, String requestKey, String cloudProjectNumber) {
        this.token = token;
        this.requestKey = requestKey;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    /** @return either the token or request key */
    public String getTokenOrKey() {
        // A non-null token takes precedence over the request key.
        return token == null ? requestKey : token;
    }

    @Override
    public String toString() {
        // The "[rk]" prefix shows that the value is a request key rather than a token.
        return token == null ? "[rk]" + requestKey : token;
    }
}
