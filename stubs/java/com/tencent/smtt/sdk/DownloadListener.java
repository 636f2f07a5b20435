// Stand-in for the X5 browser SDK (host service): download callback, called from the platform WebView's download listener.
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
