package com.garvivan.forum.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.PushService;
import unnamed.EventBus;

/**
 * WeChat's callback screen. The WeChat app answers a request that PushService sent by starting this
 * activity; a granted sign-in's code goes out under TAG_WX_LOGIN_SUCCESS, which LoginVM (sign in)
 * and AccountSafeVM (bind) receive.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushService.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().send(((SendAuth.Resp) resp).code, "TAG_WX_LOGIN_SUCCESS");
        }
    }
}
