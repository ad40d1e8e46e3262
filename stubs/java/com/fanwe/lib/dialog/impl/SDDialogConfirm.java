// Stand-in for fanwe SDDialogConfirm: small working replacement, a plain dialog without a title.
package com.fanwe.lib.dialog.impl;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public class SDDialogConfirm extends Dialog {

    public SDDialogConfirm(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
