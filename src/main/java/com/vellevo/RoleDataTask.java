/*
 * Uploads a role's id, name, level, server and extra JSON through ApiClient.setRole on an
 * AsyncTask worker thread, then logs the answer on the main thread. The fields are captured at
 * construction, so the upload sends the values given when the task was created.
 */
package com.vellevo;

import android.content.Context;
import android.os.AsyncTask;

import com.valnonor.util.ApiClient;
import com.valnonor.util.Logger;

import org.json.JSONObject;

/**
 * 后台上传角色信息
 */
class RoleDataTask extends AsyncTask<Void, Void, JSONObject> {
    final Context context;
    final String roleId;
    final String roleName;
    final String roleLevel;
    final String serverId;
    final String serverName;
    final JSONObject ext;

    RoleDataTask(ValnonorSDKManager manager, Context context, String roleId, String roleName, String roleLevel,
                 String serverId, String serverName, JSONObject ext) {
        this.context = context;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverId = serverId;
        this.serverName = serverName;
        this.ext = ext;
    }

    /**
     * Runs off the main thread, and its return value is passed to onPostExecute on the main
     * thread.
     */
    @Override
    protected JSONObject doInBackground(Void... params) {
        return ApiClient.getInstance(context).setRole(roleId, roleName, roleLevel, serverId, serverName, ext);
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // String concatenation prints a null result as "null".
        Logger.msg("上传角色信息返回:" + result);
    }
}
