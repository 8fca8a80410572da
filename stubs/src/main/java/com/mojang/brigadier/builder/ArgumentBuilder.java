// Stand-in for Brigadier's ArgumentBuilder: only what scoreext calls, not the real library.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    protected Command<S> command;
    protected Predicate<S> requirement = s -> true;
    protected CommandNode<S> target;

    protected abstract T getThis();

    public abstract CommandNode<S> build();

    /**
     * Unlike Brigadier, which throws IllegalStateException once a redirect target is set, this
     * stub still adds the child.
     */
    public T then(ArgumentBuilder<S, ?> argument) { arguments.addChild(argument.build()); return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
    public T redirect(CommandNode<S> target) { this.target = target; return getThis(); }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        arguments.getChildren().forEach(node::addChild);
        return node;
    }
}
