// Stand-in for CircleDialog's ConfigDialog under its shrunk name a.d: lets the caller adjust the dialog params.
package com.mylhyl.circledialog.a;

import com.mylhyl.circledialog.params.DialogParams;

public abstract class d {

    public abstract void a(DialogParams params);
}
