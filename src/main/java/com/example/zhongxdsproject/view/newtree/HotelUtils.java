package com.example.zhongxdsproject.view.newtree;

import java.util.List;

public class HotelUtils {

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
