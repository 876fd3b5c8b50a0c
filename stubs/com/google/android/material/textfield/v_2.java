// Stand-in for a Material text-field callback role (not served here).
package com.google.android.material.textfield;

public interface v_2 {
}
