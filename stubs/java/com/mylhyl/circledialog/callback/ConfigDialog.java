// Stand-in for CircleDialog's ConfigDialog: lets the caller adjust the dialog params.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public abstract class ConfigDialog {

    public abstract void onConfig(DialogParams params);
}
