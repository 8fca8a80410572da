// Stand-in for Minecraft 1.18.2's ComponentUtils: only what scoreext calls, not the real game.
package net.minecraft.network.chat;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class ComponentUtils {
    // updateForEntity: no selector or score parts here, so a copy.
    public static MutableComponent m_130731_(@Nullable CommandSourceStack source, Component component, @Nullable Entity entity, int depth) throws CommandSyntaxException {
        return component.m_6881_();
    }
}
