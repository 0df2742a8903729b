package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for cocos2d-x's Cocos2dxActivity (the engine, not rebuilt here): a plain Activity. The
 * real one opens the GL view and loads the game's native library.
 */
public class Cocos2dxActivity extends Activity {
}
