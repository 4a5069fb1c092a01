/*
 * Receives WeChat's callbacks for sharing and login. onCreate passes the incoming intent to the
 * WeChat API with this activity as handler, then finishes immediately. Share results go to
 * ShareActivity with their error code, transaction and openId. Auth results go to AppRegister, and
 * a successful one also stores the login fields in BaseApplication.
 */
package com.vellevo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valnonor.sdk.ui.ShareActivity;
import com.valnonor.util.AppConfig;
import com.valnonor.util.BaseApplication;
import com.vellevo.AppRegister;

/**
 * 微信回调：授权结果交给登录流程，分享结果交回分享页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppConfig.appId, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("errCode", resp.errCode);
            // These extra keys must match the keys ShareActivity reads, spelled exactly as written
            // here.
            intent.putExtra("transation", resp.transaction);
            intent.putExtra("openId", resp.openId);
            startActivity(intent);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            new AppRegister().onResp(resp);
            // Only ERR_OK fills the login fields; a cancelled or refused auth still reaches
            // AppRegister but leaves those fields unchanged.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 登录页恢复时以此继续第三方登录
                BaseApplication.userName = resp.openId;
                // The cast holds because a COMMAND_SENDAUTH response is a SendAuth.Resp.
                BaseApplication.verifyCode = ((SendAuth.Resp) resp).code;
                BaseApplication.loginType = "weixin";
                BaseApplication.loginData = resp;
            }
        }
    }
}
