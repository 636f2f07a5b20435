/*
 * Binds ClassNotifyDetailH5's WebView, read list and read header by id, and clears those fields on
 * unbind so the activity's null checks can see that the views are gone.
 */
package com.company.lepayTeacher.ui.activity.release.notify;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ClassNotifyDetailH5_ViewBinding implements Unbinder {

	/**
	 * Held until unbind; null afterwards marks the bindings as cleared.
	 */
	private ClassNotifyDetailH5 target;

	public ClassNotifyDetailH5_ViewBinding(ClassNotifyDetailH5 target, View source) {
		this.target = target;

		// Fails when a view is missing or of another type, and names the field in the message.
		target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
		target.recyclerViewRead = Utils.findRequiredViewAsType(source, R.id.recycler_view_read, "field 'recyclerViewRead'",
				RecyclerView.class);
		target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_read_title, "field 'layoutTitle'",
				LinearLayout.class);
	}

	@Override
	public void unbind() {
		ClassNotifyDetailH5 target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.webView = null;
		target.recyclerViewRead = null;
		target.layoutTitle = null;
	}

}
