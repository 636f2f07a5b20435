// Stand-in for CircleDialog's ConfigButton: lets the caller adjust the button params.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public abstract class ConfigButton {

    public abstract void onConfig(ButtonParams params);
}
