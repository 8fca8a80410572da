// Stand-in for Minecraft 1.18.2's WorldCoordinates: only what scoreext calls, not the real game.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.world.phys.*;

public class WorldCoordinates implements Coordinates {
    private final double[] values;
    private final boolean[] relative;

    private WorldCoordinates(double[] values, boolean[] relative) { this.values = values; this.relative = relative; }

    private double get(int i, double base) { return relative[i] ? base + values[i] : values[i]; }

    @Override public Vec3 m_6955_(CommandSourceStack source) { // getPosition
        Vec3 p = source.getPosition();
        return new Vec3(get(0, p.f_82479_), get(1, p.f_82480_), get(2, p.f_82481_));
    }

    @Override public Vec2 m_6970_(CommandSourceStack source) { return new Vec2((float) get(0, source.getRotation().f_82470_), (float) get(1, source.getRotation().f_82471_)); }

    @Override public boolean m_6888_() { return relative[0]; }
    @Override public boolean m_6892_() { return relative[1]; }
    @Override public boolean m_6900_() { return relative[2]; }

    // count 3: "x y z" (centerCorrect: a whole absolute x or z gets +0.5); count 2: "yaw pitch"
    public static WorldCoordinates parse(StringReader reader, int count, boolean centerCorrect) throws CommandSyntaxException {
        double[] v = new double[3];
        boolean[] rel = {false, false, true};
        for (int i = 0; i < count; i++) {
            if (i > 0 && (!reader.canRead() || reader.peek() != ' ')) throw Commands.error("Incomplete (expected " + count + " coordinates)", reader);
            if (i > 0) reader.skip();
            int start = reader.getCursor();
            rel[i] = reader.canRead() && reader.peek() == '~';
            if (rel[i]) reader.skip();
            String t = Commands.readToken(reader);
            // A '^' in any position ends up here as an invalid coordinate; the real parser instead
            // reports that world and local coordinates were mixed.
            if (!(t.isEmpty() && rel[i]) && !t.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
                reader.setCursor(start);
                throw Commands.error("Invalid coordinate '" + t + "'", reader);
            }
            v[i] = t.isEmpty() ? 0 : Double.parseDouble(t) + (centerCorrect && i != 1 && !rel[i] && t.indexOf('.') < 0 ? 0.5 : 0);
        }
        return count == 3 ? new WorldCoordinates(v, rel) : new WorldCoordinates(new double[]{v[1], v[0], 0}, new boolean[]{rel[1], rel[0], true});
    }
}
