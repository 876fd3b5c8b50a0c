// Stand-in for Material Components' resource ids (Material is not in the build).
package com.google.android.material;

public final class R {
    public static final class string {
        public static final int mtrl_picker_invalid_format = 0;
        public static final int mtrl_picker_invalid_format_use = 0;
        public static final int mtrl_picker_invalid_format_example = 0;
    }
}
