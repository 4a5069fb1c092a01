/*
 * Screen with two jobs, picked by the errCode extra on its intent. With an errCode present it
 * turns the share result into a success or error callback on the static onShareListener and
 * closes. Without one it sends a WeChat share request built from the static wxShareInfo, then
 * closes. Callers must assign onShareListener and wxShareInfo before starting the activity, since
 * each is dereferenced without a null check on its path.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.quavelor.mddwwj.domain.OnShareListener;
import com.quavelor.mddwwj.domain.ShareErrorCallBack;
import com.quavelor.mddwwj.domain.ShareSuccessCallback;
import com.quavelor.mddwwj.domain.WxShareInfo;
import com.valnonor.util.AppConfig;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.DeviceUtil;
import com.valnonor.util.MResource;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareActivity extends BaseActivity {

    private IWXAPI api;
    /**
     * Static so the result launch, a separate activity start, reaches the same listener that was
     * set before the share began.
     */
    public static OnShareListener onShareListener;
    /**
     * Type codes read below: 0 and 1 send text, 2 and 3 an image, 4 and 5 a web page; in each pair
     * the even code targets the timeline scene and the odd one the session scene.
     */
    public static WxShareInfo wxShareInfo;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(this,"layout","valnonor_share"));
        activity = this;
        // -9 serves as the "no result" marker: an intent without errCode falls into the sending
        // branch.
        int errCode = getIntent().getIntExtra("errCode", -9);

        // Result path. Code 0 gives shareSuccess; -2, -4 and any other value give shareError, each
        // with its own message, and the transaction and openId extras are passed through
        // unchanged.
        if (errCode != -9){
            String transaction = getIntent().getStringExtra("transation");
            String openId = getIntent().getStringExtra("openId");
            switch (errCode) {
                case 0:
                    ShareSuccessCallback shareSuccessCallback = new ShareSuccessCallback(errCode,"分享成功",transaction,openId);
                    onShareListener.shareSuccess(shareSuccessCallback);
                    break;
                case -2:
                    ShareErrorCallBack errorCallBack = new ShareErrorCallBack(errCode,"分享取消",transaction,openId);
                    onShareListener.shareError(errorCallBack);
                    break;
                case -4:
                    ShareErrorCallBack deniedCallBack = new ShareErrorCallBack(errCode,"分享被拒绝",transaction,openId);
                    onShareListener.shareError(deniedCallBack);
                    break;
                default:
                    ShareErrorCallBack shareErrorCallBack = new ShareErrorCallBack(errCode,"分享返回",transaction,openId);
                    onShareListener.shareError(shareErrorCallBack);
                    break;
            }
            // Closes the screen after any result code.
            activity.finish();
        }else {
            // The API object is created once per instance, with AppConfig.appId, before any check
            // that uses it.
            if (api == null) {
                api = WXAPIFactory.createWXAPI(this, AppConfig.appId, true);
            }

            // If WeChat is missing, a toast is shown and the method returns before finish, so this
            // screen stays open with no request sent.
            if (!api.isWXAppInstalled()) {
                //提醒用户没有安装微信
                Toast.makeText(this, "请安装微信后再进行授权登录！", Toast.LENGTH_SHORT).show();
                return;
            }
            api.registerApp(AppConfig.appId);

            // Marks the application-wide shareMode as "SHARE" before any request goes out.
            BaseApplication.shareMode = "SHARE";
            // The three type checks are independent ifs, so a type outside 0 to 5 sends nothing
            // and the screen still finishes below.
            if (wxShareInfo.getType() == 0 || wxShareInfo.getType() == 1){
                WXTextObject textObj = new WXTextObject();
                textObj.text =wxShareInfo.getTitle();
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = wxShareInfo.getDescription();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = wxShareInfo.getTransaction();
                req.message = msg;
                // Example: type 1 sends the title as plain text to the session scene.
                if (wxShareInfo.getType() == 0){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline ;
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneSession ;
                }
                api.sendReq(req);
            }

            // For an image share the full bitmap goes in the image object and a 100x100 scaled
            // copy is used as the PNG thumbnail data.
            if (wxShareInfo.getType() == 2 || wxShareInfo.getType() == 3){

                WXImageObject imgObj = new WXImageObject(wxShareInfo.getBitmap());
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                //设置缩略图
                Bitmap thumb = Bitmap.createScaledBitmap(wxShareInfo.getBitmap(), 100, 100, true);
                // The scaled copy is made before the source bitmap is recycled, since a recycled
                // bitmap can no longer be drawn or scaled.
                wxShareInfo.getBitmap().recycle();
                msg.thumbData = DeviceUtil.compressToPng(thumb,true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = wxShareInfo.getTransaction();
                req.message = msg;
                if (wxShareInfo.getType() == 2){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline ;
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneSession ;
                }
                api.sendReq(req);
            }

            // Web page share: url, title and description from wxShareInfo, with a 100x100
            // thumbnail set from the scaled bitmap.
            if (wxShareInfo.getType() == 4 || wxShareInfo.getType() == 5){
                //初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = wxShareInfo.getUrl();

                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = wxShareInfo.getTitle();
                msg.description = wxShareInfo.getDescription();

                //设置缩略图
                Bitmap thumb = Bitmap.createScaledBitmap(wxShareInfo.getBitmap(), 100, 100, true);
                wxShareInfo.getBitmap().recycle();
                msg.setThumbImage(thumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = wxShareInfo.getTransaction();
                req.message = msg;
                if (wxShareInfo.getType() == 4){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline ;
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneSession ;
                }
                api.sendReq(req);
            }

            // Closes right after the request is handed to the API; the share outcome arrives later
            // through a new launch carrying errCode.
            finish();

        }
    }

}
