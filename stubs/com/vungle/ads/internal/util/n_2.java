// Stand-in for Vungle's object input stream provider (not served here).
package com.vungle.ads.internal.util;

import java.io.InputStream;
import java.io.ObjectInputStream;

public interface n_2 {
    ObjectInputStream provideObjectInputStream(InputStream inputStream);
}
