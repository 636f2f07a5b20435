package com.company.lepayTeacher.ui.activity;

/**
 * The generic web screen (help centre, protocols): the page named by the extras EXTRAS_URL,
 * EXTRAS_TITLE and EXTRAS_IS_SHOW_TITLE, shown as the protocol screen shows it.
 */
public class WebViewActivity extends com.company.lepayTeacher.ui.activity.protocal.WebViewActivity {
}
