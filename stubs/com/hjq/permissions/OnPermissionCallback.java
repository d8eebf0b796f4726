// Stand-in for XXPermissions com.hjq.permissions.OnPermissionCallback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: some permission was denied and Android will not ask for it again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
