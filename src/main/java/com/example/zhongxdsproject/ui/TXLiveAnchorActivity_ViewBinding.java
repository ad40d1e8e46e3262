/*
 * Binds and clears the two views TXLiveAnchorActivity uses: the push preview and the bullet-chat
 * view. Both are required, so a missing id or wrong type throws during bind. unbind nulls both
 * fields and throws if called twice.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.BulletChatView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLiveAnchorActivity_ViewBinding implements Unbinder {
  private TXLiveAnchorActivity target;

  public TXLiveAnchorActivity_ViewBinding(TXLiveAnchorActivity target) {
    // Looks views up in the window's decor view, so it only works after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TXLiveAnchorActivity_ViewBinding(TXLiveAnchorActivity target, View source) {
    this.target = target;


    // Throws if pusher_tx_cloud_view is absent or is not a TXCloudVideoView, naming the field in
    // the message.
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view,
        "field 'mPusherView'", TXCloudVideoView.class);

    target.bulletchat = Utils.findRequiredViewAsType(source, R.id.bulletchat,
        "field 'bulletchat'", BulletChatView.class);





  }

  @Override
  public void unbind() {
    TXLiveAnchorActivity target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.mPusherView = null;
    target.bulletchat = null;

  }
}
