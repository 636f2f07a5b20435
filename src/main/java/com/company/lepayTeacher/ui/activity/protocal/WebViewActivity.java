/*
 * Shows one web page named by intent extras in a WebView, with a progress bar and a toolbar whose
 * left button steps back through page history before closing. onCreate reads the title and URL,
 * closes with a toast when either is missing, and otherwise configures the WebView and loads the
 * URL. The first load bypasses the cache, while each back step switches to cache-first so earlier
 * pages return without refetching. Telephone links and downloads go to other apps, and onDestroy
 * tears the WebView down.
 */
package com.company.lepayTeacher.ui.activity.protocal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

public class WebViewActivity extends StatusBarActivity {
    @BindView(R.id.webview)
    protected WebView webView;
    @BindView(R.id.pergress)
    protected ProgressBar progressBar;
    @BindView(R.id.base_toolbar)
    protected FamiliarToolbar toolbar;
    
    private String title;
    
    private String url;
    
    private boolean showTitle;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        toolbar.setRightShowType(2);
        // Without extras the fields keep their defaults: null title and URL, and showTitle false.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("EXTRAS_TITLE");
            url = getIntent().getExtras().getString("EXTRAS_URL");
            showTitle = getIntent().getExtras().getBoolean("EXTRAS_IS_SHOW_TITLE");
        }
        // Both values are required even when the title will not be shown. The return keeps
        // initWebView from running on a finishing activity.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            finish();
            return;
        }
        initWebView();
    }
    
    @SuppressWarnings("deprecation")
    private void initWebView() {
        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            
            @Override
            public void clickLeft() {
                // Going back switches to LOAD_CACHE_ELSE_NETWORK so the earlier page is served
                // from cache. With no history left, the activity closes.
                if (webView.canGoBack()) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    webView.goBack();
                } else {
                    WebViewActivity.this.finish();
                }
            }
            
            @Override
            public void clickRight() {
                
            }
            
            @Override
            public void clickTitle() {
                
            }
        });
        if (showTitle) {
            toolbar.setTitleText(title);
        }
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The initial page is always fetched from the network, and clearCache(true) also empties
        // the disk cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        
        webView.setWebViewClient(new WebViewClient() {
            
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to the default handler, which cancels the load on a certificate error.
                super.onReceivedSslError(view, handler, error);
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL with no hit-test result is loaded in this same WebView, and a
                // tel: link is opened through an ACTION_VIEW intent. Anything else falls back to
                // the default handling. The first two branches return true to mark the navigation
                // as handled.
                WebView.HitTestResult result = view.getHitTestResult();
                if (!TextUtils.isEmpty(url) && result == null) {
                    view.loadUrl(url);
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
            
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.logDebug("Page开始  " + url + "   " + favicon);
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logDebug("Page结束  " + url);
                
            }
            
        });
        
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.logDebug("ProgressChanged++  " + newProgress);
                // The bar hides once loading reaches 100 and shows again with the current value
                // for any lower progress, so it reappears on each new navigation.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        
        // Download links are not handled in the WebView; their URL is handed to a browser through
        // openInBrowser.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                openInBrowser(url);
            }
        });
        webView.loadUrl(url);
    }
    
    /**
     * The close button exits at once, whatever the page history.
     */
    @OnClick(R.id.webview_finish)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.webview_finish) {
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The targetSdkVersion check passes for any target of API 5 or later. In that case the
        // back key steps back in history when it can. Otherwise it starts tracking the key, so
        // Activity's key-up handling treats the release as a back press and closes the screen.
        // Either way the key-down is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            int sdkInt = getApplicationInfo().targetSdkVersion;
            if (sdkInt >= 5) {
                if (webView.canGoBack()) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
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
            // Loading an empty page first unloads the current document before the history is
            // cleared.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
    
    /**
     * CATEGORY_BROWSABLE limits the match to activities that declare they can be opened from web
     * links.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }
}
