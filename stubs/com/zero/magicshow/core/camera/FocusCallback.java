// Stand-in for MagicShow's focus callback (com.zero.magicshow.core.camera), a closed camera library
// that is not rebuilt.
package com.zero.magicshow.core.camera;

public interface FocusCallback {
    void onFocusSuccess();
}
