/*
 * Tracks live activities on a static stack held in the companion and offers ways to find, finish
 * or prune them. Activities are pushed when they are created, and BaseActivity.onDestroy removes
 * each one through finishActivity(activity), so the top of the stack is the newest live activity.
 * The manager is a lazily created singleton. Most methods use the stack with !!, so at least one
 * addActivity call must come first.
 */
package com.ixvetec.modulebase

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log
import java.util.Stack

class AppManager private constructor() {
    /**
     * 添加Activity对象到堆栈
     */
    fun addActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)
    }

    /**
     * 关闭指定的Activity
     */
    fun stopActivity(cls: Class<*>) {
        var activity: Activity?
        for (mact in activityStack!!.toList()) {
            activity = mact
            if (activity!!.javaClass.name == cls.name) {
                if (activity.isFinishing) {
                    activityStack!!.remove(activity)
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity? {
        return if (activityStack == null) {
            null
        } else activityStack!!.lastOrNull()
    }

    /**
     * 从堆栈中移除指定类之外的所有Activity
     */
    fun closeAllOfThis(cls: Class<*>) {
        // Removes entries only from the stack; the removed activities are not finished.
        val iterator = activityStack!!.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (cls.name != activity?.javaClass?.name) {
                iterator.remove()
            }
        }
        Log.e("栈内存", "closeAllOfThis: " + activityStack?.size)
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishActivity() {
        if (activityStack!!.lastElement() != null) {
            val activity = activityStack!!.lastElement()
            if (activity != null) {
                activity.finish()
            }
        }
    }

    /**
     * 获取指定的Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        for (activity in activityStack!!) {
            // Matches the exact class, and the oldest match wins.
            if (activity?.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(cls: Class<*>) {
        for (activity in activityStack!!.toList()) {
            if (activity?.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * 返回指定界面
     */
    fun startMainActivity(cls: Class<*>) {
        // Walks from the top down to index 1, finishing each activity until one of class cls is
        // reached; index 0 is never finished. Example: for the stack [A, B, C, D] with cls B, it
        // finishes D, then C, and stops at B.
        for (i in activityStack!!.size - 1 downTo 1) {
            if (activityStack!![i]?.javaClass == cls) {
                break
            }
            finishActivity(activityStack!![i])
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        val size = activityStack!!.size
        // Finishes every entry and then clears the stack, so the removals that later onDestroy
        // calls make find nothing.
        for (i in 0 until size) {
            if (null != activityStack!![i]) {
                activityStack!![i]!!.finish()
            }
        }
        activityStack!!.clear()
    }

    //在堆栈里从上至下找出指定数量的activity被销毁
    fun finishLittleActivity(sum: Int) {
        var sum = sum
        // Finishes the top sum entries without removing them from the stack. Example: with size 5
        // and sum 2, it finishes indices 4 and 3. If size is below sum, every entry is finished
        // and the stack is cleared.
        if (activityStack!!.size < sum) {
            finishAllActivity()
        } else {
            var i = activityStack!!.size - 1
            while (sum > 0) {
                if (null != activityStack!![i]) {
                    activityStack!![i]!!.finish()
                }
                sum--
                i--
            }
        }
    }

    /**
     * Any exception is swallowed, so a failing restartPackage call skips System.exit.
     */
    fun AppExit(context: Context) {
        try {
            finishAllActivity()
            val activityMgr =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
            System.exit(0)
        } catch (e: Exception) {
        }
    }

    fun getAcList(): Stack<Activity?>? {
        return activityStack
    }

    companion object {
        var activityStack: Stack<Activity?>? = null
        private var instance: AppManager? = null
        @get:JvmName("appManager")
        val appManager: AppManager?
            get() {
                if (instance == null) {
                    instance = AppManager()
                }
                return instance
            }

        fun getAppManager(): AppManager? = appManager
    }
}
