/*
 * A shared relay for WeChat Pay outcomes. getInstance builds one instance lazily under a class
 * lock, and onPaySuccess or onPayFail forwards to the single registered listener or is dropped
 * when none is set.
 */
package com.ixvetec.digitalpartner.pay;

public class WeChatPayUtil {
    /**
     * volatile so that a thread passing the unlocked null check sees a fully built instance.
     */
    private static volatile WeChatPayUtil instance;

    private WeChatPayListener payListener;

    public void setPayListener(WeChatPayListener payListener) {
        this.payListener = payListener;
    }

    public static WeChatPayUtil getInstance() {
        if (instance == null) {
            synchronized (WeChatPayUtil.class) {
                if (instance == null) {
                    instance = new WeChatPayUtil();
                }
            }
        }
        return instance;
    }

    public void onPaySuccess() {
        if (payListener != null) {
            payListener.onWeChatPaySuccess();
        }
    }

    public void onPayFail(String payFail) {
        if (payListener != null) {
            payListener.onWeChatPayFail(payFail);
        }
    }

    public interface WeChatPayListener {
        /**
         * 支付成功回调
         */
        void onWeChatPaySuccess();

        /**
         * 支付结果失败回调
         *
         * @param errorMessage
         */
        void onWeChatPayFail(String errorMessage);
    }
}
