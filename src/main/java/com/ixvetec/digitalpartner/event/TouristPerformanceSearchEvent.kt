/*
 * Wraps one TouristPerformanceSearchListBean in a mutable bean property that a receiver can read
 * or replace.
 */
package com.ixvetec.digitalpartner.event

import com.ixvetec.digitalpartner.bean.TouristPerformanceSearchListBean

class TouristPerformanceSearchEvent(var bean: TouristPerformanceSearchListBean)
