// Stand-in for Cronet's file channel provider under the build's name (not real API), used to upload a file.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel d() throws IOException;
}
