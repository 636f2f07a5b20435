/*
 * Butter Knife binding for dfProjectActivity: the constructor looks up the WebView, the video
 * container and the empty layout by id in the source view and assigns them to the activity's
 * fields, failing if any is missing or of the wrong type, and unbind sets those fields back to
 * null.
 */
package com.company.lepayTeacher.ui.activity.df_project;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseH5Activity_ViewBinding;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

public class dfProjectActivity_ViewBinding extends BaseH5Activity_ViewBinding {
	private dfProjectActivity target;

	public dfProjectActivity_ViewBinding(dfProjectActivity target, View source) {
		super(target, source);

		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
		target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
		target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
	}

	@Override
	public void unbind() {
		dfProjectActivity target = this.target;
		// A second unbind throws because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
		target.flVideoContainer = null;
		target.empty_view = null;

		super.unbind();
	}
}
