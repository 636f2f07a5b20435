// Stand-in for CircleDialog's OnLvItemListener under its shrunk name view.a.s: told which list item was tapped.
package com.mylhyl.circledialog.view.a;

import android.view.View;
import android.widget.AdapterView;

public abstract class s {

    public abstract boolean a(AdapterView<?> parent, View view, int position, long id);
}
