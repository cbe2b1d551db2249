/*
 * Reports user-action events for the aging feature. Each function sends a fixed operation code
 * plus the caller's tab category to Art104.post104, and some functions also send an object and
 * entrance value. It then writes an info log line under TAG. The object holds no state, so calls
 * can come in any order from any screen. Event codes are string literals repeated in both the
 * post104 call and the log text, so renaming one means changing both.
 */
package com.bp.xx.oldface.statistic

import com.bp.xx.business.statistic.Art104
import com.bp.xx.framework.utils.LogUtils

object FunctionStatistic {

    /**
     * Log tag shared by every event log line in this object, so filtering on it shows all reported
     * events.
     */
    const val TAG = "OldFace_Statistic"
    /**
     *  //  请求接口上报
     * operation_code 操作事件code  上传文件 function_upload  下载文件  function_download
     */
    fun functionUpload(staticObject: String, entrance: String, tabCategory: String) {
        // All three caller strings are passed through unchanged by name. Swapping staticObject and
        // entrance at a call site would still compile, since both are String.
        Art104.post104(
            operationCode = "function_upload",
            staticObject = staticObject,
            entrance = entrance,
            tabCategory = tabCategory
        )
        LogUtils.i(TAG, "operationCode = function_upload,tabCategory=$tabCategory")
    }

    fun functionDownLoad(staticObject: String, entrance: String, tabCategory: String) {
        Art104.post104(
            operationCode = "function_download",
            staticObject = staticObject,
            entrance = entrance,
            tabCategory = tabCategory
        )

        LogUtils.i(TAG, "operationCode = function_download,tabCategory=$tabCategory")

    }

    //返回
    fun functionReturn(staticObject: String, entrance: String, tabCategory: String) {
        Art104.post104(
            operationCode = "function_return",
            staticObject = staticObject,
            entrance = entrance,
            tabCategory = tabCategory
        )

        LogUtils.i(TAG, "operationCode = function_return,tabCategory=$tabCategory")

    }

    //结果
    fun functionResult(staticObject: String, entrance: String, tabCategory: String) {
        Art104.post104(
            operationCode = "function_result",
            staticObject = staticObject,
            entrance = entrance,
            tabCategory = tabCategory
        )

        LogUtils.i(TAG, "operationCode = function_result,tabCategory=$tabCategory")
    }

    //result_view
    fun functionResultView(tabCategory: String) {
        // Only the tab category is sent along with the code, which is passed positionally. The
        // object and entrance arguments are left out of the call.
        Art104.post104("result_view", tabCategory = tabCategory)

        LogUtils.i(TAG, "operationCode = result_view,tabCategory=$tabCategory")

    }

    //result_click
    fun functionResultClick(staticObject: String, tabCategory: String) {
        Art104.post104("result_click", staticObject = staticObject, tabCategory = tabCategory)

        LogUtils.i(TAG, "operationCode = result_click,tabCategory=$tabCategory")
    }

    //广告加载 展示

    fun adLoadingView(tabCategory: String) {
        Art104.post104("ad_loading_view", tabCategory = tabCategory)

        LogUtils.i(TAG, "operationCode = ad_loading_view,tabCategory=$tabCategory")
    }

    //奖励弹窗 展示

    fun popupRewardView(tabCategory: String) {
        Art104.post104("popup_reward_view", tabCategory = tabCategory)

        LogUtils.i(TAG, "operationCode = popup_reward_view,tabCategory=$tabCategory")
    }

    fun popupRewardViewClick(staticObject: String, tabCategory: String) {

        Art104.post104("popup_reward_click", staticObject = staticObject, tabCategory = tabCategory)

        // This is the only log line that also prints staticObject. Entrance is never written to
        // any log here.
        LogUtils.i(
            TAG,
            "operationCode = popup_reward_click,tabCategory=$tabCategory,staticObject = $staticObject"
        )

    }

    fun faceScanView(tabCategory: String) {
        Art104.post104("face_scan_view", tabCategory = tabCategory)
        LogUtils.i(TAG, "operationCode = face_scan_view,tabCategory=$tabCategory")
    }


}
