// Stand-in for CircleDialog's ButtonParams: the cancel button's text colour (b_3).
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ButtonParams {

    public int b_3 = Color.rgb(0x00, 0x7A, 0xFF);
}
