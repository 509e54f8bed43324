/*
 * Wraps one AddressBean in a mutable beans property that a receiver can read or replace.
 */
package com.ixvetec.digitalpartner.event

import com.ixvetec.digitalpartner.bean.pay.AddressBean

class GetAddressEvent(var beans: AddressBean)
