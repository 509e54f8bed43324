/*
 * A shared relay for Alipay outcomes. The single shared instance holds one listener, and
 * onPaySuccess or onPayFail forwards to it. This lets AliPayHandler report results without a
 * reference to the code that started the payment.
 */
package com.ixvetec.digitalpartner.pay;

public class AliPayUtil {
    private static volatile AliPayUtil instance;

    private AliPayListener payListener;

    /**
     * This replaces any earlier listener, and results that arrive while none is set are dropped.
     */
    public void setPayListener(AliPayListener payListener) {
        this.payListener = payListener;
    }

    public static AliPayUtil getInstance() {
        if (instance == null) {
            synchronized (AliPayUtil.class) {
                if (instance == null) {
                    instance = new AliPayUtil();
                }
            }
        }
        return instance;
    }

    public void onPaySuccess(int payType) {
        if (payListener != null) {
            payListener.onAliPaySuccess(payType);
        }
    }

    public void onPayFail(String payFail) {
        if (payListener != null) {
            payListener.onAliPayFail(payFail);
        }
    }

    public interface AliPayListener {
        /**
         * 支付结果回调
         *
         * @param payType
         */
        void onAliPaySuccess(int payType);

        /**
         * 支付结果失败回调
         *
         * @param errorMessage
         */
        void onAliPayFail(String errorMessage);
    }
}
