/*
 * Exposes KeyMapping's static ALL map through a Mixin accessor, whose throwing body Mixin replaces
 * when the interface is applied.
 */
package com.torralix.scoreext.mixin;

import java.util.Map;

import net.minecraft.client.KeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(KeyMapping.class)
public interface KeyMappingAllAccessor {
    @Accessor("ALL")
    static Map<String, KeyMapping> getValues() {
        throw new AssertionError();
    }
}
