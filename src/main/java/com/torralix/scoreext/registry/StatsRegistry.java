package com.torralix.scoreext.registry;

import com.torralix.scoreext.ScoreboardExtensions;
import com.torralix.scoreext.config.ConfigHandler;
import com.torralix.scoreext.util.ResourceLocationUtils;

import java.util.HashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.MobCategory;

/**
 * Registers custom stats for tracked block tags, mob categories and block/entity interactions.
 */
public class StatsRegistry
{
    public static final String STAT_IDENTIFIER = "stat.scoreext.";
    //Blocks placed by a specific tag
    public static final String PLACED_IDENTIFIER = "placed_tag_";
    //Blocks mined by a specific tag
    public static final String MINED_IDENTIFIER = "mined_tag_";

    public static HashMap<String, ResourceLocation> PLACED_TAGGED = new HashMap<>();
    public static HashMap<String, ResourceLocation> MINED_TAGGED = new HashMap<>();

    //Entities killed (by mob category)
    public static final String ENTITY_KILLED_IDENTIFIER = "entity_killed_";
    public static HashMap<MobCategory, ResourceLocation> ENTITY_KILLED = new HashMap<>();
    public static final String ENTITY_KILLED_PASSIVE_IDENTIFIER = "entity_killed_passive";
    public static ResourceLocation ENTITY_KILLED_PASSIVE;
    public static final String ENTITY_KILLED_HOSTILE_IDENTIFIER = "entity_killed_hostile";
    public static ResourceLocation ENTITY_KILLED_HOSTILE;

    //Leftclick/Rightclick on a block
    public static final String LEFTCLICKED_BLOCK_NAME = "leftclicked_block";
    public static ResourceLocation LEFTCLICKED_BLOCK;
    public static final String RIGHTCLICKED_BLOCK_NAME = "rightclicked_block";
    public static ResourceLocation RIGHTCLICKED_BLOCK;

    //Entity interact
    public static final String ENTITY_INTERACT_NAME = "entity_interact";
    public static ResourceLocation ENTITY_INTERACT;

    /**
     * Every ResourceLocation field and map here is null or empty until init runs, so it must run
     * before any stat is read.
     */
    public static void init()
    {
        // A null tag list only logs an error, and the kill, click and interact stats below are
        // still registered.
        if( ConfigHandler.trackedBlockTags != null )
        {
            for( String tag : ConfigHandler.trackedBlockTags )
            {
                // Map keys keep the raw config string, while the stat id is formatted, e.g.
                // "forge:ores" gives scoreext:placed_tag_forge_ores.
                PLACED_TAGGED.put(tag, makeCustomStat(PLACED_IDENTIFIER + ResourceLocationUtils.formatTagFriendly(tag)));
                MINED_TAGGED.put(tag, makeCustomStat(MINED_IDENTIFIER + ResourceLocationUtils.formatTagFriendly(tag)));
            }
        }
        else
        {
            ScoreboardExtensions.logError("Failed to register Stats, ConfigHandler.trackedBlockTags was null");
        }

        //Register a kill stat for every mob category
        for( MobCategory cat : MobCategory.values())
        {
            // This gives one stat per MobCategory value, named entity_killed_ plus that category's
            // m_21607_ string.
            ENTITY_KILLED.put(cat, makeCustomStat(ENTITY_KILLED_IDENTIFIER + cat.m_21607_()));
        }

        LEFTCLICKED_BLOCK = makeCustomStat(LEFTCLICKED_BLOCK_NAME);
        RIGHTCLICKED_BLOCK = makeCustomStat(RIGHTCLICKED_BLOCK_NAME);
        ENTITY_INTERACT = makeCustomStat(ENTITY_INTERACT_NAME);
        ENTITY_KILLED_PASSIVE = makeCustomStat(ENTITY_KILLED_PASSIVE_IDENTIFIER);
        ENTITY_KILLED_HOSTILE = makeCustomStat(ENTITY_KILLED_HOSTILE_IDENTIFIER);
    }



    private static ResourceLocation makeCustomStat(String pKey)
    {
        // Stats registered without a formatter get StatFormatter.f_12873_.
        return makeCustomStat(pKey, StatFormatter.f_12873_);
    }

    private static ResourceLocation makeCustomStat(String pKey, StatFormatter pFormatter)
    {
        // scoreext:pKey is both the registry key and the stat's value, so pKey must already be a
        // valid resource path.
        ResourceLocation resourcelocation = new ResourceLocation("scoreext", pKey);
        //Register the new stat at the default stats registry & set the formatter
        Registry.m_122965_(Registry.f_122832_, resourcelocation, resourcelocation);
        Stats.f_12988_.m_12899_(resourcelocation, pFormatter);
        return resourcelocation;
    }
}
