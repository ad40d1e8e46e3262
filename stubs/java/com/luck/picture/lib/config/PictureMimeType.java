// Stand-in for PictureSelector 2.x (PictureMimeType): replacement over the system picker intent.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
