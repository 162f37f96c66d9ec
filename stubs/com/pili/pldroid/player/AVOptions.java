// Stand-in for the PLDroid player (com.pili.pldroid.player, not served by any registry here):
// the player's named integer options ("timeout", "mediacodec", ...), kept as given.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    /**
     * The value set for key, or defaultValue when none was.
     */
    public int getInteger(String key, int defaultValue) {
        Integer value = options.get(key);
        return value != null ? value : defaultValue;
    }

    public boolean containsKey(String key) {
        return options.containsKey(key);
    }
}
