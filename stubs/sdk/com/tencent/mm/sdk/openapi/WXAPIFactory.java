// Stand-in for the WeChat SDK (billing and sign-in), written for this project. There is no WeChat
// here. sendReq with a PayReq answers at once, as WeChat would after a payment: it starts the app's
// <appPackage>.wxapi.WXPayEntryActivity with extras describing a pay response, and handleIntent
// turns those extras into a PayResp (type ConstantsAPI.COMMAND_PAY_BY_WX) delivered to the
// handler's onResp. A payment ALWAYS ends unpaid: errCode -2 (cancelled).
// Test hook: the private static field `payHook` (java.util.function.Function<PayReq, Integer>) is
// never set by main code. A test alone sets it by reflection
// (WXAPIFactory.class.getDeclaredField("payHook"), setAccessible(true), set(null, hook)); when set,
// sendReq asks it for the errCode of each pay request (0 = paid; null counts as -2), and the hook
// may also tell the replacement server about the payment. There is deliberately no setter.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.function.Function;

public class WXAPIFactory {
    private static Function<PayReq, Integer> payHook;

    private static final String EXTRA_TYPE = "wxstandin_command_type";
    private static final String EXTRA_ERR_CODE = "wxstandin_err_code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) return false;
            PayReq pay = (PayReq) req;
            Function<PayReq, Integer> hook = payHook;
            Integer answer = hook == null ? null : hook.apply(pay);
            int errCode = answer == null ? -2 : answer;
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
            intent.putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
            handler.onResp(resp);
            return true;
        }
    }
}
