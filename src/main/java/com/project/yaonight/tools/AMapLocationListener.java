/*
 * Wraps the AMap location client as a lifecycle observer. On the owner's ON_CREATE it accepts the
 * privacy prompts, builds a client with continuous high-accuracy options, and starts it only after
 * fine-location permission is granted. On ON_DESTROY it stops and releases the client. Each
 * successful fix goes first to the registered result listener and is then stored as a LatLng,
 * which moveToLocation uses to recenter a map. Failed fixes are logged and reported through
 * error().
 */
package com.project.yaonight.tools;

import android.Manifest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.bralaro.androidbaseframemvvm.base.BaseApplication;

public class AMapLocationListener implements LifecycleObserver {

    /**
     * Optional consumer of fixes; while null, fixes are only logged and stored.
     */
    private LocationResultListener locationResultListener;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;


    /**
     * Null until the first successful fix, and not cleared by destroyLocation.
     */
    private LatLng myLatLng; // 在地图中的经纬度

    public LatLng getMyLatLng() {
        return myLatLng;
    }

    private void setMyLatLng(LatLng myLatLng) {
        this.myLatLng = myLatLng;
    }

    //声明定位回调监听器
    com.amap.api.location.AMapLocationListener locationListener = new com.amap.api.location.AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null fix is dropped without calling either success or error.
            if (aMapLocation != null) {
                // Error code 0 is the SDK's success case; any other code takes the failure branch.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    LogUtils.iTag("amp", "定位成功->" + aMapLocation);
                    if (locationResultListener != null) {
                        // The listener runs before myLatLng is updated, so getMyLatLng inside
                        // success() still returns the previous fix, or null on the first one.
                        locationResultListener.success(aMapLocation);
                    }
                    // 保存经纬度信息
                    setMyLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

                } else {
                    // Logs the code, info and detail text so a failed fix can be diagnosed from
                    // the log alone.
                    LogUtil.e("amap", new StringBuffer().append("定位失败").append("\n")
                            .append("错误码:").append(aMapLocation.getErrorCode()).append("\n")
                            .append("错误信息:").append(aMapLocation.getErrorInfo()).append("\n")
                            .append("错误描述:").append(aMapLocation.getLocationDetail()).append("\n").toString());
                    if (locationResultListener != null) {
                        locationResultListener.error();
                    }
                }
            }

        }
    };


    /**
     * Runs on the owner's ON_CREATE. The privacy calls come before the client is constructed, and
     * any exception in this block is only logged, so location may never start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void createLocation() {
        LogUtils.iTag("amp", "createLocation");
        try {
            //隐私合规检查
            AMapLocationClient.updatePrivacyShow(BaseApplication.context, true, true);
            AMapLocationClient.updatePrivacyAgree(BaseApplication.context, true);
            // 初始化地图定位参数
            // 初始化AMapLocationClient对象
            locationClient = new AMapLocationClient(BaseApplication.context);
            //初始化AMapLocationClientOption对象
            locationOption = getDefaultOption();
            // 为client设置配置
            locationClient.setLocationOption(locationOption);
            // 为client设置地图定位结果监听
            locationClient.setLocationListener(locationListener);
            //开始定位
            startLocation();
        } catch (Exception e) {
            LogUtil.e("amap", "高德地图初始化失败");
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the client on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroyLocal() {
        LogUtils.iTag("amp", "destroyLocal");
        destroyLocation();
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a fresh option object each call; nothing in it is shared with other clients.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        // Together with setOnceLocation(false) below, this asks for a new fix about every 30000 ms
        // (30 s).
        mOption.setInterval(30000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // A static setter, so the HTTPS choice applies to every AMap location client, not just
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        return mOption;
    }


    /**
     * 开始定位
     */
    private void startLocation() {
        // Requests fine-location permission; the client starts only from onGranted.
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale((activity, shouldRequest) -> {
                    ToastUtils.showShort("您已拒绝定位权限，如需更好的体验，可以去设置页面开启");
                    // After the toast, the permission request is shown again.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        locationClient.startLocation();
                    }

                    // On denial nothing starts and neither listener callback fires.
                    @Override
                    public void onDenied() {
                    }
                }).request();
    }


    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Once the client is nulled below, a second call does nothing.
        if (locationClient != null) {
            //停止定位
            locationClient.stopLocation();
            //注销监听接口
            locationClient.unRegisterLocationListener(locationListener);
            //销毁定位客户端，同时销毁本地定位服务。
            locationClient.onDestroy();
            // Clearing both fields lets a later createLocation rebuild them from scratch.
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * Replaces any previous listener; passing null stops the callbacks.
     */
    public void setOnLocationListener(LocationResultListener locationResultListener) {
        this.locationResultListener = locationResultListener;
    }

    public interface LocationResultListener {
        // 定位成功
        void success(AMapLocation amapLocation);

        // 定位失败
        void error();
    }

    /**
     * 定位移动到目标位置
     */
    public void moveToLocation(AMap aMap) {
        if (aMap != null) {
            if (myLatLng != null) {
                // changeLatLng moves only the map center and keeps the current zoom; before the
                // first fix this method does nothing.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));
            }
        }
    }
}
