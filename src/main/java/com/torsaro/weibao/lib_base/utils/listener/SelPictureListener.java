/*
 * Callback whose single method returns a File and may throw IOException.
 */
package com.torsaro.weibao.lib_base.utils.listener;

import java.io.File;
import java.io.IOException;

public interface SelPictureListener {
    File createFile() throws IOException;
}
