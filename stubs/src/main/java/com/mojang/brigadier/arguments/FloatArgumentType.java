// Stand-in for Brigadier's FloatArgumentType: only what scoreext calls, not the real library.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min, max;

    private FloatArgumentType(float min, float max) { this.min = min; this.max = max; }

    public static FloatArgumentType floatArg(float min) { return floatArg(min, Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float value = reader.readFloat();
        if (value < min || value > max) {
            reader.setCursor(start);
            throw BuiltInExceptions.outOfRange("Float", value < min, value < min ? min : max, value, reader);
        }
        return value;
    }
}
