// Stand-in for Material Components' text input layout (Material is not in the build).
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private CharSequence error;

    public TextInputLayout(Context context) {
        super(context);
    }

    public CharSequence getError() {
        return error;
    }

    public void setError(CharSequence error) {
        this.error = error;
    }
}
