// Stand-in for CircleDialog's DialogParams: where the dialog sits on screen.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class DialogParams {

    public int gravity = Gravity.BOTTOM;
}
