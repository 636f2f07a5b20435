// Stand-in for CircleDialog's ConfigButton under its shrunk name a.c: lets the caller adjust the button params.
package com.mylhyl.circledialog.a;

import com.mylhyl.circledialog.params.ButtonParams;

public abstract class c {

    public abstract void a(ButtonParams params);
}
