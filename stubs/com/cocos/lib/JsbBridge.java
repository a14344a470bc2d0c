// Stand-in for the Cocos engine's JsbBridge (the engine is not rebuilt here): with no game script,
// it logs what the script would receive.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public static void sendToScript(String event, String arg) {
        Log.i("JsbBridge", "sendToScript " + event + " " + arg);
    }
}
