package org.cocos2dx.cpp;

import android.util.Log;

/**
 * Stand-in for the game's C++ side (the host, not rebuilt here). In the game these methods are
 * native ones that its library registers through JNI; here each logs what it is handed.
 */
public class AppNative {
    public static void buyItemOk(String as_item) {
        Log.i("Game", "buyItemOk " + as_item);
    }
}
