// Stand-in for Material Components' date format text watcher, under the build's name (Material is not in the build).
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class g_2 {
    public TextInputLayout b;
    public DateFormat c;

    /** Tells the picker the text is invalid. */
    public void a() {
    }
}
