// Stand-in for Tencent IM SDK 4.x (TIMElemType): plain stand-in of the IM cloud.
package com.tencent.imsdk;

public enum TIMElemType {
    Custom
}
