// Stand-in for SublimePicker's listener under its shrunk name a_2: same as SublimeListenerAdapter.
package com.appeaser.sublimepickerlibrary.helpers;

public abstract class a_2 extends SublimeListenerAdapter {
}
