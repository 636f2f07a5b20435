// Stand-in for jzxiang TimePickerDialog: the dialog and its builder under their shrunk names.
package com.jzxiang.pickerview;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class a_2 extends TimePickerDialog {

    public static class a_3 extends TimePickerDialog.Builder {
        @Override
        public a_3 a(String title) {
            super.a(title);
            return this;
        }

        @Override
        public a_3 a(Type type) {
            super.a(type);
            return this;
        }

        @Override
        public a_3 a(int themeColor) {
            super.a(themeColor);
            return this;
        }

        @Override
        public a_3 b(int textColor) {
            super.b(textColor);
            return this;
        }

        @Override
        public a_3 c(int selectedColor) {
            super.c(selectedColor);
            return this;
        }

        @Override
        public a_3 d(int textSize) {
            super.d(textSize);
            return this;
        }

        @Override
        public a_3 a(boolean cyclic) {
            super.a(cyclic);
            return this;
        }

        @Override
        public a_3 a(long minMillseconds) {
            super.a(minMillseconds);
            return this;
        }

        @Override
        public a_3 b(long maxMillseconds) {
            super.b(maxMillseconds);
            return this;
        }

        @Override
        public a_3 c(long currentMillseconds) {
            super.c(currentMillseconds);
            return this;
        }

        @Override
        public a_3 a(OnDateSetListener listener) {
            super.a(listener);
            return this;
        }

        @Override
        public a_2 a() {
            return (a_2) fill(new a_2());
        }
    }
}
