// Stand-in for QMUIDialogAction.ActionListener under its shrunk name b.a_2: told which dialog button was tapped.
package com.qmuiteam.qmui.widget.dialog.b;

public interface a_2 {

    void a(com.qmuiteam.qmui.widget.dialog.a_2 dialog, int index);
}
