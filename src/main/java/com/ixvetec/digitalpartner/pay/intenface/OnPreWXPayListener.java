/*
 * Result of pre_wx: a PayResponse with a code, or an error message.
 */
package com.ixvetec.digitalpartner.pay.intenface;

import com.ixvetec.digitalpartner.pay.PayResponse;

public interface OnPreWXPayListener {
    void preWXPaySuccess(PayResponse wxpayrequest, int code);

    void preWXPayFail(String errorMessage);
}
