// Stand-in for Tencent IM SDK 4.x (TIMElem): plain stand-in of the IM cloud.
package com.tencent.imsdk;

public class TIMElem {

    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
