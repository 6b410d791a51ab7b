/*
 * Holds one signature string, which reads "err" until putSig stores a value.
 */
package com.dallavex.dopamine.http;

public class HttpSignature {
    private String strSig;

    public HttpSignature() {
        strSig = "err";
    }

    public String getSig() {
        return strSig;
    }

    public void putSig(String s) {
        strSig = s;
    }
}
