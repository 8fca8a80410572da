// Stand-in for Brigadier's FloatArgumentType: only what scoreext calls, not the real library.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min;

    private FloatArgumentType(float min) { this.min = min; }

    public static FloatArgumentType floatArg(float min) { return new FloatArgumentType(min); }

    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, float.class); }

    @Override public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float value = reader.readFloat();
        if (value < min || value > Float.MAX_VALUE) {
            reader.setCursor(start);
            throw BuiltInExceptions.outOfRange("Float", value < min, value < min ? min : Float.MAX_VALUE, value, reader);
        }
        return value;
    }
}
