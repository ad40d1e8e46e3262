// Stand-in for Tencent IM SDK 4.x (TIMMessage): plain stand-in of the IM cloud.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    TIMConversation conversation;

    /** 0 when the element was added. */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** The conversation the message was sent in. */
    public TIMConversation getConversation() {
        return conversation;
    }
}
