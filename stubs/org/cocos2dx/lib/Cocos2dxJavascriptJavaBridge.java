package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game engine's script bridge: the engine and its script are not here, so each
 * script call handed over is printed and kept in calls.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Unlike Cocos2d-x, whose evalString runs the string in the JavaScript engine, this stub only
     * prints it and keeps it in calls.
     */
    public static void evalString(String value) {
        System.out.println("script <- " + value);
        calls.add(value);
    }
}
