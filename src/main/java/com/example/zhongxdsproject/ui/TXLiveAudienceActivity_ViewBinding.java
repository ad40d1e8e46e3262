/*
 * Binds and clears three views of TXLiveAudienceActivity: the title, the video view and the
 * message-input image. Each is looked up by id in the given root and must exist with the expected
 * type, or binding throws. unbind nulls the three fields and can be called only once.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLiveAudienceActivity_ViewBinding implements Unbinder {
  private TXLiveAudienceActivity target;

  public TXLiveAudienceActivity_ViewBinding(TXLiveAudienceActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public TXLiveAudienceActivity_ViewBinding(TXLiveAudienceActivity target, View source) {
    this.target = target;


    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'tv_title'", TextView.class);

    // The field mView comes from the layout id video_view. The two names differ, and only the id
    // decides which view is found.
    target.mView = Utils.findRequiredViewAsType(source, R.id.video_view,
        "field 'mView'", TXCloudVideoView.class);

    // Must be an ImageView. A different view type under this id makes binding throw.
    target.btn_message_input = Utils.findRequiredViewAsType(source, R.id.btn_message_input,
            "field 'btn_message_input'",  ImageView.class);
  }

  @Override
  public void unbind() {
    TXLiveAudienceActivity target = this.target;
    // Guards against a double unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.tv_title = null;
    target.mView = null;
    target.btn_message_input = null;
  }
}
