/*
 * Static helpers for screen navigation, image loading, phone calls and numeric input. The image
 * loaders build absolute addresses by passing ServerIpStore's resource URL through
 * DateUtils2.extractBaseUrl, while gotoUrl and gotoUrlShowTitle append the relative path to that
 * URL unchanged. Web pages open in a WebViewActivity with title, show-title and URL extras;
 * protocol pages use fixed addresses from buildProtocolUrl. Phone helpers either open a tel: view
 * or place a call after a CALL_PHONE runtime check. limitDecimal attaches a watcher that rewrites
 * numeric text as it is typed.
 */
package com.company.lepayTeacher.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.WebViewActivity;
import com.company.lepayTeacher.ui.util.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationUtil {

    public static int delayMillis=2000;

    public static void loadImage(Context context, ImageView view, String relativeUrl, int defaultResId) {
        // Both the placeholder and the error image are defaultResId, and a 200 ms cross-fade runs
        // when the image arrives.
        Glide.with(context)
                .load(DateUtils2.extractBaseUrl(ServerIpStore.getInstance(context).getResourceUrl()) + relativeUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(defaultResId)
                        .error(defaultResId))
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
                        .crossFade(200))
                .into(view);
    }

    public static void loadCircleImage(Context context, CircleImageView view, String relativeUrl, int defaultResId) {
        // Loads as a bitmap with no animation and no placeholder; only the error image falls back
        // to defaultResId.
        Glide.with(context)
                .asBitmap()
                .load(DateUtils2.extractBaseUrl(ServerIpStore.getInstance(context).getResourceUrl()) + relativeUrl)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .error(defaultResId)
                       .dontAnimate())
                .into(view);
    }
    public static void openWebsite(Context context){
        // Starts ACTION_VIEW on a tel: URI built from UserStore's service telephone, which opens
        // the number for dialing. No call is placed, so CALL_PHONE is not needed.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+ UserStore.getInstance(context).getServiceTelephone())));
    }

    public static void gotoProtocol(Context context, String title, int id){

        // Sets the same extras as gotoProtocolActivity but targets a different WebViewActivity
        // class; the title bar flag is always true.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRAS_TITLE", title);
        intent.putExtra("EXTRAS_IS_SHOW_TITLE",true);
        intent.putExtra("EXTRAS_URL", buildProtocolUrl(context,id));
        context.startActivity(intent);
    }
    public static void gotoProtocolActivity(Context context, String title, int id){

        // Targets the WebViewActivity in the protocal package, not the one imported at the top.
        Intent intent = new Intent(context, com.company.lepayTeacher.ui.activity.protocal.WebViewActivity.class);
        intent.putExtra("EXTRAS_TITLE", title);
        intent.putExtra("EXTRAS_IS_SHOW_TITLE",true);
        intent.putExtra("EXTRAS_URL", buildProtocolUrl(context,id));
        context.startActivity(intent);
    }

    public static void gotoUrl(Context context, String title, String relativeUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRAS_TITLE", title);
        // The two parts are joined directly, so relativeUrl must supply any separator the resource
        // URL lacks. EXTRAS_IS_SHOW_TITLE is not set here.
        String url  = ServerIpStore.getInstance(context).getResourceUrl() + relativeUrl;
        Logger.logInfo("gotoUrlByRelativeUrl---->" + url);
        intent.putExtra("EXTRAS_URL", url);
        context.startActivity(intent);
    }

    public static void gotoUrlShowTitle(Context context, String title, String relativeUrl,boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRAS_TITLE", title);
        intent.putExtra("EXTRAS_IS_SHOW_TITLE",showTitle);
        String url  = ServerIpStore.getInstance(context).getResourceUrl() + relativeUrl;
        Logger.logInfo("gotoUrlByRelativeUrl---->" + url);
        intent.putExtra("EXTRAS_URL", url);
        context.startActivity(intent);
    }

    /**
     * Ids 1 through 8 and 11 yield the protocol address with that id appended. Any other id
     * returns the same address ending at "id=" with no value. For example, id 3 ends in "id=3" and
     * id 9 ends in "id=".
     */
    private static String buildProtocolUrl(Context context, int id) {
        String url = "https://api.edu-portal.example/index.php/web/help/protocol?id=";
        switch (id) {
            case 1:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 1;
                break;
            case 2:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 2;
                break;
            case 3:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 3;
                break;
            case 4:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 4;
                break;
            case 5:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 5;
                break;
            case 6:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 6;
                break;
            case 7:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 7;
                break;
            case 8:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 8;
                break;
            case 11:
                url = "https://api.edu-portal.example/index.php/web/help/protocol?id=" + 11;
                break;

        }
        return url;
    }

    /**
     * 检查特殊字符
     *
     * @param string
     *            ：需要检查的字符串
     * @return boolean ：如果有特殊字符就返回true，否则返回false
     */
    public static boolean containsIllegalChar(String string) {
        // Returns true as soon as any character is flagged by isValidChar. An empty string returns
        // false, and null throws NullPointerException.
        int length = string.length();
        for (int offset = 0; offset < length; offset++) {
            // 检查是否为特殊字符
            if (isValidChar(string.charAt(offset))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidChar(char c) {
        // Returns false for NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and
        // 0xE000–0xFFFD. Everything else returns true, including other control characters,
        // surrogate halves 0xD800–0xDFFF and 0xFFFE.
        if ((c == 0x0) || (c == 0x9) || (c == 0xA) || (c == 0xD) || ((c >= 0x20) && (c <= 0xD7FF)) || ((c >= 0xE000) && (c <= 0xFFFD)) || ((c >= 0x10000) && (c <= 0x10FFFF))) {
            return false;
        }
        return true;
    }


    /**
     * 代码实现小数位数限定
     * @param editText
     * @param decimalPlace （需要限定的小数位数）
     */
    public static void limitDecimal(EditText editText, int decimalPlace){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //小数位数
                if (charSequence.toString().contains(".")) {
                    // The digits after the dot equal length − 1 − dot index. With decimalPlace 2,
                    // "1.234" has 3 such digits and is cut to "1.23", with the cursor moved to the
                    // end. setText runs this watcher again on the shorter text, where the check no
                    // longer fires.
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > decimalPlace) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + decimalPlace + 1);
                        editText.setText(charSequence);
                        editText.setSelection(charSequence.length());
                    }
                }
                //当第一个数为.时,为0.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editText.setText(charSequence);
                    editText.setSelection(2);
                }
                //当第一位为0时,第二位不是.时,只能输入0
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        editText.setText(charSequence.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public static void callPhone(String number, Activity activity){
        // Before API 23 the install-time permission is enough, so the call is made directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Requests CALL_PHONE with request code 100, and no call is made on this path.
                // Placing the call after the user grants permission is left to the activity's
                // permission result.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                makeCall(number,activity);
            }
        } else {
            makeCall(number,activity);
        }
    }

    public static void makeCall(String number, Activity activity){
        Intent intent=new Intent();
        // ACTION_CALL dials at once and needs CALL_PHONE granted, which callPhone checks first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+number));
        activity.startActivity(intent);
    }

}
