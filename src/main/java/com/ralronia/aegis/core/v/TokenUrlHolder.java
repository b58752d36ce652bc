/*
 * Carries a url, a token and an Integer code in public fields, readable and writable directly or
 * through the accessors; code, a nullable Integer, has only a setter.
 */
package com.ralronia.aegis.core.v;

public class TokenUrlHolder {

    public String url;

    public String token;

    public Integer code;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
