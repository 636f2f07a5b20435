/*
 * Routes delete presses from the soft keyboard to a listener, whichever way the input method
 * reports them. The view wraps its input connection so that a one-character backward delete
 * becomes a delete key press and release, and a delete key press goes to the listener instead of
 * editing the text whenever a listener is set.
 */
package com.company.lepayTeacher.ui.widget.password.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * AppCompatEditText，解决部分机型监听不到删除键的问题
 */
public class ImeDelBugFixedEditText extends AppCompatEditText {

    /**
     * While null, delete key events go to the wrapped connection and edit the text as usual.
     */
    private OnDelKeyEventListener delKeyEventListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection handed to the keyboard is wrapped, so both delete paths below pass
        // through this class; passing true lets the wrapper's target be replaced later.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            //监听删除按键
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (delKeyEventListener != null) {
                    delKeyEventListener.onDeleteClick();
                    // Consuming the press means this view does not edit the text, so the listener
                    // must make any change itself. Only the down event is intercepted, so the
                    // matching up event still reaches the wrapped connection.
                    return true;
                }
            }

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            //删除一个字符时改为发送删除按键事件
            if (beforeLength == 1 && afterLength == 0) {
                // Deleting one character before the cursor is rewritten as a down and up key pair
                // so that it reaches sendKeyEvent above. The up event is sent only if the down
                // event returned true.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Forward deletes and deletes of more than one character keep their normal behavior.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnDelKeyEventListener {
        void onDeleteClick();
    }
}
