// Stand-in for the X5 browser SDK (host service): a certificate error, holding the platform's error.
package com.tencent.smtt.export.external.interfaces;

public class SslError {

    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }
}
