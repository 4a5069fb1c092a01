/*
 * Dispatches clicks from the login dialog's three buttons by comparing the view id with the ids
 * MResource returns for LoginDialog.appContext, and every matched button finishes the dialog.
 * Before finishing, the bind button opens the user center page and the no-longer button saves the
 * IsShowDialog preference.
 */
package com.quavelor.valnonor.view;

import android.view.View;

import com.quavelor.mddwwj.floatwindow.FloatWebActivity;
import com.valnonor.util.MResource;
import com.valnonor.util.PrefsManager;

class LoginDialogClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    LoginDialogClickListener(LoginDialog loginDialog){

        dialog=loginDialog;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if(vid == MResource.getIdByName(LoginDialog.appContext, "id", "dialog_btn_bind")){
            // Opens the user center page through buildLoginUrl before the dialog finishes;
            // the login is handed on when that page closes.
            dialog.openFloatWebPage("用户中心",dialog.buildLoginUrl(
                    "http://sy.gamesdk.example/Appview/User/sdkuser"));
            // The pending onClose callback moves to FloatWebActivity and the LoginDialog static is
            // cleared, so only FloatWebActivity holds it once the dialog finishes.
            FloatWebActivity.onClose = LoginDialog.onClose;
            LoginDialog.onClose = null;
            dialog.finish();
        }

        if(vid == MResource.getIdByName(LoginDialog.appContext, "id", "dialog_btn_nolonger")){

            PrefsManager mp = PrefsManager.getInstance(LoginDialog.appContext);
            mp.put("IsShowDialog","不在提示");

            dialog.finish();
        }
        if(vid == MResource.getIdByName(LoginDialog.appContext, "id", "dialog_btn_ignore")){

            dialog.finish();
        }

    }
}
