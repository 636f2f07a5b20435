package com.company.lepayTeacher.ui.activity.release.notify;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ReleaseClassNotifyH5_ViewBinding implements Unbinder {

	private ReleaseClassNotifyH5 target;

	public ReleaseClassNotifyH5_ViewBinding(ReleaseClassNotifyH5 target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		ReleaseClassNotifyH5 target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.webView = null;
	}

}
