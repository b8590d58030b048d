/*
 * Reads the OpenGL maximum texture size once, when the class is first loaded, and exposes it as a
 * square ImageSize at least 2048 on each side.
 */
package app.image.util;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class GlTextureLimits {
    public static final ImageSize maxTextureSize;

    static {
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // For example, a reported 4096 gives 4096 by 4096. A reported 1024, or the 0 left in the
        // array if nothing is written, gives 2048 by 2048.
        int tex = Math.max(maxSize[0], 2048);
        maxTextureSize = new ImageSize(tex, tex);
    }
}
