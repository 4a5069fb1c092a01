// Stand-in for WeChat's open SDK: WeChat counts as installed only when the package com.tencent.mm is
// (a test installs it itself); then the user signs in, a payment stays unpaid and a share is sent,
// unless a test set another answer with setShareAnswer, each delivered to the app's wxapi activity as WeChat does.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {
    private static int shareAnswer = BaseResp.ErrCode.ERR_OK;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    /**
     * checkSignature is ignored in this stub, while the SDK then verifies the WeChat app's signing
     * certificate.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    /** What the user does with the next shares: BaseResp.ErrCode.ERR_OK sends, others cancel or deny. */
    public static void setShareAnswer(int errCode) {
        shareAnswer = errCode;
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            Intent answer = new Intent();
            String target = ".wxapi.WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                answer.putExtra("_wx_code", UUID.randomUUID().toString().replace("-", ""));
                answer.putExtra("_wx_errCode", BaseResp.ErrCode.ERR_OK);
            } else if (req instanceof PayReq) {
                // Every payment comes back as ERR_USER_CANCEL.
                answer.putExtra("_wx_errCode", BaseResp.ErrCode.ERR_USER_CANCEL);
                target = ".wxapi.WXPayEntryActivity";
            } else {
                answer.putExtra("_wx_errCode", shareAnswer);
            }
            answer.putExtra("_wx_type", req.getType());
            answer.putExtra("_wx_transaction", req.transaction);
            answer.putExtra("_wx_openId", "o" + Integer.toHexString((appId + context.getPackageName()).hashCode()));
            answer.setClassName(context, context.getPackageName() + target);
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent.getIntExtra("_wx_type", 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("_wx_code");
                resp = auth;
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
            } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra("_wx_errCode", BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra("_wx_transaction");
            resp.openId = intent.getStringExtra("_wx_openId");
            handler.onResp(resp);
            return true;
        }
    }
}
