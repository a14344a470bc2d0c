// Stand-in for the Cocos engine's CocosHelper (the engine is not rebuilt here): with no game thread,
// the task runs at once.
package com.cocos.lib;

public class CocosHelper {
    public static void runOnGameThread(Runnable task) {
        task.run();
    }
}
