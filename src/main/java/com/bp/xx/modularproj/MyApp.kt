/*
 * Prepares the application process before its other components run: it wraps the base context so
 * that receiver registrations can be filtered, then fills the router's route and interceptor
 * tables directly. The wrapper refuses a registration that pairs a receiver from a listed
 * class-name prefix with a package add, remove or replace action. It keeps those receivers weakly
 * and tolerates their later unregistration. Everything happens in attachBaseContext, which runs
 * before content providers and onCreate.
 */
package com.bp.xx.modularproj

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import com.therouter.TheRouter
import java.util.Collections
import java.util.WeakHashMap

class MyApp : Application() {
    override fun attachBaseContext(base: Context?) {
        // Set before the wrapper is attached and the tables are joined, so the router starts in
        // non-debug mode.
        TheRouter.isDebug = false
        // A null base stays null; otherwise calls that the application delegates to its base
        // context pass through MyContextWrapper.
        super.attachBaseContext(base?.let { MyContextWrapper(it) })
        joinRouterTables()
    }

    /**
     * What TheRouter's Gradle plugin would do: hand the generated tables of package a to the
     * router before InnerTheRouterContentProvider initialises it.
     */
    private fun joinRouterTables() {
        // the plugin's flag (a Kotlin-internal field): the tables are joined, TheRouter needs no dex scan
        Class.forName("a.TheRouterServiceProvideInjecter").getField("asm").setBoolean(null, true)
        // Runs after the reflective flag write above; getField throws if that class or its public
        // field is absent, and the exception escapes attachBaseContext. Each addRoute call adds
        // one table's routes.
        a.RouterMap__TheRouter__1068888615.addRoute()
        a.RouterMap__TheRouter__1794472689.addRoute()
        a.RouterMap__TheRouter__292696385.addRoute()
        a.RouterMap__TheRouter__378047151.addRoute()
        a.RouterMap__TheRouter__410580019.addRoute()
        a.RouterMap__TheRouter__430085342.addRoute()
        a.RouterMap__TheRouter__570484254.addRoute()
        a.RouterMap__TheRouter__711988547.addRoute()
        // The nine providers are typed as Interceptor.
        listOf<com.therouter.inject.Interceptor>(
            a.ServiceProvider__TheRouter__75016134(),
            a.ServiceProvider__TheRouter__523256223(),
            a.ServiceProvider__TheRouter__506386065(),
            a.ServiceProvider__TheRouter__430085342(),
            a.ServiceProvider__TheRouter__1295959756(),
            a.ServiceProvider__TheRouter__1073742689(),
            a.ServiceProvider__TheRouter__424108681(),
            a.ServiceProvider__TheRouter__1410937020(),
            a.ServiceProvider__TheRouter__410580019(),
        ).forEach {
            // Each provider first registers its flow tasks on TheRouter.digraph with this
            // application as context and is only then added to the router's injector.
            it.initFlowTask(this, TheRouter.digraph)
            TheRouter.routerInject.privateAddInterceptor(it)
        }
    }

    /**
     * Only the two-argument registerReceiver and unregisterReceiver are overridden; every other
     * call goes to the wrapped context unchanged.
     */
    class MyContextWrapper(base: Context) : ContextWrapper(base) {
        val TAG = "ContextWrapper"
        // the receivers whose registration was blocked, held weakly
        private val blockedReceivers = Collections.newSetFromMap(WeakHashMap<BroadcastReceiver, Boolean>())
        private fun printLog(level: Int = 0, message: String) {
        }

        /**
         * 注册的广播行为
         */
        private fun printActions(intentFilter: IntentFilter, index: Int = 0) {
            // Recurses once per action index and stops when getAction throws for an index past the
            // last action, which the empty catch absorbs; a filter with three actions makes four
            // calls.
            try {
                printLog(level = 1, message = "-------注册的广播行为: ${intentFilter.getAction(index)}")
                printActions(intentFilter = intentFilter, index = index + 1)
            } catch (ignore: Exception) {}
        }

        /**
         * A null receiver or filter skips the check and goes straight to the platform.
         */
        override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
            receiver?.run receiverRun@{
                printLog(message = "Registering receiver: $this")
                filter?.run {
                    // this@receiverRun is the receiver while this is the filter; a blocked call
                    // returns null, the same value a normal registration returns when no sticky
                    // broadcast matches, so the caller sees no error.
                    if (shouldBlockBroadcast(filter = this, receiver = this@receiverRun)) {
                        printLog(level = 1, message = "拦截filter ${getAction(0)}")
                        blockedReceivers += this@receiverRun
                        return null // 拦截广播接收者
                    }
                    printActions(intentFilter = this)
                }
                printLog(message = "-------注册平台包名: $this 结束-------")
            }
            // Reached for unblocked registrations and null arguments alike, with the original
            // arguments.
            return super.registerReceiver(receiver, filter)
        }

        override fun unregisterReceiver(receiver: BroadcastReceiver?) {
            printLog(level = 1, message = "Unregistering receiver: $receiver")
            // A blocked receiver may have no registration (unless under another filter), which the
            // platform would throw on.
            if (blockedReceivers.remove(receiver)) runCatching { super.unregisterReceiver(receiver) } else super.unregisterReceiver(receiver)
        }

        /**
         * 检查是否需要拦截广播
         */
        private fun shouldBlockBroadcast(filter: IntentFilter, receiver: BroadcastReceiver): Boolean {
            try {
                // A receiver matches when its class name contains any INTERCEPT_CHANNEL entry as a
                // substring, so nested and anonymous classes under those prefixes match too.
                INTERCEPT_CHANNEL.any { receiver::class.java.name.contains(other = it) }
                        .also {
                            if (it) {
                                filter.run {
                                    // return true leaves shouldBlockBroadcast from inside the
                                    // inline also block; the Boolean from any is otherwise
                                    // discarded. For example, a matching receiver whose filter
                                    // lists SCREEN_ON and then PACKAGE_ADDED returns true at index
                                    // 1.
                                    for (index in 0 until countActions()) {
                                        val actionStr = getAction(index)
                                        if (actionStr in INTERCEPT_ACTIONS) {
                                            printLog(level = 1, message ="拦截广播行为: packagename: ${receiver::class.java.name} action :$actionStr")
                                            return true
                                        }
                                    }
                                }
                            }
                        }
            }catch (ignore:Exception){}
            // Reached when the class does not match, no action is listed, or any step threw, so an
            // exception lets the registration go ahead.
            return false
        }


        companion object {
            private const val TAG = "MyContextWrapper"//打印TAG
            /**
             * Compared as exact strings, so a filter must list one of these verbatim to be
             * blocked.
             */
            val INTERCEPT_ACTIONS = setOf(
                "android.intent.action.PACKAGE_ADDED",
                "android.intent.action.PACKAGE_REMOVED",
                "android.intent.action.PACKAGE_REPLACED"
            )
            val INTERCEPT_CHANNEL = setOf(
                "com.baidu.mobads",
                "com.qq.e",
                "com.kwad.sdk",
                "com.ss.android.socialbase.appdownloader"
            )
        }
    }

}
