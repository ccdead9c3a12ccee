package com.app.common.util.handler

import android.os.Handler
import android.os.Looper

/** Runs posted work on the looper it is given, the main one for view work. */
class MainThreadHandler(looper: Looper) : Handler(looper)
