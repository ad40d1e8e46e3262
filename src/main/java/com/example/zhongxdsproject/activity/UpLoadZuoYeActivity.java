/*
 * Lets the user pick one image from the gallery or camera and upload its compressed copy for the
 * task id passed in the starting intent. Tapping the image opens PictureSelector with request code
 * 188, and onActivityResult stores the selection in selectList and previews it. Save requires that
 * selection, then posts task_id, the Hawk "userid" and the file, as multipart field "task", to
 * submit_task behind a loading dialog. A response with code 200 sets result 111 and closes the
 * screen; any other code shows the server's message.
 */
package com.example.zhongxdsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.CommenBean;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.utils.GlideEngine;
import com.example.zhongxdsproject.utils.MyToast;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.pedaily.yc.ycdialoglib.loading.ViewLoading;
import com.zsaaaaa.http.okhttp.OkHttpUtils;
import com.zsaaaaa.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UpLoadZuoYeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Stays null until the picker returns, which is why save checks for both null and empty before
     * reading index 0.
     */
    private List<LocalMedia> selectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_zuo_ye);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.rl_back, R.id.tv_save, R.id.iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:        //保存
                // Returns before the loading dialog appears, so a missing selection leaves nothing
                // to dismiss.
                if (selectList == null || selectList.size() == 0) {
                    MyToast.show(this, "请选择一张图片");
                    return;
                }
                ViewLoading.show(this, "正在上传中...", false);
                // task_id is read from the intent that started this screen; if the extra is
                // missing, the value here is null and is sent as it is.
                String taskId = getIntent().getStringExtra("task_id");

                Map params = new HashMap<>();
                params.put("task_id", taskId);
                params.put("user_id", Hawk.get("userid"));
                // The picker is limited to one image, so index 0 is the whole selection; the
                // compressed path is what gets uploaded.
                File file = new File(selectList.get(0).getCompressPath());
                Log.i("1111111", "onViewClicked: " + file + "==== ===" + file.getPath());
                OkHttpUtils
                        .post()
                        .params(params)
                        .url(HttpState.submit_task)
                        .addFile("task", "task", new File(selectList.get(0).getCompressPath()))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToast.show(UpLoadZuoYeActivity.this, "连接服务器失败");
                                ViewLoading.dismiss(UpLoadZuoYeActivity.this);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                CommenBean commenBean = new Gson().fromJson(response, CommenBean.class);
                                // Dismissed before the code is checked, so both the success path
                                // and the server-error path clear it.
                                ViewLoading.dismiss(UpLoadZuoYeActivity.this);

                                if (commenBean.code == 200) {
                                    MyToast.show(UpLoadZuoYeActivity.this, "上传成功");
                                    // 111 is the result code the starting screen receives only
                                    // when the server reports code 200.
                                    setResult(111);
                                    finish();
                                } else {
                                    MyToast.show(UpLoadZuoYeActivity.this, commenBean.msg);
                                }
                            }
                        });


                break;
            case R.id.iv:
                // Request code 188 here must match the check in onActivityResult, or the selection
                // is never stored.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .isOriginalImageControl(false)
                        .minSelectNum(1)// 最小选择数量 int
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .loadImageEngine(GlideEngine.createGlideEngine())// 加载图片引擎
                        .isCamera(true)
                        .enableCrop(false)// 是否裁剪 true or false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .previewImage(true)// 是否可预览图片 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(188);// 结果回调onActivityResult code
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives a result other than RESULT_OK, so the previous selection and
        // preview stay unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);

            // The preview loads the same compressed path that save later uploads.
            Glide.with(this).load(selectList.get(0).getCompressPath()).into(iv);

        }
    }
}
