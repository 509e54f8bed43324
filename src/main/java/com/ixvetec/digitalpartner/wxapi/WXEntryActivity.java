/*
 * Receives WeChat SDK callbacks in an Activity. Each incoming intent, whether from onCreate or
 * onNewIntent, is handed to IWXAPI.handleIntent, which dispatches to onReq or onResp on this
 * handler. When onCreate's intent is not handled, the activity finishes right away. onResp logs
 * the extMsg of a mini-program launch response and then closes the activity.
 */
package com.ixvetec.digitalpartner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvetec.digitalpartner.ui.activity.pay.ACT_PayResult;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final String TAG = "debug_wx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "WXEntryActivity --- onCreate");
        // The API object is created before handleIntent and is reused by onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            boolean result = api.handleIntent(getIntent(), this);
            // A false result means the SDK did not handle this intent, so the activity closes.
            if (!result) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "WXEntryActivity --- onNewIntent");
        // Updates getIntent() to the newest intent before it is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "WXEntryActivity --- onReq");
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        startActivity(new Intent(this, ACT_PayResult.class));
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(TAG, "WXEntryActivity --- onResp");
        if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            /**
             * 微信小程序回调，回调内容：baseResp.extMsg;
             */
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            // The cast relies on the type check above, since only mini-program launch responses
            // reach it.
            Log.e(TAG, "onResp: " + launchMiniProResp.extMsg);
            // Only this response type finishes the activity in onResp; other types are just
            // logged.
            finish();
        }
    }
}
