// Stand-in for Tencent IM SDK 4.x (TIMConversationType): plain stand-in of the IM cloud.
package com.tencent.imsdk;

public enum TIMConversationType {
    Group
}
