/*
 * Lists handouts by title with either a delete label or a download label, chosen by type. Type "1"
 * shows delete, and any other type shows download. Tapping download fetches the handout address
 * through SimpleFileDownloader, and its callbacks show a toast for progress, completion and a
 * stopped download. On completion the row switches to the delete label.
 */
package com.example.zhongxdsproject.activity.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;
import cn.finalteam.filedownloaderfinal.SimpleFileDownloader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.JiangYiBean;

import java.util.List;

public class JiangYiAdapter extends BaseQuickAdapter<JiangYiBean.DataBean, BaseViewHolder> {

    public JiangYiAdapter(int layoutResId, List<JiangYiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangYiBean.DataBean item) {

        helper.getAdapterPosition();

        helper.setText(R.id.title, item.getTitle());


        TextView delete = helper.getView(R.id.delete);

        TextView download = helper.getView(R.id.download);

        // getType is called without a null check, so every item needs a type; "1" means the
        // handout is shown as already present.
        if (item.getType().equals("1")) {
            delete.setVisibility(View.VISIBLE);
            download.setVisibility(View.GONE);
        }else {
            delete.setVisibility(View.GONE);
            download.setVisibility(View.VISIBLE);
        }


        // Registers the download view with the adapter's child-click handling.
        helper.addOnClickListener(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The download runs outside this method, and the callbacks below report back on
                // it.
                SimpleFileDownloader.downloadFile(item.getHandout(),new FileDownloaderCallback() {
                    @Override
                    public void onProgress(int progress, long expectedTotalLength, long totalLength, long velocity, int remainingSecond) {
                        super.onProgress(progress, expectedTotalLength, totalLength, velocity, remainingSecond);
                        // Progress is reported many times, so a short toast appears for each
                        // update.
                        Toast.makeText(mContext, "下载中", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish(int totalSize, String absolutePath) {
                        super.onFinish(totalSize, absolutePath);

                        Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
                        // Flips the same two views that were captured at bind time, matching what
                        // type "1" shows.
                        delete.setVisibility(View.VISIBLE);
                        download.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStop(int progress, long expectedTotalLength, long completedLength, int remainingSecond) {
                        super.onStop(progress, expectedTotalLength, completedLength, remainingSecond);

                        // A stopped download is reported as a failure and leaves the labels as
                        // they are.
                        Toast.makeText(mContext, "下载出错,请检查下载链接", Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });
    }
}
