// Stand-in for CircleDialog's OnLvItemClickListener: told which list item was tapped.
package com.mylhyl.circledialog.view.listener;

import android.view.View;
import android.widget.AdapterView;

public abstract class OnLvItemClickListener {

    public abstract boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
}
