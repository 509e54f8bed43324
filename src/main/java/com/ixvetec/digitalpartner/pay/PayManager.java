/*
 * Starts WeChat Pay and Alipay payments for one Activity and routes payment outcomes into a single
 * PayListener. Each payment method first asks PayOrderpresenter for server order data through
 * pre_wx or pre_ali. For WeChat, the returned fields are signed here and sent through the WeChat
 * SDK, and a WeChatPayUtil listener is registered for the outcome. Alipay results arrive as
 * Handler messages, which AliPayHandler decodes and passes to AliPayUtil. Both singletons call
 * listeners registered here that forward to mPayListener, so setPayListener must come before a
 * payment starts or outcomes are dropped.
 */
package com.ixvetec.digitalpartner.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvetec.digitalpartner.pay.intenface.OnGetAutographOrderListener;
import com.ixvetec.digitalpartner.pay.intenface.OnPreWXPayListener;
import com.ixvetec.digitalpartner.pay.present.PayOrderpresenter;
import com.ixvetec.digitalpartner.pay.present.PayView;
import com.ixvetec.modulebase.utils.ToastKit;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayManager implements PayView.Presenter {
    /**
     * This may be null, so each forwarding call checks it first.
     */
    private PayListener mPayListener;
    /**
     * Held strongly for the manager's lifetime and used for the SDK, presenter calls and toasts.
     */
    private Activity mActivity;
    /**
     * These are the Message.what values AliPayHandler switches on. Pay messages carry a Map in obj
     * and the pay type in arg1, while auth messages carry only the Map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private AliPayHandler aliPayHandler;
    private PayOrderpresenter presenter;
    /**
     * Created on the first weChatPay call and reused afterwards.
     */
    protected IWXAPI api;
    public PayListener getPayListener() {
        return mPayListener;
    }

    private int payment;

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }


    /**
     * 设置支付回调
     *
     * @param PayListener
     */
    public void setPayListener(PayListener PayListener) {
        mPayListener = PayListener;
    }


    @Override
    public void getData() {
        Log.e("TAG", "getData: ");
    }

    @Override
    public void error() {

    }

    /**
     * Decodes Alipay SDK results posted as messages. Being a static class holding the Activity
     * through a WeakReference means queued messages do not keep the Activity alive, and once the
     * Activity has been collected the message is ignored.
     */
    private static class AliPayHandler extends Handler {
        private WeakReference<Activity> activityWeakReference;

        AliPayHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 支付宝支付校验
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // Checked on each message, pay or auth, before the result is read; if Alipay is not
            // installed the message becomes a failure and its payload is not read.
            if (!isAliPayInstalled(activity)) {
                AliPayUtil.getInstance().onPayFail("请先安装支付宝");
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // 获取支付宝的支付结果
                    @SuppressWarnings("unchecked") AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，需要以服务器端的异步通知结果为标准，客户端返回的结果只作为付款完成提示
                     */
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000表示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付类型 会回调回来，然后我们能判断是哪个支付回调成功的
                        int payType = msg.arg1;
                        // The pay type comes from msg.arg1, not from aliPay's type argument.
                        AliPayUtil.getInstance().onPaySuccess(payType);
                    } else {
                        String message;
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "4000"代表支付失败，"6001"代表取消支付，"6002"代表网络连接出错
                        if (TextUtils.equals(resultStatus, "6001")) {
                            message = "取消支付";
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            message = "网络异常";
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            message = "支付失败";
                        } else {
                            // Any other status, including null, gets the generic message, because
                            // TextUtils.equals returns false for each listed code.
                            message = "未知错误";
                        }
                        AliPayUtil.getInstance().onPayFail(message);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked") AliAuthResult authResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Auth outcomes are only shown as toasts and never reach AliPayUtil or
                        // mPayListener.
                        ToastKit.Companion.showShort(activity, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastKit.Companion.showShort(activity, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
            }
        }
    }

    /**
     * One presenter per manager serves both payment methods.
     */
    public PayManager(Activity activity) {
        mActivity = activity;
        presenter = new PayOrderpresenter();
    }

    /**
     * 发起微信支付，支付结果通过 {@link WeChatPayUtil} 回调
     * @param orderInfo
     * @param type
     *
     */
    public void weChatPay(String orderInfo, int type) {
        // This block runs only while api is null, so SDK registration and the WeChatPayUtil
        // listener happen once per manager. The type that the listener passes to onPaySuccess is
        // therefore the one from the first call.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            WeChatPayUtil.getInstance().setPayListener(new WeChatPayUtil.WeChatPayListener() {
                @Override
                public void onWeChatPaySuccess() {
                    if (mPayListener != null) {
                        mPayListener.onPaySuccess(type);
                    }
                }

                @Override
                public void onWeChatPayFail(String errorMessage) {
                    if (mPayListener != null) {
                        mPayListener.onPayFail(errorMessage);
                    }
                }
            });
        }
        // The install and API-level checks run on every call before any server request, and a
        // supported API value of 0 is treated as unsupported.
        if (!api.isWXAppInstalled()) {
            if (mPayListener != null) {
                mPayListener.onPayFail("请先安装微信");
            }
        } else if (api.getWXAppSupportAPI() == 0) {
            if (mPayListener != null) {
                mPayListener.onPayFail("当前微信版本不支持微信支付功能");
            }
        } else {
            presenter.pre_wx(mActivity, type, orderInfo, new OnPreWXPayListener() {
                @Override
                public void preWXPaySuccess(PayResponse wxpayrequest, int code) {
                    // Code 4000 goes to onFailResult instead of onPayFail; any other code goes on
                    // to build the request.
                    if (code == 4000) {
                        //支付失败
                        if (mPayListener != null) {
                            mPayListener.onFailResult();
                        }
                    } else {
                        // Only appid is checked; the other fields are copied as they come, null
                        // included.
                        if (wxpayrequest.getAppid() == null) {
                            // 没有 appid 时不发起支付
                            if (mPayListener != null) {
                                mPayListener.onPayFail("支付失败");
                            }
                        } else {
                            PayReq req = new PayReq();
                            req.appId = wxpayrequest.getAppid();
                            req.partnerId = wxpayrequest.getPartnerid();
                            req.prepayId = wxpayrequest.getPrepay_id();
                            req.nonceStr = wxpayrequest.getNonce_str();
                            req.timeStamp = wxpayrequest.getTimestamp();
                            req.packageValue = wxpayrequest.getPackageValue();

                            // The six fields are joined as key=value pairs in ascending key order
                            // with &, then &key= and the API key is appended, e.g.
                            // appid=A&noncestr=N&package=P&partnerid=M&prepayid=X&timestamp=T&key=K.
                            // The MD5 from SecurityUtil is then upper-cased, so changing any req
                            // field after this line makes req.sign stop matching.
                            String sign = SecurityUtil.makeMD5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp + "&key=YOUR_WECHAT_PAY_API_KEY").toUpperCase();
                            req.sign = sign;
                            ToastKit.Companion.showShort(mActivity, "正在跳转到微信支付");
                            // This hands the request to the WeChat app and returns without waiting
                            // for the payment outcome.
                            api.sendReq(req);
                        }

                    }
                }

                @Override
                public void preWXPayFail(String errorMessage) {
                    if (mPayListener != null) {
                        mPayListener.onPayFail(errorMessage);
                    }
                }
            });
        }
    }



    /**
     * 发起支付宝支付，支付结果通过 {@link AliPayUtil} 回调
     * @param orderInfo
     * @param type
     */
    public void aliPay(String orderInfo, int type) {
        // Made once and reused for later calls on this manager.
        if (aliPayHandler == null) {
            aliPayHandler = new AliPayHandler(mActivity);
        }
            // Only code 4000 is acted on in the success callback, and it is reported through
            // onFailResult.
            presenter.pre_ali(mActivity, type, orderInfo, new OnGetAutographOrderListener() {
                @Override
                public void getAutographOrderSuccess(String orderString, int code) {
                    if(code== 4000){
                        //支付失败
                        if (mPayListener != null) {
                            mPayListener.onFailResult();
                        }
                    }
                }

                @Override
                public void getAutographOrderFail(String errorMessage) {
                    if (mPayListener != null) {
                        mPayListener.onPayFail(errorMessage);
                    }
                }
            });


            // This replaces the AliPayUtil listener on every call, so the most recent PayManager
            // to call aliPay receives Alipay results.
            AliPayUtil.getInstance().setPayListener(new AliPayUtil.AliPayListener() {
                @Override
                public void onAliPaySuccess(int payType) {
                    if (mPayListener != null) {
                        mPayListener.onPaySuccess(payType);
                    }
                }

                @Override
                public void onAliPayFail(String errorMessage) {
                    if (mPayListener != null) {
                        mPayListener.onPayFail(errorMessage);
                    }
                }


            });

    }
    /**
     * 获取支付宝的支付结果
     */
    public void getAppPayResult(){

    }
    /**
     * Resolves an Activity for the alipays scheme URI; a null component means no installed app can
     * open it. AliPayHandler calls this before reading each message.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * 支付结果回调接口
     */
    public interface PayListener {

        /**
         * 支付成功回调
         */
        void onPaySuccess(int payType);

        /**
         * 支付结果失败回调
         */
        void onPayFail(String errorMessage);

        /**
         * 获取支付结果失败的情况
         */
        void onFailResult();

    }

}
