/*
 * Builds a summary dialog showing the time, heart count and total member count taken from the
 * fragment's arguments; its cancel button closes both the dialog and the hosting activity.
 */
package com.example.zhongxdsproject.anchor;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.R;

public class FinishDetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 显示详情的dialog
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // Back presses and outside taps are ignored, so the user can leave only through the cancel
        // button, which also finishes the activity.
        mDetailDialog.setCancelable(false);

        TextView btnCancel = mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });

        TextView tvTime = mDetailDialog.findViewById(R.id.tv_time);
        TextView tvAdmires = mDetailDialog.findViewById(R.id.tv_admires);
        TextView tvMembers = mDetailDialog.findViewById(R.id.tv_members);

        // getArguments() must be non-null and hold these three String keys, and their values are
        // shown exactly as given.
        tvTime.setText(getArguments().getString("time"));
        tvAdmires.setText(getArguments().getString("heartCount"));
        tvMembers.setText(getArguments().getString("totalMemberCount"));

        return mDetailDialog;
    }
}
