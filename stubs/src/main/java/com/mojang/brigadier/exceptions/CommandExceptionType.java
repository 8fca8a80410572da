// Stand-in for Brigadier's CommandExceptionType: only what scoreext calls, not the real library.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
