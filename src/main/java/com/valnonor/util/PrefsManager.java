/*
 * Singleton store for string key/value pairs kept in a SharedPreferences file named "data". Every
 * key and value passes through StringCodec.encode before storage, and stored values are decoded on
 * read. Each getInstance call re-runs initStorage. That method asks an Activity for storage
 * permission, then briefly redirects the context's preferences directory through reflection so
 * that the file opens under files/TUUData/data. getInstance must be called before put, get or
 * remove, since they use the static prefs and editor it sets.
 */
package com.valnonor.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.io.File;
import java.lang.reflect.Field;

public class PrefsManager {
    private static PrefsManager instance;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static Context appContext;
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PrefsManager() {
    }

    /**
     * The latest context replaces appContext on every call, and storage setup is repeated each
     * time, not just on first creation.
     */
    public static PrefsManager getInstance(Context context){
        appContext = context;
        if (instance == null) {
            instance = new PrefsManager();
        }

        initStorage(context);

        return instance;
    }

    /**
     * Checks only the write permission but requests both read and write with request code 1. The
     * result comes back to the activity's permission callback.
     */
    public static void requestStoragePermission(Activity activity){
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    permissions,
                    1
            );
        }
    }

    private static void initStorage(Context context) {
        if (context instanceof Activity) requestStoragePermission((Activity) context);
        Logger.msg("初始化存储目录");
        try {
            // mBase is the context that ContextWrapper delegates to. Its mPreferencesDir field
            // decides where getSharedPreferences looks for files.
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);

            Object object = field.get(context);

            field = object.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);

            // the path you want to assign
            File file = new File(context.getFilesDir().getPath()
                    + File.separator + "TUUData" + File.separator + "data");

            // create the folder if it does not exist
            if (!file.exists()) {
                file.mkdirs();
            }

            // assign the field value
            field.set(object, file);
            // The prefs must be opened while the field points at the custom folder, which is why
            // the field is reset only after this call. Resetting it makes later lookups by other
            // code use the usual shared_prefs folder again.
            prefs = context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
            editor = prefs.edit();
            field.set(object, new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Falls back to the default preferences location only if no prefs were ever opened. Since
        // prefs is static, a later failed attempt keeps the file from an earlier success.
        if (prefs == null) {
            prefs = context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
            editor = prefs.edit();
        }
    }

    public void remove(String key){
        editor.remove(StringCodec.encode(key)).commit();
    }

    public void put(String key, String value) {
        // The key is removed and committed before the new value is written and committed, so two
        // synchronous commits happen per put.
        editor.remove(StringCodec.encode(key)).commit();
        editor.putString(StringCodec.encode(key), StringCodec.encode(value)).commit();
    }

    public String get(String key) {
        // A missing key returns an empty string without decoding. An empty string is returned in
        // the same way when the stored value is itself empty.
        String value = prefs.getString(StringCodec.encode(key), "");
        if(value.equals("")) return "";
        return StringCodec.decode(value);
    }
}
