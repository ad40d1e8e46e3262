// Stand-in for LiteAVSDK (ITXLivePushListener): plain stand-in.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
