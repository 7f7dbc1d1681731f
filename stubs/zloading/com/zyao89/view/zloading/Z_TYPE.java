/*
 * 替身（stand-in）：ZLoading 库没有仓库提供，这里只写 app 调用到的成员。
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    /**
     * Only one constant here, unlike ZLoading's Z_TYPE, which lists many loading types.
     */
    DOUBLE_CIRCLE
}
