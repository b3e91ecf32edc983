/*
 * Keeps process-wide cart state in static lists, one for course items and one for physical goods,
 * and notifies registered observers whenever either list is reloaded from the server. Mutating
 * calls (add, delete, modify) send their request and, on success, call the matching sync method.
 * That method refills the shared list in place and passes the new server list to every observer.
 * Syncs are skipped when UserHelper.isLogin() is false. buyGoodsNow bypasses the cart and routes a
 * single selected item straight to order confirmation.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.bean.CarCourseBean;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.bean.GoodsBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.ModifyGoodsRequest;
import com.caltabex.norletor.observer.IObserver;
import com.caltabex.norletor.ui.listeners.OnSelectedGoodsListener;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 描述:同步购物车辅助类，从服务器同步购物车并通知订阅对象
 */
public class ShopCarHelper {

    /**
     * Created lazily by getCarGoods; null until then and again after clearCarGoods.
     */
    private static ArrayList<CarCourseBean> mCarGoods;//当前购物车商品

    private static ArrayList<CarGoodsBean> mShopGoods;//当前购物车实物商品

    /**
     * Shared by both sync paths, so an observer receives course lists and goods lists through the
     * same onChanged call.
     */
    private static ArrayList<IObserver> observers = new ArrayList<>();//订阅对象

    public static void registerObserver(IObserver observer) {
        // The contains check keeps each observer registered at most once.
        if (observer != null && !observers.contains(observer))
            observers.add(observer);
    }

    public static void unRegisterObserver(IObserver observer) {
        if (observer != null && observers.contains(observer))
            observers.remove(observer);
    }

    /**
     * Nulling the field rather than only clearing it means the next getCarGoods call returns a new
     * list, so any reference handed out earlier is left empty and no longer shared.
     */
    public static void clearCarGoods() {
        if (mCarGoods != null) {
            mCarGoods.clear();
            //这句也释放掉
            mCarGoods = null;
        }
    }

    public static ArrayList<CarCourseBean> getCarGoods() {
        if (mCarGoods == null) {
            mCarGoods = new ArrayList<>();
        }
        return mCarGoods;
    }

    public static ArrayList<CarGoodsBean> getShopGoods() {
        if (mShopGoods == null) {
            mShopGoods = new ArrayList<>();
        }
        return mShopGoods;
    }

    /**
     * The goods cart's syncShopCar: refills getShopGoods() and hands observers the server list.
     */
    public static void syncShopGoods() {
        if (!UserHelper.isLogin()) {
            return;
        }
        Api.get().shopCarList(new f<ArrayList<CarGoodsBean>>() {
            @Override
            public void onSuccess(ArrayList<CarGoodsBean> t) {
                // The list is cleared and refilled in place rather than replaced, so callers
                // holding the result of getShopGoods see the new contents.
                ShopCarHelper.getShopGoods().clear();
                ShopCarHelper.getShopGoods().addAll(t);
                for (IObserver observer : observers) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * Adds one of the model to the goods cart, or takes one away; the goods cart is pulled again
     * afterwards.
     */
    public static void modifyGoods(ActivityFrame context, boolean isAdd, int modelId) {
        // isAdd maps to a quantity change of 1 or -1 for the given model; the loading indicator
        // spans the request through onStart and onFinish.
        Api.get().modifyGoods(new ModifyGoodsRequest(context.getHttpTaskKey(), isAdd ? 1 : -1, modelId), new f<String>() {
            @Override
            public void onStart() {
                context.showLoading();
            }

            @Override
            public void onFinish() {
                context.dismissLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // Only a successful change triggers a fresh pull of the goods list.
                syncShopGoods();
            }
        });
    }

    /*
     * 1.从服务器拉取最新的数据
     * 2.将数据设置到全局
     * 3.通知订阅到该数据的对象，数据发生变化
     * */
    public static void syncShopCar() {
        if (!UserHelper.isLogin()) {
            return;
        }
        // isSync drops overlapping calls: while a course-cart request is in flight, further calls
        // return at once, and onFinish clears the flag so the next call can run.
        if (isSync) {
            return;
        }
        isSync = true;
        Api.get().courseShopCarList(new f<ArrayList<CarCourseBean>>() {
            @Override
            public void onSuccess(ArrayList<CarCourseBean> t) {
                ShopCarHelper.getCarGoods().clear();
                ShopCarHelper.getCarGoods().addAll(t);
                // The shared list is already updated before this check, so an empty observer set
                // only skips notification.
                if (observers == null || observers.isEmpty()) {
                    return;
                }
                for (Iterator<IObserver> iterator = observers.iterator(); iterator.hasNext(); ) {
                    IObserver observer = iterator.next();
                    observer.onChanged(t);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isSync = false;
            }
        });
    }

    /**
     * 删除商品
     */
    public static void delGoods(ActivityFrame context, int courseId) {
        Api.get().delCourseShopCar(String.valueOf(courseId), new f<String>() {
            @Override
            public void onStart() {
                context.showLoading();
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                context.dismissLoading();
            }

            @Override
            public void onSuccess(String msg) {
                context.dismissLoading();
                //删除后,重新拉取数据，更新本地缓存
                syncShopCar();
            }
        });
    }

    private static boolean isSync = false;

    /**
     * Reads the field directly instead of calling getCarGoods, so it returns false without
     * creating a list when the cart has never been loaded or was cleared.
     */
    public static boolean hasCourse(int id) {
        if (mCarGoods != null)
            for (CarCourseBean courseBean : mCarGoods) {
                if (courseBean.courseId == id) {
                    return true;
                }
            }
        return false;
    }

    public static void addGoods(ActivityFrame context, String json) {
        Api.get().addCourseShopCar(json, new f<String>() {
            @Override
            public void onStart() {
                context.showLoading();
            }

            @Override
            public void onFinish() {
                context.dismissLoading();
            }

            @Override
            public void onSuccess(String msg) {
                //添加成功后，同步记录
                ShopCarHelper.syncShopCar();
            }
        });
    }

    public static void buyGoodsNow(ActivityFrame context, GoodsBean bean) {
        if (bean == null) {
            return;
        }
        //商品选项
        DialogHelper.showAddGoodsDialog(bean, new OnSelectedGoodsListener() {
            @Override
            public void selectedGoods(GoodsBean bean) {
                //立刻购买,去提交订单
                ArrayList<CarGoodsBean> buyGoods = new ArrayList<>();
                // The bean here is the one passed back by the listener, carrying the chosen
                // quantity and model id.
                CarGoodsBean carGoodBean = new CarGoodsBean();
                carGoodBean.coverImg = bean.coverImg;
                carGoodBean.num = bean.selectedBuyNumber;
                carGoodBean.modelId = bean.selectedModelId;
                carGoodBean.commodityId = bean.id;
                // Copies stock, name and prices from the model whose id matches the selected model
                // id; if none matches, those fields keep their defaults, and if several match, the
                // last one wins.
                for (GoodsBean.CommodityModelsBean model : bean.commodityModels) {
                    if (model.id == bean.selectedModelId) {
                        carGoodBean.total = model.store;
                        carGoodBean.name = model.name;
                        carGoodBean.price = model.price;
                        carGoodBean.discountPrice = model.discountPrice;
                    }
                }
                buyGoods.add(carGoodBean);
                //进入提交订单的页面
                RouterHelper.startConfirmOrder(context, buyGoods);

            }
        }).a(context.getSupportFragmentManager());

    }


}
