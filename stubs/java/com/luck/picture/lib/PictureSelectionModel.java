// Stand-in for PictureSelector 2.x (PictureSelectionModel): replacement over the system picker intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The system picker has no options for counts, camera, crop, preview or compression, so those
 * setters only keep the chain going; it always returns one image.
 */
public class PictureSelectionModel {

    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enabled) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enabled) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enabled) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel compress(boolean enabled) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
