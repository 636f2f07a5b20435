// Stand-in for the X5 browser SDK (host service): page progress callback, called from the platform WebView's chrome client.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
