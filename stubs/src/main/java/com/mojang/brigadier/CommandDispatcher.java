// Stand-in for Brigadier's CommandDispatcher: only what scoreext calls, not the real library.
package com.mojang.brigadier;

import static com.mojang.brigadier.exceptions.BuiltInExceptions.simple;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    // Literals before arguments; runs the last node's command.
    public int execute(String in, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(in);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) reader.skip();
            CommandNode<S> from = node.getRedirect() != null ? node.getRedirect() : node, next = null;
            CommandSyntaxException best = null;
            int start = reader.getCursor();
            for (CommandNode<S> child : from.getChildren()) {
                int end = start + child.getName().length();
                if (child instanceof LiteralCommandNode && child.canUse(source) && in.startsWith(child.getName(), start)
                        && (end == in.length() || in.charAt(end) == ' ')) {
                    reader.setCursor(end);
                    next = child;
                    break;
                }
            }
            for (CommandNode<S> child : from.getChildren()) {
                if (next != null) break;
                if (!(child instanceof ArgumentCommandNode<S, ?> arg) || !child.canUse(source)) continue;
                try {
                    Object value = arg.getType().parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') throw simple("Expected whitespace to end one argument, but found trailing data", reader);
                    context.putArgument(arg.getName(), value);
                    next = child;
                } catch (CommandSyntaxException e) {
                    if (best == null || e.getCursor() > best.getCursor()) best = e;
                    reader.setCursor(start);
                }
            }
            if (best != null && next == null) throw best;
            if (next == null) throw simple(node == root ? "Unknown command" : "Incorrect argument for command", reader);
            node = next;
        }
        if (node.getCommand() == null) throw simple(node == root ? "Unknown command" : "Unknown or incomplete command", reader);
        return node.getCommand().run(context);
    }
}
