/*
 * Binds each rebate Detail into a list row, showing its amount formatted by MoneyHelperUtil and a
 * scope text built from deductScope and goodsType. Scopes 1 and 2 use the "only" wording and
 * scopes 3 and 4 the "all" wording, both with the brand name, while scope 5 names all goods.
 */
package com.ixvetec.digitalpartner.ui.adapter.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvetec.digitalpartner.R
import com.ixvetec.digitalpartner.bean.Detail
import com.ixvetec.digitalpartner.utils.MoneyHelperUtil

class ADA_Rebate_detail(data: Int) : BaseQuickAdapter<Detail, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder?, item: Detail?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_money, MoneyHelperUtil.bigDecimal(item.amount))
            // Any deductScope outside 1 to 5 matches no branch, so tv_describe is not set for that
            // row.
            when (item.deductScope) {
                1, 2 -> {
                    // For example, deductScope 2 with goodsType 1 and brand A gives the "only A
                    // general goods" text, and goodsType 0 or 3 falls to the brand-only text.
                    when (item.goodsType) {
                        1 -> {
                            helper.setText(R.id.tv_describe, "适用范围：仅${item.brandName}通货商品")
                        }
                        2 -> {
                            helper.setText(R.id.tv_describe, "适用范围：仅${item.brandName}控货商品")
                        }
                        else -> {
                            helper.setText(R.id.tv_describe, "适用范围：仅${item.brandName}商品")
                        }
                    }
                }
                3, 4 -> {
                    //商品类型	1-通货 2-控货
                    when (item.goodsType) {
                        1 -> {
                            helper.setText(R.id.tv_describe, "适用范围：全部${item.brandName}通货商品")
                        }
                        2 -> {
                            helper.setText(R.id.tv_describe, "适用范围：全部${item.brandName}控货商品")
                        }
                        else -> {
                            helper.setText(R.id.tv_describe, "适用范围：全部${item.brandName}商品")
                        }
                    }
                }
                5 -> {
                    helper.setText(R.id.tv_describe, "适用范围：全部商品")
                }
            }
        }
    }
}
