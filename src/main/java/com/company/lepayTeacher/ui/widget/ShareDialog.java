/*
 * Bottom sheet that shares one link, given as title, URL and optional description, to a social
 * platform through ShareSDK, or copies the URL to the clipboard. onCreate styles the window and
 * sends clicks on the option views to onClick, which maps the view id to a platform name and hands
 * it to shareByName. shareByName builds platform-specific ShareParams, checks that the platform's
 * client is installed, and shares with a listener that closes the dialog on completion, error or
 * cancel. hideDialog closes the dialog and is also run from onStop.
 */
package com.company.lepayTeacher.ui.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.HashMap;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private String url;
    private String title;
    /**
     * Optional; it stays null with the three-argument constructor, and shareByName then uses the
     * title as the share text.
     */
    private String describe;

    private ClipboardManager clipboardManager;

    public ShareDialog(Context context, String title, String url) {
        super(context);
        this.context = context;
        this.title = title;
        this.url = url;
    }

    public ShareDialog(Context context, String title, String url, String describe) {
        super(context);
        this.context = context;
        this.title = title;
        this.url = url;
        this.describe = describe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.share_dialog);
        try {
            // Transparent background, bottom gravity and full width place the content as a sheet
            // along the bottom edge; any exception in this window setup or the clipboard lookup is
            // printed and the dialog still opens.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setWindowAnimations(R.style.WheelViewDialogAnimation);
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setCanceledOnTouchOutside(true);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvCircleOfFriend = (TextView) findViewById(R.id.tv_circle_of_friend);
        TextView tvWeChat = (TextView) findViewById(R.id.tv_we_chat);
        TextView tvSinaBlog = (TextView) findViewById(R.id.tv_sina_blog);
        TextView tvQq = (TextView) findViewById(R.id.tv_qq);
        TextView tvQzone = (TextView) findViewById(R.id.tv_qzone);
        TextView tvCopy = (TextView) findViewById(R.id.tv_copy);
        tvCancel.setOnClickListener(this);
        tvCircleOfFriend.setOnClickListener(this);
        tvWeChat.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvSinaBlog.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvQzone.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideDialog();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickThrottle reports as repeats within 200 are dropped, so a quick double
        // tap does not start a second share.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }
        switch (v.getId()) {
            //复制到剪切板
            case R.id.tv_copy:
                clipboardManager.setText(url);
                ToastHelper.getInstance(context).showBottomToast("已复制");
            // The copy case has no break: after copying and showing the toast, control falls into
            // this case and the dialog closes.
            case R.id.tv_cancel:
                hideDialog();
                break;
            case R.id.tv_circle_of_friend:
                // Checks the client before shareByName does; the toast here names Wechat.NAME
                // rather than the moments platform name.
                if (!ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
                    ToastHelper.getInstance(context).showBottomToast("请先安装" + Wechat.NAME + "客户端");
                    return;
                }
                shareByName(WechatMoments.NAME);
                break;
            case R.id.tv_we_chat:
                shareByName(Wechat.NAME);
                break;
            //分享至新浪微博
            case R.id.tv_sina_blog:
                shareByName(SinaWeibo.NAME);
                break;
            //分享至qq
            case R.id.tv_qq:
                shareByName(QQ.NAME);
                break;
            //分享至qq空间
            case R.id.tv_qzone:
                // Same early check for QZone, whose toast names QQ.NAME.
                if (!ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                    ToastHelper.getInstance(context).showBottomToast("请先安装" + QQ.NAME + "客户端");
                    return;
                }
                shareByName(QZone.NAME);
                break;
            default:
                break;
        }
    }

    /**
     * Guarded by isShowing, so calls from onStop or the share callbacks after the dialog is gone
     * do nothing; cancel() also notifies any cancel listener set on the dialog.
     */
    private void hideDialog() {
        if (this.isShowing()) {
            this.cancel();
            this.dismiss();
        }
    }

    private void shareByName(String shareName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        // Default text is the description, or the title when the description is null or empty; the
        // Weibo branch replaces it.
        sp.setText(TextUtils.isEmpty(describe) ? title : describe);
        if (SinaWeibo.NAME.equals(shareName)) {
            // Weibo gets no URL field, so the link travels inside the text as the title, a
            // newline, then the URL.
            sp.setText(title + "\n" + url);
        } else if (QZone.NAME.equals(shareName)) {
            sp.setTitleUrl(url);// 标题的超链接
            // QZone also shows a source site: the app name from resources, linked to the same URL.
            sp.setSite(getContext().getString(R.string.app_name));
            sp.setSiteUrl(url);
        } else if (Wechat.NAME.equals(shareName) || WechatMoments.NAME.equals(shareName)) {
            // WeChat and Moments send a webpage card whose target is the URL.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(url);
        } else if (QQ.NAME.equals(shareName)) {
            sp.setTitleUrl(url);// 标题的超链接
        } else {
            // Any other platform name gets every URL field used above.
            sp.setTitleUrl(url);// 标题的超链接
            sp.setSite(getContext().getString(R.string.app_name));
            sp.setSiteUrl(url);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(url);
        }

        Platform platform = ShareSDK.getPlatform(shareName);
        // A missing client ends the share with a toast naming the platform; no listener is set and
        // the dialog stays open.
        if (!platform.isClientValid()) {
            ToastHelper.getInstance(context).showBottomToast("请先安装" + shareName + "客户端");
            return;
        }
        // Each outcome closes the dialog; success and error also show a toast.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                hideDialog();
                ToastHelper.getInstance(context).showBottomToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideDialog();
                // String.valueOf turns a null message into the text "null" for the log.
                Log.e("ShareDialog", String.valueOf(throwable.getMessage()));
                ToastHelper.getInstance(context).showBottomToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideDialog();
            }
        });
        platform.share(sp);
    }
}
