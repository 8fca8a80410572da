// Stand-in for Brigadier's RootCommandNode: only what scoreext calls, not the real library.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super("", null, s -> true, null); }
}
