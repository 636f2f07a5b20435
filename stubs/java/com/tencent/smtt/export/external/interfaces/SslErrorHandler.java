// Stand-in for the X5 browser SDK (host service): the answer to a certificate error, passed to the platform's handler.
package com.tencent.smtt.export.external.interfaces;

/**
 * Only cancel is offered here; X5's handler also has proceed.
 */
public class SslErrorHandler {

    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    public void cancel() {
        handler.cancel();
    }
}
