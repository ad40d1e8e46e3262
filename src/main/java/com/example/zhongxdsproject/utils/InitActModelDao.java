package com.example.zhongxdsproject.utils;

import com.example.zhongxdsproject.model.InitActModel;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

/**
 * Keeps the config reply in Hawk as JSON. query() parses it again on every call, so callers get
 * fresh objects (the choose flags they set are not kept).
 */
public class InitActModelDao {
    private static final String KEY = "InitActModel";

    public static void insertOrUpdate(InitActModel model) {
        Hawk.put(KEY, new Gson().toJson(model));
    }

    /**
     * null until insertOrUpdate has stored a config.
     */
    public static InitActModel query() {
        String json = Hawk.get(KEY);
        return json == null ? null : new Gson().fromJson(json, InitActModel.class);
    }
}
