// Stand-in for Brigadier's Message: only what scoreext calls, not the real library.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
