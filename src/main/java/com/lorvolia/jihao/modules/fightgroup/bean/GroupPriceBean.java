package com.lorvolia.jihao.modules.fightgroup.bean;

/**
 * Price of a spec choice: price for plain goods, result for a group.
 */
public class GroupPriceBean {
    private String price;
    private String result;

    public String getPrice() {
        return price;
    }

    public String getResult() {
        return result;
    }
}
