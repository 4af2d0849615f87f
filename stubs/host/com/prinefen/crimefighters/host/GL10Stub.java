package com.prinefen.crimefighters.host;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL10, which no renderer provides under the host: it hands out texture
 * ids, keeps those not deleted, remembers the bound texture, and counts the sprites (six indices
 * each) drawn with it. Every other call does nothing.
 */
final class GL10Stub {

    /** Sprites drawn since the last clear, per texture id. */
    final Map<Integer, Integer> sprites = new LinkedHashMap<>();
    /** Never handed out twice, so that textures left from an earlier game are told apart. */
    static int nextId = 1;
    final Set<Integer> live = new HashSet<>();
    int bound;

    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "glGenTextures":
                        int[] ids = (int[]) args[1];
                        for (int i = 0; i < (int) args[0]; i++) {
                            live.add(ids[(int) args[2] + i] = nextId++);
                        }
                        break;
                    case "glDeleteTextures":
                        for (int i = 0; i < (int) args[0]; i++) {
                            live.remove(((int[]) args[1])[(int) args[2] + i]);
                        }
                        break;
                    case "glBindTexture":
                        bound = (int) args[1];
                        break;
                    case "glDrawElements":
                        sprites.merge(bound, (int) args[1] / 6, Integer::sum);
                        break;
                    default:
                }
                return method.getReturnType() == boolean.class ? false
                        : method.getReturnType() == int.class ? 0 : null;
            });
}
