package com.torralix.scoreext.util;

import net.minecraft.resources.ResourceLocation;

public class ResourceLocationUtils
{
    /**
     * Joins namespace and path with '_'
     * @param resourceLocation original ResourceLocation
     * @return String which can safely be used as a tag / used to register stats / criteria etc
     */
    public static String formatTagFriendly(ResourceLocation resourceLocation)
    {
        // Not reversible: "a_b:c" and "a:b_c" both give "a_b_c".
        return  resourceLocation.m_135827_() + "_" + resourceLocation.m_135815_();
    }

    /**
     * Replaces ':' with '_'
     * @param resourceLocation original ResourceLocation/TagKey converted to String
     * @return String which can safely be used as a tag / used to register stats / criteria etc
     */
    public static String formatTagFriendly(String resourceLocation)
    {
        // Only ':' is replaced, e.g. "forge:ores/iron" gives "forge_ores/iron".
        return resourceLocation.replace(':','_');
    }
}
