/*
 * Sends the logout request built from ValnonorSDKAppService.loginParams on a background thread,
 * then on the UI thread marks the user as logged out. It also removes the float view and stops
 * ValnonorSDKAppService. The service stop carries a "login_success" extra set to "logout".
 */
package com.vellevo;

import android.content.Intent;
import android.os.AsyncTask;

import com.valnonor.util.ApiClient;

import org.json.JSONObject;

class LogoutTask extends AsyncTask<Void, Void, Void> {
    final ValnonorSDKManager manager;

    LogoutTask(ValnonorSDKManager manager) {
        this.manager = manager;

    }

    // 退出
    protected Void logoutInBackground(Void... params) {
        // Runs on a background thread. loginParams must be non-null, which recycle checks before
        // starting this task.
        JSONObject json = ValnonorSDKAppService.loginParams.buildBaseParams();
        ApiClient.getInstance(ValnonorSDKManager.acontext).logout(json.toString());
        return null;
    }

    protected void onLogoutDone(Void result) {
        // AsyncTask's default onPostExecute does nothing, so this call only keeps the usual chain.
        super.onPostExecute(result);
        // isLogin is cleared only after the request returns, so showPay and setRoleDate still
        // accept calls while the logout is in flight.
        ValnonorSDKAppService.isLogin = false;
        // 销毁浮点
        manager.removeFloatView();

        // 停服
        Intent intent = new Intent(ValnonorSDKManager.acontext, ValnonorSDKAppService.class);
        intent.putExtra("login_success", "logout");
        ValnonorSDKManager.acontext.stopService(intent);
    }

    @Override
    protected Void doInBackground(Void... params) {

        return logoutInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {

        onLogoutDone(result);
    }

}
