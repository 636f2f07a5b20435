/*
 * Shows a web page named by the Intent in a com.tencent.smtt WebView and listens for finished
 * downloads. onCreate requires both EXTRAS_TITLE and EXTRAS_URL, and otherwise toasts and
 * finishes. initWebView registers a DownloadCompleteReceiver, asks for storage write permission,
 * and sets up the toolbar, web settings, page and progress clients and a download prompt before
 * loading the URL. The toolbar back button and the back key both step through web history before
 * closing. onDestroy blanks and detaches the WebView and unregisters the receiver.
 */
package com.company.lepayTeacher.ui.activity;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.receiver.DownloadCompleteReceiver;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

/**
 * use webView
 */

public class DownloadWebViewActivity extends StatusBarActivity {

    @BindView(R.id.toolbar)
    protected FamiliarToolbar toolbar;

    @BindView(R.id.webview)
    protected WebView webView;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    private String title; // The web title.
    private String url;   // The link url.
    /**
     * When true, the toolbar shows the title text. Defaults to false if the extra is absent.
     */
    private boolean showTitle;
    /**
     * Set only by initWebView. A null value means it was never registered, which onDestroy checks
     * before unregistering.
     */
    private DownloadCompleteReceiver receiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_webview);
        ButterKnife.bind(this);
        toolbar.setRightShowType(2);
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("EXTRAS_TITLE");
            url = getIntent().getExtras().getString("EXTRAS_URL");
            showTitle = getIntent().getExtras().getBoolean("EXTRAS_IS_SHOW_TITLE");
        }

        // TextUtils.isEmpty treats null as empty, so a missing extra also leads to the toast and
        // finish below.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            initWebView();
            return;
        }
        // Reached when either the title or the URL is missing or empty.
        ToastHelper.getInstance(this).showBottomToast("");
        finish();
    }

    private void initWebView() {
        //动态注册
        receiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered at runtime, so it listens only while this activity lives; onDestroy must
        // unregister it.
        registerReceiver(receiver, filter);
        // The page loads without waiting for the user's answer to this permission request.
        if (ContextCompat.checkSelfPermission(DownloadWebViewActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
        }

        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                // Toolbar back walks the page history before finishing, the same as the back key
                // in onKeyDown.
                if (webView.canGoBack()) {
                    webView.getSettings().setCacheMode(1);
                    webView.goBack();
                    return;
                }
                finish();
            }

            @Override
            public void clickTitle() {

            }

            @Override
            public void clickRight() {

            }
        });
        if (showTitle == true)
            toolbar.setTitleText(title);

        WebSettings webSetting = webView.getSettings();
        int sysVersion = Build.VERSION.SDK_INT;
        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // getDir creates these app-private directories (mode 0) if they are absent, giving the
        // WebView its cache, database and geolocation stores.
        webSetting.setAppCachePath(getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long time = System.currentTimeMillis();

        // createInstance must run before getInstance, or there is no manager to sync cookies with.
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(DownloadWebViewActivity.this);
        com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
        webSetting.setCacheMode(2);
        // clearCache(true) removes disk files as well, so the first load of this screen does not
        // reuse old cached content.
        webView.clearCache(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Let the default handling reject invalid certificates.
                super.onReceivedSslError(webView, handler, error);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                Logger.logDebug(url + "   " + favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Logger.logDebug("" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A non-empty URL with no hit-test result is loaded in this same WebView. Other
                // URLs go through the prefix check below, either to an external ACTION_VIEW intent
                // or to the default handling.
                WebView.HitTestResult htr = webView.getHitTestResult();

                if (!TextUtils.isEmpty(url) && htr == null) {
                    webView.loadUrl(url);
                    return true;
                } else {
                    if (url.startsWith("")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                Logger.logDebug("ProgressChanged++  " + progress);
                // The bar hides only at exactly 100. Every other report shows it with that value,
                // so a new load makes it reappear.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        });
        // Each download the page starts prompts the user with an AlertDialog; yes, no and cancel
        // each answer only with a toast.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                TbsLog.d("aaaaaaaa", "url: " + url);
                    AlertDialog.Builder builder = new AlertDialog.Builder(DownloadWebViewActivity.this);
                    builder.setTitle("allow to download？");
                    builder.setPositiveButton("yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(DownloadWebViewActivity.this, "fake message: i'll download...", Toast.LENGTH_LONG).show();
                                }
                            });
                    builder.setNegativeButton("",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(DownloadWebViewActivity.this, "fake message: refuse download...", Toast.LENGTH_SHORT).show();

                                }
                            });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Toast.makeText(DownloadWebViewActivity.this, "fake message: refuse download...", Toast.LENGTH_SHORT).show();
                        }
                    });
                    builder.show();
            }
        });

        webView.loadUrl(url);
    }


    /**
     * This button closes the activity directly, ignoring web history.
     */
    @OnClick(R.id.webview_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webview_finish:
                finish();
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back in web history and consumes the event while history remains. With
        // none left, startTracking lets the framework's onKeyUp call onBackPressed when the key is
        // released; the else branch calls it directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (android.os.Build.VERSION.SDK_INT >= 5
                    && getApplicationInfo().targetSdkVersion >= 5) {
                if (webView.canGoBack()) {
                    webView.getSettings().setCacheMode(1);
                    webView.goBack();
                    return true;
                }
                event.startTracking();
            } else {
                onBackPressed();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The page is replaced with empty HTML and the history is cleared. The view is then
            // detached from its parent before destroy(), and the field is nulled so this block
            // runs only once.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // If onCreate finished early because of missing extras, receiver is still null.
        // unregisterReceiver would throw for a receiver that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
