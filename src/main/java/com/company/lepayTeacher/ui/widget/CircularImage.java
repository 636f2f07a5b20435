/*
 * Produces the mask for a masked image view: a bitmap the size of the view holding an opaque black
 * oval inscribed in its bounds, so a square view yields a circle and any other shape an ellipse.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {
	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

    public CircularImage(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    public CircularImage(Context context) {
        super(context);
    }

	@Override
	public Bitmap createMask() {
	    // The size comes from the current layout, so this must run after the view has been
	    // measured; a zero width or height makes Bitmap.createBitmap throw.
	    Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(mask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff000000);

        float width = getWidth();
        float height = getHeight();
        RectF rectF = new RectF(0, 0, width,height);
        canvas.drawOval(rectF, paint);

        return mask;
	}
}
