/*
 * Collects user, server, product, order and game identifiers and turns them into JSONObject
 * request bodies with single-letter keys. Each body also mixes in app and channel ids and device
 * data taken from static fields of ValnonorSDKAppService. Each build method creates a fresh
 * object, and a JSONException is printed and swallowed, returning whatever was put before the
 * failure. Key letters differ between methods, with "z" holding userId in some bodies and appId in
 * others, so each body must be paired with the builder meant for it. Only buildFullParams has a
 * side effect: it reads and removes the saved logout record.
 */
package com.quavelor.mddwwj.domain;

import android.content.Context;

import com.vellevo.ValnonorSDKAppService;
import com.valnonor.util.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {
    public String userId;
    public String userToken;
    public int sdkType;
    public int loginType;
    public String serverId;
    public String productId;
    public String orderId;
    public String gameId;

    /**
     * Defaults are sdkType 2 and loginType 0 until a caller overwrites the public fields.
     */
    public RequestParams() {
        loginType = 0;
        sdkType = 2;
    }

    /**
     * Puts userId under "b", appId under "z" and the fixed string "4" under "c".
     */
    public JSONObject buildTokenParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("b", userId);
            obj.put("z", ValnonorSDKAppService.appId);
            obj.put("c", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Same nine keys as buildBaseParams, plus device and build fields and, when one is saved, the
     * last logout record.
     */
    public JSONObject buildFullParams(Context context) {
        JSONObject obj = new JSONObject();
        try {
            // On Android's JSONObject, put with a null value removes the key, so an unset field
            // such as orderId is left out of the body rather than sent as null.
            obj.put("z", userId);
            obj.put("b", userToken);
            obj.put("c", sdkType);
            obj.put("d", ValnonorSDKAppService.channelId);
            obj.put("e", serverId);
            obj.put("f", productId);
            obj.put("x", ValnonorSDKAppService.appId);
            obj.put("h", orderId);
            obj.put("i", gameId);

            // Reads the static deviceData, which must be set before this call or the access throws
            // NullPointerException.
            obj.put("o", ValnonorSDKAppService.deviceData.imei);
            obj.put("p", ValnonorSDKAppService.deviceData.model);
            obj.put("q", ValnonorSDKAppService.deviceData.osVersion);
            obj.put("r", android.os.Build.BRAND);
            obj.put("s", android.os.Build.DEVICE);

            // attach the last saved logout record, then clear it
            String str = PrefsManager.getInstance(context).get("logout_time");
            // The stored record must be JSON with "time" and "username". If parsing fails or a key
            // is missing, the JSONException jumps to the catch and skips the removal below, so
            // that record stays saved.
            if (str != null && !str.equals("")) {
                JSONObject json = new JSONObject(str);
                obj.put("t", json.get("time"));
                obj.put("u", json.get("username"));
            }
            // Runs whether or not a record was found, so a successful call leaves no record for
            // the next body.
            PrefsManager.getInstance(context).remove("logout_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Same first nine keys as buildFullParams, without device data and without touching the logout
     * record.
     */
    public JSONObject buildBaseParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("z", userId);
            obj.put("b", userToken);
            obj.put("c", sdkType);
            obj.put("d", ValnonorSDKAppService.channelId);
            obj.put("e", serverId);
            obj.put("f", productId);
            obj.put("x", ValnonorSDKAppService.appId);
            obj.put("h", orderId);
            obj.put("i", gameId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Only appId, under "z".
     */
    public JSONObject buildMinimalParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("z", ValnonorSDKAppService.appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Uses its own letter layout: sdkType sits under "b" and channelId under "c". It carries no
     * token, order or game id, but it does include the device fields.
     */
    public JSONObject buildExtendedParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("z", userId);
            obj.put("b", sdkType);
            obj.put("c", ValnonorSDKAppService.channelId);
            obj.put("d", serverId);
            obj.put("e", productId);
            obj.put("f", ValnonorSDKAppService.appId);
            obj.put("o", ValnonorSDKAppService.deviceData.imei);
            obj.put("p", ValnonorSDKAppService.deviceData.model);
            obj.put("q", ValnonorSDKAppService.deviceData.osVersion);
            obj.put("r", android.os.Build.BRAND);
            obj.put("s", android.os.Build.DEVICE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
