/*
 * The callback PayManager.aliPay passes to pre_ali, delivering an order string and code, or an
 * error.
 */
package com.ixvetec.digitalpartner.pay.intenface;

public interface OnGetAutographOrderListener {
    void getAutographOrderSuccess(String orderString, int code);

    void getAutographOrderFail(String errorMessage);
}
