// Stand-in for LiteAVSDK (TXLivePushConfig): plain stand-in; the default push settings.
package com.tencent.rtmp;

public class TXLivePushConfig {
}
