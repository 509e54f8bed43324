/*
 * Pairs a freight text with a boxed Double amount; money stays null until set, so unboxing it
 * unchecked throws NullPointerException.
 */
package com.ixvetec.digitalpartner.bean.home;

public class FerightItemBean {


    private String freight;

    private Double money;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
