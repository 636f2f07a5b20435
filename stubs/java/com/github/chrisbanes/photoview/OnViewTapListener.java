// Stand-in for PhotoView's OnViewTapListener: told when the image view is tapped.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
