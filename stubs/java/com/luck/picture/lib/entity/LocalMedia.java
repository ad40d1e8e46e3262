// Stand-in for PictureSelector 2.x (LocalMedia): replacement over the system picker intent.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The system picker does not compress, so this is the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
