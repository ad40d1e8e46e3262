package com.example.zhongxdsproject.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;

/**
 * The app's dialogs. A button dismisses its dialog, then calls the callback with the button's text.
 * Which button calls succ and which calls error depends on the dialog kind (see each method), as
 * the callers wire them.
 */
public class UtilsView {

    /**
     * Gives the screen's dialog a loading content view and returns it for show()/dismiss(). The
     * dialog's own context inflates it, so a fragment's null getActivity() does no harm.
     */
    public static SDDialogConfirm showHttpDialog(Activity activity, SDDialogConfirm dialog) {
        dialog.setContentView(LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_utilsview_loading, null));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * ok ("确定", "重试") -> succ, cancel ("取消") -> error. E.g. LoginActivity: 重试 -> succ (config()),
     * 取消 -> error (finish()); MyNote, WrongBook, HomepageCollection, MyOrderList, Mylogistics:
     * 确定 -> succ (delete).
     */
    public static void showDeleteDialog(String title, String msg, String ok, String cancel, Activity activity, DialogCallBack callBack) {
        show(activity, R.layout.dialog_utilsview_delete, title, msg, ok, cancel, true, true, callBack);
    }

    /**
     * ok ("同意", "拨打电话") -> succ, cancel ("不同意", "取消") -> error. LoginActivity: 同意 -> succ
     * (go on), 不同意 -> error (finish()); FragmentOneChildren: 拨打电话 -> succ (dialer).
     */
    public static void showXieYiDialog(String title, String content, String ok, String cancel, Activity activity, DialogCallBack callBack) {
        show(activity, R.layout.dialog_utilsview_xieyi, title, content, ok, cancel, true, true, callBack);
    }

    /**
     * As showXieYiDialog, but only a button closes it. LoginStartCodeActivity: 同意 -> succ (stay),
     * 不同意 -> error (System.exit).
     */
    public static void showCantCancelXieYiDialog(String title, String content, String ok, String cancel, Activity activity, DialogCallBack callBack) {
        show(activity, R.layout.dialog_utilsview_xieyi, title, content, ok, cancel, true, false, callBack);
    }

    /**
     * ok ("確定") -> error, cancel ("取消") -> succ: Question, QuestionCollect and JieXi ask "是否交卷?"
     * and wire error -> setData("2") (submit) and succ -> finish() (leave).
     */
    public static void showHomePageCollectionDialog(String msg, String ok, String cancel, Activity activity, DialogCallBack callBack) {
        show(activity, R.layout.dialog_utilsview_collection, null, msg, ok, cancel, false, true, callBack);
    }

    /**
     * The one button ("确定") -> succ (Question: finish(); JieXi: open the report). other is not
     * shown: both callers pass "".
     */
    public static void showOneButton(String msg, String ok, String other, Activity activity, DialogCallBack callBack) {
        show(activity, R.layout.dialog_utilsview_onebutton, null, msg, ok, null, true, true, callBack);
    }

    private static void show(Activity activity, int layout, String title, String content, final String ok, final String cancel,
                             final boolean okIsSucc, boolean cancelable, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        if (title != null) {
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        }
        ((TextView) dialog.findViewById(R.id.dialog_content)).setText(content);
        TextView okView = dialog.findViewById(R.id.dialog_ok);
        okView.setText(ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okIsSucc) {
                    callBack.succ(ok);
                } else {
                    callBack.error(ok);
                }
            }
        });
        if (cancel != null) {
            TextView cancelView = dialog.findViewById(R.id.dialog_cancel);
            cancelView.setText(cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (okIsSucc) {
                        callBack.error(cancel);
                    } else {
                        callBack.succ(cancel);
                    }
                }
            });
        }
        dialog.show();
    }
}
