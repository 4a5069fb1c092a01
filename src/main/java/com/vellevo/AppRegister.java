/*
 * Registers the app with the IWXAPI on each received broadcast and handles its responses. A login
 * response is stored in BaseApplication.wxResp only while BaseApplication.wxAction is
 * "WeChatLogin". Any result other than ERR_OK sets BaseApplication.wxErrorCode to 401, so callers
 * read the outcome from these shared static fields.
 */
package com.vellevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnonor.util.AppConfig;
import com.valnonor.util.BaseApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver implements IWXAPIEventHandler
{


	@Override
	public void onReceive(Context context, Intent intent)
	{

		// A fresh IWXAPI is created and registered with AppConfig.wxAppId on every broadcast, so
		// nothing is kept between calls.
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

		msgApi.registerApp(AppConfig.wxAppId);
	}

	@Override
	public void onReq(BaseReq req)
	{

	}

	@Override
	public void onResp(BaseResp resp)
	{
		// A null wxAction means no request is pending, so responses are dropped without touching
		// the shared fields.
		if ( BaseApplication.wxAction == null ) return;
		if ( "WeChatLogin".equals(BaseApplication.wxAction) && resp != null )
		{
			BaseApplication.wxResp = resp;
			// Denied, cancelled and unknown codes all map to 401, so callers cannot tell them
			// apart; ERR_OK leaves wxErrorCode as it was.
			switch (BaseApplication.wxResp.errCode)
			{
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					BaseApplication.wxErrorCode = 401;//用户拒绝授权
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					BaseApplication.wxErrorCode = 401;//用户取消
					break;
				case BaseResp.ErrCode.ERR_OK:
					String code = ( (SendAuth.Resp) BaseApplication.wxResp ).code;
					break;
				default:
					BaseApplication.wxErrorCode = 401;
					break;
			}
		}
	}
}
