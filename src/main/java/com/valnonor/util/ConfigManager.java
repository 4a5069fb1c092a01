/*
 * Lazily creates one ConfigManager per process; getInstance locks the class, so concurrent first
 * calls share a single instance.
 */
package com.valnonor.util;

import android.content.Context;

/**
 * SDK配置
 */
public class ConfigManager {
    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void init(Context context, String config) {
    }
}
