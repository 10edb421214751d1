// Stand-in for the classroom SDK's settings (com.eduhdsdk); no registry serves the SDK.
package com.eduhdsdk.tools

import android.content.Context

object FunctionSetManage {
    fun getInstance() = this

    /** Stores the flag in the context's SharedPreferences; a null context stores nothing */
    fun setIsSkipDeviceTesting(context: Context?, skip: Boolean) {
        context?.getSharedPreferences("eduhdsdk", Context.MODE_PRIVATE)?.edit()?.putBoolean("isSkipDeviceTesting", skip)?.apply()
    }
}
