/*
 * Models one goods line in the shopping cart, with its cart, commodity and model ids, quantity
 * fields and prices.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.a.a_2;

public class CarGoodsBean extends a_2 implements b {

    /**
     * commodityId : 0 期贷商品编号 用于查询商品的销售规格
     * modelId : 0
     * cartId : 0 购物车id
     * coverImg :
     * name :
     * price : 0.0
     * discountPrice : 0.0
     * total : 0
     * num : 0
     */

    public int commodityId;
    public int modelId;
    public int cartId;
    public String coverImg;
    public String name;
    public double price;
    public double discountPrice;
    public int total;
    public int num;
    /**
     * Charges discountPrice when it is above zero, otherwise price; price 30.0 with discountPrice
     * 0.0 gives 30.0.
     */
    public double getPrice(){
        return discountPrice <= 0 ? price : discountPrice;
    }
}
