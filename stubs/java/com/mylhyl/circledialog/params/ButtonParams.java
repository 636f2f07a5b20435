// Stand-in for CircleDialog's ButtonParams: the cancel button's text colour.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ButtonParams {

    public int textColor = Color.rgb(0x00, 0x7A, 0xFF);
}
